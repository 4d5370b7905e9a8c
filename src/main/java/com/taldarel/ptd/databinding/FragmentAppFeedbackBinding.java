/*
 * Gives code typed access to the feedback layout's views and to its view model. The static inflate
 * methods create the binding for R.layout.fragment_app_feedback, either under a parent or on its
 * own, while bind wraps a view already inflated from it. Each uses DataBindingUtil's default
 * component unless a component is passed, and the concrete subclass chooses the views that fill
 * these fields.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import taldarel.application.settings.appReview.AppFeedbackViewModel;

/**
 * Base type for the app feedback form. It exposes the views as public final fields and holds the
 * bound AppFeedbackViewModel; the update logic is in FragmentAppFeedbackBindingImpl.
 */
public abstract class FragmentAppFeedbackBinding extends ViewDataBinding {
    public final android.widget.Button feedbackSubmit;
    public final android.widget.EditText feedbackText;
    public final taldarel.shared.ui.SavingOverlay savingOverlay;
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected AppFeedbackViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the binding watches; each view argument
     * is stored once in a final field.
     */
    protected FragmentAppFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button feedbackSubmit
        , android.widget.EditText feedbackText
        , taldarel.shared.ui.SavingOverlay savingOverlay
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackSubmit = feedbackSubmit;
        this.feedbackText = feedbackText;
        this.savingOverlay = savingOverlay;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so that setting a model can also mark it dirty and schedule a rebind, while
     * getViewModel only reads the field.
     */
    public abstract void setViewModel(AppFeedbackViewModel ViewModel);

    public AppFeedbackViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentAppFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAppFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // view.
        return (FragmentAppFeedbackBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_app_feedback, root, attachToRoot, component);
    }
    public static FragmentAppFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAppFeedbackBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the layout params declared on the layout's root view are not applied, so
        // the caller attaches the view with its own.
        return (FragmentAppFeedbackBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_app_feedback, null, false, component);
    }
    public static FragmentAppFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAppFeedbackBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentAppFeedbackBinding)bind(component, view, com.taldarel.ptd.R.layout.fragment_app_feedback);
    }
}
