/*
 * Declares the data-binding holder for the food item search screen: public fields for its search
 * controls and result list, plus a bindable view model. The binding logic is left to a subclass
 * that implements setViewModel. Every inflate overload and bind delegates to the ViewDataBinding
 * base, passing this layout's resource id and either the default binding component or one the
 * caller supplies. The view references are fixed at construction, and only the view model changes
 * afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel;

public abstract class FragmentCalorieCounterEntryFoodItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton barcode;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final RecyclerView foodItems;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final TextView recentTitle;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final TextInputEditText searchInput;

  @Bindable
  protected CalorieCounterEntryFormViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch. The
   * view arguments arrive already located by the subclass.
   */
  protected FragmentCalorieCounterEntryFoodItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton barcode, ImageButton cancel, RecyclerView foodItems,
      ImageView imageView34, TextView recentTitle, LinearLayout search, CardView searchCard,
      TextInputEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.cancel = cancel;
    this.foodItems = foodItems;
    this.imageView34 = imageView34;
    this.recentTitle = recentTitle;
    this.search = search;
    this.searchCard = searchCard;
    this.searchInput = searchInput;
  }

  /**
   * The subclass stores the model, marks the binding dirty and requests a rebind. null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable CalorieCounterEntryFormViewModel viewModel);

  @Nullable
  public CalorieCounterEntryFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalorieCounterEntryFoodItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, so any adapters registered there
    // apply to this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterEntryFoodItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. root supplies layout params
    // and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<FragmentCalorieCounterEntryFoodItemBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_entry_food_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalorieCounterEntryFoodItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterEntryFoodItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the result is a detached view tree.
    return ViewDataBinding.<FragmentCalorieCounterEntryFoodItemBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_entry_food_item, null, false, component);
  }

  public static FragmentCalorieCounterEntryFoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalorieCounterEntryFoodItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout id. The cast assumes the view was inflated from
    // that layout.
    return (FragmentCalorieCounterEntryFoodItemBinding)bind(component, view, R.layout.fragment_calorie_counter_entry_food_item);
  }
}
