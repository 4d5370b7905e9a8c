package taldarel.model

/**
 * Where a video plays: ptd files in the native player, youtube and vimeo in an embed page. Each
 * carries the URL to load.
 */
sealed class VideoType {
    data class ptd(val url: String) : VideoType()
    data class youtube(val url: String) : VideoType()
    data class vimeo(val url: String) : VideoType()
}
