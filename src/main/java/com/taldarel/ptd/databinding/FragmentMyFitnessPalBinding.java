/*
 * Keeps the app bar, toolbar and meal list views of this food diary screen, plus the view model,
 * for code that inflates or binds the layout. Every static entry point ends in ViewDataBinding,
 * which looks up the layout and returns the binding registered for it. The overloads without a
 * component pass the default component set through DataBindingUtil.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.tracking.foodDiary.mfp.MyFitnessPalViewModel;

/**
 * Binding base type for the MyFitnessPal day layout: the app bar, its toolbar and the meal list,
 * and the view model. Concrete subclasses must implement setViewModel.
 */
public abstract class FragmentMyFitnessPalBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mfpMealListView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected MyFitnessPalViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observed fields the subclass can register; the three
     * views are stored once.
     */
    protected FragmentMyFitnessPalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.recyclerview.widget.RecyclerView mfpMealListView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.mfpMealListView = mfpMealListView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MyFitnessPalViewModel viewModel);

    /**
     * Null until a model has been set.
     */
    @Nullable
    public MyFitnessPalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMyFitnessPalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyFitnessPalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is implicit through the type argument, so the layout's binding must be this
        // type or a subclass.
        return ViewDataBinding.<FragmentMyFitnessPalBinding>inflateInternal(inflater, R.layout.fragment_my_fitness_pal, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyFitnessPalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyFitnessPalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller attaches the returned root view.
        return ViewDataBinding.<FragmentMyFitnessPalBinding>inflateInternal(inflater, R.layout.fragment_my_fitness_pal, null, false, component);
    }

    /**
     * Binds an already inflated root of this layout using the default component.
     */
    public static FragmentMyFitnessPalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyFitnessPalBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMyFitnessPalBinding)bind(component, view, R.layout.fragment_my_fitness_pal);
    }
}
