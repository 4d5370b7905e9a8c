/*
 * Binds the audio visualizer layout to twenty ImageView bars under a ConstraintLayout root.
 * Callers either inflate the layout or bind an existing tree. bind looks up every bar by id in a
 * fixed order and builds the binding only when all twenty are present. Otherwise it throws a
 * NullPointerException naming the first bar not found. Fields, constructor parameters and lookups
 * all follow the same order, which sorts the names as text, so bar10 to bar19 come right after
 * bar1.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class AudioVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bar fields are declared in text order, for example bar1, bar10, bar11 and on through bar19,
   * then bar2, bar20, bar3. Any numbering by position on screen has to come from the number in the
   * name, not from field order.
   */
  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar10;

  @NonNull
  public final ImageView bar11;

  @NonNull
  public final ImageView bar12;

  @NonNull
  public final ImageView bar13;

  @NonNull
  public final ImageView bar14;

  @NonNull
  public final ImageView bar15;

  @NonNull
  public final ImageView bar16;

  @NonNull
  public final ImageView bar17;

  @NonNull
  public final ImageView bar18;

  @NonNull
  public final ImageView bar19;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar20;

  @NonNull
  public final ImageView bar3;

  @NonNull
  public final ImageView bar4;

  @NonNull
  public final ImageView bar5;

  @NonNull
  public final ImageView bar6;

  @NonNull
  public final ImageView bar7;

  @NonNull
  public final ImageView bar8;

  @NonNull
  public final ImageView bar9;

  /**
   * All twenty parameters share one type, so swapping two arguments still compiles but silently
   * binds a field to the wrong bar. Keep the parameter order matched to the argument list in bind.
   */
  private AudioVisualizerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bar1,
      @NonNull ImageView bar10, @NonNull ImageView bar11, @NonNull ImageView bar12,
      @NonNull ImageView bar13, @NonNull ImageView bar14, @NonNull ImageView bar15,
      @NonNull ImageView bar16, @NonNull ImageView bar17, @NonNull ImageView bar18,
      @NonNull ImageView bar19, @NonNull ImageView bar2, @NonNull ImageView bar20,
      @NonNull ImageView bar3, @NonNull ImageView bar4, @NonNull ImageView bar5,
      @NonNull ImageView bar6, @NonNull ImageView bar7, @NonNull ImageView bar8,
      @NonNull ImageView bar9) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar10 = bar10;
    this.bar11 = bar11;
    this.bar12 = bar12;
    this.bar13 = bar13;
    this.bar14 = bar14;
    this.bar15 = bar15;
    this.bar16 = bar16;
    this.bar17 = bar17;
    this.bar18 = bar18;
    this.bar19 = bar19;
    this.bar2 = bar2;
    this.bar20 = bar20;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.bar6 = bar6;
    this.bar7 = bar7;
    this.bar8 = bar8;
    this.bar9 = bar9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching to the parent only happens on request, and then the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.audio_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioVisualizerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here while id still holds that bar's id, so only the first
    // missing bar is reported; later bars are not checked.
    missingId: {
      // Lookups follow text order, not numeric order. For example, if bar2 and bar10 are both
      // missing, bar10 is checked fifth and bar2 twelfth, so the error names bar10.
      id = R.id.bar1;
      ImageView bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar10;
      ImageView bar10 = ViewBindings.findChildViewById(rootView, id);
      if (bar10 == null) {
        break missingId;
      }

      id = R.id.bar11;
      ImageView bar11 = ViewBindings.findChildViewById(rootView, id);
      if (bar11 == null) {
        break missingId;
      }

      id = R.id.bar12;
      ImageView bar12 = ViewBindings.findChildViewById(rootView, id);
      if (bar12 == null) {
        break missingId;
      }

      id = R.id.bar13;
      ImageView bar13 = ViewBindings.findChildViewById(rootView, id);
      if (bar13 == null) {
        break missingId;
      }

      id = R.id.bar14;
      ImageView bar14 = ViewBindings.findChildViewById(rootView, id);
      if (bar14 == null) {
        break missingId;
      }

      id = R.id.bar15;
      ImageView bar15 = ViewBindings.findChildViewById(rootView, id);
      if (bar15 == null) {
        break missingId;
      }

      id = R.id.bar16;
      ImageView bar16 = ViewBindings.findChildViewById(rootView, id);
      if (bar16 == null) {
        break missingId;
      }

      id = R.id.bar17;
      ImageView bar17 = ViewBindings.findChildViewById(rootView, id);
      if (bar17 == null) {
        break missingId;
      }

      id = R.id.bar18;
      ImageView bar18 = ViewBindings.findChildViewById(rootView, id);
      if (bar18 == null) {
        break missingId;
      }

      id = R.id.bar19;
      ImageView bar19 = ViewBindings.findChildViewById(rootView, id);
      if (bar19 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      // bar20 is checked right after bar2 and before bar3, because its name sorts there as text.
      id = R.id.bar20;
      ImageView bar20 = ViewBindings.findChildViewById(rootView, id);
      if (bar20 == null) {
        break missingId;
      }

      id = R.id.bar3;
      ImageView bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar4;
      ImageView bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      id = R.id.bar5;
      ImageView bar5 = ViewBindings.findChildViewById(rootView, id);
      if (bar5 == null) {
        break missingId;
      }

      id = R.id.bar6;
      ImageView bar6 = ViewBindings.findChildViewById(rootView, id);
      if (bar6 == null) {
        break missingId;
      }

      id = R.id.bar7;
      ImageView bar7 = ViewBindings.findChildViewById(rootView, id);
      if (bar7 == null) {
        break missingId;
      }

      id = R.id.bar8;
      ImageView bar8 = ViewBindings.findChildViewById(rootView, id);
      if (bar8 == null) {
        break missingId;
      }

      id = R.id.bar9;
      ImageView bar9 = ViewBindings.findChildViewById(rootView, id);
      if (bar9 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly: rootView first, then the
      // bars in text order. A root that is not a ConstraintLayout throws ClassCastException here.
      return new AudioVisualizerBinding((ConstraintLayout) rootView, bar1, bar10, bar11, bar12,
          bar13, bar14, bar15, bar16, bar17, bar18, bar19, bar2, bar20, bar3, bar4, bar5, bar6, bar7,
          bar8, bar9);
    }
    // Turns the numeric id of the missing bar into its resource name, for example the name ending
    // in bar7 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
