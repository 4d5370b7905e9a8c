/*
 * Holds typed references to the views of the barcode-not-found layout: the app bar, cancel and
 * confirm buttons, a front image, two text views and the toolbar. Both inflate overloads inflate
 * the layout and pass its root to bind, which can also be called directly on an inflated view.
 * bind looks the children up in a fixed order and throws a NullPointerException naming the first
 * id that is missing. The root is cast to ConstraintLayout only when the instance is built and is
 * returned by getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

public final class FragmentBarcodeNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final Toolbar toolbar;

  private FragmentBarcodeNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button cancel, @NonNull Button confirm,
      @NonNull ImageView frontImage, @NonNull TextView textView50, @NonNull TextView textView51,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cancel = cancel;
    this.confirm = confirm;
    this.frontImage = frontImage;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root rather than the parent;
    // attaching happens below if asked.
    View root = inflater.inflate(R.layout.fragment_barcode_not_found, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so a null parent with true throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeNotFoundBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it identifies the missing view for the error
    // message.
    int id;
    // Each lookup breaks out of this block on failure, so later lookups are skipped and only a
    // complete set of views reaches the constructor.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Both buttons are required; a layout without either one fails here instead of returning a
      // binding with a null button.
      id = com.bhappdevelopment.danekoengeter.R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.front_image;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so a root that is not a ConstraintLayout
      // throws a ClassCastException after all lookups have succeeded.
      return new FragmentBarcodeNotFoundBinding((ConstraintLayout) rootView, appBarLayout, cancel,
          confirm, frontImage, textView50, textView51, toolbar);
    }
    // Turns the numeric id into its resource name for the message, in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
