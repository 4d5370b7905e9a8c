package taldarel.application.messages

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taldarel.App
import taldarel.ServerTest
import taldarel.application.messages.channels.MessengerChannelsViewModel
import taldarel.coordinators.MessengerCoordinator
import taldarel.application.messages.chat.FeedbackMessageWebViewFragment
import taldarel.application.messages.chat.MessengerChatPhotoViewerFragment
import taldarel.application.messages.chat.MessengerChatVideoViewerFragment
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

    private fun token(email: String) = server.auth.issue(server.auth.accounts.first { it.email == email })

    private fun signIn(email: String) {
        val account = server.auth.accounts.first { it.email == email }
        JWTToken(App.appContext).token = token(email)
        val prefs = UserPreferences()
        prefs.currentUser = User(account.id, UserType.valueOf(account.user_type), account.fullname, account.email, null, null)
        prefs.selectedTrainer = Trainer(account.trainer_id ?: account.trainers!!.first(), null, null)
    }

    private fun get(path: String, email: String) = http.newCall(
        Request.Builder().url(if (path.startsWith("http")) path else server.url + path)
            .header("Authorization", "Bearer ${token(email)}").build()
    ).execute()

    private fun channels(): List<MessengerChannel> {
        val viewModel = MessengerChannelsViewModel {}
        var failed: Result<Boolean>? = null
        viewModel.fetchChannels { failed = it }
        waitFor { viewModel.channels.value != null || failed != null }
        return viewModel.channels.value!!
    }

    private class Chat(val viewModel: MessengerChatViewModel) {
        val added = mutableListOf<Message>()
        val updated = mutableListOf<Message>()
        val errors = mutableListOf<String>()
        var history: Result<List<Message>>? = null
    }

    private fun chat(channelId: String): Chat {
        val channel = MessengerChannel(channelId, "", "", channelId.startsWith("g"), null, 0, listOf(), true)
        val chat = Chat(MessengerChatViewModel(RuntimeEnvironment.getApplication(), channel, {}, {}, {}, {}))
        chat.viewModel.didAddNewMessage = { chat.added.add(it) }
        chat.viewModel.didUpdateMessage = { chat.updated.add(it) }
        chat.viewModel.transcribeError = { chat.errors.add(it) }
        chat.viewModel.fetchChannelHistory { chat.history = it }
        waitFor { chat.history != null }
        return chat
    }

    /** Starts the chat's realtime channel and waits until it listens for new events. */
    private fun join(chat: Chat) {
        chat.viewModel.start()
        waitFor { server.areas.filterIsInstance<MessengerArea>().first().waitingReaders > 0 }
    }

    @Test
    fun channelListShowsTheUsersChatsUnreadMessagesAndSearchResults() {
        var failure: Result<Boolean>? = null
        MessengerChannelsViewModel {}.fetchChannels { failure = it }
        waitFor { failure != null }
        assertTrue("not signed in", failure!!.isFailure)

        signIn("jordan@trainer.test")
        assertEquals(listOf("Sam Rivers", "Morning Bootcamp", "Alex Moreno"), channels().map { it.name })

        signIn("sam@client.test")
        val viewModel = MessengerChannelsViewModel {}
        viewModel.fetchChannels {}
        waitFor { viewModel.channels.value != null }
        assertEquals(View.GONE, viewModel.loading.value)
        val list = viewModel.channels.value!!
        assertEquals(listOf("t1c2", "g1"), list.map { it.channel_id })
        assertEquals("Jordan Hale", list[0].name)
        assertEquals("How did the session feel?", list[0].last_message_text)
        assertEquals(listOf("s1t1seedVoic", "s1t1seedHow"), list[0].unread_message_keys)
        assertEquals(listOf("s4t1seedGrp2"), list[1].unread_message_keys)
        assertTrue(list[1].isGroup)

        viewModel.search("BOOT")
        assertEquals(listOf("g1"), viewModel.results.value!!.map { it.channel_id })
        viewModel.search("nobody")
        assertEquals(emptyList<MessengerChannel>(), viewModel.results.value)
        assertEquals(View.VISIBLE, viewModel.displayNoResults.value)
        viewModel.search("")
        assertEquals(View.GONE, viewModel.displayNoResults.value)
    }

    @Test
    fun chatSendsReceivesAndMarksMessagesSeen() {
        signIn("sam@client.test")
        assertTrue("another's channel", chat("t1c4").history!!.isFailure)

        val chat = chat("t1c2")
        assertEquals(7, chat.history!!.getOrThrow().size)
        assertEquals(View.GONE, chat.viewModel.loading.value)
        join(chat)

        chat.viewModel.postTextMessage("Felt strong today", UserPreferences().currentUser)
        val sent = chat.added.single()
        assertEquals("Felt strong today", sent.text)

        // The trainer answers on the channel; the client's chat shows it and marks it seen.
        val answer = """{"name":"insert","data":{"key":"s1t9answer","channel":"t1c2","senderId":1,
            "senderName":"Jordan Hale","timestamp":"${System.currentTimeMillis() / 1000}","seenBy":[1],
            "text":"Great, keep it up","action":"insert"}}"""
        http.newCall(Request.Builder().url(server.url + "messenger/realtime/t1c2")
            .header("Authorization", "Bearer ${token("jordan@trainer.test")}")
            .post(answer.toRequestBody("application/json".toMediaType())).build()).execute().close()
        waitFor { chat.added.any { it.key == "s1t9answer" } }
        assertEquals(2, chat.added.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { chat.updated.any { it.key == "s1t9answer" } }
        assertTrue(chat.viewModel.messages.first { it.key == "s1t9answer" }.seenBy.contains(2))

        assertEquals(emptyList<String>(), channels().first { it.channel_id == "t1c2" }.unread_message_keys)
        signIn("jordan@trainer.test")
        val trainerView = channels().first { it.channel_id == "t1c2" }
        assertEquals(listOf(sent.key), trainerView.unread_message_keys)
        chat.viewModel.stop()
    }

    @Test
    fun uploadsFillTheirMessagesAndOnlyRecordingsWithATranscriptAreTranscribed() {
        signIn("sam@client.test")
        val chat = chat("t1c2")
        join(chat)
        val user = UserPreferences().currentUser

        val photo = byteArrayOf(1, 2, 3, 4)
        chat.viewModel.postMediaMessage(
            MultipartBody.Part.createFormData("send_message_file_upload", "chat-image.jpg", photo.toRequestBody("image/jpeg".toMediaType())),
            "image".toRequestBody("text/plain".toMediaType()), user, MessengerChatViewModel.MediaType.Photo)
        val photoMessage = chat.added.single()
        assertEquals("NOTSET", photoMessage.photoURL)
        assertEquals(View.VISIBLE, chat.viewModel.uploading.value)
        waitFor { photoMessage.photoURL != "NOTSET" && chat.viewModel.uploading.value == View.GONE }
        assertArrayEquals(photo, get(photoMessage.photoURL!!, "sam@client.test").body!!.bytes())

        chat.viewModel.postMediaMessage(
            MultipartBody.Part.createFormData("send_message_file_upload", "chat-audio.mp3", byteArrayOf(0, 0).toRequestBody("audio/mpeg".toMediaType())),
            "audio".toRequestBody("text/plain".toMediaType()), user, MessengerChatViewModel.MediaType.Audio)
        val voice = chat.added.last()
        waitFor { voice.audio_url != "NOTSET" }
        chat.viewModel.didSelectTranscribe(voice.key)
        waitFor { chat.errors.isNotEmpty() }
        assertEquals(listOf("422"), chat.errors)

        chat.viewModel.didSelectTranscribe("s1t1seedVoic")
        waitFor { chat.updated.any { it.key == "s1t1seedVoic" && it.text != null } }
        assertEquals("Nice job today. Keep the rest periods short and add a set of lunges on Thursday.",
            chat.viewModel.messages.first { it.key == "s1t1seedVoic" }.text)
        chat.viewModel.stop()
    }

    @Test
    fun chatOpensPhotosVideosAndFeedbackInTheirViewers() {
        signIn("sam@client.test")
        val history = chat("t1c2").history!!.getOrThrow()
        val photo = history.first { it.photoURL != null }
        val video = photo.copy(key = "s2t9video", photoURL = null, videoURL = photo.photoURL)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MessengerCoordinator.start(activity)
        MessengerCoordinator.selectedChannel = MessengerChannel("t1c2", "Jordan Hale", "", false, null, 0, listOf(), true)
        val viewModel = MessengerCoordinator.create(MessengerChatViewModel::class.java)

        viewModel.didSelectPhoto(photo)
        viewModel.didSelectVideo(video)
        viewModel.didSelectFeedback(history.first { it.isFeedback })
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = activity.supportFragmentManager.fragments
        assertEquals(photo.photoURL, (fragments.single { it.tag == "chat-photo" } as MessengerChatPhotoViewerFragment).photo)
        assertEquals(video.videoURL, (fragments.single { it.tag == "chat-video" } as MessengerChatVideoViewerFragment).video)
        assertTrue(fragments.any { it.tag == "chat-feedback" })
    }

    @Test
    fun feedbackPageLoadsFromTheAppsServerWithTheUsersToken() {
        signIn("sam@client.test")
        val message = chat("t1c2").history!!.getOrThrow().first { it.notification != null }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FeedbackMessageWebViewFragment.newInstance(message).show(activity.supportFragmentManager, "feedback")
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.supportFragmentManager.findFragmentByTag("feedback")!!.requireView()
            .findViewById<WebView>(com.taldarel.ptd.R.id.feedback_webview)
        val url = server.url + "messenger/feedback/1"
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals("Bearer ${JWTToken(App.appContext).token}", shadowOf(webView).lastAdditionalHttpHeaders["Authorization"])
        assertTrue(get(url, "sam@client.test").body!!.string().contains("Back Squat"))
    }
}
