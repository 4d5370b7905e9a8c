/*
 * Exposes the timer screen's views as final fields: a frame for the chosen mode, its tabs, title
 * and time text views and a toolbar. It also holds the WorkoutTimerViewModel, whose setter the
 * concrete subclass supplies. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to its deprecated twin. That twin hands
 * R.layout.fragment_workout_timer to the data-binding library and returns the binding it builds,
 * ready for a view model.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.taldarel.ptd.R;

import taldarel.application.workout.timer.WorkoutTimerViewModel;

/**
 * Data-binding base for fragment_workout_timer: the timer's mode tabs, with its title and time
 * bound to the view model.
 */
public abstract class FragmentWorkoutTimerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout timerModeContainer;

  @NonNull
  public final TabLayout timerTabs;

  @NonNull
  public final TextView timerTime;

  @NonNull
  public final TextView timerTitle;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected WorkoutTimerViewModel mViewModel;

  /**
   * Receives views the subclass has already found in the inflated tree; _localFieldCount is how
   * many observed LiveData slots the binding keeps, passed straight to ViewDataBinding.
   */
  protected FragmentWorkoutTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout timerModeContainer, TabLayout timerTabs, TextView timerTime, TextView timerTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerModeContainer = timerModeContainer;
    this.timerTabs = timerTabs;
    this.timerTime = timerTime;
    this.timerTitle = timerTitle;
    this.toolbar = toolbar;
  }

  /**
   * Abstract because storing the model alone is not enough: the subclass also marks it dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable WorkoutTimerViewModel viewModel);

  @Nullable
  public WorkoutTimerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkoutTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutTimerBinding>inflateInternal(inflater, R.layout.fragment_workout_timer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not applied and the view is left
    // unattached, so the caller must add it.
    return ViewDataBinding.<FragmentWorkoutTimerBinding>inflateInternal(inflater, R.layout.fragment_workout_timer, null, false, component);
  }

  public static FragmentWorkoutTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating anew; the cast narrows
    // the library's general result to this type.
    return (FragmentWorkoutTimerBinding)bind(component, view, R.layout.fragment_workout_timer);
  }
}
