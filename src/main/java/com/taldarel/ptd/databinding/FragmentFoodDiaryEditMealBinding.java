/*
 * Typed holder for the fragment_food_diary_edit_meal layout, with no view fields and no view
 * model. The static inflate and bind methods hand the layout id to ViewDataBinding, which builds
 * the concrete binding and returns it cast to this type.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

/**
 * Binding base type for the edit meal layout, which has no variables and no views with ids. The
 * edit meal screen inflates the add meal layout instead.
 */
public abstract class FragmentFoodDiaryEditMealBinding extends ViewDataBinding {

    /**
     * No views are passed in, so callers reach the layout only through getRoot().
     */
    protected FragmentFoodDiaryEditMealBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentFoodDiaryEditMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. A null root leaves the view
        // unattached, even when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFoodDiaryEditMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFoodDiaryEditMealBinding>inflateInternal(inflater, R.layout.fragment_food_diary_edit_meal, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFoodDiaryEditMealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFoodDiaryEditMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is not attached to any view and gets no
        // parent layout parameters.
        return ViewDataBinding.<FragmentFoodDiaryEditMealBinding>inflateInternal(inflater, R.layout.fragment_food_diary_edit_meal, null, false, component);
    }

    public static FragmentFoodDiaryEditMealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFoodDiaryEditMealBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one. The cast relies on
        // ViewDataBinding building this layout's binding class.
        return (FragmentFoodDiaryEditMealBinding)bind(component, view, R.layout.fragment_food_diary_edit_meal);
    }
}
