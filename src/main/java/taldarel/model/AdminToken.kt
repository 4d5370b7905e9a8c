package taldarel.model

/**
 * A one-time token that signs a trainer in to the admin website.
 */
data class AdminToken(
    val token: String?
)
