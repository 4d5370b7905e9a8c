/*
 * Binds the item_incoming_feedback_message layout, exposing twelve child views as final public
 * fields and its RelativeLayout root through getRoot. inflate creates the view tree and always
 * hands it to bind. bind resolves the children by id one at a time in field order and gives up at
 * the first absent one with a NullPointerException naming it. A binding object therefore exists
 * only when every listed view is present and of the declared type, and its fields never change
 * afterwards.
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
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class ItemIncomingFeedbackMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot and never exposed directly. bind sets it by casting the view it was given.
   */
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
  public final ImageView feedbackIconBg;

  @NonNull
  public final ImageView feedbackIconSml;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final TextView tertiaryHeader;

  /**
   * Private so the only path to an instance is bind. Every argument arrives non-null because each
   * lookup was checked before this call.
   */
  private ItemIncomingFeedbackMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull FlexboxLayout bubble,
      @NonNull LinearLayout feedbackContainer, @NonNull ImageView feedbackIcon,
      @NonNull ImageView feedbackIconBg, @NonNull ImageView feedbackIconSml,
      @NonNull TextView heading, @NonNull TextView messageText, @NonNull TextView messageTime,
      @NonNull ShapeImageView messageUserAvatar, @NonNull TextView subheading,
      @NonNull TextView tertiaryHeader) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bubble = bubble;
    this.feedbackContainer = feedbackContainer;
    this.feedbackIcon = feedbackIcon;
    this.feedbackIconBg = feedbackIconBg;
    this.feedbackIconSml = feedbackIconSml;
    this.heading = heading;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.subheading = subheading;
    this.tertiaryHeader = tertiaryHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no layout params from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is fixed at false, so the returned value is the layout's own
    // root, which bind expects. parent still shapes the layout params when present.
    View root = inflater.inflate(R.layout.item_incoming_feedback_message, parent, false);
    // Attaching by hand keeps bind's input the same whether or not the caller attaches. Asking to
    // attach with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingFeedbackMessageBinding bind(@NonNull View rootView) {
    // Tracks which id is being resolved. Because it is assigned before each lookup, the value left
    // after a break is the missing one. Example: if feedback_icon_bg is absent, id holds
    // R.id.feedback_icon_bg and the six later lookups never run.
    int id;
    // Every failure breaks to the code just after this block, and success returns from inside it,
    // so the throw is reached only on a missing view.
    missingId: {
      id = R.id.arrow;
      // findChildViewById looks only among the descendants of rootView. Its result is cast to
      // ImageView at this assignment, so a view of another class under this id throws
      // ClassCastException rather than yielding null.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bubble;
      FlexboxLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      LinearLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedback_icon;
      ImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.feedback_icon_bg;
      ImageView feedbackIconBg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIconBg == null) {
        break missingId;
      }

      id = R.id.feedback_icon_sml;
      ImageView feedbackIconSml = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIconSml == null) {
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

      id = R.id.messageUserAvatar;
      ShapeImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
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

      // Reached only when all twelve lookups found a view. A root that is not a RelativeLayout
      // fails with ClassCastException at this cast.
      return new ItemIncomingFeedbackMessageBinding((RelativeLayout) rootView, arrow, bubble,
          feedbackContainer, feedbackIcon, feedbackIconBg, feedbackIconSml, heading, messageText,
          messageTime, messageUserAvatar, subheading, tertiaryHeader);
    }
    // Resolves the id left by the failed lookup into its package:type/name form so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
