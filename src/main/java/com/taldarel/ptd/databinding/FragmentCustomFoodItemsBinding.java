/*
 * Base binding for the custom food items screen. It exposes the app bar, toolbar, scroll
 * container, add-food row, image, text, item list and a SavingOverlay as final fields, and holds
 * the CustomFoodViewModel set by a subclass. The protected constructor stores the views the
 * concrete binding resolved. The static inflate and bind overloads reach ViewDataBinding with the
 * fragment_custom_food_items layout id, using the default binding component unless one is passed.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentCustomFoodItemsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addNewFood;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView customScroll;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel returns it unchanged.
   */
  @Bindable
  protected CustomFoodViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding and sizes the observable slots the subclass will
   * use. Each view argument is kept as given.
   */
  protected FragmentCustomFoodItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addNewFood, AppBarLayout appBarLayout,
      NestedScrollView customScroll, ImageView imageView48, RecyclerView itemsList,
      SavingOverlay savingOverlay, TextView textView43, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewFood = addNewFood;
    this.appBarLayout = appBarLayout;
    this.customScroll = customScroll;
    this.imageView48 = imageView48;
    this.itemsList = itemsList;
    this.savingOverlay = savingOverlay;
    this.textView43 = textView43;
    this.toolbar = toolbar;
  }

  /**
   * The concrete binding decides how the model feeds the views and when a rebind is scheduled.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable CustomFoodViewModel viewModel);

  @Nullable
  public CustomFoodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomFoodItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes through the component-taking overload with the default component, which is null when
    // none is registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFoodItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the mapper associates with it.
    // The type argument fixes the result type.
    return ViewDataBinding.<FragmentCustomFoodItemsBinding>inflateInternal(inflater, R.layout.fragment_custom_food_items, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCustomFoodItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it skips the parent-taking variants and uses the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFoodItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // parameters.
    return ViewDataBinding.<FragmentCustomFoodItemsBinding>inflateInternal(inflater, R.layout.fragment_custom_food_items, null, false, component);
  }

  @NonNull
  public static FragmentCustomFoodItemsBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, this binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFoodItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for this layout id. The cast expects the view to come from
    // fragment_custom_food_items.
    return (FragmentCustomFoodItemsBinding)bind(component, view, R.layout.fragment_custom_food_items);
  }
}
