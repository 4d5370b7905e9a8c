/*
 * Inflates the view_result_tracking_chart_marker layout, whose root is a single TextView, and
 * wraps it in a binding. The root and chartMarkerValue refer to the same TextView. Every inflate
 * path ends in bind.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldarel.ptd.R;

public final class ViewResultTrackingChartMarkerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chartMarkerValue;

  private ViewResultTrackingChartMarkerBinding(@NonNull TextView rootView,
      @NonNull TextView chartMarkerValue) {
    this.rootView = rootView;
    this.chartMarkerValue = chartMarkerValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResultTrackingChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResultTrackingChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it. The
    // separate addView then runs only on request, and it requires a parent.
    View root = inflater.inflate(R.layout.view_result_tracking_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResultTrackingChartMarkerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the value TextView is the layout root. The cast throws if
    // the root is not a TextView.
    TextView chartMarkerValue = (TextView) rootView;

    return new ViewResultTrackingChartMarkerBinding((TextView) rootView, chartMarkerValue);
  }
}
