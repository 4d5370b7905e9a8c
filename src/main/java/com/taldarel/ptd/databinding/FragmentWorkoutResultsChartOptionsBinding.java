/*
 * Wraps the chart options layout, whose root holds a toolbar, three option lists and three labels,
 * as typed references found once. inflate inflates without attaching, adds the root to the parent
 * only on request, and passes it to bind. bind looks up each required child in a fixed order. The
 * first child that is absent ends the lookup with a NullPointerException naming its resource. The
 * root is never looked up: it is cast and used both as the root and as frameLayout23.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

public final class FragmentWorkoutResultsChartOptionsBinding implements ViewBinding {

  /**
   * This is the same object as frameLayout23, and getRoot exposes it.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final RecyclerView filterOptions;

  /**
   * This field is the root itself, not a child, so it is never null once bind succeeds.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout frameLayout23;

  @androidx.annotation.NonNull
  public final RecyclerView leftAxisOptions;

  @androidx.annotation.NonNull
  public final RecyclerView rightAxisOptions;

  @androidx.annotation.NonNull
  public final TextView textView2;

  @androidx.annotation.NonNull
  public final TextView textView21;

  @androidx.annotation.NonNull
  public final TextView textView22;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  private FragmentWorkoutResultsChartOptionsBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppBarLayout appBarLayout,
      @androidx.annotation.NonNull RecyclerView filterOptions,
      @androidx.annotation.NonNull ConstraintLayout frameLayout23,
      @androidx.annotation.NonNull RecyclerView leftAxisOptions,
      @androidx.annotation.NonNull RecyclerView rightAxisOptions, @androidx.annotation.NonNull TextView textView2,
      @androidx.annotation.NonNull TextView textView21, @androidx.annotation.NonNull TextView textView22,
      @androidx.annotation.NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.filterOptions = filterOptions;
    this.frameLayout23 = frameLayout23;
    this.leftAxisOptions = leftAxisOptions;
    this.rightAxisOptions = rightAxisOptions;
    this.textView2 = textView2;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentWorkoutResultsChartOptionsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentWorkoutResultsChartOptionsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here lets parent supply layout params while attachment stays under attachToParent's
    // control.
    View root = inflater.inflate(R.layout.fragment_workout_results_chart_options, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentWorkoutResultsChartOptionsBinding bind(
      @androidx.annotation.NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it identifies the first view that was not
    // found.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.filterOptions;
      RecyclerView filterOptions = ViewBindings.findChildViewById(rootView, id);
      if (filterOptions == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining checks.
      ConstraintLayout frameLayout23 = (ConstraintLayout) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.leftAxisOptions;
      RecyclerView leftAxisOptions = ViewBindings.findChildViewById(rootView, id);
      if (leftAxisOptions == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.rightAxisOptions;
      RecyclerView rightAxisOptions = ViewBindings.findChildViewById(rootView, id);
      if (rightAxisOptions == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // It is reached only after all seven child lookups succeed. rootView is passed twice, once
      // as the root and once as frameLayout23.
      return new FragmentWorkoutResultsChartOptionsBinding((ConstraintLayout) rootView, appBarLayout,
          filterOptions, frameLayout23, leftAxisOptions, rightAxisOptions, textView2, textView21,
          textView22, toolbar);
    }
    // The message ends with the full resource name of the missing view's id, taken from the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
