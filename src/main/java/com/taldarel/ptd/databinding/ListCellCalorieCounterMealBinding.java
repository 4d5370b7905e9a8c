/*
 * View binding for the meal list card: inflate creates the layout view and passes it to bind,
 * which looks up each required child by id and builds a holder of final, typed references. bind
 * walks the children in a fixed order inside a labelled block. The first lookup that returns null
 * breaks out, and the id recorded just before it becomes a resource name in the
 * NullPointerException. The root view is itself the CardView exposed as listCellFoodDiaryMeal, so
 * it is cast rather than searched for.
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

public final class ListCellCalorieCounterMealBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final CardView listCellFoodDiaryMeal;

  @NonNull
  public final TextView mealCals;

  @NonNull
  public final TextView mealComment;

  @NonNull
  public final TextView mealCommentHeader;

  @NonNull
  public final ImageView mealIcon;

  @NonNull
  public final TextView mealSummary;

  @NonNull
  public final TextView mealTitle;

  @NonNull
  public final ImageView trainerThumb;

  private ListCellCalorieCounterMealBinding(@NonNull CardView rootView,
      @NonNull LinearLayout comment, @NonNull CardView listCellFoodDiaryMeal,
      @NonNull TextView mealCals, @NonNull TextView mealComment, @NonNull TextView mealCommentHeader,
      @NonNull ImageView mealIcon, @NonNull TextView mealSummary, @NonNull TextView mealTitle,
      @NonNull ImageView trainerThumb) {
    this.rootView = rootView;
    this.comment = comment;
    this.listCellFoodDiaryMeal = listCellFoodDiaryMeal;
    this.mealCals = mealCals;
    this.mealComment = mealComment;
    this.mealCommentHeader = mealCommentHeader;
    this.mealIcon = mealIcon;
    this.mealSummary = mealSummary;
    this.mealTitle = mealTitle;
    this.trainerThumb = trainerThumb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellCalorieCounterMealBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so attachToParent must stay false here, and the root gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellCalorieCounterMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the call returns the layout's own root; with true it would
    // return parent, and bind would search the wrong view. parent still supplies layout
    // parameters, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_cell_calorie_counter_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellCalorieCounterMealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that on a break, id names the view that was
      // missing. If several are missing, only the first in this order is reported.
      id = com.bhappdevelopment.danekoengeter.R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.comment);
      if (comment == null) {
        break missingId;
      }

      // The root is the card itself; a root of another type fails this cast with
      // ClassCastException instead of the missing-view message.
      CardView listCellFoodDiaryMeal = (CardView) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.meal_cals;
      TextView mealCals = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.meal_cals);
      if (mealCals == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.mealComment;
      TextView mealComment = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.mealComment);
      if (mealComment == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.mealCommentHeader;
      TextView mealCommentHeader = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.mealCommentHeader);
      if (mealCommentHeader == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.meal_icon;
      ImageView mealIcon = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.meal_icon);
      if (mealIcon == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.meal_summary;
      TextView mealSummary = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.meal_summary);
      if (mealSummary == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.meal_title;
      TextView mealTitle = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.meal_title);
      if (mealTitle == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.trainer_thumb;
      ImageView trainerThumb = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.trainer_thumb);
      if (trainerThumb == null) {
        break missingId;
      }

      // Reached only when all eight child lookups have found a view.
      return new ListCellCalorieCounterMealBinding((CardView) rootView, comment,
          listCellFoodDiaryMeal, mealCals, mealComment, mealCommentHeader, mealIcon, mealSummary,
          mealTitle, trainerThumb);
    }
    // getResourceName gives the full package:type/entry form, so a missing trainer_thumb is
    // reported with its package and id/trainer_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
