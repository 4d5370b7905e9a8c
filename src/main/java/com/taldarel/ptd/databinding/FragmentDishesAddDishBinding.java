/*
 * Base binding for the fragment_dishes_add_dish layout. It holds final references to fifteen views
 * from the layout and a bindable CalorieCounterDishesViewModel field, and its static inflate and
 * bind factories pass that layout id to ViewDataBinding to get a binding of this type. Every
 * factory without a component argument forwards to its component variant with DataBindingUtil's
 * default component.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel;
import taldarel.shared.ui.SavingOverlay;

/**
 * Fields are public and final, so fragments reach views directly after inflation without calling
 * findViewById.
 */
public abstract class FragmentDishesAddDishBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addDishFoodItems;
    @NonNull
    public final Button addDishSave;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final NestedScrollView dashboardScroll;
    @NonNull
    public final MaterialButton dishAddPhoto;
    @NonNull
    public final RecyclerView dishFoodItems;
    @NonNull
    public final ImageView dishImage;
    @NonNull
    public final TextInputLayout dishName;
    @NonNull
    public final TextInputLayout dishServing;
    @NonNull
    public final ConstraintLayout frameLayout16;
    @NonNull
    public final ImageView imageView46;
    @NonNull
    public final ImageView imageView48;
    @NonNull
    public final SavingOverlay savingOverlay;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Set by the subclass's setViewModel; it stays null until a view model is assigned.
     */
    @Bindable
    protected CalorieCounterDishesViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks, and the
     * views arrive already cast from the subclass's slot array.
     */
    protected FragmentDishesAddDishBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addDishFoodItems, Button addDishSave,
            AppBarLayout appBarLayout, NestedScrollView dashboardScroll, MaterialButton dishAddPhoto, RecyclerView dishFoodItems, ImageView dishImage,
            TextInputLayout dishName, TextInputLayout dishServing, ConstraintLayout frameLayout16, ImageView imageView46, ImageView imageView48, SavingOverlay savingOverlay,
            TextView textView43, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDishFoodItems = addDishFoodItems;
        this.addDishSave = addDishSave;
        this.appBarLayout = appBarLayout;
        this.dashboardScroll = dashboardScroll;
        this.dishAddPhoto = dishAddPhoto;
        this.dishFoodItems = dishFoodItems;
        this.dishImage = dishImage;
        this.dishName = dishName;
        this.dishServing = dishServing;
        this.frameLayout16 = frameLayout16;
        this.imageView46 = imageView46;
        this.imageView48 = imageView48;
        this.savingOverlay = savingOverlay;
        this.textView43 = textView43;
        this.toolbar = toolbar;
    }

    /**
     * Implementations assign mViewModel and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable CalorieCounterDishesViewModel viewModel);

    @Nullable
    public CalorieCounterDishesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDishesAddDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDishesAddDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root supplies layout parameters for the inflated view, and when attachToRoot is true the
        // view is also added to root.
        return ViewDataBinding.<FragmentDishesAddDishBinding>inflateInternal(inflater, R.layout.fragment_dishes_add_dish, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDishesAddDishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDishesAddDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed and nothing is attached, so the caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<FragmentDishesAddDishBinding>inflateInternal(inflater, R.layout.fragment_dishes_add_dish, null, false, component);
    }
    @NonNull
    public static FragmentDishesAddDishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDishesAddDishBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view under this layout id; the view should be the
        // root of an inflated fragment_dishes_add_dish, and the result is cast to this type.
        return (FragmentDishesAddDishBinding)bind(component, view, R.layout.fragment_dishes_add_dish);
    }
}
