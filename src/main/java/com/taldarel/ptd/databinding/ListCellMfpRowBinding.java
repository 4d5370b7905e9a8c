/*
 * Holds the views of one list cell whose LinearLayout root contains an ImageView, a nested
 * RecyclerView and a title TextView. inflate turns the layout into views and passes the root to
 * bind. bind checks the image, the list and the title in that order. It builds the binding when
 * all three exist and otherwise throws NullPointerException carrying the resource name of the
 * first one missing.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellMfpRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final RecyclerView mfpMealItems;

  @NonNull
  public final TextView mfpMealTitle;

  private ListCellMfpRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView19,
      @NonNull RecyclerView mfpMealItems, @NonNull TextView mfpMealTitle) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.mfpMealItems = mfpMealItems;
    this.mfpMealTitle = mfpMealTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMfpRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMfpRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cell_mfp_row, parent, false);
    // Attaching happens only after inflation, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMfpRowBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id still set to the view it sought; with the image and
    // the list present but no title, the message names the title id.
    int id;
    missingId: {
      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.mfp_meal_items;
      // If the view under this id is not a RecyclerView, the assignment throws ClassCastException
      // instead of reaching the missing-view path.
      RecyclerView mfpMealItems = ViewBindings.findChildViewById(rootView, id);
      if (mfpMealItems == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.mfp_meal_title;
      TextView mfpMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (mfpMealTitle == null) {
        break missingId;
      }

      return new ListCellMfpRowBinding((LinearLayout) rootView, imageView19, mfpMealItems,
          mfpMealTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
