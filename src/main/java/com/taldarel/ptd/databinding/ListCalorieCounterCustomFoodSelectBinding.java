/*
 * Abstract binding for the custom-food selection row, exposing its image and title as public final
 * fields that the subclass constructor fills once. Each factory ends in one of two base-class
 * calls: inflateInternal builds a new view tree from list_calorie_counter_custom_food_select, and
 * bind wraps a tree that already exists. The overloads that take no component pass
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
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

public abstract class ListCalorieCounterCustomFoodSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView foodImage;

  @NonNull
  public final TextView foodTitle;

  /**
   * Stores views the subclass has already pulled from the tree. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected ListCalorieCounterCustomFoodSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView foodImage, TextView foodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodImage = foodImage;
    this.foodTitle = foodTitle;
  }

  @NonNull
  public static ListCalorieCounterCustomFoodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCalorieCounterCustomFoodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ListCalorieCounterCustomFoodSelectBinding>inflateInternal(inflater, R.layout.list_calorie_counter_custom_food_select, root, attachToRoot, component);
  }

  @NonNull
  public static ListCalorieCounterCustomFoodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCalorieCounterCustomFoodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ListCalorieCounterCustomFoodSelectBinding>inflateInternal(inflater, R.layout.list_calorie_counter_custom_food_select, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component.
   */
  public static ListCalorieCounterCustomFoodSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCalorieCounterCustomFoodSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view; the result is cast to
    // this type.
    return (ListCalorieCounterCustomFoodSelectBinding)bind(component, view, R.layout.list_calorie_counter_custom_food_select);
  }
}
