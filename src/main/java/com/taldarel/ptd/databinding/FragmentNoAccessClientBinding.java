/*
 * Binds the client no-access layout to typed references: a ConstraintLayout root holding one image
 * and two text views. Callers either inflate the layout through inflate, which hands the new view
 * on to bind, or pass an already inflated view straight to bind. bind looks up each child by id
 * and returns a binding holding all of them, or throws naming the first id it could not find.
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

public final class FragmentNoAccessClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root view itself instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout frameLayout26;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final TextView trainerIntroHeading;

  @NonNull
  public final TextView trainerIntroInfo;

  private FragmentNoAccessClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout26, @NonNull ImageView imageView32,
      @NonNull TextView trainerIntroHeading, @NonNull TextView trainerIntroInfo) {
    this.rootView = rootView;
    this.frameLayout26 = frameLayout26;
    this.imageView32 = imageView32;
    this.trainerIntroHeading = trainerIntroHeading;
    this.trainerIntroInfo = trainerIntroInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static FragmentNoAccessClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoAccessClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while attaching stays under
    // attachToParent's control. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_no_access_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoAccessClientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any id
      // is checked.
      ConstraintLayout frameLayout26 = (ConstraintLayout) rootView;

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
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

      return new FragmentNoAccessClientBinding((ConstraintLayout) rootView, frameLayout26,
          imageView32, trainerIntroHeading, trainerIntroInfo);
    }
    // id still holds the lookup that failed, so the message names that view. If several views are
    // absent, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
