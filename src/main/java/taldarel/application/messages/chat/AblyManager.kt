package taldarel.application.messages.chat

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import taldarel.model.Message
import taldarel.model.MessageAddSeen
import taldarel.model.MessageUpdate
import taldarel.model.MessengerChannel
import taldarel.model.RealtimeEvent
import taldarel.model.RealtimeEvents
import taldarel.model.UserType
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * The chat's realtime channel. The hosted realtime messaging service this class is named for
 * can't be had here (its SDK is not served and its servers are outside), so the channel runs
 * through the app's server: publishing posts an event (a new message, or a message seen) to the
 * channel there, and the server keeps it with the channel's history and hands it to every member.
 * A joined channel asks the server for the events published after the join, waiting on each
 * request until there are some, and passes new messages, message updates (uploads, transcripts)
 * and seen-by updates to the handlers on the main thread.
 */
class AblyManager {
    private val api = NetworkProvider.ptdApi()
    private val prefs = UserPreferences()
    private val gson = Gson()

    private var didReceiveNew: ((Message) -> Unit)? = null
    private var didReceiveUpdate: ((MessageUpdate) -> Unit)? = null
    private var didReceiveSeenByUpdate: ((MessageAddSeen) -> Unit)? = null

    /** The joined channel; null before a join and after disconnect, which ends the polling. */
    private var joined: String? = null
    private var pending: Call<RealtimeEvents>? = null

    fun setDidReceiveNew(handler: (Message) -> Unit) {
        didReceiveNew = handler
    }

    fun setDidReceiveUpdate(handler: (MessageUpdate) -> Unit) {
        didReceiveUpdate = handler
    }

    fun setDidReceiveSeenByUpdate(handler: (MessageAddSeen) -> Unit) {
        didReceiveSeenByUpdate = handler
    }

    /** The server needs no connection of its own, so the channel can be joined at once. */
    fun connect(connected: () -> Unit) {
        connected()
    }

    fun disconnect() {
        joined = null
        pending?.cancel()
        pending = null
    }

    fun joinGroupChannel(channelId: String) {
        join(channelId)
    }

    fun joinP2PChannel(sender: String, receiver: String) {
        join(p2pChannel(sender, receiver))
    }

    fun groupPublish(message: Message) {
        publish(message.channel, RealtimeEvent("insert", gson.toJsonTree(message)))
    }

    fun p2pPublish(message: Message) {
        publish(message.channel, RealtimeEvent("insert", gson.toJsonTree(message)))
    }

    fun groupMarkAsRead(channel: MessengerChannel, key: String, sender: String) {
        publish(channel.channel_id, RealtimeEvent("seen", gson.toJsonTree(MessageAddSeen(key, sender.toInt()))))
    }

    fun p2pMarkAsRead(channel: MessengerChannel, key: String, sender: String, receiver: String) {
        publish(p2pChannel(sender, receiver), RealtimeEvent("seen", gson.toJsonTree(MessageAddSeen(key, sender.toInt()))))
    }

    /** A trainer's channel with one client is named t<trainer>c<client>. */
    private fun p2pChannel(sender: String, receiver: String) =
        if (prefs.userType == UserType.trainer) "t${sender}c${receiver}" else "t${receiver}c${sender}"

    private fun join(channel: String) {
        joined = channel
        // The first request asks for no events, only the id of the latest; what is published
        // after it is delivered.
        poll(channel, null)
    }

    private fun poll(channel: String, after: Long?) {
        val call = api.getRealtimeEvents(channel, after)
        pending = call
        call.enqueue(object : Callback<RealtimeEvents> {
            override fun onResponse(call: Call<RealtimeEvents>, response: Response<RealtimeEvents>) {
                if (joined != channel) return
                val events = response.body()
                if (response.isSuccessful && events != null) {
                    events.events?.forEach { deliver(it) }
                    if (joined == channel) poll(channel, events.last)
                } else {
                    retry(channel, after)
                }
            }

            override fun onFailure(call: Call<RealtimeEvents>, t: Throwable) {
                if (!call.isCanceled && joined == channel) retry(channel, after)
            }
        })
    }

    private fun retry(channel: String, after: Long?) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (joined == channel) poll(channel, after)
        }, 2000)
    }

    private fun deliver(event: RealtimeEvent) {
        when (event.name) {
            "insert" -> didReceiveNew?.invoke(gson.fromJson(event.data, Message::class.java))
            "update" -> didReceiveUpdate?.invoke(gson.fromJson(event.data, MessageUpdate::class.java))
            "seen" -> didReceiveSeenByUpdate?.invoke(gson.fromJson(event.data, MessageAddSeen::class.java))
        }
    }

    private fun publish(channel: String, event: RealtimeEvent) {
        api.publishRealtimeEvent(channel, event).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!response.isSuccessful) Log.i("Messenger", "publish ${event.name}: ${response.code()}")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.i("Messenger", "publish ${event.name} failed")
            }
        })
    }
}
