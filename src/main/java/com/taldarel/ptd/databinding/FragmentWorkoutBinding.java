/*
 * Declares the data-binding class for the workout screen: typed final fields for its views plus a
 * bindable workout timer view model. It extends ViewDataBinding, so inflating and binding go
 * through that library's inflateInternal and bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(); the ones with a component are deprecated. Setting the
 * timer model is abstract, while reading it goes straight to the protected field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.workout.timer.WorkoutTimerViewModel;
import taldarel.shared.ui.SwipeDisabledViewPager;

public abstract class FragmentWorkoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayout7;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout workoutTimerButton;

  @NonNull
  public final ImageView workoutTimerStopStart;

  @NonNull
  public final SwipeDisabledViewPager workoutViewPager;

  /**
   * Holds the model read by getTimerViewModel; it stays null unless assigned, so callers must
   * handle null.
   */
  @Bindable
  protected WorkoutTimerViewModel mTimerViewModel;

  /**
   * The component, root and local field count go to ViewDataBinding, which needs them to track
   * bound fields. The view arguments are stored unchanged.
   */
  protected FragmentWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayout7, ImageView imageView15, TextView textView16, TextView textView17,
      Toolbar toolbar, LinearLayout workoutTimerButton, ImageView workoutTimerStopStart,
      SwipeDisabledViewPager workoutViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout7 = frameLayout7;
    this.imageView15 = imageView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.toolbar = toolbar;
    this.workoutTimerButton = workoutTimerButton;
    this.workoutTimerStopStart = workoutTimerStopStart;
    this.workoutViewPager = workoutViewPager;
  }

  /**
   * Abstract, so the subclass decides how a new model is stored and pushed to the views. Null is
   * accepted.
   */
  public abstract void setTimerViewModel(@Nullable WorkoutTimerViewModel timerViewModel);

  @Nullable
  public WorkoutTimerViewModel getTimerViewModel() {
    return mTimerViewModel;
  }

  @NonNull
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; this avoids calling the
    // deprecated overload themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, inflation and attachment are left to
    // ViewDataBinding.inflateInternal, which takes attachToRoot directly.
    return ViewDataBinding.<FragmentWorkoutBinding>inflateInternal(inflater, R.layout.fragment_workout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no root and no attachment, matching the single-argument inflate.
    return ViewDataBinding.<FragmentWorkoutBinding>inflateInternal(inflater, R.layout.fragment_workout, null, false, component);
  }

  public static FragmentWorkoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the static ViewDataBinding.bind is cast to this type, using this layout's
    // resource id.
    return (FragmentWorkoutBinding)bind(component, view, R.layout.fragment_workout);
  }
}
