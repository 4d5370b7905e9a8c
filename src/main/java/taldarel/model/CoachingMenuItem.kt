package taldarel.model

/**
 * The kinds of coaching files, each with the attachment type it stands for.
 */
enum class CoachingMenuItem(val type: AttachmentType) {
    Videos(AttachmentType.Video),
    Pdfs(AttachmentType.Pdf),
    Spreadsheets(AttachmentType.Spreadsheet),
    TextDocs(AttachmentType.Doc)
}
