package taldarel.application.attachments

import androidx.lifecycle.ViewModel

import taldarel.model.Attachment

/**
 * The attachments of a program or assessment; each kind opens through the callback its
 * coordinator gives.
 */
class AttachmentsViewModel(
    attachments: List<Attachment>,
    private val showAssessmentVideo: (Attachment) -> Unit,
    private val showPdf: (Attachment) -> Unit,
    private val showSpreadsheet: (Attachment) -> Unit,
    private val showTextDoc: (Attachment) -> Unit
) : ViewModel() {
    val items: List<Attachment> = attachments

    fun didSelectDoc(attachment: Attachment) = showTextDoc(attachment)

    fun didSelectPdf(attachment: Attachment) = showPdf(attachment)

    fun didSelectVideo(attachment: Attachment) = showAssessmentVideo(attachment)

    fun didSelectSpreadsheet(attachment: Attachment) = showSpreadsheet(attachment)
}
