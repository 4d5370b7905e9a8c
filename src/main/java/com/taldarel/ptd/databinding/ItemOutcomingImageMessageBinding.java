/*
 * Gives typed access to the outgoing image message row: a RelativeLayout root, the image, an
 * overlay view, the time text and a progress bar. The inflate overloads inflate the layout and
 * call bind, which finds the four children in a fixed order. It either returns a binding with
 * every field non-null or throws a NullPointerException naming the first missing id.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;
import com.stfalcon.chatkit.utils.RoundedImageView;

public final class ItemOutcomingImageMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ProgressBar photosProgressBar;

  private ItemOutcomingImageMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull View imageOverlay, @NonNull TextView messageTime,
      @NonNull ProgressBar photosProgressBar) {
    this.rootView = rootView;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.messageTime = messageTime;
    this.photosProgressBar = photosProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind needs; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_outcoming_image_message, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutcomingImageMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // If image and imageOverlay are found but messageTime is missing, id is left at
    // R.id.messageTime. The exception names it even when photosProgressBar is missing as well.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageOverlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.photosProgressBar;
      ProgressBar photosProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (photosProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemOutcomingImageMessageBinding((RelativeLayout) rootView, image, imageOverlay,
          messageTime, photosProgressBar);
    }
    // The id left by the break becomes a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
