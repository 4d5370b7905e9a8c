/*
 * Backs the chat screen for one messenger channel: it loads the channel's history over HTTP, posts
 * text and media messages, and keeps the shared `messages` list in step with realtime events from
 * `AblyManager`. `start()` registers the new, update and seen-by handlers and then connects; on
 * connecting it joins either the group channel or the one-to-one channel between `sender` and
 * `reciever`. `stop()` disconnects. Outgoing messages are added to the list and reported through
 * `didAddNewMessage` before they are published. Incoming events change that same list and report
 * through `didAddNewMessage` or `didUpdateMessage`. `loading` and `uploading` carry `View`
 * visibility constants for progress indicators.
 */
package taldarel.application.messages.chat

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import java.util.Date

import kotlin.random.Random

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import taldarel.model.FeedbackMessage
import taldarel.model.Message
import taldarel.model.MessageAddSeen
import taldarel.model.MessageHistory
import taldarel.model.MessageUpdate
import taldarel.model.MessengerChannel
import taldarel.model.User
import taldarel.model.UserType
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.store.UserPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * `channel.isGroup` decides, in every method here, whether to join, publish and mark as read on
 * the group path or on the one-to-one path.
 */
class MessengerChatViewModel(application: Application,
    val channel: MessengerChannel,
    var didSelectPhoto: (Message) -> Unit,
    var didSelectVideo: (Message) -> Unit,
    var didSelectRecordVideo: () -> Unit,
    var didSelectFeedback: (Message) -> Unit
    )
    : AndroidViewModel(application) {
    private val api = NetworkProvider.ptdApi()
    private val prefs = UserPreferences()
    /**
     * Holds the realtime connection; it delivers no events to this class until `start()` has set
     * its handlers.
     */
    private val ably = AblyManager()

    /**
     * Set to `View.VISIBLE` when a history fetch starts and to `View.GONE` on every outcome; it
     * has no value before the first fetch.
     */
    var loading = MutableLiveData<Int>()
    var uploading = MutableLiveData<Int>()
    /**
     * These must be assigned before any message is added or updated, or before a failed
     * transcription response or upload, or reading them throws.
     */
    lateinit var didAddNewMessage: (Message) -> Unit
    lateinit var didUpdateMessage: (Message) -> Unit
    lateinit var transcribeError: (String) -> Unit
    lateinit var uploadError: () -> Unit
    /**
     * Replaced by a new list after each successful history fetch, so callers should read the
     * property again rather than keep the old list.
     */
    var messages = mutableListOf<Message>()
    var feedback = mutableListOf<FeedbackMessage>()

    /**
     * Hides the upload indicator from the start, since only `postMediaMessage` ever shows it.
     */
    init {
        uploading.value = View.GONE
    }

    enum class MediaType {
        Video, Photo, Audio
    }

    /**
     * Handlers are set before `connect` so they are in place by the time the channel is joined
     * inside the connect callback.
     */
    fun start() {
        ably.setDidReceiveNew { this.updateWithNew(it) }
        ably.setDidReceiveUpdate { this.updateWithExisting(it) }
        ably.setDidReceiveSeenByUpdate { this.updateSeenBy(it) }

        ably.connect {
            if( channel.isGroup ) {
                ably.joinGroupChannel(channel.channel_id)
            } else {
                Log.i("sender", sender)
                ably.joinP2PChannel(sender, reciever)
            }
        }
    }
    fun stop() {
        ably.disconnect()
    }

    /**
     * The current user's id as text, or "" for any other user type, in which case every
     * `sender.toInt()` below throws `NumberFormatException`.
     */
    val sender: String
        get() {
            return when( prefs.getUserType() ) {
                UserType.trainer -> "${prefs.trainerId}"
                UserType.client -> "${prefs.getIdentifiers()?.client}"
                else -> ""
            }
        }

    val reciever: String
        get() {
            return when( prefs.getUserType() ) {
                UserType.trainer -> {
                    // The receiver id follows the first "c" in the channel id
                    val init = channel.channel_id.indexOf("c")+1
                    // For a channel id "t12c34", `indexOf("c")` is 3, so `init` is 4 and the
                    // receiver is "34"; if there is no "c", `init` is 0 and the whole id is
                    // returned.
                    channel.channel_id.substring(init)
                }
                UserType.client -> {
                    // Throws if no trainer has been selected.
                    val selectedTrainer = prefs.getSelectedTrainer()!!
                    "${selectedTrainer.trainer_id}"
                }
                else -> ""
            }
        }

    /**
     * Asks the server to transcribe the audio stored under `key` in this channel. A success is
     * only logged; a non-2xx status passes its code as text to `transcribeError`, and a network
     * failure passes the throwable's message.
     */
    fun didSelectTranscribe(key: String) {
        Log.i("message", key)

        api.audioTranscribe(channel.channel_id, key)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if( response.isSuccessful ) {
                        Log.i("message", "success")
                    } else {
                        transcribeError.invoke(response.code().toString())
                        Log.i("message", "!isSuccessful")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    transcribeError.invoke(t.message ?: t.toString())
                    Log.i("message", "failed")
                }
            })
    }

    /**
     * Appends the fetched messages to any already held, drops duplicates, schedules read marking
     * and hands the resulting list to `complete`. Failures pass `response.message()` or the
     * throwable to `complete` as `Result.failure`.
     */
    fun fetchChannelHistory(complete: (Result<List<Message>>) -> Unit) {
        loading.value = View.VISIBLE

        api.getMessengerChannelHistory(channel.channel_id)
            .enqueue(object: Callback<MessageHistory> {
                override fun onResponse(call: Call<MessageHistory>, response: Response<MessageHistory>) {
                    if( response.isSuccessful ) {
                        val list = response.body()
                        messages.addAll(list?.messages ?: mutableListOf())
                        // `distinct()` keeps the first of equal items, so messages already in the
                        // list keep their place and later equal copies from the response are
                        // dropped.
                        messages = messages.distinct().toMutableList()

                        loading.value = View.GONE

                        markMessagesAsRead(2000)

                        complete.invoke(Result.success(messages))
                    } else {
                        Log.i("Messenger History", "!isSuccessful")

                        loading.value = View.GONE
                        complete.invoke(Result.failure(Exception(response.message())))
                    }
                }

                override fun onFailure(call: Call<MessageHistory>, t: Throwable) {
                    Log.i("Messenger History", "onFailure")

                    loading.value = View.GONE
                    complete.invoke(Result.failure(t))
                }
            })
    }

    /**
     * Does nothing when `user` is null. The message is stamped in Unix seconds and starts with the
     * sender already in its seen-by list, so `markMessagesAsRead` never marks it.
     */
    fun postTextMessage(msg: String, user: User?) {
        user?.let {
            val message = Message(
                messageKey,
                channel.channel_id,
                sender.toInt(),
                it.fullname,
                null,
                "${(Date().time / 1000)}",
                mutableListOf(sender.toInt()),
                msg, null, null, null, null,
                "",
                "insert",
                null, null)

            messages.add(message)
            didAddNewMessage.invoke(message)

            if( channel.isGroup ) {
                ably.groupPublish(message)
            } else {
                ably.p2pPublish(message)
            }
        }
    }

    /**
     * Adds a placeholder message whose media field holds "NOTSET", publishes it, then uploads the
     * file. Each `MediaType` sets "NOTSET" in different constructor positions; the real URLs
     * arrive later through `updateWithExisting`.
     */
    fun postMediaMessage(file: MultipartBody.Part, mimeType: RequestBody, user: User?, type: MediaType) {
        user?.let {
            // Read once because each read of `messageKey` makes a new key; the published message
            // and the uploaded file must share this one.
            val messageKey = this.messageKey
            val key = messageKey.toRequestBody("text/plain".toMediaType())

            val message = when( type ) {
                MediaType.Video -> Message(
                    messageKey, channel.channel_id, sender.toInt(), it.fullname, null, "${(Date().time / 1000)}", mutableListOf(sender.toInt()), null, null, "NOTSET", "NOTSET", null,
                    "",
                    "insert",
                    null, null)
                MediaType.Photo -> Message(
                    messageKey, channel.channel_id, sender.toInt(), it.fullname, null, "${(Date().time / 1000)}", mutableListOf(sender.toInt()), null, "NOTSET", null, null, null,
                    "",
                    "insert",
                    null, null)
                MediaType.Audio -> Message(
                    messageKey, channel.channel_id, sender.toInt(), it.fullname, null, "${(Date().time / 1000)}", mutableListOf(sender.toInt()), null, null, null, null, "NOTSET",
                    "",
                    "insert",
                    null, null)
            }

            messages.add(message)
            didAddNewMessage.invoke(message)

            if( channel.isGroup ) {
                ably.groupPublish(message)
            } else {
                ably.p2pPublish(message)
            }

            // Shown only after publishing, and hidden again by either callback; any HTTP or
            // network failure calls `uploadError`.
            uploading.value = View.VISIBLE

            api.uploadMessengerMedia(channel.channel_id, key, mimeType, file)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {
                        uploading.value = View.GONE
                        if( !response.isSuccessful ) {
                            Log.i("postMediaMessage", "!isSuccessful")
                            uploadError.invoke()
                        }
                    }
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        uploading.value = View.GONE
                        Log.i("postMediaMessage", "failed")
                        uploadError.invoke()
                    }
                })

        }
    }

    /**
     * After `after` milliseconds on the main thread, sends a read marker for every message that
     * this user neither sent nor appears in as a reader. Local `seenBy` is not changed here, only
     * in `updateSeenBy`, so two calls inside the delay can send the same marker twice.
     */
    fun markMessagesAsRead(after: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            // The list is read when the delay ends, so messages added while waiting are included.
            messages.forEach { message ->
                if( message.senderId != sender.toInt() && !message.seenBy.contains(sender.toInt()) ) {
                    if( channel.isGroup ) {
                        ably.groupMarkAsRead(channel, message.key, sender)
                    } else {
                        ably.p2pMarkAsRead(channel, message.key, sender, reciever)
                    }
                }
            }
        }, after)
    }

    /**
     * Skips messages already held and messages for other channels. A message this user posted
     * comes back through this path and is skipped only if it compares equal to the local copy.
     */
    private fun updateWithNew(message: Message) {
        if( !messages.contains(message) ) {
            if( message.channel == channel.channel_id ) {

                messages.add(message)
                didAddNewMessage.invoke(message)

                markMessagesAsRead(2000)
            }
        }
    }

    /**
     * Copies only the non-null fields of the update onto each held message with the same key, then
     * reports it; a key that is not held changes nothing.
     */
    private fun updateWithExisting(message: MessageUpdate) {
        for( (i, m) in messages.withIndex() ) {
            if( m.key == message.key ) {
                message.text?.let { m.update(it) }
                message.photoURL?.let { m.photoURL = it }
                message.videoURL?.let { m.videoURL = it }
                message.videoThumbURL?.let { m.videoThumbURL = it }
                message.audio_url?.let { m.audio_url = it }
                message.media_duration?.let { m.media_duration = it }

                didUpdateMessage.invoke(messages[i])
            }
        }
    }

    /**
     * Adds the reader's id once, and calls `didUpdateMessage` only when the seen-by list actually
     * grew.
     */
    private fun updateSeenBy(message: MessageAddSeen) {
        for( (i, m) in messages.withIndex() ) {
            if( m.key == message.key ) {
                if( !messages[i].seenBy.contains(message.seenBy)) {
                    messages[i].seenBy.add(message.seenBy)

                    didUpdateMessage.invoke(messages[i])
                }
            }
        }
    }

    // Key format: "s" + sender id + "t" + unix seconds + 4 random letters
    val messageKey get() = "s%st%s%s".format(sender, "${(Date().time / 1000)}", randomString(4))

    /**
     * Picks `length` letters from 52 upper- and lower-case letters, so the 4 used in `messageKey`
     * give 52^4 = 7,311,616 suffixes. Keys made by one sender in the same second differ only in
     * these letters.
     */
    private fun randomString(length: Int) : String {
        val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        return (1..length).map { allowedChars.random(Random) }.joinToString("")
    }
}
