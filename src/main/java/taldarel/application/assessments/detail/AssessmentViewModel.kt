package taldarel.application.assessments.detail

import androidx.lifecycle.ViewModel

import taldarel.model.Assessment

/**
 * Behind the assessment page: the chosen assessment, and the ways out of it back to the
 * coordinator (its attachments, a test's technique video). An assessment with instructions opens
 * with them shown over the page, through onSuccess.
 */
class AssessmentViewModel(
    assessment: Assessment,
    showAssessmentAttachments: () -> Unit,
    showAssessmentVideo: (testId: String, sheetId: String) -> Unit,
    onSuccess: () -> Unit
) : ViewModel() {

    val item: Assessment = assessment
    val didSelectAttachments: () -> Unit = showAssessmentAttachments
    val didSelectVideo: (testId: String, sheetId: String) -> Unit = showAssessmentVideo

    init {
        if (!assessment.instructions.isNullOrBlank()) {
            onSuccess()
        }
    }
}
