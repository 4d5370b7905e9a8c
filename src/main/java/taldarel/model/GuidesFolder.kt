package taldarel.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A folder of the guides menu. type tells the tab it belongs to ("guides" or "nutrition"); items
 * link the folder to its attachments by attachment_id.
 */
@Parcelize
data class GuidesFolder(
    val id: Int,
    val name: String,
    val type: String?,
    val items: List<GuideFolderItem>
) : Parcelable
