/*
 * Gives typed access to the views of the habit statistics layout: date fields, yes, no and missed
 * totals, progress text and a PieChart. It also holds the HabitDetailViewModel bound to them. The
 * static inflate overloads inflate R.layout.fragment_habit_stats, and bind attaches to a view tree
 * already inflated from it. The subclass fills the final fields once through the constructor and
 * implements setViewModel, which feeds the model's text values into these views.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.habits.detail.HabitDetailViewModel;

public abstract class FragmentHabitStatsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout endDate;

  @NonNull
  public final TextView habitMissedTotal;

  @NonNull
  public final TextView habitNoTotal;

  @NonNull
  public final TextView habitProgress;

  @NonNull
  public final TextView habitYesTotal;

  @NonNull
  public final PieChart habitsChart;

  @NonNull
  public final TextInputLayout startDate;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView49;

  /**
   * Set only by the subclass's setViewModel. It stays null until a model is given, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected HabitDetailViewModel mViewModel;

  /**
   * Each view is assigned once. _localFieldCount is the number of observable values the subclass
   * watches, and the base class sizes its listener slots by it.
   */
  protected FragmentHabitStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout endDate, TextView habitMissedTotal, TextView habitNoTotal,
      TextView habitProgress, TextView habitYesTotal, PieChart habitsChart,
      TextInputLayout startDate, TextView textView14, TextView textView15, TextView textView49) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDate = endDate;
    this.habitMissedTotal = habitMissedTotal;
    this.habitNoTotal = habitNoTotal;
    this.habitProgress = habitProgress;
    this.habitYesTotal = habitYesTotal;
    this.habitsChart = habitsChart;
    this.startDate = startDate;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView49 = textView49;
  }

  /**
   * The implementation records the model and schedules a rebind. The views change on a later
   * binding pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable HabitDetailViewModel viewModel);

  @Nullable
  public HabitDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHabitStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHabitStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated root is added to root. Otherwise root only lends
    // layout parameters and the caller attaches the view.
    return ViewDataBinding.<FragmentHabitStatsBinding>inflateInternal(inflater, R.layout.fragment_habit_stats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHabitStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHabitStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentHabitStatsBinding>inflateInternal(inflater, R.layout.fragment_habit_stats, null, false, component);
  }

  public static FragmentHabitStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHabitStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the stats layout, because the lookup is keyed by that layout id
    // before the cast.
    return (FragmentHabitStatsBinding)bind(component, view, R.layout.fragment_habit_stats);
  }
}
