package taldarel.model

/**
 * A channel's messages, oldest first.
 */
data class MessageHistory(
    val messages: MutableList<Message>?
)
