/*
 * Exposes the intervals screen's views as final fields: text views for work minutes and seconds,
 * rest minutes and seconds and reps, plus start and reset buttons. It also holds the
 * WorkoutTimerIntervalsViewModel, whose setter the concrete subclass supplies. Each inflate or
 * bind overload without a component passes DataBindingUtil's default component to its deprecated
 * twin, which builds the binding for R.layout.fragment_workout_timer_intervals.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.workout.timer.WorkoutTimerIntervalsViewModel;

/**
 * Data-binding base for fragment_workout_timer_intervals: work and rest times and rounds bound to
 * the intervals view model, with start/stop and reset.
 */
public abstract class FragmentWorkoutTimerIntervalsBinding extends ViewDataBinding {
  @NonNull
  public final TextView timerReps;

  @NonNull
  public final TextView timerRestMins;

  @NonNull
  public final TextView timerRestSecs;

  @NonNull
  public final TextView timerWorkMins;

  @NonNull
  public final TextView timerWorkSecs;

  @NonNull
  public final Button workoutTimerIntervalReset;

  @NonNull
  public final Button workoutTimerIntervalStart;

  @Bindable
  protected WorkoutTimerIntervalsViewModel mViewModel;

  /**
   * Takes views the subclass already located in the inflated tree; _localFieldCount sizes
   * ViewDataBinding's set of observed LiveData slots.
   */
  protected FragmentWorkoutTimerIntervalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timerReps, TextView timerRestMins, TextView timerRestSecs, TextView timerWorkMins, TextView timerWorkSecs, Button workoutTimerIntervalReset, Button workoutTimerIntervalStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerReps = timerReps;
    this.timerRestMins = timerRestMins;
    this.timerRestSecs = timerRestSecs;
    this.timerWorkMins = timerWorkMins;
    this.timerWorkSecs = timerWorkSecs;
    this.workoutTimerIntervalReset = workoutTimerIntervalReset;
    this.workoutTimerIntervalStart = workoutTimerIntervalStart;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind along with storing the
   * model.
   */
  public abstract void setViewModel(@Nullable WorkoutTimerIntervalsViewModel viewModel);

  @Nullable
  public WorkoutTimerIntervalsViewModel getViewModel() {
    // Returns the model setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkoutTimerIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component lets one set through DataBindingUtil apply to this binding as
    // well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutTimerIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutTimerIntervalsBinding>inflateInternal(inflater, R.layout.fragment_workout_timer_intervals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutTimerIntervalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutTimerIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back unattached and without its root layout_ attributes applied, since no
    // parent is passed; the caller adds it.
    return ViewDataBinding.<FragmentWorkoutTimerIntervalsBinding>inflateInternal(inflater, R.layout.fragment_workout_timer_intervals, null, false, component);
  }

  public static FragmentWorkoutTimerIntervalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutTimerIntervalsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_workout_timer_intervals; the cast narrows the
    // library's general result to this binding type.
    return (FragmentWorkoutTimerIntervalsBinding)bind(component, view, R.layout.fragment_workout_timer_intervals);
  }
}
