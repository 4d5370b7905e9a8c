/*
 * Holds the views of the forgot password layout and the bound view model, and gives the static
 * entry points that inflate the layout or bind an existing view tree. Each entry point goes
 * through ViewDataBinding, which looks up the layout id and returns the binding subclass for this
 * layout, so callers only ever see it through this type. The view fields are final and set once in
 * the constructor. The view model is set later through setViewModel, and getViewModel just returns
 * it.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import taldarel.application.authentication.password.ForgotPasswordViewModel;

/**
 * Base type for the forgot password layout. It exposes the views as public final fields and holds
 * the bound ForgotPasswordViewModel; the update logic is in FragmentForgotPasswordBindingImpl.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    public final android.widget.TextView intro;
    public final taldarel.shared.ui.LoadingOverlay loadingOverlay;
    public final android.widget.Button sendPassword;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.EditText username;
    public final androidx.constraintlayout.widget.ConstraintLayout usernameContainer;
    @Bindable
    protected ForgotPasswordViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 1
     * for viewModel.loading. The view arguments come from the slots that mapBindings fills, in the
     * order this signature lists them.
     */
    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView intro
        , taldarel.shared.ui.LoadingOverlay loadingOverlay
        , android.widget.Button sendPassword
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.EditText username
        , androidx.constraintlayout.widget.ConstraintLayout usernameContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intro = intro;
        this.loadingOverlay = loadingOverlay;
        this.sendPassword = sendPassword;
        this.toolbar = toolbar;
        this.username = username;
        this.usernameContainer = usernameContainer;
    }

    /**
     * Implementations store the model, mark the binding dirty and request a rebind, so the views
     * change on a later frame rather than at once.
     */
    public abstract void setViewModel(ForgotPasswordViewModel ViewModel);

    public ForgotPasswordViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view itself.
        return (FragmentForgotPasswordBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_forgot_password, root, attachToRoot, component);
    }
    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentForgotPasswordBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_forgot_password, null, false, component);
    }
    public static FragmentForgotPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForgotPasswordBinding bind(View view, Object component) {
        return (FragmentForgotPasswordBinding)bind(component, view, com.taldarel.ptd.R.layout.fragment_forgot_password);
    }
}
