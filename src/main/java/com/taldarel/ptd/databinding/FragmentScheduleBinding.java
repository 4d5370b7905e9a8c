/*
 * Provides the typed handle for the schedule screen layout: eleven view references that callers
 * use directly, plus a bindable ScheduleViewModel slot. Instances come only from the static
 * inflate and bind factories, which pass R.layout.fragment_schedule to the data binding runtime.
 * That runtime builds the concrete subclass, which fills the view fields through the protected
 * constructor and implements setViewModel. A caller gets an instance from a factory, then hands it
 * a model through setViewModel, and getViewModel reads back the last model set.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.taldarel.ptd.R;

import taldarel.application.schedule.ScheduleViewModel;
import taldarel.shared.ui.LoadingOverlay;

public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final FloatingActionButton scheduleAddEventBtn;

  @NonNull
  public final Button scheduleCalendar;

  @NonNull
  public final TextView scheduleDate;

  @NonNull
  public final TabLayout scheduleTabs;

  @NonNull
  public final ViewPager scheduleViewPager;

  @NonNull
  public final TextView scheduleWeek;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the model most recently passed to setViewModel and is null before the first call. The
   * subclass reads it when it refreshes the views.
   */
  @Bindable
  protected ScheduleViewModel mViewModel;

  /**
   * Only the concrete subclass calls this, passing views it has already found in the inflated
   * tree. _localFieldCount tells the base class how many observable sources it may track at once.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout frameLayout2, ConstraintLayout linearLayout,
      LoadingOverlay loadingOverlay, FloatingActionButton scheduleAddEventBtn,
      Button scheduleCalendar, TextView scheduleDate, TabLayout scheduleTabs,
      ViewPager scheduleViewPager, TextView scheduleWeek, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.frameLayout2 = frameLayout2;
    this.linearLayout = linearLayout;
    this.loadingOverlay = loadingOverlay;
    this.scheduleAddEventBtn = scheduleAddEventBtn;
    this.scheduleCalendar = scheduleCalendar;
    this.scheduleDate = scheduleDate;
    this.scheduleTabs = scheduleTabs;
    this.scheduleViewPager = scheduleViewPager;
    this.scheduleWeek = scheduleWeek;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the model here and schedules a rebind so the views pick up its values.
   */
  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @Nullable
  public ScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil, which is null when none
    // has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_schedule and returns the binding the runtime maps
    // to that layout. root and attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and gets no layout
    // params from a container.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  public static FragmentScheduleBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime maps R.layout.fragment_schedule to a FragmentScheduleBinding
    // subclass.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
