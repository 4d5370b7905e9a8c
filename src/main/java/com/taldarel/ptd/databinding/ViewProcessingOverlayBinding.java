/*
 * Binds the processing overlay layout, whose structure matches the loading overlay: a
 * ConstraintLayout root with a ProgressBar and a TextView found by id. linearLayout12 refers to
 * the root itself, so only the two child lookups in bind can fail, each throwing
 * NullPointerException with the failing id's name. A built binding always has every field
 * non-null.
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

public final class ViewProcessingOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout linearLayout12;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView textView5;

  private ViewProcessingOverlayBinding(@NonNull ConstraintLayout rootView,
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
   * Detached inflation with no parent, so no layout params come from a container.
   */
  @NonNull
  public static ViewProcessingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcessingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent only supplies layout params, and the addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.view_processing_overlay, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProcessingOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is reused for linearLayout12 because the child search does not include the root;
      // a non-ConstraintLayout root throws ClassCastException here, before any lookup.
      ConstraintLayout linearLayout12 = (ConstraintLayout) rootView;

      // Spinner is looked up first, so a layout missing both views reports loadingSpinner.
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

      return new ViewProcessingOverlayBinding((ConstraintLayout) rootView, linearLayout12,
          loadingSpinner, textView5);
    }
    // The failing id is turned into its "package:id/name" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
