package taldarel.model

/**
 * An assessment page (url, shown in a web view) with its record sheets and attachments; the
 * trainer's instructions, when there are any, show over the page as it opens.
 */
data class Assessment(
    var id: Int,
    var name: String,
    var url: String,
    var record_sheets: List<RecordSheet>,
    var attachments: List<Attachment>,
    var instructions: String?
)
