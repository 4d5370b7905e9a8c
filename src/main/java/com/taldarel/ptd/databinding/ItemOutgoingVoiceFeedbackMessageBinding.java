/*
 * Binds the outgoing voice feedback message row layout, whose seventeen child views combine a
 * feedback header block with voice playback and transcription controls. These include play and
 * stop icons, an AudioVisualizer, a duration label, a transcribe button with its container and
 * loading indicator, and a loading indicator for the message itself. inflate builds the tree from
 * the layout resource and forwards the root to bind, which resolves each child by id in field
 * order before calling the private constructor. Several ids are read from other packages' R
 * classes, so those layout views must carry the matching values. Any child that is not found makes
 * bind throw a NullPointerException naming the missing resource.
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

import taldarel.shared.ui.AudioVisualizer;

public final class ItemOutgoingVoiceFeedbackMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed RelativeLayout because bind casts the given root to
   * that class.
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
  public final TextView heading;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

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
   * Private: only bind calls it, and only after every one of the seventeen lookups returned a
   * view, so no field is ever null.
   */
  private ItemOutgoingVoiceFeedbackMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout bubble2, @NonNull TextView duration,
      @NonNull LinearLayout feedbackContainer, @NonNull ImageView feedbackIcon,
      @NonNull TextView heading, @NonNull TextView messageText, @NonNull TextView messageTime,
      @NonNull FlexboxLayout msgContainer, @NonNull ImageView play, @NonNull ImageView stop,
      @NonNull TextView subheading, @NonNull Button transcribe,
      @NonNull LinearLayout transcribeControls, @NonNull ProgressBar transcriptLoading,
      @NonNull AudioVisualizer visualizer, @NonNull ProgressBar voiceMessageLoading) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bubble2 = bubble2;
    this.duration = duration;
    this.feedbackContainer = feedbackContainer;
    this.feedbackIcon = feedbackIcon;
    this.heading = heading;
    this.messageText = messageText;
    this.messageTime = messageTime;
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
  public static ItemOutgoingVoiceFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutgoingVoiceFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout parameters.
    // Attaching is done below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_outgoing_voice_feedback_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingVoiceFeedbackMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed lookup breaks here past the return, leaving id at the id just tried. For
    // example, if play is missing, id holds the play id and the message names it, even though
    // later views such as stop were never checked.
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

      // duration, feedback_container, play and visualizer all come from the same other R class, so
      // each of those layout views must carry that class's id value.
      id = com.bhappdevelopment.danekoengeter.R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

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

      id = R.id.msgContainer;
      FlexboxLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // This id comes from com.seldato.kformmaster.R, so the stop view in the layout must carry
      // that class's value.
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

      // Argument order must match the constructor's parameter list. Views of the same type, such
      // as the three TextViews after feedbackIcon or the two ProgressBars, would be swapped
      // silently if reordered, since the code still compiles.
      return new ItemOutgoingVoiceFeedbackMessageBinding((RelativeLayout) rootView, arrow, bubble2,
          duration, feedbackContainer, feedbackIcon, heading, messageText, messageTime,
          msgContainer, play, stop, subheading, transcribe, transcribeControls, transcriptLoading,
          visualizer, voiceMessageLoading);
    }
    // getResourceName turns the int id into its full resource name. If the id is unknown to these
    // resources, it throws Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
