/*
 * Gives typed access to the views of the habit schedule layout and holds the HabitDetailViewModel
 * that drives it. The inflate overloads build the view tree from R.layout.fragment_habit_schedule
 * and return a binding for it, and bind wraps a tree that is already inflated. A subclass passes
 * each view to the constructor once and implements setViewModel, so callers read the public fields
 * directly and set a model to start the bound updates.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ptd.R;

import taldarel.application.tracking.habits.detail.HabitDetailViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentHabitScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chartKey;

  @NonNull
  public final RecyclerView habitScheduleListView;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView38;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it, so it is null until a
   * model is set, or after null is set.
   */
  @Bindable
  protected HabitDetailViewModel mViewModel;

  /**
   * Each view is assigned once to its final field. _localFieldCount tells the base class how many
   * observable values the subclass watches.
   */
  protected FragmentHabitScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chartKey, RecyclerView habitScheduleListView, ImageView imageView43,
      ImageView imageView45, SavingOverlay savingOverlay, TextView textView35, TextView textView38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartKey = chartKey;
    this.habitScheduleListView = habitScheduleListView;
    this.imageView43 = imageView43;
    this.imageView45 = imageView45;
    this.savingOverlay = savingOverlay;
    this.textView35 = textView35;
    this.textView38 = textView38;
  }

  public abstract void setViewModel(@Nullable HabitDetailViewModel viewModel);

  @Nullable
  public HabitDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHabitScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHabitScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view. With true, the view is added to root.
    return ViewDataBinding.<FragmentHabitScheduleBinding>inflateInternal(inflater, R.layout.fragment_habit_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHabitScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHabitScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentHabitScheduleBinding>inflateInternal(inflater, R.layout.fragment_habit_schedule, null, false, component);
  }

  public static FragmentHabitScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHabitScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the schedule layout id, and its result is cast to this type.
    return (FragmentHabitScheduleBinding)bind(component, view, R.layout.fragment_habit_schedule);
  }
}
