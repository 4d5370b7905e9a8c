package taldarel.model

/**
 * A change to a message already sent, by key: an upload's media URL (and a voice message's length
 * in seconds), or a transcript. Fields left null are unchanged.
 */
data class MessageUpdate(
    val key: String,
    val text: String?,
    val photoURL: String?,
    val videoURL: String?,
    val videoThumbURL: String?,
    val audio_url: String?,
    val media_duration: String?
)
