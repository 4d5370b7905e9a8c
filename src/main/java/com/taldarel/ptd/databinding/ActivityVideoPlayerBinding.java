/*
 * Binds the video player screen, a FrameLayout root, to its toolbar and its player view from the
 * ExoPlayer UI library. Callers either inflate a new tree or bind an existing one. bind checks the
 * toolbar and then the player view, and builds the binding only if both are found. Otherwise it
 * throws a NullPointerException naming the first missing view.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.taldarel.ptd.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PlayerView videoPlayerView;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller gets a detached root and must add it to a parent
    // itself.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // When the toolbar is missing, the block stops at once, so the player view is not looked up
    // and the error names the toolbar.
    missingId: {
      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The player view's id comes from an outside R class; the layout must use the same id for
      // this lookup to succeed.
      id = com.bhappdevelopment.danekoengeter.R.id.video_player_view;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast happens only after both children have been found.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, toolbar, videoPlayerView);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
