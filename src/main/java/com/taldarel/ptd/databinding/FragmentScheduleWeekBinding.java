/*
 * Defines the binding for the schedule week layout. It holds a typed handle to its event list and
 * the bound ScheduleViewModel, plus static factories that inflate the layout or attach to a view
 * already inflated from it. Callers obtain an instance through inflate or bind, then supply the
 * view model with setViewModel; the subclass turns that into list updates.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import taldarel.application.schedule.ScheduleViewModel;

/**
 * Base type for the schedule's week page. It exposes the event list and holds the bound
 * ScheduleViewModel; the update logic is in FragmentScheduleWeekBindingImpl.
 */
public abstract class FragmentScheduleWeekBinding extends ViewDataBinding {
    /**
     * Taken from the layout once, when the binding is built, and never reassigned.
     */
    public final androidx.recyclerview.widget.RecyclerView scheduleWeekListView;
    @Bindable
    protected ScheduleViewModel mViewModel;

    protected FragmentScheduleWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView scheduleWeekListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scheduleWeekListView = scheduleWeekListView;
    }

    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(ScheduleViewModel ViewModel);

    public ScheduleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_schedule_week with root supplying layout params, attaching it only when
     * attachToRoot is true, and uses the default binding component.
     */
    public static FragmentScheduleWeekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScheduleWeekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentScheduleWeekBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_schedule_week, root, attachToRoot, component);
    }
    /**
     * Without a parent the result gets no parent layout params and stays detached.
     */
    public static FragmentScheduleWeekBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScheduleWeekBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentScheduleWeekBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_schedule_week, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_schedule_week rather than inflating again.
     */
    public static FragmentScheduleWeekBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScheduleWeekBinding bind(View view, Object component) {
        return (FragmentScheduleWeekBinding)bind(component, view, com.taldarel.ptd.R.layout.fragment_schedule_week);
    }
}
