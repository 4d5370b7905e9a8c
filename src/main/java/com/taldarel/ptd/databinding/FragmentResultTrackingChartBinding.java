/*
 * Declares the chart screen's binding. It holds final references to the layout's views, set once
 * by the constructor, plus the ResultTrackingDetailViewModel variable that a subclass binds into
 * them. The inflate overloads create the layout fragment_result_tracking_chart, and the bind
 * overloads attach to a view that is already inflated; overloads without a component use
 * DataBindingUtil's default one. setViewModel is abstract so the concrete class can record its
 * dirty state, while getViewModel just returns the stored field.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel;

public abstract class FragmentResultTrackingChartBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView chartContent;

  @NonNull
  public final LinearLayout chartControls;

  @NonNull
  public final ImageButton chartOptions;

  @NonNull
  public final TextInputLayout endDate;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final LinearLayout noChartResults;

  @NonNull
  public final TextView noGuidesText;

  @NonNull
  public final TextView primaryAverage;

  @NonNull
  public final TextView primaryBest;

  @NonNull
  public final LinearLayout primaryChartHeader;

  @NonNull
  public final TextView primaryName;

  @NonNull
  public final LineChart resultTrackingChartSecondary;

  @NonNull
  public final LineChart resultTrackingPrimary;

  @NonNull
  public final TextView secondaryAverage;

  @NonNull
  public final TextView secondaryBest;

  @NonNull
  public final LinearLayout secondaryChartHeader;

  @NonNull
  public final TextView secondaryName;

  @NonNull
  public final TextInputLayout startDate;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @Bindable
  protected ResultTrackingDetailViewModel mViewModel;

  protected FragmentResultTrackingChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView chartContent, LinearLayout chartControls,
      ImageButton chartOptions, TextInputLayout endDate, ImageView imageView40,
      ImageView imageView43, ImageView imageView44, LinearLayout noChartResults,
      TextView noGuidesText, TextView primaryAverage, TextView primaryBest,
      LinearLayout primaryChartHeader, TextView primaryName,
      LineChart resultTrackingChartSecondary, LineChart resultTrackingPrimary,
      TextView secondaryAverage, TextView secondaryBest, LinearLayout secondaryChartHeader,
      TextView secondaryName, TextInputLayout startDate, TextView textView59, TextView textView60) {
    // _localFieldCount is the number of observable slots the subclass uses; the chart
    // implementation passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartContent = chartContent;
    this.chartControls = chartControls;
    this.chartOptions = chartOptions;
    this.endDate = endDate;
    this.imageView40 = imageView40;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.noChartResults = noChartResults;
    this.noGuidesText = noGuidesText;
    this.primaryAverage = primaryAverage;
    this.primaryBest = primaryBest;
    this.primaryChartHeader = primaryChartHeader;
    this.primaryName = primaryName;
    this.resultTrackingChartSecondary = resultTrackingChartSecondary;
    this.resultTrackingPrimary = resultTrackingPrimary;
    this.secondaryAverage = secondaryAverage;
    this.secondaryBest = secondaryBest;
    this.secondaryChartHeader = secondaryChartHeader;
    this.secondaryName = secondaryName;
    this.startDate = startDate;
    this.textView59 = textView59;
    this.textView60 = textView60;
  }

  /**
   * The implementation stores the model, sets its view-model dirty bit and requests a rebind; null
   * is accepted and clears the bound date text.
   */
  public abstract void setViewModel(@Nullable ResultTrackingDetailViewModel viewModel);

  @Nullable
  public ResultTrackingDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentResultTrackingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the chart layout and returns its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentResultTrackingChartBinding>inflateInternal(inflater, R.layout.fragment_result_tracking_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultTrackingChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentResultTrackingChartBinding>inflateInternal(inflater, R.layout.fragment_result_tracking_chart, null, false, component);
  }

  public static FragmentResultTrackingChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultTrackingChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_result_tracking_chart; the cast relies on that layout id
    // producing this binding type.
    return (FragmentResultTrackingChartBinding)bind(component, view, R.layout.fragment_result_tracking_chart);
  }
}
