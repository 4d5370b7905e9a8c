package taldarel.model

/**
 * The sender id of a user who has seen the message with this key.
 */
data class MessageAddSeen(
    val key: String,
    val seenBy: Int
)
