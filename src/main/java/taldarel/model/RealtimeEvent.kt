package taldarel.model

import com.google.gson.JsonElement

/**
 * An event of a chat's realtime channel: "insert" (data is a Message), "update" (a MessageUpdate)
 * or "seen" (a MessageAddSeen). id numbers the channel's events in order; the server gives it.
 */
data class RealtimeEvent(
    val name: String,
    val data: JsonElement,
    val id: Long? = null
)

/**
 * The events published after the asked-for id, and the id to ask after next.
 */
data class RealtimeEvents(
    val last: Long,
    val events: List<RealtimeEvent>?
)
