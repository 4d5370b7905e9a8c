/*
 * Wraps the calorie-counter loading layout, whose root is a ConstraintLayout, and binds no child
 * views. Both inflate overloads end in bind, which only null-checks and casts the root, so getRoot
 * is the only view this binding exposes.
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

public final class ViewCalorieCounterLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewCalorieCounterLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent, so the layout's own root layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ViewCalorieCounterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalorieCounterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but with attachToRoot false; attaching
    // happens by hand below so the binding always wraps the layout root.
    View root = inflater.inflate(R.layout.view_calorie_counter_loading, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalorieCounterLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
    return new ViewCalorieCounterLoadingBinding((ConstraintLayout) rootView);
  }
}
