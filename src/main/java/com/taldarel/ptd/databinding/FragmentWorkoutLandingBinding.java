/*
 * Data-binding base class for the workout landing screen. It holds final references to the
 * layout's views and a bindable view model. It also offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Factories that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. The concrete subclass implements setViewModel and pushes model values into the
 * views.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.taldarel.ptd.R;

import taldarel.application.workout.landing.WorkoutLandingViewModel;

public abstract class FragmentWorkoutLandingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonCardView;

  @NonNull
  public final MaterialButton buttonListView;

  @NonNull
  public final MaterialButton buttonOverview;

  @NonNull
  public final ConstraintLayout frameLayout7;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView workoutExercises;

  @NonNull
  public final NestedScrollView workoutNotesScroll;

  @NonNull
  public final TextView workoutTitle;

  /**
   * Current view model, which may be null. The subclass's setViewModel writes it and getViewModel
   * returns it.
   */
  @Bindable
  protected WorkoutLandingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The views arrive from the subclass in a fixed order, and each is stored once in its final
   * field.
   */
  protected FragmentWorkoutLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton buttonCardView, MaterialButton buttonListView,
      MaterialButton buttonOverview, ConstraintLayout frameLayout7, ImageView imageView41,
      TextView textView37, Toolbar toolbar, TextView workoutExercises,
      NestedScrollView workoutNotesScroll, TextView workoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonCardView = buttonCardView;
    this.buttonListView = buttonListView;
    this.buttonOverview = buttonOverview;
    this.frameLayout7 = frameLayout7;
    this.imageView41 = imageView41;
    this.textView37 = textView37;
    this.toolbar = toolbar;
    this.workoutExercises = workoutExercises;
    this.workoutNotesScroll = workoutNotesScroll;
    this.workoutTitle = workoutTitle;
  }

  /**
   * An implementation must store the model, mark it dirty and schedule a rebind. Null is accepted,
   * and the bound views then get null or default values.
   */
  public abstract void setViewModel(@Nullable WorkoutLandingViewModel viewModel);

  @Nullable
  public WorkoutLandingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form, using the default binding component. When attachToRoot is true
   * the inflated view is added to root, so root must not be null in that case.
   */
  @NonNull
  public static FragmentWorkoutLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkoutLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_workout_landing and returns the binding created for it,
    // typed by the generic argument.
    return ViewDataBinding.<FragmentWorkoutLandingBinding>inflateInternal(inflater, R.layout.fragment_workout_landing, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached and no parent layout parameters are
   * applied.
   */
  @NonNull
  public static FragmentWorkoutLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkoutLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutLandingBinding>inflateInternal(inflater, R.layout.fragment_workout_landing, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of a fragment_workout_landing layout, using the
   * default component.
   */
  public static FragmentWorkoutLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up or creates the binding for this layout id. The cast
    // assumes the layout id maps to this type.
    return (FragmentWorkoutLandingBinding)bind(component, view, R.layout.fragment_workout_landing);
  }
}
