/*
 * View binding for a food search result row: inflate creates the row view, and bind finds its
 * image, title and my-food label by id, returning a holder whose getRoot gives the
 * ConstraintLayout root. bind checks the three children in order. At the first one not found, it
 * throws a NullPointerException whose message ends with that view's resource name.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellCalorieCounterSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView foodItemImage;

  @NonNull
  public final TextView foodItemTitle;

  @NonNull
  public final TextView myFoodLabel;

  private ListCellCalorieCounterSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foodItemImage, @NonNull TextView foodItemTitle,
      @NonNull TextView myFoodLabel) {
    this.rootView = rootView;
    this.foodItemImage = foodItemImage;
    this.foodItemTitle = foodItemTitle;
    this.myFoodLabel = myFoodLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellCalorieCounterSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellCalorieCounterSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the row itself; attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_cell_calorie_counter_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellCalorieCounterSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search beneath the root's direct children, so the root itself never matches one of
      // these ids.
      id = com.bhappdevelopment.danekoengeter.R.id.food_item_image;
      ImageView foodItemImage = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.food_item_image);
      if (foodItemImage == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.food_item_title;
      TextView foodItemTitle = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.food_item_title);
      if (foodItemTitle == null) {
        break missingId;
      }

      id = R.id.myFoodLabel;
      TextView myFoodLabel = ViewBindings.findChildViewById(rootView, R.id.myFoodLabel);
      if (myFoodLabel == null) {
        break missingId;
      }

      return new ListCellCalorieCounterSearchItemBinding((ConstraintLayout) rootView, foodItemImage,
          foodItemTitle, myFoodLabel);
    }
    // Reached only through a break. id then holds the lookup that failed, for example myFoodLabel
    // when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
