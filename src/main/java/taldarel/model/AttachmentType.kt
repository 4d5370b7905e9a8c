package taldarel.model

/**
 * type is the value the server sends in an attachment's type field.
 */
enum class AttachmentType(val type: String) {
    Pdf("pdf"),
    Doc("doc"),
    Video("video"),
    Spreadsheet("spreadsheet")
}
