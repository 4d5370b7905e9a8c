/*
 * Data binding for the program screen. It holds an app bar, a toolbar, a loading overlay, a
 * no-results layout, a notes text view and a workouts RecyclerView, plus a bindable
 * ProgramViewModel. The class is abstract: a concrete subclass must implement setViewModel. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_program, and
 * both bind overloads end in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import taldarel.application.programs.detail.ProgramViewModel;
import taldarel.shared.ui.LoadingOverlay;

public abstract class FragmentProgramBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final LinearLayout noResults;

  @NonNull
  public final TextView programNotes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView workoutsList;

  @Bindable
  protected ProgramViewModel mViewModel;

  /**
   * Children arrive already resolved. Unlike the view bindings, no null check or missing-id
   * exception happens here. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FragmentProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LoadingOverlay loadingOverlay, LinearLayout noResults,
      TextView programNotes, Toolbar toolbar, RecyclerView workoutsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.loadingOverlay = loadingOverlay;
    this.noResults = noResults;
    this.programNotes = programNotes;
    this.toolbar = toolbar;
    this.workoutsList = workoutsList;
  }

  public abstract void setViewModel(@Nullable ProgramViewModel viewModel);

  /**
   * Returns whatever mViewModel holds. It is null unless a view model has been stored there.
   */
  @Nullable
  public ProgramViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to fragment_program, and root and attachToRoot pass through unchanged.
    return ViewDataBinding.<FragmentProgramBinding>inflateInternal(inflater, R.layout.fragment_program, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is never attached.
    return ViewDataBinding.<FragmentProgramBinding>inflateInternal(inflater, R.layout.fragment_program, null, false, component);
  }

  @NonNull
  public static FragmentProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The data-binding library binds the existing view against fragment_program, and the result is
    // cast to this abstract type.
    return (FragmentProgramBinding)bind(component, view, R.layout.fragment_program);
  }
}
