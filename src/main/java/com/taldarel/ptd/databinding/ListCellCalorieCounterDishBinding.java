/*
 * Abstract binding for a dish list cell, holding its image, serving text and title text as public
 * final fields. Every static factory ends in ViewDataBinding: inflateInternal inflates
 * list_cell_calorie_counter_dish, and bind wraps a view inflated from it. The overloads without a
 * component substitute DataBindingUtil's default component. The subclass constructor supplies the
 * three views after mapping the tree.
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

public abstract class ListCellCalorieCounterDishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final TextView dishServing;

  @NonNull
  public final TextView dishTitle;

  /**
   * The parameter order is image, serving, title, so a subclass must pass its slots in that order
   * rather than in slot order.
   */
  protected ListCellCalorieCounterDishBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dishImage, TextView dishServing, TextView dishTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dishImage = dishImage;
    this.dishServing = dishServing;
    this.dishTitle = dishTitle;
  }

  @NonNull
  public static ListCellCalorieCounterDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCellCalorieCounterDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<ListCellCalorieCounterDishBinding>inflateInternal(inflater, R.layout.list_cell_calorie_counter_dish, root, attachToRoot, component);
  }

  @NonNull
  public static ListCellCalorieCounterDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCellCalorieCounterDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a view
    // group.
    return ViewDataBinding.<ListCellCalorieCounterDishBinding>inflateInternal(inflater, R.layout.list_cell_calorie_counter_dish, null, false, component);
  }

  /**
   * Binds an existing view through the default component.
   */
  public static ListCellCalorieCounterDishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCellCalorieCounterDishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding class; the base-class result is cast to this
    // type.
    return (ListCellCalorieCounterDishBinding)bind(component, view, R.layout.list_cell_calorie_counter_dish);
  }
}
