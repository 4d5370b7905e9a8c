/*
 * Typed holder for the fragment_food_item_quantity_dialog layout. It has twelve view fields
 * (buttons, an image, a progress bar, text views and text inputs) and a bindable
 * FoodItemQuantityDialogViewModel whose setter a subclass supplies. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which builds the concrete binding and returns it
 * cast to this type. The overloads without a component use DataBindingUtil's default.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogViewModel;

/**
 * Each public view field is final and non-null, and is set once by the constructor, so callers can
 * read the fields as soon as inflate or bind returns.
 */
public abstract class FragmentFoodItemQuantityDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView foodItemImage;

  @NonNull
  public final ProgressBar foodItemLoading;

  @NonNull
  public final TextView foodItemName;

  @NonNull
  public final TextView itemCals;

  @NonNull
  public final ImageButton itemInfo;

  @NonNull
  public final Button itemSubmit;

  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final LinearLayout quantityForm;

  @NonNull
  public final TextInputLayout servingUnit;

  @NonNull
  public final TextInputEditText servingUnitInput;

  @NonNull
  public final TextView servingWeightGrams;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns null until then.
   */
  @Bindable
  protected FoodItemQuantityDialogViewModel mViewModel;

  /**
   * The view arguments are taken by position, so a subclass must pass them in exactly this order.
   * _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected FragmentFoodItemQuantityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton close, ImageView foodItemImage, ProgressBar foodItemLoading, TextView foodItemName, TextView itemCals, ImageButton itemInfo, Button itemSubmit, TextInputEditText quantity, LinearLayout quantityForm, TextInputLayout servingUnit, TextInputEditText servingUnitInput, TextView servingWeightGrams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.foodItemImage = foodItemImage;
    this.foodItemLoading = foodItemLoading;
    this.foodItemName = foodItemName;
    this.itemCals = itemCals;
    this.itemInfo = itemInfo;
    this.itemSubmit = itemSubmit;
    this.quantity = quantity;
    this.quantityForm = quantityForm;
    this.servingUnit = servingUnit;
    this.servingUnitInput = servingUnitInput;
    this.servingWeightGrams = servingWeightGrams;
  }

  public abstract void setViewModel(@Nullable FoodItemQuantityDialogViewModel viewModel);

  @Nullable
  public FoodItemQuantityDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFoodItemQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. In that case the view is inflated without a parent and attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodItemQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the views are not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFoodItemQuantityDialogBinding>inflateInternal(inflater, R.layout.fragment_food_item_quantity_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoodItemQuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodItemQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFoodItemQuantityDialogBinding>inflateInternal(inflater, R.layout.fragment_food_item_quantity_dialog, null, false, component);
  }

  public static FragmentFoodItemQuantityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoodItemQuantityDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating one. The cast relies on
    // ViewDataBinding building this layout's binding class.
    return (FragmentFoodItemQuantityDialogBinding)bind(component, view, R.layout.fragment_food_item_quantity_dialog);
  }
}
