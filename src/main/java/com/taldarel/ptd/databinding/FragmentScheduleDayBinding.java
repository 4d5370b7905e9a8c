/*
 * Defines the binding for the schedule day layout. It holds a typed handle to the layout's event
 * list and the bound ScheduleViewModel, plus static factories that either inflate the layout or
 * attach to a view already inflated from it. Callers get an instance through inflate or bind, then
 * pass in the view model with setViewModel; the subclass turns that into list updates.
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
 * Base type for the schedule's day page. It exposes the event list and holds the bound
 * ScheduleViewModel; the update logic is in FragmentScheduleDayBindingImpl.
 */
public abstract class FragmentScheduleDayBinding extends ViewDataBinding {
    /**
     * Found in the layout once, when the binding is built, and never reassigned afterwards.
     */
    public final androidx.recyclerview.widget.RecyclerView scheduleDayListView;
    @Bindable
    protected ScheduleViewModel mViewModel;

    protected FragmentScheduleDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView scheduleDayListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scheduleDayListView = scheduleDayListView;
    }

    /**
     * Each subclass stores the value, marks the binding dirty and schedules a rebind.
     */
    public abstract void setViewModel(ScheduleViewModel ViewModel);

    public ScheduleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_schedule_day with root supplying layout params, attaching it only when
     * attachToRoot is true, and uses the default binding component.
     */
    public static FragmentScheduleDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScheduleDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentScheduleDayBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_schedule_day, root, attachToRoot, component);
    }
    /**
     * With no parent the inflated view gets no parent layout params and is not attached anywhere.
     */
    public static FragmentScheduleDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScheduleDayBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentScheduleDayBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_schedule_day, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from fragment_schedule_day instead of inflating a new
     * one.
     */
    public static FragmentScheduleDayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScheduleDayBinding bind(View view, Object component) {
        return (FragmentScheduleDayBinding)bind(component, view, com.taldarel.ptd.R.layout.fragment_schedule_day);
    }
}
