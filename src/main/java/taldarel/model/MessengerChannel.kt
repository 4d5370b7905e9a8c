package taldarel.model

/**
 * A chat as the signed-in user's channel list shows it: a trainer and one client ("t1c2" is
 * trainer 1 with client 2), or a group. name and image_url are the other person's (or the
 * group's); image_url is empty when there is no picture. lastMessageTime is in unix seconds.
 * unread_message_keys are the keys of the messages the user has not seen. A channel that is not
 * enabled takes no messages from clients.
 */
data class MessengerChannel(
    val channel_id: String,
    val name: String,
    val image_url: String,
    val isGroup: Boolean,
    val last_message_text: String?,
    val lastMessageTime: Long,
    val unread_message_keys: List<String>,
    val enabled: Boolean
)
