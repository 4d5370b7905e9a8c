/*
 * Gives typed access to the views of the calorie-counter entry title layout and to the
 * CalorieCounterEntryFormViewModel bound to it. Callers get an instance from one of the static
 * inflate methods, which build R.layout.fragment_calorie_counter_entry_title, or from bind, for a
 * view that is already inflated. The concrete subclass then receives the model through
 * setViewModel and keeps the views in step with it. The view fields are filled once in the
 * constructor and never change, while mViewModel holds the current model shared with the subclass.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel;

public abstract class FragmentCalorieCounterEntryTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView suggestedTitle;

  @NonNull
  public final RecyclerView suggestions;

  @NonNull
  public final TextInputLayout titleSearch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the concrete setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected CalorieCounterEntryFormViewModel mViewModel;

  /**
   * Receives already-located views in a fixed positional order; _localFieldCount tells the base
   * class how many observable values the subclass will track.
   */
  protected FragmentCalorieCounterEntryTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView suggestedTitle,
      RecyclerView suggestions, TextInputLayout titleSearch, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.suggestedTitle = suggestedTitle;
    this.suggestions = suggestions;
    this.titleSearch = titleSearch;
    this.toolbar = toolbar;
  }

  /**
   * Expected to store the model in mViewModel and schedule a rebind of the views.
   */
  public abstract void setViewModel(@Nullable CalorieCounterEntryFormViewModel viewModel);

  @Nullable
  public CalorieCounterEntryFormViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot works as in LayoutInflater, adding the new
   * view to root only when true.
   */
  @NonNull
  public static FragmentCalorieCounterEntryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCalorieCounterEntryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalorieCounterEntryTitleBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_entry_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentCalorieCounterEntryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCalorieCounterEntryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalorieCounterEntryTitleBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_entry_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component instead of
   * building a new hierarchy.
   */
  public static FragmentCalorieCounterEntryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCalorieCounterEntryTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCalorieCounterEntryTitleBinding)bind(component, view, R.layout.fragment_calorie_counter_entry_title);
  }
}
