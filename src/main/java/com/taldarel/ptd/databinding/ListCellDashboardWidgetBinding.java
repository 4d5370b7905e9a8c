/*
 * View binding for a dashboard widget card that combines a pie chart with three images and text
 * views for a title, a percentage, counts and labels. inflate creates the card detached,
 * optionally adds it to the parent, and hands it to bind. bind resolves thirteen children by id in
 * a fixed order and wraps them, together with the root, in a holder of final fields. Lookup stops
 * at the first child not found, and bind throws a NullPointerException naming that child's
 * resource instead of returning a partly filled holder.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.taldarel.ptd.R;

public final class ListCellDashboardWidgetBinding implements ViewBinding {
  /**
   * The same card is also exposed as listCellDashboardWidget; both fields hold one object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CardView listCellDashboardWidget;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView totalComplete;

  @NonNull
  public final TextView totalMissed;

  @NonNull
  public final TextView totalUpcoming;

  /**
   * Typed as the chart library's PieChart, so callers can use chart methods on it directly.
   */
  @NonNull
  public final PieChart widgetChart;

  @NonNull
  public final TextView widgetTitle;

  private ListCellDashboardWidgetBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull CardView listCellDashboardWidget, @NonNull TextView percent,
      @NonNull TextView textView26, @NonNull TextView textView28, @NonNull TextView textView30,
      @NonNull TextView textView54, @NonNull TextView totalComplete, @NonNull TextView totalMissed,
      @NonNull TextView totalUpcoming, @NonNull PieChart widgetChart,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.listCellDashboardWidget = listCellDashboardWidget;
    this.percent = percent;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView54 = textView54;
    this.totalComplete = totalComplete;
    this.totalMissed = totalMissed;
    this.totalUpcoming = totalUpcoming;
    this.widgetChart = widgetChart;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is created without parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card, not parent; the addView below attaches it, and
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_cell_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellDashboardWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break leaves id set to the first missing
      // child. For example, if imageView1 through percent are found but textView26 is not, the
      // message names textView26.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      // The root is the widget card itself, so it is cast rather than searched for; a root of
      // another type throws ClassCastException instead of the missing-view error.
      CardView listCellDashboardWidget = (CardView) rootView;

      id = com.seldato.kformmaster.R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, com.seldato.kformmaster.R.id.percent);
      if (percent == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, R.id.textView26);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, R.id.textView28);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, R.id.textView30);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, R.id.textView54);
      if (textView54 == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.total_complete;
      TextView totalComplete = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.total_complete);
      if (totalComplete == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.total_missed;
      TextView totalMissed = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.total_missed);
      if (totalMissed == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.total_upcoming;
      TextView totalUpcoming = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.total_upcoming);
      if (totalUpcoming == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.widget_chart;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // PieChart fails with ClassCastException.
      PieChart widgetChart = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.widget_chart);
      if (widgetChart == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.widget_title);
      if (widgetTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; the root is passed twice, as
      // rootView and as listCellDashboardWidget.
      return new ListCellDashboardWidgetBinding((CardView) rootView, imageView1, imageView2,
          imageView3, listCellDashboardWidget, percent, textView26, textView28, textView30,
          textView54, totalComplete, totalMissed, totalUpcoming, widgetChart, widgetTitle);
    }
    // getResourceName turns the stored int into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
