/*
 * Declares the typed view holder for the result-tracking detail layout: it exposes the layout's
 * views as public final fields and holds a bindable view model. The static inflate and bind
 * methods all resolve the same layout resource and return a concrete subclass. That subclass
 * builds the instance, chooses which views to pass to the protected constructor, and implements
 * setViewModel. The view fields are set once in the constructor, while mViewModel changes only
 * through the subclass setter.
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
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel;

public abstract class FragmentResultTrackingDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout noChartResults;

  @NonNull
  public final TextView primaryAverage;

  @NonNull
  public final TextView primaryBest;

  @NonNull
  public final LinearLayout primaryChartHeader;

  @NonNull
  public final TextView primaryName;

  @NonNull
  public final LineChart resultTrackingPrimary;

  @NonNull
  public final TabLayout resultsTabs;

  @NonNull
  public final ViewPager2 resultsViewPager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds whatever view model the subclass setter last stored; getViewModel returns it as is, and
   * it stays null until a view model is set.
   */
  @Bindable
  protected ResultTrackingDetailViewModel mViewModel;

  /**
   * Passes the binding component, the root and the count of observed local fields to
   * ViewDataBinding, then keeps each view reference. Subclasses pass null for views their layout
   * variant does not map, so any of these fields can hold null depending on which subclass was
   * created.
   */
  protected FragmentResultTrackingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout noChartResults,
      TextView primaryAverage, TextView primaryBest, LinearLayout primaryChartHeader,
      TextView primaryName, LineChart resultTrackingPrimary, TabLayout resultsTabs,
      ViewPager2 resultsViewPager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.noChartResults = noChartResults;
    this.primaryAverage = primaryAverage;
    this.primaryBest = primaryBest;
    this.primaryChartHeader = primaryChartHeader;
    this.primaryName = primaryName;
    this.resultTrackingPrimary = resultTrackingPrimary;
    this.resultsTabs = resultsTabs;
    this.resultsViewPager = resultsViewPager;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ResultTrackingDetailViewModel viewModel);

  @Nullable
  public ResultTrackingDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default binding component and forwards to the four-argument form. When
   * attachToRoot is true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentResultTrackingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResultTrackingDetailBinding>inflateInternal(inflater, R.layout.fragment_result_tracking_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument form.
   */
  @NonNull
  public static FragmentResultTrackingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResultTrackingDetailBinding>inflateInternal(inflater, R.layout.fragment_result_tracking_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentResultTrackingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind resolves for this view and this layout id to the
   * detail binding type.
   */
  @Deprecated
  public static FragmentResultTrackingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentResultTrackingDetailBinding)bind(component, view, R.layout.fragment_result_tracking_detail);
  }
}
