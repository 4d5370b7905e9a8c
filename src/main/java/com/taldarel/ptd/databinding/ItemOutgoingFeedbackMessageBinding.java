/*
 * Binds the outgoing feedback message row layout to nine typed view fields: the arrow, the
 * FlexboxLayout bubble, the feedback container and icon, and the heading, subheading, tertiary
 * header, message text and time labels. inflate creates the view tree from the layout resource and
 * passes the root to bind. bind looks up each child in a fixed order and builds the instance only
 * after every lookup succeeds. The first child that cannot be found ends bind with a
 * NullPointerException naming its resource, so callers never receive a binding with null fields.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.taldarel.ptd.R;

public final class ItemOutgoingFeedbackMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FlexboxLayout bubble;

  @NonNull
  public final LinearLayout feedbackContainer;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final TextView tertiaryHeader;

  /**
   * Private, so instances come only from bind after all nine lookups succeeded; the root is kept
   * for getRoot.
   */
  private ItemOutgoingFeedbackMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull FlexboxLayout bubble,
      @NonNull LinearLayout feedbackContainer, @NonNull ImageView feedbackIcon,
      @NonNull TextView heading, @NonNull TextView messageText, @NonNull TextView messageTime,
      @NonNull TextView subheading, @NonNull TextView tertiaryHeader) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bubble = bubble;
    this.feedbackContainer = feedbackContainer;
    this.feedbackIcon = feedbackIcon;
    this.heading = heading;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.subheading = subheading;
    this.tertiaryHeader = tertiaryHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutgoingFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutgoingFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters here. Attaching happens
    // in the next step, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_outgoing_feedback_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingFeedbackMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, and a break skips the return and leaves id at the last id tried,
    // which the throw below reports. With arrow and bubble present but no feedback_container, the
    // message names feedback_container.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bubble;
      FlexboxLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is taken from a different R class, so the layout's
      // container view must carry that class's value for the lookup to succeed.
      id = com.bhappdevelopment.danekoengeter.R.id.feedback_container;
      LinearLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedback_icon;
      ImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.tertiaryHeader;
      TextView tertiaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryHeader == null) {
        break missingId;
      }

      return new ItemOutgoingFeedbackMessageBinding((RelativeLayout) rootView, arrow, bubble,
          feedbackContainer, feedbackIcon, heading, messageText, messageTime, subheading,
          tertiaryHeader);
    }
    // getResourceName maps the int id to its full resource name for the message, and itself throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
