/*
 * Gives typed access to the audio recording panel of the messenger: close, finish, play, record,
 * reset, send and stop buttons, a duration text, an image and an AudioVisualizer. The two inflate
 * overloads build the fragment_messenger_audio_record layout and hand its root to bind. bind
 * resolves the ten children one by one and throws as soon as one is absent. The private
 * constructor only receives fully resolved views and stores them in public final fields.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

import taldarel.shared.ui.AudioVisualizer;

public final class FragmentMessengerAudioRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView duration;

  @NonNull
  public final Button finish;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final Button play;

  @NonNull
  public final Button record;

  @NonNull
  public final Button reset;

  @NonNull
  public final Button send;

  @NonNull
  public final Button stop;

  @NonNull
  public final AudioVisualizer visualizer;

  private FragmentMessengerAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button close, @NonNull TextView duration, @NonNull Button finish,
      @NonNull ImageView imageView39, @NonNull Button play, @NonNull Button record,
      @NonNull Button reset, @NonNull Button send, @NonNull Button stop,
      @NonNull AudioVisualizer visualizer) {
    this.rootView = rootView;
    this.close = close;
    this.duration = duration;
    this.finish = finish;
    this.imageView39 = imageView39;
    this.play = play;
    this.record = record;
    this.reset = reset;
    this.send = send;
    this.stop = stop;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is kept private and exposed only here, typed as the layout's ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMessengerAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessengerAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The explicit addView below does the attaching,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_messenger_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessengerAudioRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path can name exactly which view was
    // not found.
    int id;
    // Each failed lookup breaks out of this block. The code after it runs only when some child is
    // missing.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.record;
      Button record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // This id constant is read from a different R class than its neighbours; bind only needs the
      // layout to contain a view with that numeric id.
      id = com.seldato.kformmaster.R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.visualizer;
      AudioVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must itself be a ConstraintLayout
      // for this cast to hold.
      return new FragmentMessengerAudioRecordBinding((ConstraintLayout) rootView, close, duration,
          finish, imageView39, play, record, reset, send, stop, visualizer);
    }
    // Converts the failing id into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
