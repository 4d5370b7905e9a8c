/*
 * Defines the typed binding for the fragment_food_diary_drinks layout. It exposes the layout's
 * views as final fields and holds the FoodDiaryViewModel variable that a subclass applies in
 * setViewModel. The static inflate and bind helpers create or attach an instance through
 * ViewDataBinding; the overloads without a component argument use DataBindingUtil's default
 * component.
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

import taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel;

public abstract class FragmentFoodDiaryDrinksBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.Button foodDiaryDrinksButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView foodDiaryDrinksListView;
    @NonNull
    public final android.widget.ImageView imageView43;
    @NonNull
    public final taldarel.shared.ui.SavingOverlay savingOverlay;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected FoodDiaryViewModel mViewModel;

    /**
     * Stores the views already located by the subclass; _localFieldCount tells the base class how
     * many observable slots the subclass will register.
     */
    protected FragmentFoodDiaryDrinksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.Button foodDiaryDrinksButton
        , androidx.recyclerview.widget.RecyclerView foodDiaryDrinksListView
        , android.widget.ImageView imageView43
        , taldarel.shared.ui.SavingOverlay savingOverlay
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.foodDiaryDrinksButton = foodDiaryDrinksButton;
        this.foodDiaryDrinksListView = foodDiaryDrinksListView;
        this.imageView43 = imageView43;
        this.savingOverlay = savingOverlay;
        this.toolbar = toolbar;
    }
    /**
     * Left to the subclass, which stores the view model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel viewModel);
    @Nullable
    public taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates without a parent, so the root is not attached anywhere and gets no parent layout
     * params.
     */
    @NonNull
    public static FragmentFoodDiaryDrinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static FragmentFoodDiaryDrinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFoodDiaryDrinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFoodDiaryDrinksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_food_diary_drinks, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentFoodDiaryDrinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the parent-less overload but with an explicit binding component, always detached
        // (null parent, false).
        return (FragmentFoodDiaryDrinksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_food_diary_drinks, null, false, bindingComponent);
    }

    /**
     * Binds an existing view that was inflated from fragment_food_diary_drinks rather than
     * inflating a new one.
     */
    public static FragmentFoodDiaryDrinksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFoodDiaryDrinksBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the base class pick the matching binding class; the result is cast to
        // this type.
        return (FragmentFoodDiaryDrinksBinding)bind(bindingComponent, view, R.layout.fragment_food_diary_drinks);
    }
}
