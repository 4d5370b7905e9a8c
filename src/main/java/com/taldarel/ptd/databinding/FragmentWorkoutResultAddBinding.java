/*
 * Data-binding base class for the add-workout-result screen. It holds final references to the app
 * bar, root layout, list, saving and saved overlays and toolbar, plus a bindable view model.
 * Factories without a component use DataBindingUtil's default component and delegate to deprecated
 * overloads that pass the layout id to ViewDataBinding. The concrete subclass implements
 * setViewModel and drives the overlays.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.workout.results.add.WorkoutResultAddViewModel;
import taldarel.shared.ui.SavedOverlay;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentWorkoutResultAddBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout frameLayout13;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SavedOverlay savedOverlay;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Current view model, which may be null. The subclass's setViewModel writes it and getViewModel
   * returns it.
   */
  @Bindable
  protected WorkoutResultAddViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The view arguments
   * are stored once in final fields.
   */
  protected FragmentWorkoutResultAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout frameLayout13,
      RecyclerView recyclerView, SavedOverlay savedOverlay, SavingOverlay savingOverlay,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.frameLayout13 = frameLayout13;
    this.recyclerView = recyclerView;
    this.savedOverlay = savedOverlay;
    this.savingOverlay = savingOverlay;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must store the model, mark it dirty and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable WorkoutResultAddViewModel viewModel);

  @Nullable
  public WorkoutResultAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkoutResultAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, so root must not be null then.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkoutResultAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_workout_result_add and returns its binding, typed by the
    // generic argument.
    return ViewDataBinding.<FragmentWorkoutResultAddBinding>inflateInternal(inflater, R.layout.fragment_workout_result_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutResultAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkoutResultAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutResultAddBinding>inflateInternal(inflater, R.layout.fragment_workout_result_add, null, false, component);
  }

  public static FragmentWorkoutResultAddBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_workout_result_add layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutResultAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes this layout id maps to this binding type.
    return (FragmentWorkoutResultAddBinding)bind(component, view, R.layout.fragment_workout_result_add);
  }
}
