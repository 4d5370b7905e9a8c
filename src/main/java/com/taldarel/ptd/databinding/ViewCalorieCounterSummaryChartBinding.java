/*
 * Binds the summary chart layout: a PieChart, three TextViews and a LinearLayout found by id under
 * a ConstraintLayout root. Both inflate overloads inflate without attaching, add the root to
 * parent if asked, then call bind. bind looks each id up in a fixed order and stops at the first
 * one that is absent, throwing NullPointerException with that id's resource name; only when all
 * five are found is the binding built, so every public field is non-null afterwards.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.taldarel.ptd.R;

public final class ViewCalorieCounterSummaryChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView chartGrams;

  @NonNull
  public final TextView chartLabel;

  @NonNull
  public final TextView chartPercent;

  @NonNull
  public final LinearLayout linearLayout17;

  private ViewCalorieCounterSummaryChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart chart, @NonNull TextView chartGrams, @NonNull TextView chartLabel,
      @NonNull TextView chartPercent, @NonNull LinearLayout linearLayout17) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartGrams = chartGrams;
    this.chartLabel = chartLabel;
    this.chartPercent = chartPercent;
    this.linearLayout17 = linearLayout17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Root is returned detached, with no parent to supply layout params.
   */
  @NonNull
  public static ViewCalorieCounterSummaryChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalorieCounterSummaryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params come from it; attachToRoot stays false and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.view_calorie_counter_summary_chart, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalorieCounterSummaryChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that failed.
    missingId: {
      // Lookup order chart, chart_grams, chart_label, chart_percent, linearLayout17 decides which
      // id is reported when more than one is absent: with chart_label and linearLayout17 both
      // missing, the error names chart_label.
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_grams;
      TextView chartGrams = ViewBindings.findChildViewById(rootView, id);
      if (chartGrams == null) {
        break missingId;
      }

      id = R.id.chart_label;
      TextView chartLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartLabel == null) {
        break missingId;
      }

      id = R.id.chart_percent;
      TextView chartPercent = ViewBindings.findChildViewById(rootView, id);
      if (chartPercent == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // though every child was found.
      return new ViewCalorieCounterSummaryChartBinding((ConstraintLayout) rootView, chart,
          chartGrams, chartLabel, chartPercent, linearLayout17);
    }
    // getResourceName gives the full "package:id/name" form, so a missing chart_grams is reported
    // with its package and id type, not just a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
