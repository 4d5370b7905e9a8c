/*
 * Holds typed references to four views of fragment_workout_result_edit and the bound
 * WorkoutResultEditViewModel, plus static factories that inflate the layout or wrap a view already
 * inflated from it. A subclass implements setViewModel and does the binding work. Callers create
 * an instance through inflate or bind and then hand it the view model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.workout.results.edit.WorkoutResultEditViewModel;
import taldarel.shared.ui.SavingOverlay;

/**
 * Data-binding base for fragment_workout_result_edit: the form for editing a past set, with the
 * saving overlay bound to the view model.
 */
public abstract class FragmentWorkoutResultEditBinding extends ViewDataBinding {
  /**
   * The non-null annotations hold only as far as the subclass supplies real views; the constructor
   * stores what it gets without checking.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected WorkoutResultEditViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the base is set up
   * before any view is stored.
   */
  protected FragmentWorkoutResultEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerView, SavingOverlay savingOverlay, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.savingOverlay = savingOverlay;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the model, marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable WorkoutResultEditViewModel viewModel);

  @Nullable
  public WorkoutResultEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with root supplying layout params, attaching only when attachToRoot is true, using
   * the default binding component.
   */
  @NonNull
  public static FragmentWorkoutResultEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutResultEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding type directly, so no cast is
    // needed.
    return ViewDataBinding.<FragmentWorkoutResultEditBinding>inflateInternal(inflater, R.layout.fragment_workout_result_edit, root, attachToRoot, component);
  }

  /**
   * With no parent the result gets no parent layout params and is left detached.
   */
  @NonNull
  public static FragmentWorkoutResultEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutResultEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutResultEditBinding>inflateInternal(inflater, R.layout.fragment_workout_result_edit, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_workout_result_edit instead of inflating a new
   * one.
   */
  public static FragmentWorkoutResultEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutResultEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind helper takes the component first and returns the base binding type, hence
    // the cast.
    return (FragmentWorkoutResultEditBinding)bind(component, view, R.layout.fragment_workout_result_edit);
  }
}
