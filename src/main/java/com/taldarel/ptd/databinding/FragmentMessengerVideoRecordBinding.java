/*
 * Holds direct references to the views of a video recording layout: a texture view, several image
 * and text buttons, a web view, two video views with a container, and a loading overlay. inflate
 * builds the layout and passes its root to bind. bind looks up each required child by id and
 * throws if any is absent, so a returned instance has every field set. Nothing is observed or
 * rebound here; callers read the public fields and attach their own listeners.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

import taldarel.shared.ui.AutoFitTextureView;
import taldarel.shared.ui.LoadingOverlay;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentMessengerVideoRecordBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed ConstraintLayout because bind casts the passed root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final LoadingOverlay loadingOverlay;

    @NonNull
    public final AutoFitTextureView texture;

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
     * Reached only from bind after every lookup has succeeded, so no argument is null.
     */
    private FragmentMessengerVideoRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout2, @NonNull LoadingOverlay loadingOverlay,
            @NonNull AutoFitTextureView texture, @NonNull ImageButton videoDeleteButton,
            @NonNull ImageButton videoDirectionButton, @NonNull WebView videoEmbedWebview,
            @NonNull ImageButton videoOverlayButton, @NonNull Button videoRecordButton,
            @NonNull Button videoRecordNewButton, @NonNull Button videoUploadButton,
            @NonNull VideoView workoutVideoOverlay,
            @NonNull LinearLayout workoutVideoOverlayContainer,
            @NonNull VideoView workoutVideoPlayback) {
        this.rootView = rootView;
        this.constraintLayout2 = constraintLayout2;
        this.loadingOverlay = loadingOverlay;
        this.texture = texture;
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

    @NonNull
    public static FragmentMessengerVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessengerVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and then added by hand, so the parent still supplies
        // layout params. Calling with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_messenger_video_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessengerVideoRecordBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // A labeled block: a failed lookup breaks out to the throw below with id still holding the
        // id being tried, and only a run where every lookup succeeds reaches the return.
        missingId: {
            // id is assigned before each lookup so the error message names exactly this view.
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
            if (constraintLayout2 == null) {
                break missingId;
            }

            // This and most later ids come from a different R class than constraintLayout2; the
            // layout must still contain a view with each id.
            id = com.bhappdevelopment.danekoengeter.R.id.loadingOverlay;
            LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.loadingOverlay);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.texture;
            AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.texture);
            if (texture == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.video_delete_button;
            ImageButton videoDeleteButton = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.video_delete_button);
            if (videoDeleteButton == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.video_direction_button;
            ImageButton videoDirectionButton = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.video_direction_button);
            if (videoDirectionButton == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.video_embed_webview;
            WebView videoEmbedWebview = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.video_embed_webview);
            if (videoEmbedWebview == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.video_overlay_button;
            ImageButton videoOverlayButton = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.video_overlay_button);
            if (videoOverlayButton == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.video_record_button;
            Button videoRecordButton = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.video_record_button);
            if (videoRecordButton == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.video_record_new_button;
            Button videoRecordNewButton = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.video_record_new_button);
            if (videoRecordNewButton == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.video_upload_button;
            Button videoUploadButton = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.video_upload_button);
            if (videoUploadButton == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.workout_video_overlay;
            VideoView workoutVideoOverlay = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.workout_video_overlay);
            if (workoutVideoOverlay == null) {
                break missingId;
            }

            // This id comes from the same R class as constraintLayout2.
            id = R.id.workout_video_overlay_container;
            LinearLayout workoutVideoOverlayContainer = ViewBindings.findChildViewById(rootView, R.id.workout_video_overlay_container);
            if (workoutVideoOverlayContainer == null) {
                break missingId;
            }

            id = com.bhappdevelopment.danekoengeter.R.id.workout_video_playback;
            VideoView workoutVideoPlayback = ViewBindings.findChildViewById(rootView, com.bhappdevelopment.danekoengeter.R.id.workout_video_playback);
            if (workoutVideoPlayback == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type fails here with a
            // ClassCastException.
            return new FragmentMessengerVideoRecordBinding((ConstraintLayout) rootView,
                    constraintLayout2, loadingOverlay, texture, videoDeleteButton,
                    videoDirectionButton, videoEmbedWebview, videoOverlayButton, videoRecordButton,
                    videoRecordNewButton, videoUploadButton, workoutVideoOverlay,
                    workoutVideoOverlayContainer, workoutVideoPlayback);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
