package taldarel.model

/**
 * The JSON form of a hosted video link, e.g. {"type": "youtube", "url": "https://youtu.be/..."}.
 */
data class VideoInfo(
    val type: String?,
    val url: String?
)
