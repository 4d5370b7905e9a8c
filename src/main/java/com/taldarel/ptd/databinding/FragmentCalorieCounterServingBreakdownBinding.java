/*
 * Declares the binding type for the serving breakdown layout. Its public final fields are one
 * ImageButton, close, and twelve TextViews for the item name, serving details and nutrient values,
 * plus the bindable CalorieCounterEntryFormViewModel. The static inflate and bind overloads each
 * resolve to R.layout.fragment_calorie_counter_serving_breakdown, and those without a component
 * fall back to DataBindingUtil's default. FragmentCalorieCounterServingBreakdownBindingImpl
 * supplies the views and setViewModel. Its executeBindings writes no view, so the public fields
 * are how the views are reached.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel;

public abstract class FragmentCalorieCounterServingBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView cholestorol;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView dietryFibre;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView potassium;

  @NonNull
  public final TextView protein;

  @NonNull
  public final TextView servingCals;

  @NonNull
  public final TextView servingGrams;

  @NonNull
  public final TextView servingSize;

  @NonNull
  public final TextView sodium;

  @NonNull
  public final TextView sugars;

  @NonNull
  public final TextView totalCarbs;

  @NonNull
  public final TextView totalFat;

  /**
   * Set only by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected CalorieCounterEntryFormViewModel mViewModel;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass must pass the
   * view for each name in exactly this position. It passes 0 for _localFieldCount.
   */
  protected FragmentCalorieCounterServingBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cholestorol, ImageButton close, TextView dietryFibre, TextView itemName, TextView potassium, TextView protein, TextView servingCals, TextView servingGrams, TextView servingSize, TextView sodium, TextView sugars, TextView totalCarbs, TextView totalFat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cholestorol = cholestorol;
    this.close = close;
    this.dietryFibre = dietryFibre;
    this.itemName = itemName;
    this.potassium = potassium;
    this.protein = protein;
    this.servingCals = servingCals;
    this.servingGrams = servingGrams;
    this.servingSize = servingSize;
    this.sodium = sodium;
    this.sugars = sugars;
    this.totalCarbs = totalCarbs;
    this.totalFat = totalFat;
  }

  public abstract void setViewModel(@Nullable CalorieCounterEntryFormViewModel viewModel);

  @Nullable
  public CalorieCounterEntryFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalorieCounterServingBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterServingBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentCalorieCounterServingBreakdownBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_serving_breakdown, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalorieCounterServingBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterServingBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentCalorieCounterServingBreakdownBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_serving_breakdown, null, false, component);
  }

  public static FragmentCalorieCounterServingBreakdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalorieCounterServingBreakdownBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating one.
    return (FragmentCalorieCounterServingBreakdownBinding)bind(component, view, R.layout.fragment_calorie_counter_serving_breakdown);
  }
}
