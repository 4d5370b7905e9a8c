package taldarel.model

/**
 * The newest Android build the server offers; the update prompt shows when it is newer than this
 * build and enabled, and its button downloads update_url.
 */
data class AppVersion(
    val android_build: Int,
    val enabled: Boolean,
    val update_url: String?
)
