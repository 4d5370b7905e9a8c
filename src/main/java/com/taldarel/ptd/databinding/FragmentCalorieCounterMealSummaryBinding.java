/*
 * Holds typed references to every view in the meal summary layout, together with the
 * CalorieCounterEntryFormViewModel the layout binds against. The views run from the item list and
 * calorie text to the comment block, the photo controls, the action buttons and SavingOverlay.
 * Instances come from the static inflate methods, which build
 * R.layout.fragment_calorie_counter_meal_summary, or from bind, for a view of that layout that is
 * already inflated. The view fields are assigned once in the constructor and never change. The
 * model lives in mViewModel, which this class itself never assigns.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentCalorieCounterMealSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addMoreItems;

  @NonNull
  public final CardView bottomControls;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentBody;

  @NonNull
  public final LinearLayout commentControls;

  @NonNull
  public final TextView commentHeader;

  @NonNull
  public final ImageView commentTrainerThumb;

  @NonNull
  public final Button createDish;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider5;

  @NonNull
  public final Button done;

  @NonNull
  public final ImageButton editMenu;

  @NonNull
  public final MaterialButton foodDiaryMealAddPhoto;

  @NonNull
  public final ImageView foodDiaryMealImage;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView mealCals;

  @NonNull
  public final TextView mealCommentDelete;

  @NonNull
  public final TextView mealCommentEdit;

  @NonNull
  public final ImageButton mealImageEdit;

  @NonNull
  public final Button save;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final NestedScrollView scrollView3;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView43;

  /**
   * Stays null until a concrete setViewModel assigns it; getViewModel returns this field directly.
   */
  @Bindable
  protected CalorieCounterEntryFormViewModel mViewModel;

  /**
   * Views arrive positionally in alphabetical name order. Many parameters share a type, such as
   * the TextViews and LinearLayouts, so a caller that swaps two of them still compiles but wires
   * the wrong widget to the field.
   */
  protected FragmentCalorieCounterMealSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addMoreItems, CardView bottomControls, LinearLayout comment,
      TextView commentBody, LinearLayout commentControls, TextView commentHeader,
      ImageView commentTrainerThumb, Button createDish, View divider3, View divider5, Button done,
      ImageButton editMenu, MaterialButton foodDiaryMealAddPhoto, ImageView foodDiaryMealImage,
      ImageView imageView48, RecyclerView itemList, LinearLayout linearLayout8, TextView mealCals,
      TextView mealCommentDelete, TextView mealCommentEdit, ImageButton mealImageEdit, Button save,
      SavingOverlay savingOverlay, NestedScrollView scrollView3, TextView textView39,
      TextView textView43) {
    // _localFieldCount is the number of observable values the subclass will watch; the base class
    // sizes its observer slots from it before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreItems = addMoreItems;
    this.bottomControls = bottomControls;
    this.comment = comment;
    this.commentBody = commentBody;
    this.commentControls = commentControls;
    this.commentHeader = commentHeader;
    this.commentTrainerThumb = commentTrainerThumb;
    this.createDish = createDish;
    this.divider3 = divider3;
    this.divider5 = divider5;
    this.done = done;
    this.editMenu = editMenu;
    this.foodDiaryMealAddPhoto = foodDiaryMealAddPhoto;
    this.foodDiaryMealImage = foodDiaryMealImage;
    this.imageView48 = imageView48;
    this.itemList = itemList;
    this.linearLayout8 = linearLayout8;
    this.mealCals = mealCals;
    this.mealCommentDelete = mealCommentDelete;
    this.mealCommentEdit = mealCommentEdit;
    this.mealImageEdit = mealImageEdit;
    this.save = save;
    this.savingOverlay = savingOverlay;
    this.scrollView3 = scrollView3;
    this.textView39 = textView39;
    this.textView43 = textView43;
  }

  /**
   * Expected to store the model in mViewModel; until then getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable CalorieCounterEntryFormViewModel viewModel);

  @Nullable
  public CalorieCounterEntryFormViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the new hierarchy is added to root, otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCalorieCounterMealSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCalorieCounterMealSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component end in inflateInternal with this layout id, and bind
    // uses it too, so renaming the layout touches three calls.
    return ViewDataBinding.<FragmentCalorieCounterMealSummaryBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_meal_summary, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent, so the caller must attach it, and layout parameters declared
   * on the root are not applied from a parent.
   */
  @NonNull
  public static FragmentCalorieCounterMealSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCalorieCounterMealSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalorieCounterMealSummaryBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_meal_summary, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_calorie_counter_meal_summary, using the default
   * component instead of inflating a new one.
   */
  public static FragmentCalorieCounterMealSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCalorieCounterMealSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding machinery which concrete class to build; the result is then
    // cast to this abstract type.
    return (FragmentCalorieCounterMealSummaryBinding)bind(component, view, R.layout.fragment_calorie_counter_meal_summary);
  }
}
