/*
 * Turns the fragment_workout_video layout into a typed holder for its root and sixteen public view
 * fields. Either inflate method builds the view tree and passes it to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent. When every
 * lookup succeeds, the private constructor stores the views in final fields that callers read
 * directly, and getRoot returns the top ConstraintLayout. A missing view becomes a
 * NullPointerException naming that view's resource, so a layout edit that drops or renames an id
 * fails when binding rather than at later use.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.shared.ui.AutoFitTextureView;
import taldarel.shared.ui.LoadingOverlay;

public final class FragmentWorkoutVideoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object as relativeLayout2, because bind
   * casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  /**
   * This is not a separate child. bind fills it with the root view itself, so it aliases rootView
   * and takes no part in the id lookups.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final AutoFitTextureView texture;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton videoDeleteButton;

  @NonNull
  public final ImageButton videoDirectionButton;

  @NonNull
  public final WebView videoEmbedWebview;

  @NonNull
  public final ImageButton videoOverlayButton;

  @NonNull
  public final Button videoRecordButton;

  @NonNull
  public final Button videoRecordNewButton;

  @NonNull
  public final Button videoUploadButton;

  @NonNull
  public final VideoView workoutVideoOverlay;

  @NonNull
  public final LinearLayout workoutVideoOverlayContainer;

  @NonNull
  public final VideoView workoutVideoPlayback;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when stored. The fields are final and set once here.
   */
  private FragmentWorkoutVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull LoadingOverlay loadingOverlay, @NonNull ConstraintLayout relativeLayout2,
      @NonNull AutoFitTextureView texture, @NonNull Toolbar toolbar,
      @NonNull ImageButton videoDeleteButton, @NonNull ImageButton videoDirectionButton,
      @NonNull WebView videoEmbedWebview, @NonNull ImageButton videoOverlayButton,
      @NonNull Button videoRecordButton, @NonNull Button videoRecordNewButton,
      @NonNull Button videoUploadButton, @NonNull VideoView workoutVideoOverlay,
      @NonNull LinearLayout workoutVideoOverlayContainer,
      @NonNull VideoView workoutVideoPlayback) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout2 = constraintLayout2;
    this.loadingOverlay = loadingOverlay;
    this.relativeLayout2 = relativeLayout2;
    this.texture = texture;
    this.toolbar = toolbar;
    this.videoDeleteButton = videoDeleteButton;
    this.videoDirectionButton = videoDirectionButton;
    this.videoEmbedWebview = videoEmbedWebview;
    this.videoOverlayButton = videoOverlayButton;
    this.videoRecordButton = videoRecordButton;
    this.videoRecordNewButton = videoRecordNewButton;
    this.videoUploadButton = videoUploadButton;
    this.workoutVideoOverlay = workoutVideoOverlay;
    this.workoutVideoOverlayContainer = workoutVideoOverlayContainer;
    this.workoutVideoPlayback = workoutVideoPlayback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. It delegates with no parent and attachToParent false, so the root gets
   * no layout params from a container.
   */
  @NonNull
  public static FragmentWorkoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, while
    // a non-null parent still supplies layout params. Attaching is then done by hand below, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_workout_video, parent, false);
    // If the flag is true and parent is null, parent.addView throws a NullPointerException. A
    // caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the absent view, which
    // the error message reads. Example: if texture is missing, id equals R.id.texture when control
    // leaves the block, and toolbar and the later ids are never tried.
    int id;
    // Labeled block. Each failed lookup breaks out to the throw that follows it, and only the path
    // where everything is found reaches the return inside.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views beneath rootView. Its generic result is converted to
      // the declared type at this assignment, so a view of another class under this id throws
      // ClassCastException here instead of producing null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The root doubles as relativeLayout2. This cast runs before the texture lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException even if later ids are also
      // missing.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.texture;
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_delete_button;
      ImageButton videoDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDeleteButton == null) {
        break missingId;
      }

      id = R.id.video_direction_button;
      ImageButton videoDirectionButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDirectionButton == null) {
        break missingId;
      }

      id = R.id.video_embed_webview;
      WebView videoEmbedWebview = ViewBindings.findChildViewById(rootView, id);
      if (videoEmbedWebview == null) {
        break missingId;
      }

      id = R.id.video_overlay_button;
      ImageButton videoOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlayButton == null) {
        break missingId;
      }

      id = R.id.video_record_button;
      Button videoRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordButton == null) {
        break missingId;
      }

      id = R.id.video_record_new_button;
      Button videoRecordNewButton = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordNewButton == null) {
        break missingId;
      }

      id = R.id.video_upload_button;
      Button videoUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadButton == null) {
        break missingId;
      }

      id = R.id.workout_video_overlay;
      VideoView workoutVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (workoutVideoOverlay == null) {
        break missingId;
      }

      id = R.id.workout_video_overlay_container;
      LinearLayout workoutVideoOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutVideoOverlayContainer == null) {
        break missingId;
      }

      id = R.id.workout_video_playback;
      VideoView workoutVideoPlayback = ViewBindings.findChildViewById(rootView, id);
      if (workoutVideoPlayback == null) {
        break missingId;
      }

      // Reached only when all fifteen id lookups returned a view. The root is cast again for the
      // private rootView field.
      return new FragmentWorkoutVideoBinding((ConstraintLayout) rootView, appBarLayout,
          constraintLayout2, loadingOverlay, relativeLayout2, texture, toolbar, videoDeleteButton,
          videoDirectionButton, videoEmbedWebview, videoOverlayButton, videoRecordButton,
          videoRecordNewButton, videoUploadButton, workoutVideoOverlay,
          workoutVideoOverlayContainer, workoutVideoPlayback);
    }
    // Converts the id left by the failed lookup into its package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
