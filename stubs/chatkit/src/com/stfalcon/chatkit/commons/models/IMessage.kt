/*
 * Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves.
 * IMessage: what the message list needs from a message. Kotlin interfaces, so that the app's
 * Kotlin message class can implement them with its properties.
 */
package com.stfalcon.chatkit.commons.models

import java.util.Date

interface IMessage {
    /** Identifies the message in the list, so that an update replaces it. */
    val id: String
    val text: String?
    val user: IUser
    val createdAt: Date
}

/** The author of a message; the list tells its own messages by this id. */
interface IUser {
    val id: String
    val name: String?
    val avatar: String?
}

interface MessageContentType : IMessage {
    /** A message that shows an image: the list gives it the image holders. */
    interface Image : IMessage {
        val imageUrl: String?
    }
}
