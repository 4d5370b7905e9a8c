// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.imageio.ImageIO
import kotlin.concurrent.withLock

/**
 * Messenger: the signed-in user's channels (a trainer with one client, or a group), each channel's
 * history, uploads of photo, video and voice messages, transcripts of voice messages, the pages of
 * feedback messages, and the chat's realtime channel. The realtime channel stands in for the
 * hosted messaging service the app was built on: a published event (a new message, or a message
 * seen) is stored with the channel's history and added to the channel's event list, which members
 * read by asking for the events after the last one they had; such a request waits up to a few
 * seconds for a new event. Uploads and transcripts reach the chat as "update" events. A user's
 * id in a chat (senderId, seenBy) is a trainer's trainer id or a client's account id. Seeded from
 * stubs/server/data/messenger.json on first use: "@photo" and "@voice" stand for a generated
 * photo and voice recording that the server stores, and "ago" gives a time in seconds before the
 * server started.
 */
class MessengerArea(server: StubServer) : Area(server) {

    private class Channel(
        val id: String,
        val group: Boolean,
        val name: String?,
        val image: String?,
        val trainer: Int,
        val clients: List<Int>,
        val enabled: Boolean,
        val created: Long
    )

    private class Event(val id: Long, val name: String, val data: JsonElement)

    private val lock = ReentrantLock()
    private val published = lock.newCondition()
    private var seeded = false
    private val channels = mutableListOf<Channel>()
    private val messages = mutableMapOf<String, MutableList<JsonObject>>()
    private val events = mutableMapOf<String, MutableList<Event>>()
    /** Uploads that arrived before the message they belong to was published, by message key. */
    private val pendingUpdates = mutableMapOf<String, JsonObject>()
    private val transcripts = mutableMapOf<String, String>()
    private val pages = mutableMapOf<String, JsonObject>()

    /** How many requests wait for new events now: a chat that has joined its channel has one. */
    @Volatile
    var waitingReaders = 0
        private set

    override fun register() {
        server.route("GET", "messenger/channels") { request ->
            val account = request.account!!
            val list = state { channels.filter { isMember(account, it) }.map { channelJson(account, it) } }
            Reply.json(server, mapOf("channels" to list.sortedByDescending { it["lastMessageTime"] as Long }))
        }
        server.route("GET", "messenger/channels/{channel}/history") { request ->
            inChannel(request) { channel -> Reply.json(server, mapOf("messages" to messages[channel.id].orEmpty())) }
        }
        server.route("POST", "messenger/channels/{channel}/media") { request -> upload(request) }
        server.route("POST", "messenger/channels/{channel}/messages/{key}/transcribe") { request -> transcribe(request) }
        server.route("POST", "messenger/realtime/{channel}") { request -> publish(request) }
        server.route("GET", "messenger/realtime/{channel}") { request -> eventsAfter(request) }
        server.route("GET", "messenger/feedback/{id}") { request ->
            val page = state { pages[request.param("id")] } ?: return@route Reply.status(404)
            Reply(200, feedbackPage(page).toByteArray(Charsets.UTF_8), "text/html; charset=utf-8")
        }
    }

    private fun <T> state(block: () -> T): T = lock.withLock {
        if (!seeded) {
            seed()
            seeded = true
        }
        block()
    }

    /** Runs block for the request's channel: 404 for no such channel, 403 for a non-member. */
    private fun inChannel(request: Request, block: (Channel) -> Reply): Reply = state {
        val channel = channels.firstOrNull { it.id == request.param("channel") }
        when {
            channel == null -> Reply.status(404)
            !isMember(request.account!!, channel) -> Reply.status(403)
            else -> block(channel)
        }
    }

    private fun isMember(account: Account, channel: Channel) =
        if (account.user_type == "trainer") account.trainer_id == channel.trainer else account.id in channel.clients

    private fun chatId(account: Account) = if (account.user_type == "trainer") account.trainer_id!! else account.id

    private fun channelJson(account: Account, channel: Channel): Map<String, Any?> {
        val me = chatId(account)
        val history = messages[channel.id].orEmpty()
        val last = history.lastOrNull()
        val trainer = server.auth.trainers.firstOrNull { it.trainer_id == channel.trainer }
        val client = server.auth.account(channel.clients.first())
        return mapOf(
            "channel_id" to channel.id,
            "name" to when {
                channel.group -> channel.name
                account.user_type == "trainer" -> client?.fullname
                else -> trainer?.fullName
            },
            "image_url" to when {
                channel.group -> channel.image
                account.user_type == "trainer" -> client?.profile_image
                else -> trainer?.trainer_image
            }.orEmpty(),
            "isGroup" to channel.group,
            "last_message_text" to last?.let { summary(it) },
            "lastMessageTime" to (last?.get("timestamp")?.asString?.toLongOrNull() ?: channel.created),
            "unread_message_keys" to history.filter {
                it.get("senderId").asInt != me && !it.getAsJsonArray("seenBy").any { id -> id.asInt == me }
            }.map { it.get("key").asString },
            "enabled" to channel.enabled
        )
    }

    private fun summary(message: JsonObject): String = when {
        !message.string("text").isNullOrEmpty() -> message.string("text")!!
        message.string("photoURL") != null -> "Photo"
        message.string("videoURL") != null -> "Video"
        message.string("audio_url") != null -> "Voice message"
        message.get("feedback")?.isJsonObject == true -> message.getAsJsonObject("feedback").string("title").orEmpty()
        else -> ""
    }

    private fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun message(channel: Channel, key: String) = messages[channel.id]?.firstOrNull { it.get("key").asString == key }

    /** Adds an event to the channel's list and wakes the members waiting for one. */
    private fun emit(channel: Channel, name: String, data: JsonElement) {
        val list = events.getOrPut(channel.id) { mutableListOf() }
        list.add(Event(list.size + 1L, name, data))
        published.signalAll()
    }

    private fun applyUpdate(channel: Channel, message: JsonObject, update: JsonObject) {
        update.entrySet().forEach { (name, value) -> if (name != "key") message.add(name, value) }
        emit(channel, "update", update)
    }

    private fun publish(request: Request): Reply = inChannel(request) { channel ->
        val event = request.json().asJsonObject
        val data = event.getAsJsonObject("data") ?: throw BadRequest("no data")
        val key = data.string("key") ?: throw BadRequest("no key")
        when (event.string("name")) {
            "insert" -> {
                if (message(channel, key) == null) {
                    data.addProperty("isGroup", channel.group)
                    messages.getOrPut(channel.id) { mutableListOf() }.add(data.deepCopy())
                    emit(channel, "insert", data)
                    pendingUpdates.remove(key)?.let { applyUpdate(channel, message(channel, key)!!, it) }
                }
                Reply.json(server, mapOf("key" to key))
            }
            "seen" -> {
                val message = message(channel, key) ?: return@inChannel Reply.status(404)
                val seenBy = data.get("seenBy")?.asInt ?: throw BadRequest("no seenBy")
                val seen = message.getAsJsonArray("seenBy")
                if (seen.none { it.asInt == seenBy }) {
                    seen.add(seenBy)
                    emit(channel, "seen", data)
                }
                Reply.json(server, mapOf("key" to key))
            }
            else -> Reply.status(400, "unknown event")
        }
    }

    private fun eventsAfter(request: Request): Reply = inChannel(request) { channel ->
        val list = events.getOrPut(channel.id) { mutableListOf() }
        val after = request.query["after"]?.toLongOrNull()
        if (after != null) {
            val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(8)
            waitingReaders++
            try {
                while (list.size <= after) {
                    val left = deadline - System.nanoTime()
                    if (left <= 0) break
                    published.awaitNanos(left)
                }
            } finally {
                waitingReaders--
            }
        }
        val new = if (after == null) emptyList() else list.drop(after.toInt())
        Reply.json(server, mapOf(
            "last" to list.size.toLong(),
            "events" to new.map { mapOf("id" to it.id, "name" to it.name, "data" to it.data) }
        ))
    }

    private fun upload(request: Request): Reply {
        val key = request.parts["message_key"]?.text ?: throw BadRequest("no message_key")
        val type = request.parts["media_type"]?.text ?: throw BadRequest("no media_type")
        val file = request.parts["send_message_file_upload"] ?: throw BadRequest("no file")
        return inChannel(request) { channel ->
            val extension = file.filename?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: "bin"
            val url = server.storeFile(file.bytes, file.contentType ?: "application/octet-stream", extension)
            val update = JsonObject().apply { addProperty("key", key) }
            when (type) {
                "image" -> update.addProperty("photoURL", url)
                "video" -> {
                    update.addProperty("videoURL", url)
                    // No frame is cut here: the video itself is the thumbnail's source.
                    update.addProperty("videoThumbURL", url)
                }
                "audio" -> {
                    update.addProperty("audio_url", url)
                    mp4Seconds(file.bytes)?.let { update.addProperty("media_duration", it.toString()) }
                }
                else -> return@inChannel Reply.status(400, "unknown media_type")
            }
            val message = message(channel, key)
            if (message != null) applyUpdate(channel, message, update) else pendingUpdates[key] = update
            Reply.json(server, mapOf("key" to key, "url" to url))
        }
    }

    /** Only seeded recordings have a transcript; an uploaded recording can't be transcribed here. */
    private fun transcribe(request: Request): Reply = inChannel(request) { channel ->
        val key = request.param("key")
        val message = message(channel, key) ?: return@inChannel Reply.status(404)
        val audio = message.string("audio_url")
        val transcript = transcripts[key]
        if (audio == null || audio == "NOTSET" || transcript == null) return@inChannel Reply.status(422, "no transcript for this recording")
        applyUpdate(channel, message, JsonObject().apply {
            addProperty("key", key)
            addProperty("text", transcript)
        })
        Reply.json(server, mapOf("key" to key, "text" to transcript))
    }

    /** The length in whole seconds that an MP4 file's movie header gives, or null. */
    private fun mp4Seconds(bytes: ByteArray): Long? {
        val at = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd")
        if (at < 0 || at + 36 > bytes.size) return null
        val data = ByteBuffer.wrap(bytes)
        val version = bytes[at + 4].toInt()
        val timescale = data.getInt(if (version == 1) at + 24 else at + 16).toLong()
        val duration = if (version == 1) data.getLong(at + 28) else data.getInt(at + 20).toLong() and 0xffffffffL
        return if (timescale > 0) Math.round(duration.toDouble() / timescale) else null
    }

    private fun feedbackPage(page: JsonObject): String {
        fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        val title = escape(page.string("title").orEmpty())
        val paragraphs = page.getAsJsonArray("paragraphs").joinToString("") { "<p>${escape(it.asString)}</p>" }
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>$title</title></head><body><h1>$title</h1>$paragraphs</body></html>"
    }

    private fun seed() {
        val data = server.data("messenger")
        val now = System.currentTimeMillis() / 1000
        val photo by lazy { server.storeFile(png(), "image/png", "png") }
        val voice by lazy { server.storeFile(silentWav(2), "audio/wav", "wav") }
        data.getAsJsonArray("channels").map { it.asJsonObject }.forEach {
            channels.add(Channel(
                it.string("channel_id")!!, it.get("group")?.asBoolean == true, it.string("name"), it.string("image_url"),
                it.get("trainer").asInt, it.getAsJsonArray("clients").map { id -> id.asInt },
                it.get("enabled").asBoolean, now - it.get("ago").asLong
            ))
        }
        data.getAsJsonObject("messages").entrySet().forEach { (channelId, list) ->
            val channel = channels.first { it.id == channelId }
            messages[channelId] = list.asJsonArray.map { element ->
                JsonParser.parseString(element.toString().replace("\"@photo\"", "\"$photo\"").replace("\"@voice\"", "\"$voice\"")).asJsonObject.apply {
                    addProperty("channel", channelId)
                    addProperty("timestamp", (now - remove("ago").asLong).toString())
                    addProperty("isGroup", channel.group)
                }
            }.toMutableList()
        }
        data.getAsJsonObject("transcripts").entrySet().forEach { (key, text) -> transcripts[key] = text.asString }
        data.getAsJsonObject("feedback_pages").entrySet().forEach { (id, page) -> pages[id] = page.asJsonObject }
    }

    /** A plain one-colour photo. */
    private fun png(): ByteArray {
        val image = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(0x4F, 0x8A, 0x8B)
            fillRect(0, 0, 320, 240)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A silent recording of the given length: 8 kHz, 16-bit mono WAV. */
    private fun silentWav(seconds: Int): ByteArray {
        val samples = 8000 * seconds * 2
        return ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + samples); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(samples)
        }.array()
    }
}
