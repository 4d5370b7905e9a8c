/*
 * Tests the messenger view models against the server, with OkHttp used to post as the trainer
 * directly. signIn stores a token and UserPreferences for an account found by email, taking its
 * trainer_id or else its first trainer as the selected trainer. chat builds a chat view model for
 * a channel id, routes the add and update callbacks into lists, and waits for the history load;
 * join then starts the realtime channel. The main test sends a message, receives the trainer's
 * answer through the server's realtime endpoint, and checks the seen marks from both sides through
 * the channel list.
 */
package taldarel.application.messages

import android.os.Looper
import android.view.View
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taldarel.App
import taldarel.ServerTest
import taldarel.application.messages.channels.MessengerChannelsViewModel
import taldarel.application.messages.chat.MessengerChatViewModel
import taldarel.model.Message
import taldarel.model.MessengerChannel
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.UserType
import taldarel.store.JWTToken
import taldarel.store.UserPreferences
import taldarel.stubserver.MessengerArea
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MessengerTest : ServerTest() {

    private val http = OkHttpClient()

    /**
     * first throws NoSuchElementException if no account has that email, so a wrong address fails
     * the test at once.
     */
    private fun token(email: String) = server.auth.issue(server.auth.accounts.first { it.email == email })

    private fun signIn(email: String) {
        val account = server.auth.accounts.first { it.email == email }
        JWTToken(App.appContext).token = token(email)
        val prefs = UserPreferences()
        prefs.currentUser = User(account.id, UserType.valueOf(account.user_type), account.fullname, account.email, null, null)
        // A client account carries trainer_id; otherwise the first of trainers is used, and the !!
        // fails when both are missing.
        prefs.selectedTrainer = Trainer(account.trainer_id ?: account.trainers!!.first(), null, null)
    }

    private fun channels(): List<MessengerChannel> {
        val viewModel = MessengerChannelsViewModel {}
        var failed: Result<Boolean>? = null
        viewModel.fetchChannels { failed = it }
        // Stops waiting on either channels arriving or the callback firing; after a failure
        // channels is still null and the !! below fails the test.
        waitFor { viewModel.channels.value != null || failed != null }
        return viewModel.channels.value!!
    }

    private class Chat(val viewModel: MessengerChatViewModel) {
        val added = mutableListOf<Message>()
        val updated = mutableListOf<Message>()
        var history: Result<List<Message>>? = null
    }

    private fun chat(channelId: String): Chat {
        // The group flag is true for ids starting with g; the other fields are left empty, zero or
        // null.
        val channel = MessengerChannel(channelId, "", "", channelId.startsWith("g"), null, 0, listOf(), true)
        val chat = Chat(MessengerChatViewModel(RuntimeEnvironment.getApplication(), channel, {}, {}, {}, {}))
        chat.viewModel.didAddNewMessage = { chat.added.add(it) }
        chat.viewModel.didUpdateMessage = { chat.updated.add(it) }
        chat.viewModel.fetchChannelHistory { chat.history = it }
        // Waits for the history callback whether it succeeds or fails, so callers can check either
        // outcome.
        waitFor { chat.history != null }
        return chat
    }

    /** Starts the chat's realtime channel and waits until it listens for new events. */
    private fun join(chat: Chat) {
        chat.viewModel.start()
        // Waits until the server's MessengerArea has a reader waiting, so events posted afterwards
        // reach this chat instead of arriving before it listens.
        waitFor { server.areas.filterIsInstance<MessengerArea>().first().waitingReaders > 0 }
    }

    @Test
    fun channelListFailsWithoutASessionAndAClearedSearchShowsNoNote() {
        var failure: Result<Boolean>? = null
        MessengerChannelsViewModel {}.fetchChannels { failure = it }
        waitFor { failure != null }
        // No signIn has run in this test, and the channel fetch is expected to fail.
        assertTrue("not signed in", failure!!.isFailure)

        val viewModel = MessengerChannelsViewModel {}
        viewModel.search("nobody")
        // Searching for nobody and then clearing the search must leave the no-results note hidden.
        viewModel.search("")
        assertEquals(View.GONE, viewModel.displayNoResults.value)
    }

    @Test
    fun chatSendsReceivesAndMarksMessagesSeen() {
        signIn("sam@client.test")
        // The history of t1c4 must fail for Sam, while t1c2 below loads.
        assertTrue("another's channel", chat("t1c4").history!!.isFailure)

        val chat = chat("t1c2")
        join(chat)

        chat.viewModel.postTextMessage("Felt strong today", UserPreferences().currentUser)
        // single() also checks that posting added exactly one message.
        val sent = chat.added.single()

        // The trainer answers on the channel; the client's chat shows it and marks it seen.
        val answer = """{"name":"insert","data":{"key":"s1t9answer","channel":"t1c2","senderId":1,
            "senderName":"Jordan Hale","timestamp":"${System.currentTimeMillis() / 1000}","seenBy":[1],
            "text":"Great, keep it up","action":"insert"}}"""
        // Posts the answer as the trainer straight to the realtime endpoint for t1c2, so the chat
        // gets it only through its realtime listener.
        http.newCall(Request.Builder().url(server.url + "messenger/realtime/t1c2")
            .header("Authorization", "Bearer ${token("jordan@trainer.test")}")
            .post(answer.toRequestBody("application/json".toMediaType())).build()).execute().close()
        waitFor { chat.added.any { it.key == "s1t9answer" } }
        // Two added messages: the one Sam sent above and the trainer's answer.
        assertEquals(2, chat.added.size)
        // Advances the main looper's clock by two seconds, so work posted with a delay on the main
        // thread runs before the update is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { chat.updated.any { it.key == "s1t9answer" } }
        assertTrue(chat.viewModel.messages.first { it.key == "s1t9answer" }.seenBy.contains(2))

        // Having marked the answer seen, the client's list shows no unread keys for t1c2, while
        // the trainer's list shows the client's sent message as unread.
        assertEquals(emptyList<String>(), channels().first { it.channel_id == "t1c2" }.unread_message_keys)
        signIn("jordan@trainer.test")
        val trainerView = channels().first { it.channel_id == "t1c2" }
        assertEquals(listOf(sent.key), trainerView.unread_message_keys)
        // Stops the realtime channel that join started.
        chat.viewModel.stop()
    }
}
