/*
 * Declares the views and the bindable view model for the workout results layout, and supplies
 * static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_workout_results and
 * casts the result to this type. A concrete subclass fills the fields and implements setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ptd.R;

import taldarel.application.workout.results.detail.WorkoutResultsViewModel;

public abstract class FragmentWorkoutResultsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayout9;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final TextView noGuidesText;

  @NonNull
  public final LinearLayout noResults;

  @NonNull
  public final RecyclerView workoutResultsList;

  /**
   * setViewModel in the subclass writes this field and getViewModel reads it back; it is null
   * until a view model is set.
   */
  @Bindable
  protected WorkoutResultsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track.
   */
  protected FragmentWorkoutResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayout9, ImageView imageView40, TextView noGuidesText,
      LinearLayout noResults, RecyclerView workoutResultsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout9 = frameLayout9;
    this.imageView40 = imageView40;
    this.noGuidesText = noGuidesText;
    this.noResults = noResults;
    this.workoutResultsList = workoutResultsList;
  }

  public abstract void setViewModel(@Nullable WorkoutResultsViewModel viewModel);

  @Nullable
  public WorkoutResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkoutResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so true adds the new view to root.
    return ViewDataBinding.<FragmentWorkoutResultsBinding>inflateInternal(inflater, R.layout.fragment_workout_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated without a container and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutResultsBinding>inflateInternal(inflater, R.layout.fragment_workout_results, null, false, component);
  }

  public static FragmentWorkoutResultsBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from this layout.
    return (FragmentWorkoutResultsBinding)bind(component, view, R.layout.fragment_workout_results);
  }
}
