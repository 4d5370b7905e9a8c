/*
 * Gives callers typed references to the trainer profile layout's app bar, toolbar, bio and name
 * text views and profile image, so they need no repeated id lookups. Both inflate overloads end in
 * bind, and bind can also be called on a view that already exists. It finds each required child by
 * id and either returns a complete instance or throws. All fields are final and set once in the
 * private constructor, so an instance always refers to the view tree it was built from.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

public final class FragmentTrainerProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView trainerProfileBio;

  @NonNull
  public final ImageView trainerProfileImage;

  @NonNull
  public final TextView trainerProfileName;

  private FragmentTrainerProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar,
      @NonNull TextView trainerProfileBio, @NonNull ImageView trainerProfileImage,
      @NonNull TextView trainerProfileName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.trainerProfileBio = trainerProfileBio;
    this.trainerProfileImage = trainerProfileImage;
    this.trainerProfileName = trainerProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off, so the parent only supplies layout params, then
    // attaches by hand below. The inflated root itself is then passed to bind. Passing
    // attachToParent as true with a null parent throws at the addView call.
    View root = inflater.inflate(R.layout.fragment_trainer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainerProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. Because id always
    // holds the last id tried, the exception names the first missing view, checked in the order
    // appBarLayout, toolbar, bio, image, name.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trainer_profile_bio;
      TextView trainerProfileBio = ViewBindings.findChildViewById(rootView, id);
      if (trainerProfileBio == null) {
        break missingId;
      }

      id = R.id.trainer_profile_image;
      ImageView trainerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (trainerProfileImage == null) {
        break missingId;
      }

      id = R.id.trainer_profile_name;
      TextView trainerProfileName = ViewBindings.findChildViewById(rootView, id);
      if (trainerProfileName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view whose root is another type throws
      // ClassCastException even when every child is found.
      return new FragmentTrainerProfileBinding((ConstraintLayout) rootView, appBarLayout, toolbar,
          trainerProfileBio, trainerProfileImage, trainerProfileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
