/*
 * Drives a recording dialog for one assessment video by drawing the view model's UI states and
 * passing user actions back to it. The view model must come in through the secondary constructor
 * before the fragment is shown; onActivityCreated then builds the file preparer, observes state
 * and asks for the first load. A picked or recorded video goes through preparingSelection, then
 * filePreparer.prepare on the view lifecycle scope, and the result goes to prepared or
 * preparationFailed. Every assignment to viewState reruns updateViewState, while displayedVideo
 * keeps the player from reloading what it already shows.
 */
package taldarel.application.assessments.video

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.taldarel.ptd.R
import java.io.File
import kotlinx.coroutines.launch
import taldarel.shared.ui.VideoRecordFragment

internal class AssessmentVideoFragment() : VideoRecordFragment() {

    private lateinit var viewModel: AssessmentVideoViewModel

    /**
     * Only this constructor sets viewModel; an instance the system recreates through the
     * no-argument one has it uninitialized, which onActivityCreated and onDismiss check.
     */
    constructor(viewModel: AssessmentVideoViewModel) : this() {
        this.viewModel = viewModel
    }

    /**
     * Five minutes: 5 × 60 × 1000 = 300,000 ms, handed to the base class through the override
     * below.
     */
    private val maximumRecordingDurationMs = 5 * 60 * 1000

    override fun getMaximumRecordingDurationMs(): Int = maximumRecordingDurationMs

    private lateinit var filePreparer: AssessmentVideoFilePreparer

    /**
     * Path or URL now loaded in the player; compared before loading so that drawing the same state
     * again does not restart playback.
     */
    private var displayedVideo: String? = null
    private var sourceDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null

    /**
     * The setter reruns updateViewState on every assignment, even of an unchanged value, so
     * visibilities are reapplied after each render.
     */
    override var viewState: ViewState = ViewState.Loading
        set(value) {
            field = value
            updateViewState()
        }

    /**
     * A null uri means the picker closed without a choice, so the source prompt is asked for
     * again.
     */
    private val videoPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri == null) { viewModel.requestSource() } else {
            // The view model enters its preparing state before the copy starts; the coroutine is
            // tied to the view lifecycle and is cancelled with the view.
            viewModel.preparingSelection()
            viewLifecycleOwner.lifecycleScope.launch {
                filePreparer.prepare(uri).onSuccess(viewModel::prepared).onFailure(viewModel::preparationFailed)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rebuilt by the system (a rotation, a process restore) without the view model it was
        // shown with: it closes, and the user opens it again.
        if (!::viewModel.isInitialized) return dismiss()
        filePreparer = AssessmentVideoFilePreparer(requireContext().contentResolver, requireContext().cacheDir)
        // The preparer reads picked documents through the content resolver and works in the cache
        // directory; its cache is pruned on each creation, before any new preparation.
        filePreparer.pruneCache()
        viewModel.state.observe(viewLifecycleOwner, ::render)
        // The observer is registered first, so the state set by load is drawn; load runs only when
        // there is no saved state.
        if (savedInstanceState == null) { viewModel.load() }
    }

    override fun onDestroyView() {
        // Closing both dialogs with the view; their dismiss listeners then clear the fields.
        sourceDialog?.dismiss()
        errorDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        // On every close of a fragment that has its view model, pending work is cancelled and the
        // local video is cleaned up.
        if (::viewModel.isInitialized) {
            viewModel.cancelOperations()
            viewModel.cleanupLocalVideo()
        }
        super.onDismiss(dialog)
    }

    private fun render(state: AssessmentVideoUiState) {
        // Preparing and Loading look the same; Uploading shows the candidate in the Saving layout.
        when (state) {
            AssessmentVideoUiState.Loading -> viewState = ViewState.Loading
            is AssessmentVideoUiState.ShowingExisting -> showRemoteVideo(state.video.url)
            is AssessmentVideoUiState.AwaitingSource -> showSourceDialog()
            is AssessmentVideoUiState.Recording -> beginRecording()
            is AssessmentVideoUiState.Preparing -> viewState = ViewState.Loading
            is AssessmentVideoUiState.Reviewing -> showCandidate(state.video, ViewState.Reviewing)
            is AssessmentVideoUiState.Uploading -> {
                showCandidate(state.video, ViewState.Saving)
                loadingSpinner.visibility = View.VISIBLE
            }
            is AssessmentVideoUiState.ShowingUploaded -> showCandidate(state.video, ViewState.Playing)
            is AssessmentVideoUiState.Failed -> {
                // The screen behind the failure is drawn first, so the dialog sits over the
                // matching layout.
                renderWithoutDialog(state.resumeState)
                showFailure(state)
            }
        }
    }

    // Renders the state behind a failure without opening any of its dialogs.
    private fun renderWithoutDialog(state: AssessmentVideoUiState) {
        // States that are not listed here, such as a pending source choice or a recording, fall
        // back to Loading, so no prompt or recording starts under the failure dialog.
        when (state) {
            AssessmentVideoUiState.Loading -> viewState = ViewState.Loading
            is AssessmentVideoUiState.ShowingExisting -> showRemoteVideo(state.video.url)
            is AssessmentVideoUiState.Reviewing -> showCandidate(state.video, ViewState.Reviewing)
            else -> viewState = ViewState.Loading
        }
    }

    private fun showRemoteVideo(url: String) {
        loadingSpinner.visibility = View.INVISIBLE
        viewState = ViewState.Playing
        // Returning only after viewState is set keeps the visibilities current when the same URL
        // arrives again.
        if (displayedVideo == url) return
        displayedVideo = url
        // The remote video loops once the player has prepared it.
        videoPlayer.setOnPreparedListener { player -> player.isLooping = true }
        videoPlayer.setVideoPath(url)
        videoPlayer.start()
    }

    private fun showCandidate(video: PreparedVideo, state: ViewState) {
        loadingSpinner.visibility = if (state == ViewState.Saving) View.VISIBLE else View.INVISIBLE
        // The base class's reviewVideoFile gets each new path only once; viewState is set last so
        // updateViewState applies the final layout.
        if (displayedVideo != video.file.absolutePath) {
            displayedVideo = video.file.absolutePath
            reviewVideoFile(video.file.absolutePath)
        }
        viewState = state
    }

    private fun showSourceDialog() {
        // A repeated AwaitingSource while the prompt is open does nothing.
        if (sourceDialog?.isShowing == true) return
        sourceDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.assessment_video_source_title)
            .setItems(arrayOf(
                getString(R.string.assessment_video_record_new),
                getString(R.string.assessment_video_choose_existing),
            )) { _, which ->
                when (which) {
                    // Item 0 records a new video; item 1 opens the picker limited to MP4
                    // documents. The cancel button closes the fragment only when
                    // sourcePromptCancelled returns true.
                    0 -> viewModel.recordNew()
                    1 -> videoPicker.launch(arrayOf("video/mp4"))
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> if (viewModel.sourcePromptCancelled()) dismiss() }
            .setCancelable(false)
            .setOnDismissListener { sourceDialog = null }
            .show()
    }

    private fun showFailure(state: AssessmentVideoUiState.Failed) {
        if (errorDialog?.isShowing == true) return
        val failure = state.failure
        val isLoadRetry = state.retry == RetryAction.LOAD
        // Example: retry LOAD with OFFLINE gives the generic load-error title and message; retry
        // LOAD with SESSION_EXPIRED, or any other retry, uses the reason-specific text from
        // titleResource and messageResource.
        val allowsRecovery = isLoadRetry && failure.reason != AssessmentVideoFailureReason.SESSION_EXPIRED
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(if (allowsRecovery) R.string.assessment_video_load_error_title else failure.titleResource())
            .setMessage(if (allowsRecovery) R.string.assessment_video_load_error_message else failure.messageResource())
        // For RETRY during a load, the negative button closes the fragment; for other retries it
        // is Cancel and calls resumeAfterFailure.
        when (failure.recovery) {
            AssessmentVideoRecovery.RETRY -> dialog
                .setPositiveButton(R.string.assessment_video_try_again) { _, _ -> viewModel.retry() }
                .setNegativeButton(if (isLoadRetry) R.string.assessment_video_close else android.R.string.cancel) { _, _ ->
                    if (isLoadRetry) dismiss() else viewModel.resumeAfterFailure()
                }
            AssessmentVideoRecovery.CHOOSE_ANOTHER -> dialog
                .setPositiveButton(R.string.assessment_video_choose_another) { _, _ -> viewModel.chooseAnotherAfterFailure() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.resumeAfterFailure() }
            // SIGN_IN sends the local forceLogout broadcast, then closes; SIGN_IN and CLOSE give
            // the dialog a single button.
            AssessmentVideoRecovery.SIGN_IN -> dialog.setPositiveButton(R.string.assessment_video_sign_in) { _, _ ->
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("forceLogout"))
                dismiss()
            }
            AssessmentVideoRecovery.CLOSE -> dialog.setPositiveButton(R.string.assessment_video_close) { _, _ -> dismiss() }
        }
        // Non-cancelable, so only a button closes it; clearing the field frees the slot for the
        // next failure or permission dialog.
        errorDialog = dialog.setCancelable(false).setOnDismissListener { errorDialog = null }.show()
    }

    /**
     * No else branch, so each new reason must get a message here before this compiles; SERVER and
     * UNKNOWN share the generic text.
     */
    private fun AssessmentVideoFailure.messageResource(): Int = when (reason) {
        AssessmentVideoFailureReason.TOO_LONG -> R.string.assessment_video_error_too_long
        AssessmentVideoFailureReason.TOO_LARGE -> R.string.assessment_video_error_too_large
        AssessmentVideoFailureReason.UNSUPPORTED_FORMAT -> R.string.assessment_video_error_unsupported
        AssessmentVideoFailureReason.UNREADABLE -> R.string.assessment_video_error_unreadable
        AssessmentVideoFailureReason.OFFLINE -> R.string.assessment_video_error_offline
        AssessmentVideoFailureReason.TIMEOUT -> R.string.assessment_video_error_timeout
        AssessmentVideoFailureReason.SESSION_EXPIRED -> R.string.assessment_video_error_session
        AssessmentVideoFailureReason.REJECTED -> R.string.assessment_video_error_rejected
        AssessmentVideoFailureReason.SERVER,
        AssessmentVideoFailureReason.UNKNOWN -> R.string.assessment_video_error_generic
    }

    /**
     * Reasons about the video's content get the invalid-video title; all others, TOO_LARGE
     * included, get the general error title.
     */
    private fun AssessmentVideoFailure.titleResource(): Int = when (reason) {
        AssessmentVideoFailureReason.TOO_LONG,
        AssessmentVideoFailureReason.UNSUPPORTED_FORMAT,
        AssessmentVideoFailureReason.UNREADABLE -> R.string.assessment_video_invalid_title
        else -> R.string.assessment_video_error_title
    }

    /**
     * Asking for a new video goes back to the source prompt, not straight to the camera.
     */
    override fun onRecordNewRequested() = viewModel.requestSource()

    override fun onDeleteVideoRequested() {
        // Cleared so a later candidate at the same path is loaded into the player again.
        displayedVideo = null
        viewModel.discardCandidate()
    }

    override fun onRecordingReady(path: String) {
        val recordedFile = File(path)
        viewModel.preparingSelection()
        viewLifecycleOwner.lifecycleScope.launch {
            filePreparer.prepare(recordedFile)
                .onSuccess(viewModel::prepared)
                .onFailure { error ->
                    recordedFile.delete()
                    viewModel.preparationFailed(error)
                }
        }
    }

    override fun onRecordingFailed() {
        Log.w(TAG, "Assessment video recording could not be finalized")
        // A recording that could not be finalized is reported as unreadable through the same path
        // as a failed preparation.
        viewModel.preparationFailed(UnreadableVideoException())
    }

    override fun onVideoPermissionsDenied() {
        // Switching to the Loading layout hides the camera controls; the errorDialog slot is
        // shared, so an open failure dialog suppresses this one.
        viewState = ViewState.Loading
        if (errorDialog?.isShowing == true) return
        errorDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.video_permissions_denied_title)
            .setMessage(R.string.video_permissions_denied_message)
            .setPositiveButton(R.string.video_permissions_open_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${requireContext().packageName}")))
                dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
            .setCancelable(false)
            .setOnDismissListener { errorDialog = null }
            .show()
    }

    /**
     * No overlay here; updateViewState always hides its button.
     */
    override fun toggleOverlayVideo() = Unit
    override fun uploadVideo() = viewModel.upload()

    private fun updateViewState() {
        // Recording shows the preview, record and camera-direction buttons; Playing shows the
        // player and record-new; Reviewing shows the player, delete and upload; Saving shows the
        // player and spinner; Loading shows only the spinner.
        val isLoading = viewState == ViewState.Loading || viewState == ViewState.Saving
        textureView.visibility = if (viewState == ViewState.Recording) View.VISIBLE else View.INVISIBLE
        videoPlayer.visibility = if (
            viewState == ViewState.Playing ||
            viewState == ViewState.Reviewing ||
            viewState == ViewState.Saving
        ) View.VISIBLE else View.INVISIBLE
        recordButton.visibility = if (viewState == ViewState.Recording) View.VISIBLE else View.INVISIBLE
        cameraDirectionButton.visibility = if (viewState == ViewState.Recording) View.VISIBLE else View.INVISIBLE
        deleteButton.visibility = if (viewState == ViewState.Reviewing) View.VISIBLE else View.INVISIBLE
        overlayButton.visibility = View.INVISIBLE
        recordNewButton.visibility = if (viewState == ViewState.Playing) View.VISIBLE else View.INVISIBLE
        uploadButton.visibility = if (viewState == ViewState.Reviewing) View.VISIBLE else View.INVISIBLE
        loadingSpinner.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        private const val TAG = "AssessmentVideo"
    }
}
