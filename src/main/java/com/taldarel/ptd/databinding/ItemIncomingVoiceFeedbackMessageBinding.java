/*
 * Gives typed access to the views of the incoming voice feedback message row: a RelativeLayout
 * root and twenty required children. These include text views, image views, linear and flexbox
 * layouts, a button, two progress bars and an AudioVisualizer. The inflate overloads inflate the
 * layout and pass the root to bind, which can also be called on a root inflated elsewhere. bind
 * resolves each child by id in declaration order, then either builds the binding or throws a
 * NullPointerException naming the first absent id. Every public field of a returned binding is
 * therefore non-null, and being final it keeps the same view for the binding's lifetime.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.taldarel.ptd.R;
import com.stfalcon.chatkit.utils.ShapeImageView;

import taldarel.shared.ui.AudioVisualizer;

public final class ItemIncomingVoiceFeedbackMessageBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot; every other view is a public final field set once
   * by the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout bubble2;

  @NonNull
  public final TextView duration;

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
  public final FlexboxLayout msgContainer;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final Button transcribe;

  @NonNull
  public final LinearLayout transcribeControls;

  @NonNull
  public final ProgressBar transcriptLoading;

  @NonNull
  public final AudioVisualizer visualizer;

  @NonNull
  public final ProgressBar voiceMessageLoading;

  /**
   * Private and taking all twenty-one views in field order, so only bind, after each lookup has
   * succeeded, can create an instance.
   */
  private ItemIncomingVoiceFeedbackMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout bubble2, @NonNull TextView duration,
      @NonNull LinearLayout feedbackContainer, @NonNull ImageView feedbackIcon,
      @NonNull ImageView feedbackIconBg, @NonNull ImageView feedbackIconSml,
      @NonNull TextView heading, @NonNull TextView messageText, @NonNull TextView messageTime,
      @NonNull ShapeImageView messageUserAvatar, @NonNull FlexboxLayout msgContainer,
      @NonNull ImageView play, @NonNull ImageView stop, @NonNull TextView subheading,
      @NonNull Button transcribe, @NonNull LinearLayout transcribeControls,
      @NonNull ProgressBar transcriptLoading, @NonNull AudioVisualizer visualizer,
      @NonNull ProgressBar voiceMessageLoading) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bubble2 = bubble2;
    this.duration = duration;
    this.feedbackContainer = feedbackContainer;
    this.feedbackIcon = feedbackIcon;
    this.feedbackIconBg = feedbackIconBg;
    this.feedbackIconSml = feedbackIconSml;
    this.heading = heading;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.msgContainer = msgContainer;
    this.play = play;
    this.stop = stop;
    this.subheading = subheading;
    this.transcribe = transcribe;
    this.transcribeControls = transcribeControls;
    this.transcriptLoading = transcriptLoading;
    this.visualizer = visualizer;
    this.voiceMessageLoading = voiceMessageLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingVoiceFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from its
    // XML until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingVoiceFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only builds layout params, and inflating with
    // true would return the parent rather than the row root that bind expects.
    View root = inflater.inflate(R.layout.item_incoming_voice_feedback_message, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingVoiceFeedbackMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run in the order below, and the first null ends the block. For example, if every
    // view up to subheading is present but transcribe is missing, id is left at R.id.transcribe.
    // The exception then names transcribe even if later views such as visualizer are missing too.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bubble2;
      LinearLayout bubble2 = ViewBindings.findChildViewById(rootView, id);
      if (bubble2 == null) {
        break missingId;
      }

      // This id constant comes from another package's R class instead of this module's R.
      // findChildViewById compares only the int value, so the lookup succeeds only when that value
      // equals the id the layout gives this view.
      id = com.bhappdevelopment.danekoengeter.R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // feedback_container is resolved through that same other R class, under the same int-value
      // rule.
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

      id = R.id.msgContainer;
      FlexboxLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      // play also takes its id from that other R class.
      id = com.bhappdevelopment.danekoengeter.R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // stop's id comes from yet another package's R class; the same int-value rule applies.
      id = com.seldato.kformmaster.R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.transcribe;
      Button transcribe = ViewBindings.findChildViewById(rootView, id);
      if (transcribe == null) {
        break missingId;
      }

      id = R.id.transcribe_controls;
      LinearLayout transcribeControls = ViewBindings.findChildViewById(rootView, id);
      if (transcribeControls == null) {
        break missingId;
      }

      id = R.id.transcript_loading;
      ProgressBar transcriptLoading = ViewBindings.findChildViewById(rootView, id);
      if (transcriptLoading == null) {
        break missingId;
      }

      // visualizer's id is likewise read from the other package's R class.
      id = com.bhappdevelopment.danekoengeter.R.id.visualizer;
      AudioVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      id = R.id.voice_message_loading;
      ProgressBar voiceMessageLoading = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessageLoading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all twenty children were found.
      return new ItemIncomingVoiceFeedbackMessageBinding((RelativeLayout) rootView, arrow, bubble2,
          duration, feedbackContainer, feedbackIcon, feedbackIconBg, feedbackIconSml, heading,
          messageText, messageTime, messageUserAvatar, msgContainer, play, stop, subheading,
          transcribe, transcribeControls, transcriptLoading, visualizer, voiceMessageLoading);
    }
    // Reached only through a break; the message carries the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
