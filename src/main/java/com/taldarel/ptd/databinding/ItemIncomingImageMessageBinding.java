/*
 * Binds the item_incoming_image_message layout to six typed child fields and a RelativeLayout
 * root. inflate builds the tree from the layout and forwards it to bind. bind looks up each child
 * by id in field order, and the first one not found ends binding with a NullPointerException
 * naming its resource. Only when all six are present does the private constructor run, so each
 * field is assigned once and is non-null.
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
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class ItemIncomingImageMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  /**
   * Typed as plain View, so any view class under this id passes the lookup. Callers get only the
   * base View API.
   */
  @NonNull
  public final View imageOverlay;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final ProgressBar photoProgressBar;

  @NonNull
  public final TextView sender;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null.
   */
  private ItemIncomingImageMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull View imageOverlay,
      @NonNull TextView messageTime, @NonNull ShapeImageView messageUserAvatar,
      @NonNull ProgressBar photoProgressBar, @NonNull TextView sender) {
    this.rootView = rootView;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.photoProgressBar = photoProgressBar;
    this.sender = sender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the result is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the flag fixed at false the inflater returns the layout root itself, which bind
    // requires. Attaching is left to the check below, and a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_incoming_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingImageMessageBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the absent view. Example: if
    // photoProgressBar is missing, id equals R.id.photoProgressBar and sender is never looked up.
    int id;
    missingId: {
      id = R.id.image;
      // Searches beneath rootView. A view under this id that is not of the declared class fails
      // with ClassCastException at this assignment.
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

      id = R.id.photoProgressBar;
      ProgressBar photoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (photoProgressBar == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to RelativeLayout here, so a
      // root of another class fails at this point.
      return new ItemIncomingImageMessageBinding((RelativeLayout) rootView, image, imageOverlay,
          messageTime, messageUserAvatar, photoProgressBar, sender);
    }
    // Runs only after a break. It converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
