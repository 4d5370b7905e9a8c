/*
 * Declares the data-binding contract for the assessments list screen: typed view fields plus a
 * bindable AssessmentsViewModel. Every static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_assessments layout,
 * which return a concrete subclass that implements setViewModel. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Only the subclass writes mViewModel; getViewModel reads it back.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.assessments.list.AssessmentsViewModel;
import taldarel.shared.ui.LoadingOverlay;

public abstract class FragmentAssessmentsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView assessmentsListView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ConstraintLayout frameLayout4;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; stays null until a model is set, and getViewModel
   * returns whatever was stored last.
   */
  @Bindable
  protected AssessmentsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive already located by the caller and are stored unchanged.
   */
  protected FragmentAssessmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView assessmentsListView, LinearLayout empty,
      ConstraintLayout frameLayout4, ImageView imageView31, LoadingOverlay loadingOverlay,
      TextView textView24, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.assessmentsListView = assessmentsListView;
    this.empty = empty;
    this.frameLayout4 = frameLayout4;
    this.imageView31 = imageView31;
    this.loadingOverlay = loadingOverlay;
    this.textView24 = textView24;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable AssessmentsViewModel viewModel);

  @Nullable
  public AssessmentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it; when attachToRoot is
    // true the inflated view is added to root.
    return ViewDataBinding.<FragmentAssessmentsBinding>inflateInternal(inflater, R.layout.fragment_assessments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssessmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as above for callers that have no parent to attach to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent until the caller adds it.
    return ViewDataBinding.<FragmentAssessmentsBinding>inflateInternal(inflater, R.layout.fragment_assessments, null, false, component);
  }

  @NonNull
  public static FragmentAssessmentsBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssessmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup by layout id returns a plain ViewDataBinding, so it is cast to this type
    // before returning.
    return (FragmentAssessmentsBinding)bind(component, view, R.layout.fragment_assessments);
  }
}
