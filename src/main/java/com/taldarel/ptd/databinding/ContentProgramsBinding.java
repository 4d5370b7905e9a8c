/*
 * Binds the programs content layout, which exposes only its root and no child views. Callers
 * either inflate a new tree or bind an existing one. bind checks only that the view is non-null
 * and a ConstraintLayout, and needs no id lookups.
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

public final class ContentProgramsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentProgramsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the root is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProgramsBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only missing-view case, reported with the
    // parameter name instead of an id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ContentProgramsBinding((ConstraintLayout) rootView);
  }
}
