/*
 * Holds direct references to the views of the progress photo detail layout, so callers reach them
 * without repeated lookups. Each inflate overload inflates the layout and passes its root to bind.
 * bind looks up each required child by ID in a fixed order and either builds the holder or throws.
 * The root must itself be a ConstraintLayout, and it is exposed through both getRoot and the
 * frameLayout field. Once built, every field is final and non-null.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import taldarel.shared.ui.LoadingOverlay;
import taldarel.shared.ui.SavingOverlay;

public final class FragmentProgressPhotoDetailBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to ConstraintLayout before the constructor runs, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton close;

  /**
   * Same object as rootView: bind fills it with the root view itself rather than a looked-up
   * child.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final ImageView photoDetailView;

  @NonNull
  public final TextView progressPhotoDate;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private FragmentProgressPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton close,
      @NonNull ConstraintLayout frameLayout, @NonNull LoadingOverlay loadingOverlay,
      @NonNull ImageView photoDetailView, @NonNull TextView progressPhotoDate,
      @NonNull SavingOverlay savingOverlay, @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.close = close;
    this.frameLayout = frameLayout;
    this.loadingOverlay = loadingOverlay;
    this.photoDetailView = photoDetailView;
    this.progressPhotoDate = progressPhotoDate;
    this.savingOverlay = savingOverlay;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand when asked, so root is the
    // layout's own top view. With attach true, inflate would return the parent instead, and bind
    // could not cast or search it correctly.
    View root = inflater.inflate(R.layout.fragment_progress_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressPhotoDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID of the
    // first view not found, for the error message.
    int id;
    // Each failed lookup breaks out of this block; falling past its end means a required view is
    // missing.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.appBarLayout;
      // findChildViewById searches the root's descendants for the ID and yields null when none
      // matches.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.loadingOverlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.photoDetailView;
      ImageView photoDetailView = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailView == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.progressPhotoDate;
      TextView progressPhotoDate = ViewBindings.findChildViewById(rootView, id);
      if (progressPhotoDate == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.savingOverlay;
      SavingOverlay savingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (savingOverlay == null) {
        break missingId;
      }

      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentProgressPhotoDetailBinding((ConstraintLayout) rootView, appBarLayout,
          close, frameLayout, loadingOverlay, photoDetailView, progressPhotoDate, savingOverlay,
          toolbar, view);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view, e.g. one ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of the eight looked-up children fails here at bind time rather than
    // later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
