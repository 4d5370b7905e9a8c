/*
 * Exposes the stopwatch screen's start and reset buttons as final fields and holds the
 * WorkoutTimerStopwatchViewModel, whose setter the concrete subclass supplies. Each inflate or
 * bind overload without a component passes DataBindingUtil's default component to its deprecated
 * twin. That twin builds the binding for R.layout.fragment_workout_timer_stopwatch, after which
 * callers set a view model.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.workout.timer.WorkoutTimerStopwatchViewModel;

/**
 * Data-binding base for fragment_workout_timer_stopwatch: start/stop and reset, the start label
 * bound to whether the stopwatch runs.
 */
public abstract class FragmentWorkoutTimerStopwatchBinding extends ViewDataBinding {
  @NonNull
  public final Button timerStopwatchReset;

  @NonNull
  public final Button timerStopwatchStart;

  @Bindable
  protected WorkoutTimerStopwatchViewModel mViewModel;

  /**
   * Receives both buttons already found by the subclass; _localFieldCount tells ViewDataBinding
   * how many LiveData slots to observe.
   */
  protected FragmentWorkoutTimerStopwatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button timerStopwatchReset, Button timerStopwatchStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerStopwatchReset = timerStopwatchReset;
    this.timerStopwatchStart = timerStopwatchStart;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and request a rebind as it stores the model.
   */
  public abstract void setViewModel(@Nullable WorkoutTimerStopwatchViewModel viewModel);

  @Nullable
  public WorkoutTimerStopwatchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkoutTimerStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutTimerStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutTimerStopwatchBinding>inflateInternal(inflater, R.layout.fragment_workout_timer_stopwatch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutTimerStopwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutTimerStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes are not applied and the view is
    // returned unattached for the caller to add.
    return ViewDataBinding.<FragmentWorkoutTimerStopwatchBinding>inflateInternal(inflater, R.layout.fragment_workout_timer_stopwatch, null, false, component);
  }

  public static FragmentWorkoutTimerStopwatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutTimerStopwatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast narrows the library's general result
    // to this binding type.
    return (FragmentWorkoutTimerStopwatchBinding)bind(component, view, R.layout.fragment_workout_timer_stopwatch);
  }
}
