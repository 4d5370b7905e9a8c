/*
 * Gives typed access to the views of the incoming video message row: a RelativeLayout root and
 * seven required children. Both inflate overloads inflate the layout and end in bind, and bind can
 * also be called directly on a root inflated elsewhere. bind looks up each child by id in a fixed
 * order. It then either builds the binding, whose final fields are all non-null, or throws a
 * NullPointerException naming the first missing id.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;
import com.stfalcon.chatkit.utils.RoundedImageView;
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class ItemIncomingVideoMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView sender;

  @NonNull
  public final ProgressBar videoProgressBar;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemIncomingVideoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull View imageOverlay, @NonNull TextView messageTime,
      @NonNull ShapeImageView messageUserAvatar, @NonNull ImageView playIcon,
      @NonNull TextView sender, @NonNull ProgressBar videoProgressBar) {
    this.rootView = rootView;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.playIcon = playIcon;
    this.sender = sender;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent only supplies layout params here,
    // and passing true would return the parent instead of the row root that bind needs.
    View root = inflater.inflate(R.layout.item_incoming_video_message, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingVideoMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each id is assigned before its lookup, so a break leaves it at the missing view. For
    // example, with image and imageOverlay found but messageTime absent, id ends as
    // R.id.messageTime.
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

      id = R.id.messageUserAvatar;
      ShapeImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.videoProgressBar;
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException once all children are found.
      return new ItemIncomingVideoMessageBinding((RelativeLayout) rootView, image, imageOverlay,
          messageTime, messageUserAvatar, playIcon, sender, videoProgressBar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
