/*
 * Declares the view references and the bindable ProgramsViewModel for the programs list layout,
 * and offers static factories that inflate or bind that layout through the data binding runtime. A
 * concrete subclass supplies setViewModel and the logic that writes model values into these views.
 * Callers obtain an instance from inflate or bind and then set the view model on it.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import taldarel.application.programs.list.ProgramsViewModel;

public abstract class FragmentProgramsBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.ImageView imageView39;
    public final taldarel.shared.ui.LoadingOverlay loadingOverlay;
    public final LinearLayout noResults;
    public final androidx.recyclerview.widget.RecyclerView programResultsList;
    public final androidx.recyclerview.widget.RecyclerView programsList;
    public final LinearLayout searchNoResults;
    public final android.widget.TextView searchNoResultsText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The subclass's setViewModel writes this field and getViewModel reads it back. It may be null
     * until a model is set.
     */
    @Bindable
    protected ProgramsViewModel mViewModel;

    /**
     * _localFieldCount tells the superclass how many LiveData observer slots to reserve, and the
     * subclass passes its own count. Each view is assigned once here and never reassigned.
     */
    protected FragmentProgramsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.ImageView imageView39
        , taldarel.shared.ui.LoadingOverlay loadingOverlay
        , LinearLayout noResults
        , androidx.recyclerview.widget.RecyclerView programResultsList
        , androidx.recyclerview.widget.RecyclerView programsList
        , LinearLayout searchNoResults
        , android.widget.TextView searchNoResultsText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.imageView39 = imageView39;
        this.loadingOverlay = loadingOverlay;
        this.noResults = noResults;
        this.programResultsList = programResultsList;
        this.programsList = programsList;
        this.searchNoResults = searchNoResults;
        this.searchNoResultsText = searchNoResultsText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ProgramsViewModel ViewModel);

    public ProgramsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the inflated hierarchy is added
     * to root.
     */
    public static FragmentProgramsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProgramsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentProgramsBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_programs, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the layout root gets no layout params from
     * a container.
     */
    public static FragmentProgramsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProgramsBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentProgramsBinding) ViewDataBinding.inflateInternal(inflater, com.taldarel.ptd.R.layout.fragment_programs, null, false, component);
    }
    /**
     * Binds a view of this layout that already exists, instead of inflating a new one, using the
     * default component.
     */
    public static FragmentProgramsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProgramsBinding bind(View view, Object component) {
        return (FragmentProgramsBinding)bind(component, view, com.taldarel.ptd.R.layout.fragment_programs);
    }
}
