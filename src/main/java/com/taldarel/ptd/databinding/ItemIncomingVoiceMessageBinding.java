/*
 * Gives typed access to the views of the incoming voice message row: a RelativeLayout root and
 * fourteen required children. These include text views, image views, layouts, a button, two
 * progress bars and an AudioVisualizer. Both inflate overloads inflate the layout and hand the
 * root to bind; bind also accepts a root inflated elsewhere. bind finds each child by id in a
 * fixed order and either returns a binding with all fields non-null and final, or throws a
 * NullPointerException naming the first id not found.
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

public final class ItemIncomingVoiceMessageBinding implements ViewBinding {
  /**
   * Private root returned through getRoot; the child views are public final fields assigned once.
   */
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
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final FlexboxLayout msgContainer;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView sender;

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
   * Private, so a binding exists only after bind has found every one of the fourteen children.
   */
  private ItemIncomingVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubble2, @NonNull TextView duration, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull ShapeImageView messageUserAvatar,
      @NonNull FlexboxLayout msgContainer, @NonNull ImageView play, @NonNull TextView sender,
      @NonNull ImageView stop, @NonNull Button transcribe,
      @NonNull LinearLayout transcribeControls, @NonNull ProgressBar transcriptLoading,
      @NonNull AudioVisualizer visualizer, @NonNull ProgressBar voiceMessageLoading) {
    this.rootView = rootView;
    this.bubble2 = bubble2;
    this.duration = duration;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.msgContainer = msgContainer;
    this.play = play;
    this.sender = sender;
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
  public static ItemIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no layout params are generated for the root from its
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row root, which bind requires.
    // The parent, if given, is used only to build that root's layout params.
    View root = inflater.inflate(R.layout.item_incoming_voice_message, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingVoiceMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Only the first gap in this order is ever reported. With bubble2 through msgContainer present
    // but play missing, id stays at the play id even if stop or visualizer are also absent.
    missingId: {
      id = R.id.bubble2;
      LinearLayout bubble2 = ViewBindings.findChildViewById(rootView, id);
      if (bubble2 == null) {
        break missingId;
      }

      // duration's id is read from another package's R class. The lookup compares the int value
      // only, so it must equal the id this layout assigns.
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

      id = com.bhappdevelopment.danekoengeter.R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      // stop's id comes from a different package's R class, under the same int-value rule.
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

      // The root must be a RelativeLayout; another root type throws ClassCastException here.
      return new ItemIncomingVoiceMessageBinding((RelativeLayout) rootView, bubble2, duration,
          messageText, messageTime, messageUserAvatar, msgContainer, play, sender, stop, transcribe,
          transcribeControls, transcriptLoading, visualizer, voiceMessageLoading);
    }
    // Only a break reaches this point; the message includes the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
