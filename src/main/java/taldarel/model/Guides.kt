package taldarel.model

/**
 * The guides menu's content: the folders and every file, each folder listing its files through
 * its items.
 */
data class Guides(
    val folders: List<GuidesFolder>,
    val files: List<Attachment>
) {
    fun filesForFolder(folder: GuidesFolder): List<Attachment> =
        files.filter { file -> folder.items.any { it.attachment_id.toString() == file.attachment_id } }
}
