/*
 * Exposes the countdown screen's hour, minute and second NumberPickers and its start and reset
 * buttons as final fields. It also holds the WorkoutTimerCountdownViewModel, whose setter the
 * concrete subclass supplies. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which builds the binding for
 * R.layout.fragment_workout_timer_timer.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.workout.timer.WorkoutTimerCountdownViewModel;

/**
 * Data-binding base for fragment_workout_timer_timer: the countdown's hour, minute and second
 * pickers (locked while it runs) with start/stop and reset.
 */
public abstract class FragmentWorkoutTimerTimerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker numpickerHours;

  @NonNull
  public final NumberPicker numpickerMinutes;

  @NonNull
  public final NumberPicker numpickerSeconds;

  @NonNull
  public final Button workoutTimerCountdownReset;

  @NonNull
  public final Button workoutTimerCountdownStart;

  @Bindable
  protected WorkoutTimerCountdownViewModel mViewModel;

  /**
   * Takes the pickers and buttons the subclass found in the inflated tree; _localFieldCount sizes
   * ViewDataBinding's observed LiveData slots.
   */
  protected FragmentWorkoutTimerTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker numpickerHours, NumberPicker numpickerMinutes, NumberPicker numpickerSeconds, Button workoutTimerCountdownReset, Button workoutTimerCountdownStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numpickerHours = numpickerHours;
    this.numpickerMinutes = numpickerMinutes;
    this.numpickerSeconds = numpickerSeconds;
    this.workoutTimerCountdownReset = workoutTimerCountdownReset;
    this.workoutTimerCountdownStart = workoutTimerCountdownStart;
  }

  /**
   * Abstract so the subclass can flag the model dirty and schedule a rebind while storing it.
   */
  public abstract void setViewModel(@Nullable WorkoutTimerCountdownViewModel viewModel);

  @Nullable
  public WorkoutTimerCountdownViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkoutTimerTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one set through DataBindingUtil applies here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutTimerTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutTimerTimerBinding>inflateInternal(inflater, R.layout.fragment_workout_timer_timer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutTimerTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutTimerTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached and its root layout_ attributes are not
    // applied; the caller must add it.
    return ViewDataBinding.<FragmentWorkoutTimerTimerBinding>inflateInternal(inflater, R.layout.fragment_workout_timer_timer, null, false, component);
  }

  public static FragmentWorkoutTimerTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutTimerTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the library's general
    // result to this binding type.
    return (FragmentWorkoutTimerTimerBinding)bind(component, view, R.layout.fragment_workout_timer_timer);
  }
}
