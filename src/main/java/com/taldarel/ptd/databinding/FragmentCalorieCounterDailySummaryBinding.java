/*
 * Holds the views of the daily calorie summary screen so callers can reach each one by name, along
 * with a nullable CalorieCounterViewModel variable. It offers static inflate and bind entry points
 * for fragment_calorie_counter_daily_summary, which return a concrete subclass. The view fields
 * are fixed once in the constructor and never change afterwards. setViewModel is left to the
 * subclass, and this class itself writes nothing from the model into any view.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel;
import taldarel.application.tracking.calorieCounter.list.summary.CalorieCounterDailySummaryChartView;

public abstract class FragmentCalorieCounterDailySummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView averageCals;

  @NonNull
  public final CalorieCounterDailySummaryChartView carbsChart;

  @NonNull
  public final TextView cholestorol;

  @NonNull
  public final TextView dietryFibre;

  @NonNull
  public final CalorieCounterDailySummaryChartView fatChart;

  @NonNull
  public final TextView mfpCholestorol;

  @NonNull
  public final LinearLayout mfpColumn;

  @NonNull
  public final TextView mfpDietryFibre;

  @NonNull
  public final TextView mfpProtein;

  @NonNull
  public final TextView mfpSodium;

  @NonNull
  public final TextView mfpSugars;

  @NonNull
  public final TextView mfpTotalCarbs;

  @NonNull
  public final TextView mfpTotalFat;

  @NonNull
  public final TextView protein;

  @NonNull
  public final CalorieCounterDailySummaryChartView proteinChart;

  @NonNull
  public final TextView saturatedFat;

  @NonNull
  public final TextView sodium;

  @NonNull
  public final TextView sugars;

  @NonNull
  public final NestedScrollView summaryScroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalCals;

  @NonNull
  public final TextView totalCarbs;

  @NonNull
  public final TextView totalFat;

  /**
   * weekChart is a BarChart from the MPAndroidChart library, so its data and styling are set
   * through that library's API, not through this class.
   */
  @NonNull
  public final BarChart weekChart;

  /**
   * Set through the subclass's setViewModel; null until then.
   */
  @Bindable
  protected CalorieCounterViewModel mViewModel;

  /**
   * Each argument is stored in the field of the same name, and the parameters run in alphabetical
   * order of field name. Many of them share the type TextView, so a swapped pair still compiles
   * but binds the wrong view; a caller passing views by position must keep this exact order.
   */
  protected FragmentCalorieCounterDailySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TextView averageCals, CalorieCounterDailySummaryChartView carbsChart, TextView cholestorol, TextView dietryFibre, CalorieCounterDailySummaryChartView fatChart, TextView mfpCholestorol, LinearLayout mfpColumn, TextView mfpDietryFibre, TextView mfpProtein, TextView mfpSodium, TextView mfpSugars, TextView mfpTotalCarbs, TextView mfpTotalFat, TextView protein, CalorieCounterDailySummaryChartView proteinChart, TextView saturatedFat, TextView sodium, TextView sugars, NestedScrollView summaryScroll, Toolbar toolbar, TextView totalCals, TextView totalCarbs, TextView totalFat, BarChart weekChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.averageCals = averageCals;
    this.carbsChart = carbsChart;
    this.cholestorol = cholestorol;
    this.dietryFibre = dietryFibre;
    this.fatChart = fatChart;
    this.mfpCholestorol = mfpCholestorol;
    this.mfpColumn = mfpColumn;
    this.mfpDietryFibre = mfpDietryFibre;
    this.mfpProtein = mfpProtein;
    this.mfpSodium = mfpSodium;
    this.mfpSugars = mfpSugars;
    this.mfpTotalCarbs = mfpTotalCarbs;
    this.mfpTotalFat = mfpTotalFat;
    this.protein = protein;
    this.proteinChart = proteinChart;
    this.saturatedFat = saturatedFat;
    this.sodium = sodium;
    this.sugars = sugars;
    this.summaryScroll = summaryScroll;
    this.toolbar = toolbar;
    this.totalCals = totalCals;
    this.totalCarbs = totalCarbs;
    this.totalFat = totalFat;
    this.weekChart = weekChart;
  }

  /**
   * Implementations store the model; a null model is allowed.
   */
  public abstract void setViewModel(@Nullable CalorieCounterViewModel viewModel);

  @Nullable
  public CalorieCounterViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentCalorieCounterDailySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding component set app-wide through DataBindingUtil
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterDailySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentCalorieCounterDailySummaryBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_daily_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalorieCounterDailySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterDailySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is not attached; the caller adds it to a container.
    return ViewDataBinding.<FragmentCalorieCounterDailySummaryBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_daily_summary, null, false, component);
  }

  public static FragmentCalorieCounterDailySummaryBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalorieCounterDailySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to
    // fragment_calorie_counter_daily_summary.
    return (FragmentCalorieCounterDailySummaryBinding)bind(component, view, R.layout.fragment_calorie_counter_daily_summary);
  }
}
