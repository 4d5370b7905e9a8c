/*
 * Abstract data-binding class for the dish-item list cell: it holds final references to the cell's
 * delete button, image and three text views. It offers static inflate and bind entry points that
 * all end in ViewDataBinding's inflateInternal or bind with the same layout resource. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one. Every path therefore yields an instance that the
 * data-binding runtime creates for that layout.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public abstract class ListCellCalorieCounterDishItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final TextView foodItemAmount;

  @NonNull
  public final TextView foodItemServing;

  @NonNull
  public final TextView foodItemTitle;

  /**
   * Subclasses pass in the views they have already located; the local field count goes straight to
   * ViewDataBinding and sets how many observable fields it tracks.
   */
  protected ListCellCalorieCounterDishItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton delete, ImageView dishImage, TextView foodItemAmount,
      TextView foodItemServing, TextView foodItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.dishImage = dishImage;
    this.foodItemAmount = foodItemAmount;
    this.foodItemServing = foodItemServing;
    this.foodItemTitle = foodItemTitle;
  }

  @NonNull
  public static ListCellCalorieCounterDishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCellCalorieCounterDishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout parameters, and with attachToRoot true the new view is
    // also added to it.
    return ViewDataBinding.<ListCellCalorieCounterDishItemBinding>inflateInternal(inflater, R.layout.list_cell_calorie_counter_dish_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListCellCalorieCounterDishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCellCalorieCounterDishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ListCellCalorieCounterDishItemBinding>inflateInternal(inflater, R.layout.list_cell_calorie_counter_dish_item, null, false, component);
  }

  public static ListCellCalorieCounterDishItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCellCalorieCounterDishItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the dish-item layout; the layout id
    // tells the runtime which binding class to build for it.
    return (ListCellCalorieCounterDishItemBinding)bind(component, view, R.layout.list_cell_calorie_counter_dish_item);
  }
}
