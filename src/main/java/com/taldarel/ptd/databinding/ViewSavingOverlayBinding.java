/*
 * Inflates the view_saving_overlay layout and binds its ConstraintLayout root with a ProgressBar
 * and a TextView found by ID. Both inflate overloads pass the new root to bind. bind checks the
 * children in a fixed order, spinner first, then text. It throws a NullPointerException naming the
 * first one absent, so a returned binding always holds both. linearLayout12 is simply the root.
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

public final class ViewSavingOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout12;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView textView5;

  private ViewSavingOverlayBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ViewSavingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSavingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when the flag asks for it,
    // and then a parent must exist.
    View root = inflater.inflate(R.layout.view_saving_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSavingOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break exits here with id left at the ID just searched for. The code after the block
    // uses it to build the error message.
    missingId: {
      // The root is reused rather than looked up, so this field cannot cause the missing-view
      // error.
      ConstraintLayout linearLayout12 = (ConstraintLayout) rootView;

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // id is updated before this search. If the spinner was found but this view is absent, the
      // message names textView5 and not loadingSpinner.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new ViewSavingOverlayBinding((ConstraintLayout) rootView, linearLayout12,
          loadingSpinner, textView5);
    }
    // Converts the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
