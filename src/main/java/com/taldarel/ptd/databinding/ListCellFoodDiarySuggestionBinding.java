/*
 * View-binding holder for a food diary suggestion card: a CardView root with an item image, an
 * image for the selected state, and a title. inflate inflates without attaching, adds the card to
 * the parent only when asked, and then calls bind. bind requires three children, looked up in the
 * order image, selected image, title, and throws an exception naming the first one missing. The
 * root is exposed through getRoot and again as listCellFoodDairyMeal.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellFoodDiarySuggestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView foodItemImage;

  @NonNull
  public final ImageView foodItemImageSelected;

  @NonNull
  public final TextView foodItemTitle;

  @NonNull
  public final CardView listCellFoodDairyMeal;

  /**
   * Private, so instances are built only by bind after all three lookups succeed.
   */
  private ListCellFoodDiarySuggestionBinding(@NonNull CardView rootView,
      @NonNull ImageView foodItemImage, @NonNull ImageView foodItemImageSelected,
      @NonNull TextView foodItemTitle, @NonNull CardView listCellFoodDairyMeal) {
    this.rootView = rootView;
    this.foodItemImage = foodItemImage;
    this.foodItemImageSelected = foodItemImageSelected;
    this.foodItemTitle = foodItemTitle;
    this.listCellFoodDairyMeal = listCellFoodDairyMeal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellFoodDiarySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellFoodDiarySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if attachToParent is true and parent is null, addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_cell_food_diary_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellFoodDiarySuggestionBinding bind(@NonNull View rootView) {
    // id holds the id last tried, which the error path turns into a readable name.
    int id;
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.food_item_image;
      ImageView foodItemImage = ViewBindings.findChildViewById(rootView, id);
      if (foodItemImage == null) {
        break missingId;
      }

      id = R.id.food_item_image_selected;
      ImageView foodItemImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (foodItemImageSelected == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.food_item_title;
      TextView foodItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodItemTitle == null) {
        break missingId;
      }

      // The root is cast only after the lookups; a root that is not a CardView throws
      // ClassCastException rather than the missing-id error.
      CardView listCellFoodDairyMeal = (CardView) rootView;

      return new ListCellFoodDiarySuggestionBinding((CardView) rootView, foodItemImage,
          foodItemImageSelected, foodItemTitle, listCellFoodDairyMeal);
    }
    // Example: with the image and selected image present but no title, id is food_item_title, and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
