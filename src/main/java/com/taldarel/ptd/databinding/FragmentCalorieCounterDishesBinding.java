/*
 * Declares the binding type for the dishes layout, holding its four views as public final fields
 * along with the bindable CalorieCounterDishesViewModel. Every static inflate and bind overload
 * ends in the library call for R.layout.fragment_calorie_counter_dishes, and those without a
 * component use DataBindingUtil's default one. setViewModel is left to
 * FragmentCalorieCounterDishesBindingImpl, which keeps the views in step with the model.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel;

public abstract class FragmentCalorieCounterDishesBinding extends ViewDataBinding {
  @NonNull
  public final Button dishesAbout;

  @NonNull
  public final RecyclerView dishesList;

  @NonNull
  public final ProgressBar dishesLoading;

  @NonNull
  public final TextView noDishes;

  @Bindable
  protected CalorieCounterDishesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and
   * FragmentCalorieCounterDishesBindingImpl passes 3.
   */
  protected FragmentCalorieCounterDishesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button dishesAbout, RecyclerView dishesList, ProgressBar dishesLoading, TextView noDishes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dishesAbout = dishesAbout;
    this.dishesList = dishesList;
    this.dishesLoading = dishesLoading;
    this.noDishes = noDishes;
  }

  public abstract void setViewModel(@Nullable CalorieCounterDishesViewModel viewModel);

  @Nullable
  public CalorieCounterDishesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalorieCounterDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as with LayoutInflater: when true, the inflated root is added to root.
    return ViewDataBinding.<FragmentCalorieCounterDishesBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_dishes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalorieCounterDishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentCalorieCounterDishesBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_dishes, null, false, component);
  }

  public static FragmentCalorieCounterDishesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalorieCounterDishesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one, and the view is expected to come from this
    // layout.
    return (FragmentCalorieCounterDishesBinding)bind(component, view, R.layout.fragment_calorie_counter_dishes);
  }
}
