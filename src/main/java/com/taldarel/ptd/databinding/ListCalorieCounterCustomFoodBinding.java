/*
 * Declares the data binding class for the custom food list item, holding the edit menu button,
 * food image, and the title and my-food labels. Every inflate and bind overload funnels into
 * ViewDataBinding with this layout's resource id. The overloads without a component fill it with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ListCalorieCounterCustomFoodBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton editMenu;

  @NonNull
  public final ImageView foodImage;

  @NonNull
  public final TextView foodTitle;

  @NonNull
  public final TextView myFoodLabel;

  /**
   * Protected, so instances come from a subclass; the binding component, root and local field
   * count go straight to ViewDataBinding.
   */
  protected ListCalorieCounterCustomFoodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton editMenu, ImageView foodImage, TextView foodTitle,
      TextView myFoodLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editMenu = editMenu;
    this.foodImage = foodImage;
    this.foodTitle = foodTitle;
    this.myFoodLabel = myFoodLabel;
  }

  @NonNull
  public static ListCalorieCounterCustomFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instead of using the default one.
   **/
  @Deprecated
  @NonNull
  public static ListCalorieCounterCustomFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given parent and attach flag and returns its
    // binding typed as this class.
    return ViewDataBinding.<ListCalorieCounterCustomFoodBinding>inflateInternal(inflater, R.layout.list_calorie_counter_custom_food, root, attachToRoot, component);
  }

  @NonNull
  public static ListCalorieCounterCustomFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instead of using the default one.
   **/
  @Deprecated
  @NonNull
  public static ListCalorieCounterCustomFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attach, so the root is returned detached.
    return ViewDataBinding.<ListCalorieCounterCustomFoodBinding>inflateInternal(inflater, R.layout.list_calorie_counter_custom_food, null, false, component);
  }

  @NonNull
  public static ListCalorieCounterCustomFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instead of using the default one.
   **/
  @Deprecated
  @NonNull
  public static ListCalorieCounterCustomFoodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind is keyed by this layout's id. Its result is cast to this class, which
    // throws ClassCastException if it is a binding of another type.
    return (ListCalorieCounterCustomFoodBinding)bind(component, view, R.layout.list_calorie_counter_custom_food);
  }
}
