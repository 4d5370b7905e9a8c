/*
 * Binds the trainer no-access layout to typed references: a ConstraintLayout root with an image, a
 * logout button and two text views. inflate builds the view tree from the layout resource and
 * passes it to bind. Callers with an existing tree can call bind directly. bind checks the
 * children in a fixed order, so one missing view is enough for it to throw instead of returning a
 * partial binding.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class FragmentNoAccessTrainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout frameLayout25;

  @NonNull
  public final ImageView imageView32;

  /**
   * The only interactive view this binding holds. The class exposes it but attaches no listener.
   */
  @NonNull
  public final Button logout;

  @NonNull
  public final TextView trainerIntroHeading;

  @NonNull
  public final TextView trainerIntroInfo;

  private FragmentNoAccessTrainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout25, @NonNull ImageView imageView32,
      @NonNull Button logout, @NonNull TextView trainerIntroHeading,
      @NonNull TextView trainerIntroInfo) {
    this.rootView = rootView;
    this.frameLayout25 = frameLayout25;
    this.imageView32 = imageView32;
    this.logout = logout;
    this.trainerIntroHeading = trainerIntroHeading;
    this.trainerIntroInfo = trainerIntroInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoAccessTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoAccessTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can read its layout params. The view is attached to
    // it separately below, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_no_access_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoAccessTrainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Fails with ClassCastException rather than the missing-view message if the root is some
      // other view type.
      ConstraintLayout frameLayout25 = (ConstraintLayout) rootView;

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      // Lookups run image, logout, heading, info. If both logout and the heading are absent, the
      // message names logout.
      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.trainer_intro_heading;
      TextView trainerIntroHeading = ViewBindings.findChildViewById(rootView, id);
      if (trainerIntroHeading == null) {
        break missingId;
      }

      id = R.id.trainer_intro_info;
      TextView trainerIntroInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainerIntroInfo == null) {
        break missingId;
      }

      return new FragmentNoAccessTrainerBinding((ConstraintLayout) rootView, frameLayout25,
          imageView32, logout, trainerIntroHeading, trainerIntroInfo);
    }
    // The resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
