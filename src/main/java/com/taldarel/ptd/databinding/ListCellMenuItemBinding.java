/*
 * Holds typed references to the views of the list_cell_menu_item layout, whose root is a CardView
 * with an icon, a title and a background layout inside. Both inflate overloads end in bind. bind
 * casts the root first and then checks three child IDs in order. A missing view stops construction
 * with a NullPointerException naming its ID.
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

public final class ListCellMenuItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind supplies the cast root for both.
   */
  @NonNull
  public final CardView listCellMenuItem;

  @NonNull
  public final ImageView listMenuIcon;

  @NonNull
  public final TextView menuItemTitle;

  @NonNull
  public final ConstraintLayout resultTrackingSetBg;

  private ListCellMenuItemBinding(@NonNull CardView rootView, @NonNull CardView listCellMenuItem,
      @NonNull ImageView listMenuIcon, @NonNull TextView menuItemTitle,
      @NonNull ConstraintLayout resultTrackingSetBg) {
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
  public static ListCellMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false uses the parent's layout parameters without attaching;
    // attachment happens in the next step only when requested. In that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.list_cell_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMenuItemBinding bind(@NonNull View rootView) {
    // The lookups run in order list_menu_icon, menuItemTitle, result_tracking_set_bg. id keeps the
    // one being tried when the block is left by a break.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // is checked.
      CardView listCellMenuItem = (CardView) rootView;

      id = R.id.list_menu_icon;
      ImageView listMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (listMenuIcon == null) {
        break missingId;
      }

      id = R.id.menuItemTitle;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      id = R.id.result_tracking_set_bg;
      ConstraintLayout resultTrackingSetBg = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingSetBg == null) {
        break missingId;
      }

      return new ListCellMenuItemBinding((CardView) rootView, listCellMenuItem, listMenuIcon,
          menuItemTitle, resultTrackingSetBg);
    }
    // For example, a missing title gives "Missing required view with ID:
    // com.taldarel.ptd:id/menuItemTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
