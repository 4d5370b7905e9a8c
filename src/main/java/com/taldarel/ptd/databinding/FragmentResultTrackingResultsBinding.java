/*
 * Declares the abstract binding for the result-tracking results layout, with final references to
 * seven of its views (a loading overlay, a no-results panel, an add button and a list among them)
 * and a bindable view-model slot. Every static inflate and bind overload ends in the data-binding
 * library's inflateInternal or bind with this layout resource, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). After inflating, the caller hands over a
 * view model through the abstract setViewModel, which the subclass implements to record the change
 * and schedule a rebind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taldarel.ptd.R;

import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel;
import taldarel.shared.ui.LoadingOverlay;

public abstract class FragmentResultTrackingResultsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayout9;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final TextView noGuidesText;

  @NonNull
  public final LinearLayout noResults;

  @NonNull
  public final FloatingActionButton resultTrackingAddBtn;

  @NonNull
  public final RecyclerView resultTrackingList;

  /**
   * Holds whatever was last passed to setViewModel; it stays null until then, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected ResultTrackingDetailViewModel mViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount tells the base class how
   * many observable fields it may register listeners for.
   */
  protected FragmentResultTrackingResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout frameLayout9, ImageView imageView40,
      LoadingOverlay loadingOverlay, TextView noGuidesText, LinearLayout noResults,
      FloatingActionButton resultTrackingAddBtn, RecyclerView resultTrackingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout9 = frameLayout9;
    this.imageView40 = imageView40;
    this.loadingOverlay = loadingOverlay;
    this.noGuidesText = noGuidesText;
    this.noResults = noResults;
    this.resultTrackingAddBtn = resultTrackingAddBtn;
    this.resultTrackingList = resultTrackingList;
  }

  /**
   * The subclass stores the model, marks its bindings dirty and requests a rebind; null is
   * accepted and leaves both bound views at visibility 0.
   */
  public abstract void setViewModel(@Nullable ResultTrackingDetailViewModel viewModel);

  @Nullable
  public ResultTrackingDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentResultTrackingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentResultTrackingResultsBinding>inflateInternal(inflater, R.layout.fragment_result_tracking_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultTrackingResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<FragmentResultTrackingResultsBinding>inflateInternal(inflater, R.layout.fragment_result_tracking_results, null, false, component);
  }

  @NonNull
  public static FragmentResultTrackingResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already have been inflated from this layout; the cast relies on the library
    // mapping this layout resource to this binding type.
    return (FragmentResultTrackingResultsBinding)bind(component, view, R.layout.fragment_result_tracking_results);
  }
}
