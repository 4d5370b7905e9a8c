/*
 * Base binding for the custom food selection layout. It exposes the scroll container, the add-food
 * row, the ConstraintLayout, an image, a text view and the item RecyclerView as final fields. It
 * also holds the CustomFoodViewModel that a subclass binds into the list. Instances come only from
 * the static inflate and bind methods. These route to ViewDataBinding with the
 * fragment_custom_food_item_select layout id and, unless a component is given, the default binding
 * component.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;

public abstract class FragmentCustomFoodItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addNewFood;

  @NonNull
  public final NestedScrollView customScroll;

  @NonNull
  public final ConstraintLayout frameLayout29;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView textView43;

  /**
   * Written by the subclass's setViewModel, and null until then. The concrete binding reads it
   * when refreshing itemsList.
   */
  @Bindable
  protected CustomFoodViewModel mViewModel;

  /**
   * Stores the views supplied by the subclass. _localFieldCount is the number of observable slots
   * the subclass registers with ViewDataBinding.
   */
  protected FragmentCustomFoodItemSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addNewFood, NestedScrollView customScroll,
      ConstraintLayout frameLayout29, ImageView imageView48, RecyclerView itemsList,
      TextView textView43) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewFood = addNewFood;
    this.customScroll = customScroll;
    this.frameLayout29 = frameLayout29;
    this.imageView48 = imageView48;
    this.itemsList = itemsList;
    this.textView43 = textView43;
  }

  /**
   * Concrete implementations store the model and request a rebind so the item list is refreshed.
   * Null is allowed.
   */
  public abstract void setViewModel(@Nullable CustomFoodViewModel viewModel);

  @Nullable
  public CustomFoodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomFoodItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, which may be null when none has been registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFoodItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal both inflates the layout and resolves its binding type through the mapper.
    // attachToParent is passed through unchanged.
    return ViewDataBinding.<FragmentCustomFoodItemSelectBinding>inflateInternal(inflater, R.layout.fragment_custom_food_item_select, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCustomFoodItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFoodItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the root carries no parent layout parameters.
    return ViewDataBinding.<FragmentCustomFoodItemSelectBinding>inflateInternal(inflater, R.layout.fragment_custom_food_item_select, null, false, component);
  }

  @NonNull
  public static FragmentCustomFoodItemSelectBinding bind(@NonNull View view) {
    // Uses the default component to bind a view tree inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFoodItemSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id. The cast assumes the view tree came from
    // the same layout.
    return (FragmentCustomFoodItemSelectBinding)bind(component, view, R.layout.fragment_custom_food_item_select);
  }
}
