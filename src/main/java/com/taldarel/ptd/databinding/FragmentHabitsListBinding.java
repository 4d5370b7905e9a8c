/*
 * Gives typed access to the views of the habits list layout: app bar, toolbar, empty-state layout,
 * list RecyclerView and LoadingOverlay. It also holds the HabitsListViewModel bound to them. The
 * inflate overloads build the view tree from R.layout.fragment_habits_list, and bind wraps one
 * that is already inflated. A subclass assigns the final view fields once through the constructor
 * and implements setViewModel, and callers then use the fields directly.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.habits.list.HabitsListViewModel;
import taldarel.shared.ui.LoadingOverlay;

public abstract class FragmentHabitsListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView habitsListView;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel. It stays null until a model is set, and getViewModel
   * returns whatever is stored.
   */
  @Bindable
  protected HabitsListViewModel mViewModel;

  /**
   * Each view is stored once in its final field. _localFieldCount is how many observable values
   * the subclass watches.
   */
  protected FragmentHabitsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout empty, RecyclerView habitsListView,
      ImageView imageView31, LoadingOverlay loadingOverlay, TextView textView24, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.empty = empty;
    this.habitsListView = habitsListView;
    this.imageView31 = imageView31;
    this.loadingOverlay = loadingOverlay;
    this.textView24 = textView24;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model and asks for a rebind, so the views update on a later
   * binding pass.
   */
  public abstract void setViewModel(@Nullable HabitsListViewModel viewModel);

  @Nullable
  public HabitsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHabitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHabitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view. With true, it is added to root.
    return ViewDataBinding.<FragmentHabitsListBinding>inflateInternal(inflater, R.layout.fragment_habits_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHabitsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHabitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root takes no layout parameters from a container.
    return ViewDataBinding.<FragmentHabitsListBinding>inflateInternal(inflater, R.layout.fragment_habits_list, null, false, component);
  }

  public static FragmentHabitsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHabitsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the habits list layout. The lookup is keyed by that layout id
    // and the result is cast to this type.
    return (FragmentHabitsListBinding)bind(component, view, R.layout.fragment_habits_list);
  }
}
