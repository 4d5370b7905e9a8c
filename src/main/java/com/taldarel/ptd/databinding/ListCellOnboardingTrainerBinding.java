/*
 * Holds the views of one cell whose ConstraintLayout root contains a LinearLayout, a heading and a
 * body TextView, and an ImageView. Both inflate overloads create the layout and pass its root to
 * bind. bind looks each child up by id: linearLayout15 first, then body, heading and image. It
 * throws NullPointerException naming the first id that has no view; otherwise it wraps the found
 * views in a new binding.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class ListCellOnboardingTrainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final TextView onboardingBody;

  @NonNull
  public final TextView onboardingHeading;

  @NonNull
  public final ImageView onboardingImage;

  private ListCellOnboardingTrainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout15, @NonNull TextView onboardingBody,
      @NonNull TextView onboardingHeading, @NonNull ImageView onboardingImage) {
    this.rootView = rootView;
    this.linearLayout15 = linearLayout15;
    this.onboardingBody = onboardingBody;
    this.onboardingHeading = onboardingHeading;
    this.onboardingImage = onboardingImage;
  }

  /**
   * Returns the ConstraintLayout itself, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellOnboardingTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellOnboardingTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; the parent is used
    // only for layout parameters, and attaching is done just below.
    View root = inflater.inflate(R.layout.list_cell_onboarding_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellOnboardingTrainerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return, so only a complete set of four views
    // reaches the constructor; id tells the code after the block which lookup failed.
    missingId: {
      id = R.id.linearLayout15;
      // A null result means no view with this id exists below rootView; a view of another class
      // throws ClassCastException on assignment.
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.onboarding_body;
      TextView onboardingBody = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBody == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.onboarding_heading;
      TextView onboardingHeading = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeading == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.onboarding_image;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ListCellOnboardingTrainerBinding((ConstraintLayout) rootView, linearLayout15,
          onboardingBody, onboardingHeading, onboardingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
