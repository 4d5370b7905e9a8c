/*
 * Drives the screen state for loading, recording or choosing, reviewing and uploading a video for
 * one test and sheet pair. A single LiveData holds an AssessmentVideoUiState, and the public
 * methods move it from one state to another. load and upload run repository calls in
 * viewModelScope and share one Job, so starting either cancels whichever call is still running.
 * Each new state is given the previously saved video through existingVideo(), so a cancelled
 * prompt or a failure can fall back to it. Failed states carry a resumeState and a RetryAction,
 * which retry, resumeAfterFailure and chooseAnotherAfterFailure act on.
 */
package taldarel.application.assessments.video

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import taldarel.model.AssessmentVideo

internal class AssessmentVideoViewModel(
    val testId: String,
    val sheetId: String,
    private val repository: AssessmentVideoRepository
) : ViewModel() {
    private val mutableState = MutableLiveData<AssessmentVideoUiState>(AssessmentVideoUiState.Loading)
    val state: LiveData<AssessmentVideoUiState> = mutableState
    /**
     * The one load or upload in flight, kept so that a newer call, a discard or cancelOperations
     * can cancel it.
     */
    private var operation: Job? = null

    fun load() {
        // Cancels an earlier load or upload before Loading is shown and a new job starts.
        operation?.cancel()
        mutableState.value = AssessmentVideoUiState.Loading
        operation = viewModelScope.launch {
            try {
                val video = repository.loadVideo(testId, sheetId)
                // A null result and a video whose hasVideo is false both lead to AwaitingSource
                // with no saved video.
                mutableState.value = if (video?.hasVideo == true) {
                    AssessmentVideoUiState.ShowingExisting(video)
                } else {
                    AssessmentVideoUiState.AwaitingSource(null)
                }
            } catch (throwable: CancellationException) {
                // Rethrown so that cancelling the job is not reported as a Failed state.
                throw throwable
            } catch (throwable: Throwable) {
                mutableState.value = AssessmentVideoUiState.Failed(
                    failure = throwable.toAssessmentVideoFailure().let { failure ->
                        if (failure.recovery == AssessmentVideoRecovery.SIGN_IN) {
                            failure
                        } else {
                            failure.copy(recovery = AssessmentVideoRecovery.RETRY)
                        }
                    },
                    resumeState = AssessmentVideoUiState.Loading,
                    retry = RetryAction.LOAD
                )
            }
        }
    }

    fun requestSource() {
        // Keeps the saved video in the new state, so sourcePromptCancelled can return to showing
        // it.
        mutableState.value = AssessmentVideoUiState.AwaitingSource(existingVideo())
    }

    fun recordNew() {
        mutableState.value = AssessmentVideoUiState.Recording(existingVideo())
    }

    fun preparingSelection() {
        mutableState.value = AssessmentVideoUiState.Preparing(existingVideo())
    }

    fun prepared(video: PreparedVideo) {
        mutableState.value = AssessmentVideoUiState.Reviewing(
            video = video,
            existingVideo = existingVideo()
        )
    }

    fun preparationFailed(throwable: Throwable) {
        // Uses RetryAction.NONE, so retry() only returns to AwaitingSource and keeps the saved
        // video.
        mutableState.value = AssessmentVideoUiState.Failed(
            failure = throwable.toAssessmentVideoFailure(),
            resumeState = AssessmentVideoUiState.AwaitingSource(existingVideo()),
            retry = RetryAction.NONE
        )
    }

    fun discardCandidate() {
        val current = mutableState.value
        // Only Reviewing and Uploading hold a candidate file; in any other state nothing is
        // deleted and only the state changes.
        val candidate = when (current) {
            is AssessmentVideoUiState.Reviewing -> current.video
            is AssessmentVideoUiState.Uploading -> current.video
            else -> null
        }
        // Cancels the running upload before its file is deleted.
        if (current is AssessmentVideoUiState.Uploading) {
            operation?.cancel()
            operation = null
        }
        candidate?.file?.delete()
        mutableState.value = AssessmentVideoUiState.AwaitingSource(existingVideo())
    }

    fun upload() {
        // Does nothing unless the current state is Reviewing.
        val current = mutableState.value as? AssessmentVideoUiState.Reviewing ?: return
        upload(current.video, current.existingVideo)
    }

    fun retry() {
        when (val current = mutableState.value) {
            is AssessmentVideoUiState.Failed -> when (current.retry) {
                RetryAction.LOAD -> load()
                RetryAction.UPLOAD -> {
                    // Failures created by upload() always have a Reviewing resumeState, which
                    // supplies the same file and saved video for the new attempt.
                    val reviewing = current.resumeState as? AssessmentVideoUiState.Reviewing ?: return
                    upload(reviewing.video, reviewing.existingVideo)
                }
                RetryAction.NONE -> mutableState.value = current.resumeState
            }
            else -> Unit
        }
    }

    /**
     * Restores the stored resumeState without starting any work.
     */
    fun resumeAfterFailure() {
        val failure = mutableState.value as? AssessmentVideoUiState.Failed ?: return
        mutableState.value = failure.resumeState
    }

    fun chooseAnotherAfterFailure() {
        val failure = mutableState.value as? AssessmentVideoUiState.Failed ?: return
        val candidate = (failure.resumeState as? AssessmentVideoUiState.Reviewing)?.video
        // Deletes the failed candidate only when the resume state was Reviewing, which is the case
        // for upload failures.
        candidate?.file?.delete()
        mutableState.value = AssessmentVideoUiState.AwaitingSource(
            (failure.resumeState as? AssessmentVideoUiState.Reviewing)?.existingVideo ?: existingVideo()
        )
    }

    /**
     * Deletes the local file held by the current state, including ShowingUploaded; it neither
     * changes the state nor cancels the job.
     */
    fun cleanupLocalVideo() {
        when (val current = mutableState.value) {
            is AssessmentVideoUiState.Reviewing -> current.video.file?.delete()
            is AssessmentVideoUiState.Uploading -> current.video.file?.delete()
            is AssessmentVideoUiState.ShowingUploaded -> current.video.file?.delete()
            is AssessmentVideoUiState.Failed -> {
                (current.resumeState as? AssessmentVideoUiState.Reviewing)?.video?.file?.delete()
            }
            else -> Unit
        }
    }

    fun cancelOperations() {
        operation?.cancel()
        operation = null
    }

    /**
     * Returns true only when the state is AwaitingSource with no saved video. If a saved video
     * exists, the state switches to ShowingExisting and the method returns false; outside
     * AwaitingSource it also returns false.
     */
    fun sourcePromptCancelled(): Boolean {
        val current = mutableState.value as? AssessmentVideoUiState.AwaitingSource ?: return false
        current.existingVideo?.let { mutableState.value = AssessmentVideoUiState.ShowingExisting(it) }
        return current.existingVideo == null
    }

    private fun upload(video: PreparedVideo, existingVideo: AssessmentVideo?) {
        operation?.cancel()
        mutableState.value = AssessmentVideoUiState.Uploading(video, existingVideo)
        operation = viewModelScope.launch {
            try {
                repository.uploadVideo(testId, sheetId, video)
                // Logs the duration and byte count of the uploaded video on success.
                Log.i(TAG, "assessment_video_upload outcome=success duration_ms=${video.durationMs} bytes=${video.byteCount}")
                mutableState.value = AssessmentVideoUiState.ShowingUploaded(video)
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                val failure = throwable.toAssessmentVideoFailure()
                // A status code is only available from AssessmentVideoHttpException; for any other
                // failure the log shows "none".
                val status = (throwable as? AssessmentVideoHttpException)?.statusCode
                Log.w(
                    TAG,
                    "assessment_video_upload outcome=failure category=${failure.reason} status=${status ?: "none"} duration_ms=${video.durationMs} bytes=${video.byteCount}"
                )
                // Keeping the candidate in a Reviewing resumeState lets retry() send it again and
                // lets chooseAnotherAfterFailure delete it.
                mutableState.value = AssessmentVideoUiState.Failed(
                    failure = failure,
                    resumeState = AssessmentVideoUiState.Reviewing(video, existingVideo),
                    retry = RetryAction.UPLOAD
                )
            }
        }
    }

    /**
     * Reads the saved video from the current state, looking one level into resumeState for Failed;
     * Loading, ShowingUploaded and any other state yield null.
     */
    private fun existingVideo(): AssessmentVideo? = when (val current = mutableState.value) {
        is AssessmentVideoUiState.ShowingExisting -> current.video
        is AssessmentVideoUiState.AwaitingSource -> current.existingVideo
        is AssessmentVideoUiState.Recording -> current.existingVideo
        is AssessmentVideoUiState.Preparing -> current.existingVideo
        is AssessmentVideoUiState.Reviewing -> current.existingVideo
        is AssessmentVideoUiState.Uploading -> current.existingVideo
        is AssessmentVideoUiState.Failed -> when (val resume = current.resumeState) {
            is AssessmentVideoUiState.ShowingExisting -> resume.video
            is AssessmentVideoUiState.AwaitingSource -> resume.existingVideo
            is AssessmentVideoUiState.Reviewing -> resume.existingVideo
            else -> null
        }
        else -> null
    }

    companion object {
        private const val TAG = "AssessmentVideo"
    }
}
