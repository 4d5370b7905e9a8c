/*
 * Abstract data-binding holder for the dish food item list cell, exposing its amount, image,
 * serving and title views as final fields. The static inflate overloads route to
 * ViewDataBinding.inflateInternal with the list_cell_dish_food_item layout. The bind overloads
 * route to ViewDataBinding.bind. Overloads without a component pass DataBindingUtil's default
 * component. A concrete subclass fills the fields through the protected constructor.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public abstract class ListCellDishFoodItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView foodItemAmount;

  @NonNull
  public final ImageView foodItemImage;

  @NonNull
  public final TextView foodItemServing;

  @NonNull
  public final TextView foodItemTitle;

  protected ListCellDishFoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView foodItemAmount, ImageView foodItemImage, TextView foodItemServing,
      TextView foodItemTitle) {
    // The local field count tells the base class how many observable fields this binding tracks;
    // the view fields are assigned only after the base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.foodItemAmount = foodItemAmount;
    this.foodItemImage = foodItemImage;
    this.foodItemServing = foodItemServing;
    this.foodItemTitle = foodItemTitle;
  }

  @NonNull
  public static ListCellDishFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no explicit component, this uses whatever DataBindingUtil holds as its default, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCellDishFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the cell is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ListCellDishFoodItemBinding>inflateInternal(inflater, R.layout.list_cell_dish_food_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListCellDishFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCellDishFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated cell gets no layout parameters from a container.
    return ViewDataBinding.<ListCellDishFoodItemBinding>inflateInternal(inflater, R.layout.list_cell_dish_food_item, null, false, component);
  }

  public static ListCellDishFoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCellDishFoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_cell_dish_food_item, whose root tag lets
    // ViewDataBinding.bind choose the matching binding class.
    return (ListCellDishFoodItemBinding)bind(component, view, R.layout.list_cell_dish_food_item);
  }
}
