/*
 * Binds the outgoing voice message row layout to twelve typed child views: the bubble and message
 * container, text and time labels, play and stop icons with an AudioVisualizer and duration label,
 * transcription controls and two loading indicators. It matches the voice feedback binding without
 * the arrow and the feedback header views. inflate builds the tree from the layout resource and
 * passes the root to bind, which finds every child by id before constructing the instance. The
 * first missing child makes bind throw a NullPointerException naming it.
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

public final class ItemOutgoingVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubble2;

  @NonNull
  public final TextView duration;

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
   * Private, so every instance comes from bind with all twelve views resolved and non-null.
   */
  private ItemOutgoingVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubble2, @NonNull TextView duration, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull FlexboxLayout msgContainer, @NonNull ImageView play,
      @NonNull ImageView stop, @NonNull Button transcribe,
      @NonNull LinearLayout transcribeControls, @NonNull ProgressBar transcriptLoading,
      @NonNull AudioVisualizer visualizer, @NonNull ProgressBar voiceMessageLoading) {
    this.rootView = rootView;
    this.bubble2 = bubble2;
    this.duration = duration;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.msgContainer = msgContainer;
    this.play = play;
    this.stop = stop;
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
  public static ItemOutgoingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutgoingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below and requires a
    // non-null parent when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_outgoing_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingVoiceMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out past the return with id still naming the view just tried. If
    // bubble2 is absent, the message names bubble2 and nothing after it is looked up.
    missingId: {
      id = R.id.bubble2;
      LinearLayout bubble2 = ViewBindings.findChildViewById(rootView, id);
      if (bubble2 == null) {
        break missingId;
      }

      // This id is read from another package's R class, as are play and visualizer below, so these
      // layout views must carry that class's id values.
      id = com.bhappdevelopment.danekoengeter.R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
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

      // This id is read from com.seldato.kformmaster.R, and the layout's stop view has to match
      // it.
      id = com.seldato.kformmaster.R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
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

      // Arguments follow the constructor's order. messageText and messageTime are both TextViews,
      // and transcriptLoading and voiceMessageLoading are both ProgressBars, so swapping either
      // pair would compile but bind the wrong views.
      return new ItemOutgoingVoiceMessageBinding((RelativeLayout) rootView, bubble2, duration,
          messageText, messageTime, msgContainer, play, stop, transcribe, transcribeControls,
          transcriptLoading, visualizer, voiceMessageLoading);
    }
    // getResourceName produces the full resource name for the message; an id unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
