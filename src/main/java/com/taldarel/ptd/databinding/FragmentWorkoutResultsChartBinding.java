/*
 * Wraps the chart layout by looking up its four child views once and keeping typed references to
 * them; it has no observers and no view model. inflate inflates without attaching, adds the root
 * to the parent only on request, then hands off to bind. bind checks each required view in a fixed
 * order and fails on the first one that is missing.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.taldarel.ptd.R;

public final class FragmentWorkoutResultsChartBinding implements ViewBinding {

  /**
   * getRoot returns this view. The layout root must be a ConstraintLayout, or the cast in bind
   * throws.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageView40;

  @androidx.annotation.NonNull
  public final LinearLayout noChartResults;

  @androidx.annotation.NonNull
  public final TextView noGuidesText;

  @androidx.annotation.NonNull
  public final LineChart resultTrackingChart;

  private FragmentWorkoutResultsChartBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView imageView40,
      @androidx.annotation.NonNull LinearLayout noChartResults,
      @androidx.annotation.NonNull TextView noGuidesText,
      @androidx.annotation.NonNull LineChart resultTrackingChart) {
    this.rootView = rootView;
    this.imageView40 = imageView40;
    this.noChartResults = noChartResults;
    this.noGuidesText = noGuidesText;
    this.resultTrackingChart = resultTrackingChart;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentWorkoutResultsChartBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentWorkoutResultsChartBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false still lets its layout params apply without attaching. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_workout_results_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentWorkoutResultsChartBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id names the
    // view that was missing.
    missingId: {
      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.no_chart_results;
      LinearLayout noChartResults = ViewBindings.findChildViewById(rootView, id);
      if (noChartResults == null) {
        break missingId;
      }

      id = R.id.no_guides_text;
      TextView noGuidesText = ViewBindings.findChildViewById(rootView, id);
      if (noGuidesText == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.result_tracking_chart;
      LineChart resultTrackingChart = ViewBindings.findChildViewById(rootView, id);
      if (resultTrackingChart == null) {
        break missingId;
      }

      // It is reached only when all four lookups found their view.
      return new FragmentWorkoutResultsChartBinding((ConstraintLayout) rootView, imageView40,
          noChartResults, noGuidesText, resultTrackingChart);
    }
    // The failing id is turned into its resource name for the message. For example, a missing
    // imageView40 produces the prefix followed by that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
