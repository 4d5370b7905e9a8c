/*
 * Declares the typed view handles and the view-model slot for the dish-management screen, plus the
 * static factories that produce them. Each inflate overload inflates
 * R.layout.fragment_dishes_management through ViewDataBinding.inflateInternal, and each bind
 * overload wraps a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The subclass in this package implements setViewModel and
 * the rebinding, and getViewModel reads back the mViewModel value that setViewModel stores.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentDishesManagementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addNewDish;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button dishesAbout;

  @NonNull
  public final LinearLayout dishesIntro;

  @NonNull
  public final RecyclerView dishesList;

  @NonNull
  public final NestedScrollView dishesScroll;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected CalorieCounterDishesViewModel mViewModel;

  protected FragmentDishesManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addNewDish, AppBarLayout appBarLayout, Button dishesAbout,
      LinearLayout dishesIntro, RecyclerView dishesList, NestedScrollView dishesScroll,
      ImageView imageView48, SavingOverlay savingOverlay, TextView textView43, TextView textView46,
      TextView textView47, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewDish = addNewDish;
    this.appBarLayout = appBarLayout;
    this.dishesAbout = dishesAbout;
    this.dishesIntro = dishesIntro;
    this.dishesList = dishesList;
    this.dishesScroll = dishesScroll;
    this.imageView48 = imageView48;
    this.savingOverlay = savingOverlay;
    this.textView43 = textView43;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views at once; null is accepted.
   */
  public abstract void setViewModel(@Nullable CalorieCounterDishesViewModel viewModel);

  @Nullable
  public CalorieCounterDishesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDishesManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is the one registered process-wide with DataBindingUtil, and it may be
    // null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDishesManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent keeps its usual LayoutInflater meaning; the library picks the binding class
    // that matches the layout id.
    return ViewDataBinding.<FragmentDishesManagementBinding>inflateInternal(inflater, R.layout.fragment_dishes_management, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDishesManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDishesManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view stays detached.
    return ViewDataBinding.<FragmentDishesManagementBinding>inflateInternal(inflater, R.layout.fragment_dishes_management, null, false, component);
  }

  public static FragmentDishesManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDishesManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_dishes_management
    // layout.
    return (FragmentDishesManagementBinding)bind(component, view, R.layout.fragment_dishes_management);
  }
}
