package taldarel.model

/**
 * A JWT as the login and refresh endpoints return it.
 */
data class Token(
    val token: String
)
