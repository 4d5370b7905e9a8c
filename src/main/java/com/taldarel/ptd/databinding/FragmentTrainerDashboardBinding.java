/*
 * Defines the binding for the trainer dashboard layout. It stores typed references to the
 * dashboard's views and the bound TrainerDashboardViewModel, plus static factories that either
 * inflate fragment_trainer_dashboard or attach to a view already inflated from it. A subclass
 * finds the views and passes them to the constructor here, and it implements setViewModel. Callers
 * get an instance through inflate or bind, then hand it a view model.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import taldarel.application.dashboard.trainer.TrainerDashboardViewModel;

/**
 * Base type for the trainer dashboard layout. It exposes the views as public final fields and
 * holds the bound TrainerDashboardViewModel; the update logic is in
 * FragmentTrainerDashboardBindingImpl.
 */
public abstract class FragmentTrainerDashboardBinding extends ViewDataBinding {
    /**
     * Each of these views is assigned once in the constructor and never changes, so a binding
     * always refers to the views of the one layout instance it was built for.
     */
    public final android.widget.Button about;
    public final androidx.constraintlayout.widget.ConstraintLayout icon;
    public final android.widget.ImageView imageView22;
    public final android.widget.ImageView listMenuIcon;
    public final android.widget.TextView msgBadge;
    public final androidx.cardview.widget.CardView trainerAdminSwitch;
    public final androidx.cardview.widget.CardView trainerClientSelect;
    public final androidx.cardview.widget.CardView trainerMessenger;
    public final android.widget.TextView trainerName;
    public final android.widget.ImageView trainerProfileImage;
    @Bindable
    protected TrainerDashboardViewModel mViewModel;

    /**
     * The views arrive already found by the subclass, in this parameter order; _localFieldCount is
     * the number of observable fields that the subclass will track.
     */
    protected FragmentTrainerDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button about
        , androidx.constraintlayout.widget.ConstraintLayout icon
        , android.widget.ImageView imageView22
        , android.widget.ImageView listMenuIcon
        , android.widget.TextView msgBadge
        , androidx.cardview.widget.CardView trainerAdminSwitch
        , androidx.cardview.widget.CardView trainerClientSelect
        , androidx.cardview.widget.CardView trainerMessenger
        , android.widget.TextView trainerName
        , android.widget.ImageView trainerProfileImage
    ) {
        // The base must be set up with the root and field count before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.icon = icon;
        this.imageView22 = imageView22;
        this.listMenuIcon = listMenuIcon;
        this.msgBadge = msgBadge;
        this.trainerAdminSwitch = trainerAdminSwitch;
        this.trainerClientSelect = trainerClientSelect;
        this.trainerMessenger = trainerMessenger;
        this.trainerName = trainerName;
        this.trainerProfileImage = trainerProfileImage;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules the views to be updated.
     */
    public abstract void setViewModel(TrainerDashboardViewModel ViewModel);

    public TrainerDashboardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_trainer_dashboard with root supplying layout params, attaching it only
     * when attachToRoot is true, and uses the default binding component.
     */
    public static FragmentTrainerDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form but with an explicit binding component.
     */
    @Deprecated
    public static FragmentTrainerDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentTrainerDashboardBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_trainer_dashboard, root, attachToRoot, component);
    }
    /**
     * Without a parent the inflated view gets no parent layout params and is left detached.
     */
    public static FragmentTrainerDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and an explicit binding component.
     */
    @Deprecated
    public static FragmentTrainerDashboardBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentTrainerDashboardBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_trainer_dashboard, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_trainer_dashboard instead of inflating a new
     * one.
     */
    public static FragmentTrainerDashboardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the layout id passed to the inherited bind helper being this layout.
     */
    @Deprecated
    public static FragmentTrainerDashboardBinding bind(View view, Object component) {
        return (FragmentTrainerDashboardBinding)bind(component, view, com.taldarel.ptd.R.layout.fragment_trainer_dashboard);
    }
}
