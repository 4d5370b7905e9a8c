/*
 * View-binding holder for a food diary meal card: a CardView root with a comment container, a
 * summary, a thumbnail, a title, an extra image, comment and header texts, and a trainer
 * thumbnail. inflate inflates without attaching, adds the card to the parent only when asked, and
 * then calls bind. bind resolves eight children by id in a fixed order and aborts at the first
 * missing one, throwing an exception that names it. The root card is exposed through getRoot and
 * again as listCellFoodDiaryMeal.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellFoodDiaryMealBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView foodDiaryMealSummary;

  @NonNull
  public final ImageView foodDiaryMealThumbnail;

  @NonNull
  public final TextView foodDiaryMealTitle;

  @NonNull
  public final ImageView imageButton2;

  @NonNull
  public final CardView listCellFoodDiaryMeal;

  @NonNull
  public final TextView mealComment;

  @NonNull
  public final TextView mealCommentHeader;

  @NonNull
  public final ImageView trainerThumb;

  /**
   * Private, so every instance comes from bind with all ten references non-null.
   */
  private ListCellFoodDiaryMealBinding(@NonNull CardView rootView, @NonNull LinearLayout comment,
      @NonNull TextView foodDiaryMealSummary, @NonNull ImageView foodDiaryMealThumbnail,
      @NonNull TextView foodDiaryMealTitle, @NonNull ImageView imageButton2,
      @NonNull CardView listCellFoodDiaryMeal, @NonNull TextView mealComment,
      @NonNull TextView mealCommentHeader, @NonNull ImageView trainerThumb) {
    this.rootView = rootView;
    this.comment = comment;
    this.foodDiaryMealSummary = foodDiaryMealSummary;
    this.foodDiaryMealThumbnail = foodDiaryMealThumbnail;
    this.foodDiaryMealTitle = foodDiaryMealTitle;
    this.imageButton2 = imageButton2;
    this.listCellFoodDiaryMeal = listCellFoodDiaryMeal;
    this.mealComment = mealComment;
    this.mealCommentHeader = mealCommentHeader;
    this.trainerThumb = trainerThumb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellFoodDiaryMealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellFoodDiaryMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the card; attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.list_cell_food_diary_meal, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellFoodDiaryMealBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path reports exactly the view that failed.
    int id;
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.comment;
      // This field is the LinearLayout container; the comment text itself is mealComment, looked
      // up further down.
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.food_diary_meal_summary;
      TextView foodDiaryMealSummary = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryMealSummary == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.food_diary_meal_thumbnail;
      ImageView foodDiaryMealThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryMealThumbnail == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.food_diary_meal_title;
      TextView foodDiaryMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryMealTitle == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      // The field is typed ImageView, and ImageButton extends ImageView, so a view of either class
      // satisfies it.
      ImageView imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // before the three remaining lookups run.
      CardView listCellFoodDiaryMeal = (CardView) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.mealComment;
      // Example: if the comment container exists but mealComment does not, the break happens here
      // and the message names mealComment, not mealCommentHeader.
      TextView mealComment = ViewBindings.findChildViewById(rootView, id);
      if (mealComment == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.mealCommentHeader;
      TextView mealCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealCommentHeader == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.trainer_thumb;
      ImageView trainerThumb = ViewBindings.findChildViewById(rootView, id);
      if (trainerThumb == null) {
        break missingId;
      }

      return new ListCellFoodDiaryMealBinding((CardView) rootView, comment, foodDiaryMealSummary,
          foodDiaryMealThumbnail, foodDiaryMealTitle, imageButton2, listCellFoodDiaryMeal,
          mealComment, mealCommentHeader, trainerThumb);
    }
    // Turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view gives the same exception type; only the message tells the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
