/*
 * A parcelable attachment that implements Video and derives a display name, URL, type, icon and
 * playable video type from its nullable fields. The icon follows from the type, and a missing or
 * unknown type counts as Pdf. For videoType, url holds either a plain URL or a JSON-encoded
 * VideoInfo.
 */
package taldarel.model

import com.google.gson.Gson
import com.taldarel.ptd.R

import java.net.MalformedURLException
import java.net.URL

import kotlinx.parcelize.Parcelize

import taldarel.shared.helpers.getVimeoID
import taldarel.shared.helpers.getYoutubeID

@Parcelize
data class Attachment(
    val name: String?,
    val type: String?,
    override val url: String?,
    val body: String?,
    var attachment_id: String? = null) : Video {

    /**
     * Kotlin's toString on a null name yields the text "null", never an empty name.
     */
    val attachmentName: String
        get() = name.toString()

    /**
     * A null url becomes "null", which throws MalformedURLException like any malformed value.
     */
    val attachmentUrl: URL
        @Throws(MalformedURLException::class)
        get() = URL(url.toString())

    val attachmentType: AttachmentType
        get() {
            // This local shadows the property; a null type becomes "null", matches no case and
            // ends up as Pdf.
            val type = type.toString()

            return when {
                type == AttachmentType.Pdf.type -> AttachmentType.Pdf
                type == AttachmentType.Doc.type -> AttachmentType.Doc
                type == AttachmentType.Video.type -> AttachmentType.Video
                type == AttachmentType.Spreadsheet.type -> AttachmentType.Spreadsheet
                else -> AttachmentType.Pdf
            }
        }

    val videoType: VideoType?
        get() {
            val videoUrl = url.toString()
            var url: URL? = null
            try {
                url = URL(videoUrl)
            } catch (e: Exception) {
            }

            // Any string that parses as a URL counts as ptd without any JSON check.
            if (url != null) {
                return VideoType.ptd(videoUrl)
            }

            // Not a plain URL: the value is expected to be a JSON-encoded VideoInfo
            try {
                val gsonInfo: VideoInfo = Gson().fromJson(videoUrl, VideoInfo::class.java)
                // A type other than the three handled, or any parse error caught below, leads to
                // the final null.
                when (gsonInfo.type) {
                   "vimeo" -> {
                       // For example, an ID found in the URL gives the player URL ending in that
                       // ID, while a missing ID gives null and no fallback to ptd.
                       val vimeoID = getVimeoID(gsonInfo.url)

                       return if (vimeoID != null) {
                           VideoType.vimeo("https://player.vimeo.com/video/$vimeoID")
                       } else {
                           null
                       }
                   }
                    "youtube" -> {
                        val youtubeID = getYoutubeID(gsonInfo.url)

                        return if (youtubeID != null) {
                            // The embed URL adds playsinline=1 after the extracted ID.
                            VideoType.youtube("https://www.youtube.com/embed/$youtubeID?playsinline=1")
                        } else {
                            null
                        }
                    }
                    "ptd" -> {
                        return VideoType.ptd(gsonInfo.url.toString())
                    }
                }
            } catch (e: Exception) {
            }

        return null
    }

    val icon: Int
        get() {
            // Since unknown types fall back to Pdf, such attachments show the PDF icon.
            return when (this.attachmentType) {
                AttachmentType.Video -> R.drawable.icon_video_msg
                AttachmentType.Pdf -> R.drawable.icon_pdf
                AttachmentType.Spreadsheet -> R.drawable.icon_spreadsheet
                AttachmentType.Doc -> R.drawable.icon_logbook
            }
        }

}
