/*
 * Declares the data-binding holder for the meal entry tabs screen: public fields for its app bar,
 * tab strip, view pager and toolbar, plus a bindable view model. A subclass supplies the binding
 * logic. Inflate and bind overloads all resolve this layout's resource id through the
 * ViewDataBinding base, using the default binding component unless one is passed in.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel;

public abstract class FragmentCalorieCounterEntryTabsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout mealTabs;

  @NonNull
  public final ViewPager mealViewPager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned by getViewModel and replaced through the subclass's setViewModel, which schedules a
   * rebind of the toolbar title.
   */
  @Bindable
  protected CalorieCounterEntryFormViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The subclass passes 1, for
   * the title LiveData.
   */
  protected FragmentCalorieCounterEntryTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TabLayout mealTabs, ViewPager mealViewPager,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.mealTabs = mealTabs;
    this.mealViewPager = mealViewPager;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CalorieCounterEntryFormViewModel viewModel);

  @Nullable
  public CalorieCounterEntryFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalorieCounterEntryTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The deprecated overload below takes one chosen by the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterEntryTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<FragmentCalorieCounterEntryTabsBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_entry_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalorieCounterEntryTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterEntryTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and nothing attached.
    return ViewDataBinding.<FragmentCalorieCounterEntryTabsBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_entry_tabs, null, false, component);
  }

  public static FragmentCalorieCounterEntryTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalorieCounterEntryTabsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout id. The cast assumes the view was inflated from
    // that layout.
    return (FragmentCalorieCounterEntryTabsBinding)bind(component, view, R.layout.fragment_calorie_counter_entry_tabs);
  }
}
