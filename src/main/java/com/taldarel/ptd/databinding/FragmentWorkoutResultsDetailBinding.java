/*
 * Holds typed references to six views of fragment_workout_results_detail, among them the tab strip
 * and the pager, together with the bound WorkoutResultsViewModel. Static factories inflate the
 * layout or wrap a view already inflated from it. A subclass implements setViewModel and carries
 * out the binding. Callers get an instance from inflate or bind and then pass in the view model;
 * how tabs and pages are linked is left to the caller.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taldarel.ptd.R;

import taldarel.application.workout.results.detail.WorkoutResultsViewModel;
import taldarel.shared.ui.LoadingOverlay;

/**
 * Data-binding base for fragment_workout_results_detail: the results and chart tabs of an exercise,
 * with the loading overlay bound to the view model.
 */
public abstract class FragmentWorkoutResultsDetailBinding extends ViewDataBinding {
  /**
   * These fields are set once in the constructor; non-null holds only as far as the subclass
   * passes real views, since nothing here checks them.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout frameLayout8;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final TabLayout resultsTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager workoutResultsPager;

  @Bindable
  protected WorkoutResultsViewModel mViewModel;

  /**
   * The views arrive already found by the subclass, in this parameter order; _localFieldCount is
   * the count of observable fields it tracks.
   */
  protected FragmentWorkoutResultsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout frameLayout8, LoadingOverlay loadingOverlay, TabLayout resultsTabs, Toolbar toolbar, ViewPager workoutResultsPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.frameLayout8 = frameLayout8;
    this.loadingOverlay = loadingOverlay;
    this.resultsTabs = resultsTabs;
    this.toolbar = toolbar;
    this.workoutResultsPager = workoutResultsPager;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable WorkoutResultsViewModel viewModel);

  @Nullable
  public WorkoutResultsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with root supplying layout params, attaching only when attachToRoot is true, using
   * the default binding component.
   */
  @NonNull
  public static FragmentWorkoutResultsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutResultsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<FragmentWorkoutResultsDetailBinding>inflateInternal(inflater, R.layout.fragment_workout_results_detail, root, attachToRoot, component);
  }

  /**
   * Without a parent the result has no parent layout params and stays detached.
   */
  @NonNull
  public static FragmentWorkoutResultsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutResultsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the root view is left unattached.
    return ViewDataBinding.<FragmentWorkoutResultsDetailBinding>inflateInternal(inflater, R.layout.fragment_workout_results_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_workout_results_detail rather than inflating
   * again.
   */
  public static FragmentWorkoutResultsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutResultsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited helper takes the component first and returns the base type, so the result is
    // cast.
    return (FragmentWorkoutResultsDetailBinding)bind(component, view, R.layout.fragment_workout_results_detail);
  }
}
