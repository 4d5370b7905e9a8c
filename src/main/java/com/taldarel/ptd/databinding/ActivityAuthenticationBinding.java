/*
 * Wraps the authentication screen layout so its views can be used as typed fields instead of by id
 * lookups. Callers either call inflate, which builds the view tree and then binds it, or pass an
 * existing tree to bind. Both paths end in the private constructor.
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

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authenticationContainer;

  private ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authenticationContainer) {
    this.rootView = rootView;
    this.authenticationContainer = authenticationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params without attaching it; attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so both fields refer to one object; a root that is
    // not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout authenticationContainer = (ConstraintLayout) rootView;

    return new ActivityAuthenticationBinding((ConstraintLayout) rootView, authenticationContainer);
  }
}
