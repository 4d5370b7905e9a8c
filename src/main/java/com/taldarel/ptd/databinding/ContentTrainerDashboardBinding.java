/*
 * Binds the trainer dashboard content layout, which exposes only its ConstraintLayout root and no
 * child views. Callers either inflate a new tree or bind an existing one. bind checks only that
 * the view is non-null and of the right type, so it needs no id lookups.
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

public final class ContentTrainerDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentTrainerDashboardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTrainerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTrainerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; attaching happens below, only on request, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.content_trainer_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTrainerDashboardBinding bind(@NonNull View rootView) {
    // Rejects a null view before the cast, so the error names the parameter rather than failing
    // later with a plain cast of null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ContentTrainerDashboardBinding((ConstraintLayout) rootView);
  }
}
