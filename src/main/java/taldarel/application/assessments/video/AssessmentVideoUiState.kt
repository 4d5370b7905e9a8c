/*
 * Models each state of the assessment video screen as a sealed hierarchy, so a `when` over it must
 * cover every case. Five states carry existingVideo, which is null when there is none, and
 * Reviewing and Uploading also carry a new PreparedVideo.
 */
package taldarel.application.assessments.video

import taldarel.model.AssessmentVideo

internal sealed class AssessmentVideoUiState {
    object Loading : AssessmentVideoUiState()

    data class ShowingExisting(val video: AssessmentVideo) : AssessmentVideoUiState()

    data class AwaitingSource(val existingVideo: AssessmentVideo?) : AssessmentVideoUiState()

    data class Recording(val existingVideo: AssessmentVideo?) : AssessmentVideoUiState()

    data class Preparing(val existingVideo: AssessmentVideo?) : AssessmentVideoUiState()

    data class Reviewing(
        val video: PreparedVideo,
        val existingVideo: AssessmentVideo?,
    ) : AssessmentVideoUiState()

    data class Uploading(
        val video: PreparedVideo,
        val existingVideo: AssessmentVideo?,
    ) : AssessmentVideoUiState()

    data class ShowingUploaded(val video: PreparedVideo) : AssessmentVideoUiState()

    /**
     * resumeState can be any state, even another Failed, so failures can nest; retry holds the
     * RetryAction kept alongside it.
     */
    data class Failed(
        val failure: AssessmentVideoFailure,
        val resumeState: AssessmentVideoUiState,
        val retry: RetryAction,
    ) : AssessmentVideoUiState()
}
