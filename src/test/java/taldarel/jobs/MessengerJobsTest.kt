/*
 * Drives MainActivity's messenger through Robolectric against the stub server, as a signed-in
 * client taps through it. The tests list and search channels, open a chat, and send text, a photo,
 * a voice note and a video, then open what the chat holds. They also cover loading and upload
 * failures, a disabled channel, a trainer's blocked view and a missing camera. Each test signs in
 * with the inherited start, reaches a chat through openMessenger and a row tap, and checks what
 * the app sent by reading the channel back with history. Realtime messages are seeded by posting
 * to the server as the trainer before the app loads the chat.
 */
package taldarel.jobs

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.taldarel.ptd.R
import java.awt.image.BufferedImage
import java.io.File
import java.net.URI
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import taldarel.AppStart
import taldarel.application.authentication.trainer.TrainerIntroductionFragment
import taldarel.application.main.MainActivity
import taldarel.application.messages.chat.MessengerAudioRecordFragment
import taldarel.application.messages.chat.MessengerChatPhotoViewerFragment
import taldarel.application.messages.chat.MessengerChatVideoViewerFragment
import taldarel.model.Message
import taldarel.model.User
import taldarel.model.UserType
import taldarel.networking.NetworkProvider
import taldarel.shared.ui.VideoRecordFragment
import taldarel.store.UserPreferences
import taldarel.stubserver.StubServer
import com.stfalcon.chatkit.R as ChatKitR

/**
 * J20 (channels) and J21 (chat) from the start, as a client taps through them.
 */
@RunWith(RobolectricTestRunner::class)
class MessengerJobsTest : MessengerToScheduleJobs() {

    /**
     * Taps the dashboard's messenger button, then waits until the channel list has rows, so
     * callers read rows only after the server's answer has arrived; returns that list.
     */
    private fun MainActivity.openMessenger(): RecyclerView {
        tap(findViewById(R.id.dashboard_messenger_btn))
        val channels = findViewById<RecyclerView>(R.id.channelList)
        waitFor { channels.adapter!!.itemCount > 0 }
        return channels
    }

    /**
     * Builds every row first through row, scrolling to each in turn, then returns the first that
     * matches; throws NoSuchElementException when no row does.
     */
    private fun RecyclerView.rowWhere(match: (View) -> Boolean): View =
        (0 until adapter!!.itemCount).map { row(it) }.first(match)

    /** The channel's messages as the server now holds them. */
    private fun history(channel: String): List<Message> =
        NetworkProvider.ptdApi().getMessengerChannelHistory(channel).execute().body()!!.messages!!

    /** Picks one of the chat's media choices. */
    private fun MainActivity.attach(choice: Int) {
        // The attachment button opens an alert list, and choice is the index of its item: these
        // tests pass 0 for a voice recording, 2 for a video and 3 for the library picker.
        tap(findViewById(ChatKitR.id.attachmentButton))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice)
        idle()
    }

    @Test
    fun j20ChannelsAreListedSearchedAndOpened() {
        // Sam is a client whose first channel is the chat with Jordan Hale.
        val activity = start("sam@client.test")
        val channels = activity.openMessenger()
        // Names in row order; the first row's last message and unread badge are read next.
        assertEquals(listOf("Jordan Hale", "Morning Bootcamp"), channels.texts(R.id.messenger_channel_name))
        assertEquals("How did the session feel?", channels.row(0).text(R.id.messenger_channel_last_message))
        assertEquals("2", channels.row(0).text(R.id.unread_count_badge))

        // The search is a toolbar action; expanding it makes its action view the SearchView whose
        // query fills resultsList.
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search_dark)
        search.expandActionView()
        val query = search.actionView as SearchView
        val results = activity.findViewById<RecyclerView>(R.id.resultsList)
        // The query is not submitted, so results follow the typed text; "BOOT" still finds
        // "Morning Bootcamp", so the match ignores case.
        query.setQuery("BOOT", false)
        idle()
        // While a query is active the channel list is hidden and matches show in their own list.
        assertEquals(View.GONE, channels.visibility)
        assertEquals(listOf("Morning Bootcamp"), results.texts(R.id.messenger_channel_name))
        assertTrue(!activity.findViewById<View>(R.id.search_no_results_text).isShown)
        // The note for trainers without trainer chat is no client's.
        assertTrue(!activity.findViewById<View>(R.id.textView4).isShown)
        // A name no chat has: the note says so.
        query.setQuery("yoga", false)
        idle()
        // No result rows at all, and the no-results note is shown in their place.
        assertEquals(0, results.adapter!!.itemCount)
        assertTrue(activity.findViewById<View>(R.id.search_no_results_text).isShown)
        // The note's text is read inside frameLayout10, the container that holds it.
        assertEquals("No chats match your search.", activity.findViewById<View>(R.id.frameLayout10).text(R.id.search_no_results_text))

        // "jor" matches only Jordan Hale, so result row 0 opens that chat.
        query.setQuery("jor", false)
        idle()
        tap(results.row(0))
        // Opening a chat puts its channel name in the toolbar title.
        assertEquals("Jordan Hale", activity.findViewById<Toolbar>(R.id.toolbar).title)
        val chat = activity.findViewById<RecyclerView>(R.id.chatListView)
        waitFor { chat.adapter!!.itemCount > 0 }
        // Row 0 holds the newest message, the same one the channel list showed as last.
        assertEquals("How did the session feel?", chat.row(0).text(R.id.messageText))
        // Leaving the chat ends its realtime channel.
        activity.supportFragmentManager.popBackStack()
        idle()
        // Once the back stack is popped, the chat's list view is no longer in the activity.
        assertNull(activity.findViewById<View>(R.id.chatListView))
    }

    @Test
    fun j21ChatSendsTextPhotoVideoAndVoiceAndOpensWhatItHolds() {
        val activity = start("sam@client.test")
        // Row 0 is the Jordan Hale chat, as j20 shows.
        tap(activity.openMessenger().row(0))
        val chat = activity.findViewById<RecyclerView>(R.id.chatListView)
        waitFor { chat.adapter!!.itemCount > 0 }

        // The trainer's voice note is transcribed into its row.
        fun voiceNote() = chat.rowWhere { it.findViewById<View>(R.id.transcribe) != null }
        // voiceNote looks the row up again on each call rather than holding one view, so each
        // check reads the row as it stands after the transcript lands.
        tap(voiceNote().findViewById(R.id.transcribe))
        waitFor { voiceNote().text(R.id.messageText).isNotEmpty() }
        assertEquals("Nice job today. Keep the rest periods short and add a set of lunges on Thursday.", voiceNote().text(R.id.messageText))

        // A feedback message opens its page from the app's server.
        tap(chat.rowWhere { it.findViewById<TextView>(R.id.heading)?.text == "Results feedback" })
        // The feedback row opens a dialog fragment tagged "chat-feedback" with a WebView, whose
        // URL is built on the stub server's base url.
        val feedback = activity.dialog("chat-feedback").requireView().findViewById<WebView>(R.id.feedback_webview)
        assertEquals(server.url + "messenger/feedback/1", shadowOf(feedback).lastLoadedUrl)
        // Dismissed before the next steps, so later lookups of dialogs by tag don't find it.
        activity.dialog("chat-feedback").dismiss()

        activity.findViewById<EditText>(ChatKitR.id.messageInput).setText("Felt strong today")
        tap(activity.findViewById(ChatKitR.id.messageSendButton))
        // The sent text shows at the top at once, before the server has confirmed it.
        assertEquals("Felt strong today", chat.row(0).text(R.id.messageText))
        // Then the server's own history of channel t1c2 must hold it.
        waitFor { history("t1c2").any { it.text == "Felt strong today" } }

        // A photo from the library.
        val photo = File(activity.cacheDir, "squat.jpg")
        // An 8 by 6 JPEG is written to the cache dir, so the picker's answer points to a real file
        // the app can read and upload.
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        activity.attach(3)
        // The picker is not shown; the shadow records the request, and the test answers its intent
        // with an OK result carrying the file's uri.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Two photos with server URLs: the channel already held one, so the count reaching 2 means
        // this upload arrived.
        waitFor { history("t1c2").count { it.photoURL?.startsWith(server.url) == true } == 2 }

        // A recorded voice message.
        activity.attach(0)
        // Choice 0 opens the voice recorder as a dialog tagged "dialog".
        val voice = activity.dialog("dialog") as MessengerAudioRecordFragment
        tap(voice.requireView().findViewById(R.id.record))
        tap(voice.requireView().findViewById(R.id.finish))
        // Recording and then finishing enables the send button.
        assertTrue(voice.requireView().findViewById<View>(R.id.send).isEnabled)
        // A 64-byte file counting from 0 to 63 serves as the recording; didSelectSend gets its
        // path directly instead of a tap on send.
        val recording = File(activity.cacheDir, "voice.mp3").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        voice.didSelectSend(recording.absolutePath)
        idle()
        // As with the photo, the count of 2 includes the channel's earlier audio message.
        waitFor { history("t1c2").count { it.audio_url?.startsWith(server.url) == true } == 2 }

        // A recorded video: without the microphone permission the camera screen waits, and the
        // recording's file comes to it as from the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // Choice 2 opens the video recorder, tagged "chat-record-video".
        activity.attach(2)
        val recorder = activity.dialog("chat-record-video")
        // A small clip file is written to the cache dir for the recorder to upload.
        val clip = File(activity.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + ByteArray(64)) }
        // The recorder's private methods are reached by reflection: first the path the next
        // recording goes to, then onRecordingReady with that same path.
        VideoRecordFragment::class.java.getDeclaredMethod("setNextVideoAbsolutePath", String::class.java)
            .apply { isAccessible = true }.invoke(recorder, clip.absolutePath)
        VideoRecordFragment::class.java.getDeclaredMethod("onRecordingReady", String::class.java)
            .apply { isAccessible = true }.invoke(recorder, clip.absolutePath)
        tap(recorder.requireView().findViewById(R.id.video_upload_button))
        // The upload button closes the recorder dialog at once.
        assertNull(activity.supportFragmentManager.findFragmentByTag("chat-record-video"))
        waitFor { history("t1c2").any { it.videoURL?.startsWith(server.url) == true } }
        // The chat has the server's update when its video row stops waiting.
        waitFor { chat.row(0).findViewById<View>(R.id.playIcon).visibility == View.VISIBLE }

        // Newest first: video, voice, photo, text.
        val sent = history("t1c2")
        // Newest first, row 0 is the video; its viewer, tagged "chat-video", holds the server's
        // videoURL for it.
        tap(chat.row(0))
        assertEquals(sent.single { it.videoURL != null }.videoURL, (activity.dialog("chat-video") as MessengerChatVideoViewerFragment).video)
        activity.dialog("chat-video").dismiss()
        // Row 2 is the photo; its viewer's photo must equal the URL of the last photo message in
        // the server's history.
        tap(chat.row(2))
        assertEquals(sent.last { it.photoURL != null }.photoURL, (activity.dialog("chat-photo") as MessengerChatPhotoViewerFragment).photo)
        activity.dialog("chat-photo").dismiss()
        // A recording without a transcript can't be transcribed, and the chat says so.
        tap(chat.row(1).findViewById(R.id.transcribe))
        // Waits for an alert titled "Error" once the transcription request fails.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "Error" } == true }
        // The alert's message is exactly "422".
        assertEquals("422", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // Popping inclusively empties the whole back stack, the chat and every screen above it.
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        idle()
    }

    @Test
    fun theChatsViewersComeBackWithWhatTheyShowAfterTheScreenTurns() {
        // The trainer's account comes from the server's auth, so a token can be issued for it.
        val trainer = server.auth.accounts.first { it.email == "jordan@trainer.test" }
        val clip = server.url + "files/clip.mp4"
        // An insert event for channel t1c2 whose videoURL points at a file on the server; the
        // timestamp is in whole seconds, so 5,250 ms would give 5.
        val video = """{"name":"insert","data":{"key":"s1t9video","channel":"t1c2","senderId":1,"senderName":"Jordan Hale",
            "timestamp":"${System.currentTimeMillis() / 1000}","seenBy":[1],"videoURL":"$clip","action":"insert"}}"""
        // Posted with a bearer token the server issues for the trainer, so the video is already in
        // the channel when the app loads it; the response is closed unread.
        OkHttpClient().newCall(Request.Builder().url(server.url + "messenger/realtime/t1c2")
            .header("Authorization", "Bearer ${server.auth.issue(trainer)}")
            .post(video.toRequestBody("application/json".toMediaType())).build()).execute().close()
        AppStart.signIn("sam@client.test", "client-pass")
        // Journey keeps each activity's controller, which recreate needs; start only returns the
        // activity.
        val journey = Journey()
        var activity = journey.launch() as MainActivity
        tap(activity.openMessenger().row(0))
        // chat() looks the list up again on each call, because each recreate replaces the activity
        // and its views; it waits for rows before returning.
        fun chat() = activity.findViewById<RecyclerView>(R.id.chatListView).also { list -> waitFor { list.adapter!!.itemCount > 0 } }
        // The thread of the viewer's ExoPlayer playback looper; a thread that is no longer alive
        // shows its player has been released.
        fun playback(screen: MainActivity) =
            (screen.dialog("chat-video").requireView().findViewById<PlayerView>(R.id.chatVideoView).player as ExoPlayer).playbackLooper.thread

        tap(chat().rowWhere { it.findViewById<TextView>(R.id.heading)?.text == "Results feedback" })
        // After the turn, the feedback dialog comes back from the fragment manager with the same
        // page loaded.
        activity = journey.recreate() as MainActivity
        val feedback = activity.dialog("chat-feedback").requireView().findViewById<WebView>(R.id.feedback_webview)
        assertEquals(server.url + "messenger/feedback/1", shadowOf(feedback).lastLoadedUrl)
        activity.dialog("chat-feedback").dismiss()
        // Lets the dismissal finish before the next tap.
        idle()

        // The row with a playIcon is the seeded video.
        tap(chat().rowWhere { it.findViewById<View>(R.id.playIcon) != null })
        // Captured before the turn; after is read from the new activity's viewer.
        val before = playback(activity)
        activity = journey.recreate() as MainActivity
        // The rebuilt viewer still holds the seeded clip's URL.
        assertEquals(clip, (activity.dialog("chat-video") as MessengerChatVideoViewerFragment).video)
        val after = playback(activity)
        activity.dialog("chat-video").dismiss()
        // Each viewer's player goes with it: the one from before the turn and the one after.
        waitFor { !before.isAlive && !after.isAlive }

        // The row with a photosProgressBar is the channel's photo message.
        tap(chat().rowWhere { it.findViewById<View>(R.id.photosProgressBar) != null })
        activity = journey.recreate() as MainActivity
        // single requires exactly one photo message in this channel's history.
        assertEquals(history("t1c2").single { it.photoURL != null }.photoURL, (activity.dialog("chat-photo") as MessengerChatPhotoViewerFragment).photo)
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        idle()
    }

    @Test
    fun resultsFeedbackThatNamesNoExerciseShowsInTheChat() {
        val trainer = server.auth.accounts.first { it.email == "jordan@trainer.test" }
        // A RESULTS feedback with empty text, whose notification has an empty grouped_exercises
        // list.
        val feedback = """{"name":"insert","data":{"key":"s1t9results","channel":"t1c2","senderId":1,
            "senderName":"Jordan Hale","timestamp":"${System.currentTimeMillis() / 1000}","seenBy":[1],
            "text":"","action":"insert","feedback":{"title":"Week results","feedbackType":"RESULTS"},
            "notification":{"description":"Conditioning","grouped_exercises":[]}}}"""
        // Posted as the trainer before Sam signs in, so the chat loads it with the rest.
        OkHttpClient().newCall(Request.Builder().url(server.url + "messenger/realtime/t1c2")
            .header("Authorization", "Bearer ${server.auth.issue(trainer)}")
            .post(feedback.toRequestBody("application/json".toMediaType())).build()).execute().close()

        val activity = start("sam@client.test")
        tap(activity.openMessenger().row(0))
        val chat = activity.findViewById<RecyclerView>(R.id.chatListView)
        waitFor { chat.adapter!!.itemCount > 0 }
        // The heading shows the feedback's title.
        assertEquals("Week results", chat.row(0).text(R.id.heading))
        // With no exercises, the tertiary header stays hidden.
        assertEquals(View.GONE, chat.row(0).findViewById<View>(R.id.tertiaryHeader).visibility)
        activity.supportFragmentManager.popBackStack()
        idle()
    }

    @Test
    fun aChannelListThatFailsToLoadOffersToTryAgain() {
        // The port is kept so the server can start again at the address the app already uses.
        val port = URI(server.url).port
        val activity = start("sam@client.test")
        // Stopped after sign-in, so only the messenger's load fails.
        server.stop()
        tap(activity.findViewById(R.id.dashboard_messenger_btn))
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val error = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Something went wrong while loading. Please try again.", shadowOf(error).message)
        // The loading cover comes off, so it no longer takes the screen's touches.
        idle()
        // The loading overlay inside frameLayout10 is gone once the error shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frameLayout10).findViewById<View>(R.id.loadingOverlay).visibility)

        // The server is back (with a new key, so the client signs in again).
        server = StubServer().start(port)
        AppStart.signIn("sam@client.test", "client-pass")
        // The positive button retries the load, which now reaches the new server.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val channels = activity.findViewById<RecyclerView>(R.id.channelList)
        // Both of Sam's channels load on the retry.
        waitFor { channels.adapter!!.itemCount == 2 }
    }

    @Test
    fun aPhotoThatFailsToUploadSaysSo() {
        val port = URI(server.url).port
        val activity = start("sam@client.test")
        tap(activity.openMessenger().row(0))
        val chat = activity.findViewById<RecyclerView>(R.id.chatListView)
        waitFor { chat.adapter!!.itemCount > 0 }
        // Stopped only after the chat has loaded, so only the upload fails.
        server.stop()
        val photo = File(activity.cacheDir, "squat.jpg")
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        activity.attach(3)
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Something went wrong while saving. Please try again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // Started again on the same port before the test leaves the chat.
        server = StubServer().start(port)
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        idle()
    }

    @Test
    fun aClientCanNotWriteInADisabledChannel() {
        // Alex has trainer 2 selected before the app starts.
        val activity = start("alex@client.test", trainer = 2)
        val channels = activity.openMessenger()
        // The row is found by channel name, not by position.
        tap(channels.row(channels.texts(R.id.messenger_channel_name).indexOf("Morgan Reyes")))
        // In this channel the message input is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.input).visibility)
        activity.supportFragmentManager.popBackStack()
        idle()
    }

    @Test
    fun aTrainerViewingAsAClientFindsTheMessengerBlockedAndItsIntroduction() {
        AppStart.grantPermissions()
        AppStart.signIn("jordan@trainer.test", "trainer-pass")
        // Set before launch, so the app starts with the trainer viewing as the client Sam Rivers.
        UserPreferences().trainerViewingAsClient = User(2, UserType.client, "Sam Rivers", null, null, null)
        val activity = AppStart.launch() as MainActivity
        activity.openMessenger()
        assertTrue(activity.findViewById<View>(R.id.contentBlocker).isShown)
        assertTrue(activity.findViewById<View>(R.id.textView4).isShown)
        // The disabled alert opens the trainer introduction, tagged "trainerIntro".
        tap(activity.findViewById(R.id.disabledAlert))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("trainerIntro") is TrainerIntroductionFragment)
    }

    @Test
    fun withoutACameraTheChatsVideoScreenClosesAndSaysSo() {
        val activity = start("sam@client.test")
        tap(activity.openMessenger().row(0))
        // With no camera, choosing video leaves no recorder dialog and shows a toast.
        activity.attach(2)
        assertNull(activity.supportFragmentManager.findFragmentByTag("chat-record-video"))
        assertEquals("The video could not be recorded.", ShadowToast.getTextOfLatestToast())
        activity.supportFragmentManager.popBackStack()
        idle()
    }
}
