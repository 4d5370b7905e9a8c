/*
 * View-binding holder for a food diary drink cell: a LinearLayout root with an icon, buttons to
 * decrease and increase quantity, a title, a total text and one more image. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, and then hands the
 * view to bind. bind looks up each required child by id in a fixed order and stops at the first
 * missing one, throwing an exception that names that id. The root itself is exposed twice, through
 * getRoot and as listCellFoodDairyMeal.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellFoodDiaryDrinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView foodDiaryDrinkIcon;

  @NonNull
  public final ImageButton foodDiaryDrinkQuantityDecrease;

  @NonNull
  public final ImageButton foodDiaryDrinkQuantityIncrease;

  @NonNull
  public final TextView foodDiaryDrinkTitle;

  @NonNull
  public final TextView foodDiaryDrinkTotal;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final LinearLayout listCellFoodDairyMeal;

  /**
   * Private, so instances come only from bind, which has already checked that every child view
   * exists.
   */
  private ListCellFoodDiaryDrinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView foodDiaryDrinkIcon, @NonNull ImageButton foodDiaryDrinkQuantityDecrease,
      @NonNull ImageButton foodDiaryDrinkQuantityIncrease, @NonNull TextView foodDiaryDrinkTitle,
      @NonNull TextView foodDiaryDrinkTotal, @NonNull ImageView imageView43,
      @NonNull LinearLayout listCellFoodDairyMeal) {
    this.rootView = rootView;
    this.foodDiaryDrinkIcon = foodDiaryDrinkIcon;
    this.foodDiaryDrinkQuantityDecrease = foodDiaryDrinkQuantityDecrease;
    this.foodDiaryDrinkQuantityIncrease = foodDiaryDrinkQuantityIncrease;
    this.foodDiaryDrinkTitle = foodDiaryDrinkTitle;
    this.foodDiaryDrinkTotal = foodDiaryDrinkTotal;
    this.imageView43 = imageView43;
    this.listCellFoodDairyMeal = listCellFoodDairyMeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellFoodDiaryDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellFoodDiaryDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done separately below. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_cell_food_diary_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ListCellFoodDiaryDrinkBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Any break leaves this labeled block early, skips the successful return and falls through to
    // the error path.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.food_diary_drink_icon;
      // findChildViewById searches the views under rootView; the result is cast to the field type,
      // so a view of another class raises ClassCastException rather than the missing-id error.
      ImageView foodDiaryDrinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryDrinkIcon == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.food_diary_drink_quantity_decrease;
      ImageButton foodDiaryDrinkQuantityDecrease = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryDrinkQuantityDecrease == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.food_diary_drink_quantity_increase;
      ImageButton foodDiaryDrinkQuantityIncrease = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryDrinkQuantityIncrease == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.food_diary_drink_title;
      TextView foodDiaryDrinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryDrinkTitle == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.food_diary_drink_total;
      TextView foodDiaryDrinkTotal = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryDrinkTotal == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-id error.
      LinearLayout listCellFoodDairyMeal = (LinearLayout) rootView;

      return new ListCellFoodDiaryDrinkBinding((LinearLayout) rootView, foodDiaryDrinkIcon,
          foodDiaryDrinkQuantityDecrease, foodDiaryDrinkQuantityIncrease, foodDiaryDrinkTitle,
          foodDiaryDrinkTotal, imageView43, listCellFoodDairyMeal);
    }
    // Example: if only the increase button is absent, id still holds
    // food_diary_drink_quantity_increase, and the message ends with its full resource name in the
    // form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is thrown whichever view is missing; only the message
    // differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
