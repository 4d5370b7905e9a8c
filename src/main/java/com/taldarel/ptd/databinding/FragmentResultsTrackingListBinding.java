/*
 * Declares the abstract binding for the results-tracking list layout, with final references to
 * seven of its views (app bar, toolbar, empty-state panel, loading overlay and list among them)
 * and a bindable slot for ResultsTrackingListViewModel. The static inflate and bind overloads all
 * end in the data-binding library's inflateInternal or bind with this layout resource. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The caller then
 * supplies the model through the abstract setViewModel, which the subclass implements by marking
 * its bindings dirty and requesting a rebind.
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

import taldarel.application.tracking.resultsTracking.list.ResultsTrackingListViewModel;
import taldarel.shared.ui.LoadingOverlay;

public abstract class FragmentResultsTrackingListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final RecyclerView resultsTrackingListView;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only through setViewModel; it stays null until then, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected ResultsTrackingListViewModel mViewModel;

  /**
   * Receives views already found by the subclass; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected FragmentResultsTrackingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout empty,
      ImageView imageView31, LoadingOverlay loadingOverlay, RecyclerView resultsTrackingListView,
      TextView textView24, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.empty = empty;
    this.imageView31 = imageView31;
    this.loadingOverlay = loadingOverlay;
    this.resultsTrackingListView = resultsTrackingListView;
    this.textView24 = textView24;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null. The subclass then binds visibility 0 to both panels and passes a null list to
   * the adapter.
   */
  public abstract void setViewModel(@Nullable ResultsTrackingListViewModel viewModel);

  @Nullable
  public ResultsTrackingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentResultsTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultsTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentResultsTrackingListBinding>inflateInternal(inflater, R.layout.fragment_results_tracking_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultsTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultsTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentResultsTrackingListBinding>inflateInternal(inflater, R.layout.fragment_results_tracking_list, null, false, component);
  }

  @NonNull
  public static FragmentResultsTrackingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultsTrackingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the cast relies on the library associating this
    // layout resource with this binding type.
    return (FragmentResultsTrackingListBinding)bind(component, view, R.layout.fragment_results_tracking_list);
  }
}
