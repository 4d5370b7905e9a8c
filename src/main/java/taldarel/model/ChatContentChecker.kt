package taldarel.model

import com.stfalcon.chatkit.messages.MessageHolders

/**
 * Tells the chat list which kind of message it shows, so that it picks the view holders
 * registered for that kind: a video, a voice message, a voice message with feedback, or a
 * feedback card. Other messages are text or photos.
 */
class ChatContentChecker : MessageHolders.ContentChecker<Message> {

    override fun hasContentFor(message: Message, type: Byte): Boolean = when (type) {
        CONTENT_TYPE_VIDEO -> message.videoURL != null
        CONTENT_TYPE_VOICE_FEEDBACK -> message.audio_url != null && message.isFeedback
        CONTENT_TYPE_VOICE -> message.audio_url != null && !message.isFeedback
        CONTENT_TYPE_FEEDBACK -> message.isFeedback && message.audio_url == null
        else -> false
    }

    companion object {
        const val CONTENT_TYPE_VIDEO: Byte = 1
        const val CONTENT_TYPE_VOICE_FEEDBACK: Byte = 2
        const val CONTENT_TYPE_VOICE: Byte = 3
        const val CONTENT_TYPE_FEEDBACK: Byte = 4
    }
}
