package taldarel.model

import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.IUser
import com.stfalcon.chatkit.commons.models.MessageContentType

import java.util.Date

/**
 * One chat message, as the channel history and the realtime channel carry it. timestamp is in
 * unix seconds. A photo, video or voice message holds "NOTSET" in its media URL until the
 * upload's MessageUpdate fills it in; a voice message's text is its transcript, once made. A
 * feedback message carries the feedback item or notification whose page its card opens. action
 * says what the realtime event did ("insert" for a new message).
 */
data class Message(
    val key: String,
    val channel: String,
    val senderId: Int,
    val senderName: String?,
    val sender_avatar: String?,
    val timestamp: String,
    val seenBy: MutableList<Int>,
    override var text: String?,
    var photoURL: String?,
    var videoURL: String?,
    var videoThumbURL: String?,
    var audio_url: String?,
    var media_duration: String?,
    val action: String?,
    val feedback: FeedbackMessage?,
    val notification: MessageNotification?
) : MessageContentType.Image {

    /** Set by the server for the messages of a group channel. */
    var isGroup: Boolean = false

    /** Set by the server when the item a feedback message points to no longer exists. */
    var isDisabled: Boolean = false

    val isFeedback: Boolean
        get() = feedback != null || notification != null

    /** The first letters of the sender's first two names, for example "SR" for "Sam Rivers". */
    val initials: String
        get() = senderName.orEmpty().split(" ").filter { it.isNotBlank() }.take(2)
            .joinToString("") { it.first().uppercase() }

    override val id: String
        get() = key

    override val user: IUser
        get() = object : IUser {
            override val id = senderId.toString()
            override val name = senderName
            override val avatar = sender_avatar
        }

    override val createdAt: Date
        get() = Date((timestamp.toLongOrNull() ?: 0L) * 1000)

    override val imageUrl: String?
        get() = photoURL

    /** Sets the text, as a transcript arrives. */
    fun update(text: String) {
        this.text = text
    }
}

/**
 * The notification behind a feedback message: the card's description, the page it opens and, for
 * results feedback, the exercises it is about.
 */
data class MessageNotification(
    val description: String?,
    val web_path: String?,
    val grouped_exercises: List<NotificationExercise>?
)

data class NotificationExercise(val exercise_name: String?)
