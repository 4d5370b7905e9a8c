/*
 * Inflates the view_workout_landing_loading_overlay layout and wraps its ConstraintLayout root in
 * a binding. linearLayout13 is that same root, so bind does no child lookups and fails only on a
 * null or wrongly typed root. Both inflate overloads end in bind.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldarel.ptd.R;

public final class ViewWorkoutLandingLoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout13;

  private ViewWorkoutLandingLoadingOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout13) {
    this.rootView = rootView;
    this.linearLayout13 = linearLayout13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutLandingLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkoutLandingLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. The root joins it only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_workout_landing_loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkoutLandingLoadingOverlayBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at runtime, so the check here reports it by the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout linearLayout13 = (ConstraintLayout) rootView;

    return new ViewWorkoutLandingLoadingOverlayBinding((ConstraintLayout) rootView,
        linearLayout13);
  }
}
