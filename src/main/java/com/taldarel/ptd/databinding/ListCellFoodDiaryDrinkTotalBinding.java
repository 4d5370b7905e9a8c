/*
 * View-binding holder for the drink total cell: a ConstraintLayout root with a drink icon and a
 * total text. inflate inflates without attaching, adds the root to the parent only when asked, and
 * then calls bind. bind requires both children and throws, naming the first one not found.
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

public final class ListCellFoodDiaryDrinkTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView foodDiaryDrinkIcon;

  @NonNull
  public final TextView foodDiaryDrinkTotal;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private ListCellFoodDiaryDrinkTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foodDiaryDrinkIcon, @NonNull TextView foodDiaryDrinkTotal) {
    this.rootView = rootView;
    this.foodDiaryDrinkIcon = foodDiaryDrinkIcon;
    this.foodDiaryDrinkTotal = foodDiaryDrinkTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellFoodDiaryDrinkTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellFoodDiaryDrinkTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_cell_food_diary_drink_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellFoodDiaryDrinkTotalBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so the error path can name it.
    int id;
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.food_diary_drink_icon;
      ImageView foodDiaryDrinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryDrinkIcon == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.food_diary_drink_total;
      // This is checked after the icon, so when both views are missing the message names the icon.
      TextView foodDiaryDrinkTotal = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryDrinkTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException.
      return new ListCellFoodDiaryDrinkTotalBinding((ConstraintLayout) rootView, foodDiaryDrinkIcon,
          foodDiaryDrinkTotal);
    }
    // getResourceName returns the package:type/name form; an id the resources don't know would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
