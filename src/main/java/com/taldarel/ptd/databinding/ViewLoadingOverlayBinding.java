/*
 * Binds the loading overlay layout: a ConstraintLayout root holding a ProgressBar and a TextView
 * found by id. The linearLayout12 field is the root itself, not a child, so only two lookups can
 * fail. inflate runs through bind, which throws NullPointerException naming the first absent id,
 * so every field of a built binding is non-null.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ViewLoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both references point at the layout root.
   */
  @NonNull
  public final ConstraintLayout linearLayout12;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView textView5;

  private ViewLoadingOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout12, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.linearLayout12 = linearLayout12;
    this.loadingSpinner = loadingSpinner;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the root has no container layout params.
   */
  @NonNull
  public static ViewLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only provides layout params and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_loading_overlay, parent, false);
    // When attachToParent is true a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Takes the root directly instead of looking it up, because the root carries this id and the
      // child search starts below it; this cast throws ClassCastException before any child lookup
      // if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout12 = (ConstraintLayout) rootView;

      // loadingSpinner is checked before textView5, so it is the one named when both are missing.
      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // rootView and linearLayout12 are passed as the same ConstraintLayout instance.
      return new ViewLoadingOverlayBinding((ConstraintLayout) rootView, linearLayout12,
          loadingSpinner, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
