/*
 * Declares the client select binding with its list, loading overlay and toolbar fields. Its
 * inflate and bind overloads all go to R.layout.fragment_client_select. The three-argument and
 * one-argument inflate and the one-argument bind substitute DataBindingUtil's default component.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import taldarel.application.settings.clientSelect.ClientSelectViewModel;

/**
 * Base type for the client select layout. It exposes the views as public final fields and holds
 * the bound ClientSelectViewModel; the update logic is in FragmentClientSelectBindingImpl.
 */
public abstract class FragmentClientSelectBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView clientsList;
    public final taldarel.shared.ui.LoadingOverlay loadingOverlay;
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected ClientSelectViewModel mViewModel;

    /**
     * The subclass passes the views in this order (list, overlay, toolbar) and 2 as
     * _localFieldCount for its two observed LiveData.
     */
    protected FragmentClientSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView clientsList
        , taldarel.shared.ui.LoadingOverlay loadingOverlay
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clientsList = clientsList;
        this.loadingOverlay = loadingOverlay;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass, which also marks the bindings dirty and requests a rebind.
     */
    public abstract void setViewModel(ClientSelectViewModel ViewModel);

    public ClientSelectViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentClientSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClientSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated root is added to root, as with LayoutInflater.
        return (FragmentClientSelectBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_client_select, root, attachToRoot, component);
    }
    public static FragmentClientSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClientSelectBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attachment, so the caller places the returned root.
        return (FragmentClientSelectBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_client_select, null, false, component);
    }
    public static FragmentClientSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClientSelectBinding bind(View view, Object component) {
        // Binds an existing view from this layout instead of inflating one.
        return (FragmentClientSelectBinding)bind(component, view, com.taldarel.ptd.R.layout.fragment_client_select);
    }
}
