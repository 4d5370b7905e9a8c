/*
 * Lets the user record, review and upload a form video for one exercise, driving the views and
 * hooks of a shared recording fragment. The exercise arrives as a serialized argument and is
 * resolved to a view model through the coordinator. Its saved form video decides the starting
 * state: recording if there is none, otherwise looping playback of that video. Every viewState
 * assignment redraws which controls are visible, so the state may only be set once the views
 * exist. Uploads read the recorded file into a multipart part and return to playback on success.
 * The overlay toggle shows the exercise's guide video either in a native player or in an embedded
 * web player.
 */
package taldarel.application.workout.video

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.MediaController
import android.widget.Toast

import java.io.FileInputStream
import java.io.FileNotFoundException

import kotlin.jvm.JvmStatic

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.Exercise
import taldarel.model.VideoType
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.VideoRecordFragment

class WorkoutVideoFragment : VideoRecordFragment() {

    /**
     * Use newInstance, not the constructor, because onCreate throws when the exercise argument is
     * missing or is not an Exercise.
     */
    companion object {
        private const val ARG_EXERCISE = "exercise"

        @JvmStatic
        fun newInstance(exercise: Exercise) =
            WorkoutVideoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_EXERCISE, exercise)
                }
            }
    }

    private lateinit var viewModel: WorkoutVideoViewModel

    private lateinit var exercise: Exercise

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exercise = requireArguments().getSerializable(ARG_EXERCISE) as? Exercise ?: throw IllegalArgumentException("WorkoutVideoFragment requires an exercise")
        // Later code reads the exercise through this view model rather than through the field.
        viewModel = WorkoutCoordinator.workoutVideoViewModel(exercise)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after the views exist, which the viewState setter needs because it touches
        // them. A null URL and an empty one both count as no saved video.
        if (viewModel.exercise.exResults?.form_video_url.isNullOrEmpty()) {
            viewState = ViewState.Recording
        } else {
            viewState = ViewState.Playing
            // The listener is set before the path, so the saved video loops from its first
            // preparation.
            videoPlayer.setOnPreparedListener { mp: MediaPlayer -> mp.isLooping = true }
            videoPlayer.setVideoPath(viewModel.exercise.exResults?.form_video_url)
            videoPlayer.start()
        }
    }

    /**
     * The initializer does not run the setter, so nothing is redrawn until the first explicit
     * assignment.
     */
    override var viewState: ViewState = ViewState.Recording
        set(value) {
            field = value
            updateViewState()
        }

    /**
     * Each branch sets every listed control, so what is visible does not depend on earlier states.
     * Loading hides them all, and Saving leaves only the player visible.
     */
    private fun updateViewState() {
        when (viewState) {
            ViewState.Loading -> {
                textureView.visibility = View.INVISIBLE
                videoPlayer.visibility = View.INVISIBLE
                recordButton.visibility = View.INVISIBLE
                cameraDirectionButton.visibility = View.INVISIBLE
                deleteButton.visibility = View.INVISIBLE
                overlayButton.visibility = View.INVISIBLE
                recordNewButton.visibility = View.INVISIBLE
                uploadButton.visibility = View.INVISIBLE
            }
            ViewState.Recording -> {
                textureView.visibility = View.VISIBLE
                videoPlayer.visibility = View.INVISIBLE
                recordButton.visibility = View.VISIBLE
                cameraDirectionButton.visibility = View.VISIBLE
                deleteButton.visibility = View.INVISIBLE
                // The overlay button is offered only when the exercise has a guide video to
                // overlay.
                if(viewModel.exercise.has_video) { overlayButton.visibility = View.VISIBLE }
                recordNewButton.visibility = View.INVISIBLE
                uploadButton.visibility = View.INVISIBLE
            }
            ViewState.Playing -> {
                textureView.visibility = View.INVISIBLE
                videoPlayer.visibility = View.VISIBLE
                recordButton.visibility = View.INVISIBLE
                cameraDirectionButton.visibility = View.INVISIBLE
                deleteButton.visibility = View.INVISIBLE
                overlayButton.visibility = View.INVISIBLE
                recordNewButton.visibility = View.VISIBLE
                uploadButton.visibility = View.INVISIBLE
            }
            ViewState.Reviewing -> {
                textureView.visibility = View.INVISIBLE
                videoPlayer.visibility = View.VISIBLE
                recordButton.visibility = View.INVISIBLE
                cameraDirectionButton.visibility = View.INVISIBLE
                deleteButton.visibility = View.VISIBLE
                overlayButton.visibility = View.INVISIBLE
                recordNewButton.visibility = View.INVISIBLE
                uploadButton.visibility = View.VISIBLE
            }
            ViewState.Saving -> {
                textureView.visibility = View.INVISIBLE
                videoPlayer.visibility = View.VISIBLE
                recordButton.visibility = View.INVISIBLE
                cameraDirectionButton.visibility = View.INVISIBLE
                deleteButton.visibility = View.INVISIBLE
                overlayButton.visibility = View.INVISIBLE
                recordNewButton.visibility = View.INVISIBLE
                uploadButton.visibility = View.INVISIBLE
            }
            else -> Unit
        }
    }

    private var displayGuideVideo = false
    /**
     * Each call flips the flag, so calls alternate between showing and hiding. The hide branch
     * clears both players whatever the video type.
     */
    override fun toggleOverlayVideo() {
        displayGuideVideo = !displayGuideVideo
        if (displayGuideVideo) {
            // Self-hosted videos play in the native player with a media controller. Vimeo and
            // YouTube videos load into the web embed instead, and the native player is hidden.
            when (viewModel.exercise.videoType) {
                is VideoType.ptd -> {
                    overlayPlayer.visibility = View.VISIBLE
                    embedPlayer.visibility = View.GONE
                    overlayPlayer.setVideoPath((viewModel.exercise.videoType as VideoType.ptd).url)
                    overlayPlayer.setMediaController(MediaController(requireContext()))
                    overlayPlayer.requestFocus()
                    overlayPlayer.start()
                }
                is VideoType.vimeo -> {
                    overlayPlayer.visibility = View.GONE
                    embedPlayer.visibility = View.VISIBLE
                    loadEmbedVideo((viewModel.exercise.videoType as VideoType.vimeo).url)
                }
                is VideoType.youtube -> {
                    overlayPlayer.visibility = View.GONE
                    embedPlayer.visibility = View.VISIBLE
                    loadEmbedVideo((viewModel.exercise.videoType as VideoType.youtube).url)
                }
                else -> Unit
            }
        } else {
            embedPlayer.visibility = View.GONE
            embedPlayer.loadUrl("")
            overlayPlayer.visibility = View.GONE
            overlayPlayer.stopPlayback()
        }
    }

    override fun uploadVideo() {
        // With no recorded file path there is nothing to upload, and the call returns silently.
        val file = nextVideoAbsolutePath ?: return
        try {
            val uriPath: FileInputStream = FileInputStream(file)
            // The whole file is read into memory. It is sent as MP4 under the form field
            // exercise_form_video with a fixed file name.
            var fileBody = uriPath.use { it.readBytes() }.toRequestBody("video/mp4".toMediaType())
            var fileToUpload = MultipartBody.Part.createFormData("exercise_form_video", "workout-exercise.mp4", fileBody)
            upload(fileToUpload)
        } catch (e: FileNotFoundException) {
            // Only a missing file is caught and reported to the user.
            Toast.makeText(context, "Error: file not found.", Toast.LENGTH_LONG).show()
        }
    }
    fun upload(filePart: MultipartBody.Part) {
            viewModel.uploadWorkoutExerciseVideo(filePart) { result ->
            if (result.isSuccess) {
                loadingSpinner.visibility = View.INVISIBLE
                viewState = ViewState.Playing
            } else {
                // The retry action sends the same prepared part again, so the file is not read a
                // second time.
                activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Saving, { upload(filePart) }) }
            }
        }
    }

    private fun loadEmbedVideo(url: String?) {
        // A null URL is ignored and leaves the embed player as it was.
        if (url == null) return
        embedPlayer.invalidate()
        // Each load gets a fresh client, so pageStarted starts false and the retry check covers
        // this load only.
        embedPlayer.webViewClient = object: WebViewClient() {
            var pageStarted = false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageStarted = true
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Retry when the page finished without ever reporting a start
                if (!pageStarted) {
                    // Reloads the URL that the web view reports, through this method, so it gets
                    // the same settings and header again.
                    loadEmbedVideo(url)
                }
                super.onPageFinished(view, url)
            }
        }
        // The cache is cleared before each load, and JavaScript and DOM storage are enabled
        // because embedded players run as scripted pages.
        embedPlayer.clearCache(true)
        embedPlayer.settings.javaScriptEnabled = true
        embedPlayer.settings.domStorageEnabled = true
        // The request carries an explicit Referer header along with the URL.
        embedPlayer.loadUrl(url, mapOf(
            "Referer" to "https://fitness-app.example/"
        ))
    }

}
