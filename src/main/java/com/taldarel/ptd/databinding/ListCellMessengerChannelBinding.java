/*
 * Holds typed references to the views of the list_cell_messenger_channel layout, whose root is a
 * ConstraintLayout. Beneath it are three text lines, four images and an unread-count text. The
 * inflate overloads inflate the layout and pass the root to bind. bind casts the root and then
 * resolves eight child IDs one after another. The holder is built only when every lookup returns a
 * view. Otherwise a NullPointerException names the first ID that returned null. All fields are
 * final and set once in the private constructor.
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

public final class ListCellMessengerChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout listCellMessengerChannel;

  @NonNull
  public final TextView messengerChannelLastMessage;

  @NonNull
  public final TextView messengerChannelName;

  @NonNull
  public final TextView messengerChannelTimeago;

  @NonNull
  public final ImageView messengerGroup;

  @NonNull
  public final ImageView messengerThumbnail;

  @NonNull
  public final ImageView messengerUser;

  @NonNull
  public final ImageView unreadBadge;

  @NonNull
  public final TextView unreadCountBadge;

  private ListCellMessengerChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listCellMessengerChannel,
      @NonNull TextView messengerChannelLastMessage, @NonNull TextView messengerChannelName,
      @NonNull TextView messengerChannelTimeago, @NonNull ImageView messengerGroup,
      @NonNull ImageView messengerThumbnail, @NonNull ImageView messengerUser,
      @NonNull ImageView unreadBadge, @NonNull TextView unreadCountBadge) {
    this.rootView = rootView;
    this.listCellMessengerChannel = listCellMessengerChannel;
    this.messengerChannelLastMessage = messengerChannelLastMessage;
    this.messengerChannelName = messengerChannelName;
    this.messengerChannelTimeago = messengerChannelTimeago;
    this.messengerGroup = messengerGroup;
    this.messengerThumbnail = messengerThumbnail;
    this.messengerUser = messengerUser;
    this.unreadBadge = unreadBadge;
    this.unreadCountBadge = unreadCountBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMessengerChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMessengerChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the parent's layout parameters apply, while attaching is
    // left to the check below. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_cell_messenger_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMessengerChannelBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. With eight checks in a row, it is what tells the message
    // which view failed. For example, if both messenger_group and unread_badge are absent, only
    // messenger_group is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout listCellMessengerChannel = (ConstraintLayout) rootView;

      id = R.id.messenger_channel_last_message;
      TextView messengerChannelLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (messengerChannelLastMessage == null) {
        break missingId;
      }

      id = R.id.messenger_channel_name;
      TextView messengerChannelName = ViewBindings.findChildViewById(rootView, id);
      if (messengerChannelName == null) {
        break missingId;
      }

      id = R.id.messenger_channel_timeago;
      TextView messengerChannelTimeago = ViewBindings.findChildViewById(rootView, id);
      if (messengerChannelTimeago == null) {
        break missingId;
      }

      id = R.id.messenger_group;
      ImageView messengerGroup = ViewBindings.findChildViewById(rootView, id);
      if (messengerGroup == null) {
        break missingId;
      }

      id = R.id.messenger_thumbnail;
      ImageView messengerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messengerThumbnail == null) {
        break missingId;
      }

      id = R.id.messenger_user;
      ImageView messengerUser = ViewBindings.findChildViewById(rootView, id);
      if (messengerUser == null) {
        break missingId;
      }

      id = R.id.unread_badge;
      ImageView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      // This is the last check. Reaching the return means all eight children were found under the
      // root.
      id = R.id.unread_count_badge;
      TextView unreadCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountBadge == null) {
        break missingId;
      }

      return new ListCellMessengerChannelBinding((ConstraintLayout) rootView,
          listCellMessengerChannel, messengerChannelLastMessage, messengerChannelName,
          messengerChannelTimeago, messengerGroup, messengerThumbnail, messengerUser, unreadBadge,
          unreadCountBadge);
    }
    // An example name is com.taldarel.ptd:id/messenger_user. The int id alone would not show
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
