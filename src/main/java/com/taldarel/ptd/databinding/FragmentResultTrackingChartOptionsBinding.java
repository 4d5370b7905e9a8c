/*
 * Holds typed references to the chart options layout's views, found by id at bind time rather than
 * through data binding. inflate creates fragment_result_tracking_chart_options and hands the root
 * to bind. bind looks up each required child and builds the holder, or throws with the name of the
 * first id it cannot find. There is no view model or rebind state, and the fields never change
 * after construction.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

public final class FragmentResultTrackingChartOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView chart1Title;

  @NonNull
  public final TextView chart2Title;

  @NonNull
  public final ConstraintLayout frameLayout23;

  @NonNull
  public final RecyclerView leftAxisOptions;

  @NonNull
  public final RecyclerView rightAxisOptions;

  @NonNull
  public final Toolbar toolbar;

  private FragmentResultTrackingChartOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView chart1Title,
      @NonNull TextView chart2Title, @NonNull ConstraintLayout frameLayout23,
      @NonNull RecyclerView leftAxisOptions, @NonNull RecyclerView rightAxisOptions,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chart1Title = chart1Title;
    this.chart2Title = chart2Title;
    this.frameLayout23 = frameLayout23;
    this.leftAxisOptions = leftAxisOptions;
    this.rightAxisOptions = rightAxisOptions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultTrackingChartOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultTrackingChartOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that root is the layout's own root, which bind expects; when
    // attachToParent is true the root is added by hand, so parent must then be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_result_tracking_chart_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultTrackingChartOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so that after a break the code below the block can name
    // the missing view.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chart1Title;
      TextView chart1Title = (TextView) ViewBindings.findChildViewById(rootView, R.id.chart1Title);
      if (chart1Title == null) {
        break missingId;
      }

      id = R.id.chart2Title;
      TextView chart2Title = (TextView) ViewBindings.findChildViewById(rootView, R.id.chart2Title);
      if (chart2Title == null) {
        break missingId;
      }

      // frameLayout23 is the root itself, not a child, so it needs no lookup and cannot be
      // missing.
      ConstraintLayout frameLayout23 = (ConstraintLayout) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.leftAxisOptions;
      RecyclerView leftAxisOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.leftAxisOptions);
      if (leftAxisOptions == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.rightAxisOptions;
      RecyclerView rightAxisOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.rightAxisOptions);
      if (rightAxisOptions == null) {
        break missingId;
      }

      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, com.seldato.kformmaster.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six child lookups found their views.
      return new FragmentResultTrackingChartOptionsBinding((ConstraintLayout) rootView, appBarLayout,
          chart1Title, chart2Title, frameLayout23, leftAxisOptions, rightAxisOptions, toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
