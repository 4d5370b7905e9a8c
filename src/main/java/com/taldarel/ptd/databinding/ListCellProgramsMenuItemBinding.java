/*
 * Holds the views of one menu item whose CardView root contains an icon ImageView, a title
 * TextView and a ConstraintLayout. inflate creates the layout and hands the root to bind. bind
 * keeps the root card as listCellMenuItem. It looks up the icon, the title and the
 * ConstraintLayout in turn. It builds the binding only when all are found and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellProgramsMenuItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root card itself, held under a second name; it is always the same object as rootView.
   */
  @NonNull
  public final CardView listCellMenuItem;

  @NonNull
  public final ImageView listMenuIcon;

  @NonNull
  public final TextView menuItemTitle;

  /**
   * Looked up last, so it is reported only when the icon and the title were both found.
   */
  @NonNull
  public final ConstraintLayout resultTrackingSetBg;

  private ListCellProgramsMenuItemBinding(@NonNull CardView rootView,
      @NonNull CardView listCellMenuItem, @NonNull ImageView listMenuIcon,
      @NonNull TextView menuItemTitle, @NonNull ConstraintLayout resultTrackingSetBg) {
    this.rootView = rootView;
    this.listCellMenuItem = listCellMenuItem;
    this.listMenuIcon = listMenuIcon;
    this.menuItemTitle = menuItemTitle;
    this.resultTrackingSetBg = resultTrackingSetBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellProgramsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellProgramsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout parameters; attachToRoot stays false so the
    // root, not the parent, is returned.
    View root = inflater.inflate(R.layout.list_cell_programs_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellProgramsMenuItemBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a non-CardView root fails with ClassCastException before any
    // missing view is reported.
    CardView listCellMenuItem = (CardView) rootView;

    // id names the view currently being sought; when a lookup returns null it is the id reported
    // in the exception.
    int id;
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.list_menu_icon;
      ImageView listMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (listMenuIcon == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.menuItemTitle;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      id = R.id.result_tracking_set_bg;
      ConstraintLayout resultTrackingSetBg = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingSetBg == null) {
        break missingId;
      }

      // Only this path creates a binding, and only once all three lookups have succeeded.
      return new ListCellProgramsMenuItemBinding((CardView) rootView, listCellMenuItem, listMenuIcon,
          menuItemTitle, resultTrackingSetBg);
    }
    // The int id is resolved to a readable resource name so the message identifies the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
