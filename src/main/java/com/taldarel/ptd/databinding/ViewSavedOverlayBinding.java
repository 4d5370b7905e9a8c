/*
 * Inflates the view_saved_overlay layout and binds its ConstraintLayout root plus two children
 * found by ID: an ImageView and a TextView. The inflate overloads hand the new root to bind. bind
 * returns a binding only when both children are present; otherwise it throws a
 * NullPointerException naming the first missing ID. linearLayout12 is the root itself, not a
 * separate child.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ViewSavedOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ConstraintLayout linearLayout12;

  @NonNull
  public final TextView textView5;

  private ViewSavedOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView42, @NonNull ConstraintLayout linearLayout12,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imageView42 = imageView42;
    this.linearLayout12 = linearLayout12;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSavedOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSavedOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_saved_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSavedOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Before each lookup, id is set to the ID being searched for. So when a break leaves this
    // block, id names the child that was not found. Only the return inside skips the error path.
    missingId: {
      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      // Taken as the root itself, with no lookup, so it can never be the missing view.
      ConstraintLayout linearLayout12 = (ConstraintLayout) rootView;

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new ViewSavedOverlayBinding((ConstraintLayout) rootView, imageView42, linearLayout12,
          textView5);
    }
    // Example: if imageView42 is found but textView5 is not, id still holds R.id.textView5, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
