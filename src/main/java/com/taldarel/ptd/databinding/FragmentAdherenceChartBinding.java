/*
 * Declares the view handles and the view-model slot for the adherence chart screen, leaving the
 * binding logic to a concrete subclass that implements setViewModel. The protected constructor
 * receives views that have already been resolved (the list, calendar, date text, key, overlays,
 * toolbar and others). It passes the binding component, the root and the count of observed fields
 * on to ViewDataBinding. Every static inflate and bind overload ends in ViewDataBinding with the
 * fragment_adherence_chart layout id and casts the result to this type; the overloads that are not
 * deprecated only add the default component.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import taldarel.application.tracking.adherenceChart.AdherenceChartViewModel;
import taldarel.shared.ui.LoadingOverlay;
import taldarel.shared.ui.SavingOverlay;
import taldarel.shared.ui.calendar.HCalendar;

public abstract class FragmentAdherenceChartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView adherenceChartList;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HCalendar cal;

  @NonNull
  public final TextView chartDate;

  @NonNull
  public final ConstraintLayout chartKey;

  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AdherenceChartViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks, and
   * every view argument is stored unchanged in its matching final field.
   */
  protected FragmentAdherenceChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView adherenceChartList, AppBarLayout appBarLayout, HCalendar cal, TextView chartDate,
      ConstraintLayout chartKey, ConstraintLayout frameLayout2, ImageView imageView43,
      ImageView imageView44, ImageView imageView45, LoadingOverlay loadingOverlay,
      SavingOverlay savingOverlay, TextView textView35, TextView textView36, TextView textView38,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adherenceChartList = adherenceChartList;
    this.appBarLayout = appBarLayout;
    this.cal = cal;
    this.chartDate = chartDate;
    this.chartKey = chartKey;
    this.frameLayout2 = frameLayout2;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageView45 = imageView45;
    this.loadingOverlay = loadingOverlay;
    this.savingOverlay = savingOverlay;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model and schedules a rebind, so the views reflect the new model
   * on the next binding pass.
   */
  public abstract void setViewModel(@Nullable AdherenceChartViewModel viewModel);

  @Nullable
  public AdherenceChartViewModel getViewModel() {
    // Only returns the stored model; it neither triggers a rebind nor registers any observer.
    return mViewModel;
  }

  @NonNull
  public static FragmentAdherenceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdherenceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when root is present it
    // also supplies the layout params.
    return ViewDataBinding.<FragmentAdherenceChartBinding>inflateInternal(inflater, R.layout.fragment_adherence_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdherenceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdherenceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must add the root view to a container
    // itself.
    return ViewDataBinding.<FragmentAdherenceChartBinding>inflateInternal(inflater, R.layout.fragment_adherence_chart, null, false, component);
  }

  public static FragmentAdherenceChartBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdherenceChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdherenceChartBinding)bind(component, view, R.layout.fragment_adherence_chart);
  }
}
