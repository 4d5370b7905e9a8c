package taldarel.shared.helpers

private val youtubeIdRegex = Regex(
    """(?:youtube(?:-nocookie)?\.com/(?:watch\?(?:[^#]*&)?v=|embed/|v/|shorts/|live/)|youtu\.be/)([A-Za-z0-9_-]{11})"""
)

private val vimeoIdRegex = Regex("""vimeo\.com/(?:[^?#]*/)?(\d+)(?:$|[/?#])""")

/**
 * The 11-character id from a watch, short (youtu.be), embed, shorts or live link; null for
 * anything else.
 */
fun getYoutubeID(url: String?): String? = url?.let { youtubeIdRegex.find(it)?.groupValues?.get(1) }

/**
 * The numeric id from a vimeo.com or player.vimeo.com link, including channel, album and
 * unlisted (id/hash) forms; null when there is none.
 */
fun getVimeoID(url: String?): String? = url?.let { vimeoIdRegex.find(it)?.groupValues?.get(1) }
