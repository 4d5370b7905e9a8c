/*
 * Holds typed references to the views of the list_cell_guides_folder layout, whose root is a
 * CardView. The inflate overloads build the view tree and hand it to bind. bind resolves four
 * child IDs in order and reuses the root for one more field. The holder exists only if every
 * lookup succeeds. Otherwise a NullPointerException names the first absent ID.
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

public final class ListCellGuidesFolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView folderFileCount;

  @NonNull
  public final TextView folderName;

  /**
   * This is the same object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final CardView listCellGuidesFolder;

  @NonNull
  public final ImageView listMenuIcon;

  @NonNull
  public final ConstraintLayout resultTrackingSetBg;

  private ListCellGuidesFolderBinding(@NonNull CardView rootView,
      @NonNull TextView folderFileCount, @NonNull TextView folderName,
      @NonNull CardView listCellGuidesFolder, @NonNull ImageView listMenuIcon,
      @NonNull ConstraintLayout resultTrackingSetBg) {
    this.rootView = rootView;
    this.folderFileCount = folderFileCount;
    this.folderName = folderName;
    this.listCellGuidesFolder = listCellGuidesFolder;
    this.listMenuIcon = listMenuIcon;
    this.resultTrackingSetBg = resultTrackingSetBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellGuidesFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellGuidesFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false applies the parent's layout parameters without adding
    // the view; the next step adds it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_cell_guides_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellGuidesFolderBinding bind(@NonNull View rootView) {
    // The checks run in the order folderFileCount, folderName, list_menu_icon,
    // result_tracking_set_bg. id keeps the last one tried, so the thrown message reports the
    // earliest missing view.
    int id;
    missingId: {
      id = R.id.folderFileCount;
      TextView folderFileCount = ViewBindings.findChildViewById(rootView, id);
      if (folderFileCount == null) {
        break missingId;
      }

      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a CardView throws
      // ClassCastException only if folderFileCount and folderName were both found.
      CardView listCellGuidesFolder = (CardView) rootView;

      id = R.id.list_menu_icon;
      ImageView listMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (listMenuIcon == null) {
        break missingId;
      }

      id = R.id.result_tracking_set_bg;
      ConstraintLayout resultTrackingSetBg = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingSetBg == null) {
        break missingId;
      }

      return new ListCellGuidesFolderBinding((CardView) rootView, folderFileCount, folderName,
          listCellGuidesFolder, listMenuIcon, resultTrackingSetBg);
    }
    // This line is reached only by a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
