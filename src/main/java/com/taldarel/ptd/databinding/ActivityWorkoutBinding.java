/*
 * Binds the workout screen layout, whose root is also exposed as the container field, to its inner
 * workout container. bind looks up that one child by id and builds the binding only if it is
 * found. If it is missing, bind throws a NullPointerException naming it.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ActivityWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout workoutContainer;

  private ActivityWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout workoutContainer) {
    this.rootView = rootView;
    this.container = container;
    this.workoutContainer = workoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given with attachToParent false still supplies layout params, but the root is not
    // attached.
    View root = inflater.inflate(R.layout.activity_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, so any break leaves id set to the workout container's id.
    missingId: {
      // container is the root view itself rather than a child, so it needs no lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.workoutContainer;
      ConstraintLayout workoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutContainer == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as container, and a
      // non-ConstraintLayout root throws ClassCastException here.
      return new ActivityWorkoutBinding((ConstraintLayout) rootView, container, workoutContainer);
    }
    // Reports the missing workout container by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
