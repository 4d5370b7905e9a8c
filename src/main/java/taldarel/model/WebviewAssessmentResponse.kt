package taldarel.model

/**
 * A message the assessment page posts through window.androidApp.postMessage(json): "sheetSaved"
 * with whether the record sheet saved and the sheets after the save, or "recordVideo" with the
 * test and the record sheet a technique video is wanted for.
 */
data class WebviewAssessmentResponse(
    val event: String?,
    val saved: Boolean?,
    val sheets: List<RecordSheet>?,
    val testId: String?,
    val sheetId: String?
)
