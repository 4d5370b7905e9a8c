/*
 * Runs client journeys in MainActivity against the server: coaching guides and their documents, an
 * assessment and its technique video, a form saved through the page bridge, and the schedule's
 * day, week and event dialogs. Each test starts the app as a client, then taps views and waits on
 * lists and dialogs with helpers inherited from MessengerToScheduleJobs. Outcomes are checked on
 * screen and on the server, read through NetworkProvider.ptdApi() or the server's areas. The
 * camera cannot run either, so recorded hands a file to the video fragment.
 */
package taldarel.jobs

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.taldarel.ptd.R
import java.io.File
import java.net.URI
import java.util.Calendar
import java.util.Date
import kotlin.concurrent.thread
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import taldarel.App
import taldarel.AppStart
import taldarel.application.assessments.detail.AssessmentFragment
import taldarel.application.forms.detail.FormFragment
import taldarel.application.main.MainActivity
import taldarel.application.workout.WorkoutActivity
import taldarel.model.Attachment
import taldarel.networking.NetworkProvider
import taldarel.shared.helpers.longDayNameDate
import taldarel.shared.ui.VideoPlayerActivity
import taldarel.shared.ui.VideoRecordFragment
import taldarel.store.JWTToken
import taldarel.stubserver.ScheduleSettingsArea
import taldarel.stubserver.StubServer

/**
 * J22 (coaching), J23 (assessments), J24 (forms) and J25 (schedule) from the start, as a client
 * taps through them. The web views load nothing under Robolectric: where a page would finish
 * loading, or post to the app, the test does what the page does.
 */
@RunWith(RobolectricTestRunner::class)
class CoachingToScheduleJobsTest : MessengerToScheduleJobs() {

    /**
     * Waits until the adapter has rows, so callers read or tap rows only after the load; an empty
     * list keeps the wait going.
     */
    private fun MainActivity.list(id: Int): RecyclerView =
        findViewById<RecyclerView>(id).also { list -> waitFor { list.adapter!!.itemCount > 0 } }

    /** The tracking menu's row with this title. */
    private fun MainActivity.openTracker(title: String) {
        tab(R.id.navigation_tracking)
        val menu = list(R.id.tracking_menu_items_list)
        // The title must be among the rows: indexOf gives -1 when it is not.
        tap(menu.row(menu.texts(R.id.menuItemTitle).indexOf(title)))
    }

    /** The web view has loaded its page. */
    private fun WebView.finished() {
        // Calls the installed client's onPageFinished with the last URL, as the end of a real load
        // would; the fragment's after-load state depends on this call.
        shadowOf(this).webViewClient.onPageFinished(this, shadowOf(this).lastLoadedUrl)
        // idle runs the work the callback posted before the test checks the screen.
        idle()
    }

    /**
     * ShadowAlertDialog tracks the platform android.app.AlertDialog, hence the cast; it is read
     * again after each step, since every new dialog replaces the latest one.
     */
    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** A recording's file reaches the camera screen as when the camera has finished it. */
    private fun VideoRecordFragment.recorded(file: File) {
        // The shadow retriever only answers for paths registered with it, so a duration entry is
        // added for this file before the fragment reads it.
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "4200")
        // onRecordingReady is private, so it is reached by reflection and given the file's
        // absolute path.
        VideoRecordFragment::class.java.getDeclaredMethod("onRecordingReady", String::class.java)
            .apply { isAccessible = true }.invoke(this, file.absolutePath)
    }

    /**
     * Content written into each recorded file; both video tests use the same bytes.
     */
    private val mp4 = byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + ByteArray(200) { it.toByte() }

    @Test
    fun j22CoachingListsGuidesAndOpensEachKindOfDocument() {
        val activity = start("sam@client.test")
        activity.tab(R.id.navigation_coaching)
        val folders = activity.list(R.id.guides_folders)
        val files = activity.findViewById<RecyclerView>(R.id.guides_files)
        assertEquals(listOf("Getting started", "Training", "Nutrition basics"), folders.texts(R.id.folderName))
        assertEquals("9 files", activity.findViewById<TextView>(R.id.file_count).text)

        // The Nutrition tab: its spreadsheet opens in the device's viewer, from this machine's
        // server. Then PDFs only.
        tap((activity.findViewById<ViewGroup>(R.id.guides_tab_bar)).getChildAt(2))
        // With the third tab chosen, one folder and three files remain.
        assertEquals(listOf("Nutrition basics"), folders.texts(R.id.folderName))
        assertEquals(listOf("Meal plan", "Macro tracker", "Hydration tips"), files.texts(R.id.fileName))
        tap(files.row(1))
        // nextStartedActivity takes the intent off the queue, so each tap is checked against its
        // own intent.
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertTrue(it.dataString!!.startsWith(server.url))
        }
        tap(activity.findViewById(R.id.toggle_pdf))
        // The PDF toggle keeps one of the three files.
        assertEquals(listOf("Meal plan"), files.texts(R.id.fileName))

        // Search, once for a name no guide has.
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        val query = search.actionView as SearchView
        // setQuery without submit still filters once idle has run the posted work.
        query.setQuery("plan", false)
        idle()
        // Results come from more than one folder: the training plan sits in a different folder
        // from the meal plan.
        assertEquals(listOf("Week 1 training plan", "Meal plan"), activity.findViewById<RecyclerView>(R.id.guides_results_list).texts(R.id.fileName))
        query.setQuery("yoga", false)
        idle()
        assertTrue(activity.findViewById<View>(R.id.search_no_results_text).isShown)
        // Collapsing the search returns to the tabs and folders used next.
        search.collapseActionView()
        idle()

        // A folder's files: a PDF opens in the device's viewer too, a video in the player, a text
        // document in the app.
        tap(activity.findViewById<ViewGroup>(R.id.guides_tab_bar).getChildAt(0))
        tap(folders.row(0))
        val folder = activity.list(R.id.file_list)
        assertEquals("Getting started", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(listOf("Week 1 training plan", "Warm-up routine", "Welcome to coaching"), folder.texts(R.id.fileName))
        // Row 0 opens through ACTION_VIEW at a server URL ending in .pdf.
        tap(folder.row(0))
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertTrue(it.dataString!!.startsWith(server.url) && it.dataString!!.endsWith(".pdf"))
        }
        tap(folder.row(1))
        shadowOf(activity).nextStartedActivity.let {
            // A video goes to VideoPlayerActivity, with an Attachment extra named "item" whose url
            // is on the server.
            assertEquals(VideoPlayerActivity::class.java.name, it.component!!.className)
            assertTrue((it.getParcelableExtra<Attachment>("item"))!!.url!!.startsWith(server.url))
        }
        tap(folder.row(2))
        assertEquals("Welcome to coaching", activity.findViewById<Toolbar>(R.id.toolbar).title)
        // The text document is rendered in the app's web view through loadDataWithBaseURL, so its
        // data must hold content.
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.coaching_doc_webview)).lastLoadDataWithBaseURL.data.isNotBlank())

    }

    @Test
    fun j23AnAssessmentShowsItsInstructionsAndTakesATechniqueVideo() {
        val activity = start("sam@client.test")
        activity.openTracker("Assessments")
        val list = activity.list(R.id.assessments_list_view)
        assertEquals(listOf("Fitness assessment", "Body measurements"), list.texts(R.id.title))
        // The first assessment shows a date, the second only "Start".
        assertEquals(listOf("12 Nov 2026", "Start"), list.texts(R.id.date))
        tap(list.row(0))

        // The instructions dialog opens over the page first and is dismissed to reach the web
        // view.
        val instructions = activity.dialog("assessmentInstructions")
        assertTrue(instructions.requireView().text(R.id.instructions_text).startsWith("Warm up for five minutes first."))
        instructions.dismiss()
        val page = activity.findViewById<WebView>(R.id.assessment_webview)
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith(server.url))
        // The page is loaded with the signed-in client's stored token as a bearer Authorization
        // header.
        assertEquals("Bearer ${JWTToken(App.appContext).token}", shadowOf(page).lastAdditionalHttpHeaders["Authorization"])
        page.finished()
        // The save button is checked only after the page has finished loading.
        assertTrue(activity.findViewById<View>(R.id.form_save).isShown)

        // The page asks for the push-ups' technique video on the latest sheet.
        (shadowOf(page).getJavascriptInterface("androidApp") as AssessmentFragment.JSObject)
            .postMessage("""{"event":"recordVideo","testId":"11","sheetId":"102"}""")
        idle()
        // The page's message opens the video fragment under the tag assessmentVideo.
        val video = activity.dialog("assessmentVideo") as VideoRecordFragment
        // The fragment first offers a choice of source in an alert dialog.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // No camera: the recording fails and another source is offered.
        shadowOf(latestDialog()).clickOnItem(0)
        idle()
        // The first source fails, and the message uses the unreadable-video string.
        assertEquals(activity.getString(R.string.assessment_video_error_unreadable), shadowOf(latestDialog()).message)
        // Once the error is confirmed, the latest dialog offers sources again, which the next
        // clickOnItem relies on.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Asked for the microphone, the camera waits; the recording comes to it as from the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        shadowOf(latestDialog()).clickOnItem(0)
        idle()
        // The recording is handed in as a cache file holding the shared bytes.
        video.recorded(File(activity.cacheDir, "pushups.mp4").apply { writeBytes(mp4) })
        waitFor { video.requireView().findViewById<View>(R.id.video_upload_button).isShown }
        tap(video.requireView().findViewById(R.id.video_upload_button))
        // Record-new replaces the upload button once the upload is done, so this waits for the
        // upload.
        waitFor { video.requireView().findViewById<View>(R.id.video_record_new_button).isShown }
        // Trainer 1, client 2, test 11 and sheet 102 read the uploaded video back from the server.
        val uploaded = NetworkProvider.ptdApi().getAssessmentsVideo(1, 2, "11", "102").execute().body()!!
        assertTrue(uploaded.hasVideo && uploaded.url.startsWith(server.url))
    }

    @Test
    fun j24AFormIsOpenedAndSubmittedOnceEveryAnswerIsGiven() {
        val activity = start("sam@client.test")
        activity.openTracker("Forms")
        val list = activity.list(R.id.forms_list_view)
        assertEquals(listOf("Health questionnaire", "Monthly check-in"), list.texts(R.id.title))
        // The first form is signed and the second is not, so row 1 is the one still to fill in.
        assertEquals(listOf("1 Oct 2026 · Signed", "30 Nov 2026"), list.texts(R.id.date))
        tap(list.row(1))

        val form = activity.dialog("form")
        val page = form.requireView().findViewById<WebView>(R.id.form_webview)
        // The form's toolbar carries its name.
        assertEquals("Monthly check-in", form.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        page.finished()
        val save = form.requireView().findViewById<View>(R.id.form_save)
        assertTrue(save.isShown)

        // What the page does on save: it posts the answers and tells the app the server's answer.
        fun pageSaves(energy: String) {
            tap(save)
            // Tapping save only evaluates the page's saveForm; the rest of the save is the page's
            // and is acted out below.
            assertEquals("PTD.appAPI.saveForm()", shadowOf(page).lastEvaluatedJavascript)
            // The answers go to form 2 of client 2 under trainer 1 with the client's token, as
            // from the page. The reply's outer braces are trimmed so its fields join the bridge
            // message: a reply {"x":1} gives {"event":"formSaved","x":1}.
            val answer = OkHttpClient().newCall(Request.Builder().url(server.url + "trainers/1/clients/2/forms/2")
                .header("Authorization", "Bearer ${JWTToken(App.appContext).token}")
                .post("""{"answers":{"energy":"$energy","goal":"Deadlift technique"}}""".toRequestBody("application/json".toMediaType()))
                .build()).execute().body!!.string()
            // The page calls the bridge on a thread of its own.
            thread { (shadowOf(page).getJavascriptInterface("androidApp") as FormFragment.JSObject)
                .postMessage("""{"event":"formSaved",${answer.trim('{', '}')}}""") }.join()
            // idle runs on the main thread what the bridge call posted.
            idle()
        }
        // An answer left empty: the form says what is missing and can be saved again.
        pageSaves("")
        // With the energy answer empty, the server's reply makes the form show this message.
        assertEquals("Please fill in all the required fields.", shadowOf(latestDialog()).message)
        // Save stays enabled, so the form can be sent again.
        assertTrue(save.isEnabled)
        pageSaves("Better than last month")
        // A successful save removes the form fragment.
        assertNull(activity.supportFragmentManager.findFragmentByTag("form"))
        // The server now holds the form as signed.
        assertTrue(NetworkProvider.ptdApi().getForms(1, 2).execute().body()!!.single { it.name == "Monthly check-in" }.signed)
    }

    @Test
    fun j25TheScheduleShowsTheDayAndWeekAndOpensAnEvent() {
        val activity = start("sam@client.test")
        activity.tab(R.id.navigation_schedule)
        val day = activity.list(R.id.schedule_day_list_view)
        // Today holds three events for this client.
        assertEquals(listOf("Lower Body A", "Ten minute walk", "Weekly check-in"), day.texts(R.id.schedule_item_title))

        tap(day.row(0))
        // The tag "dialog" is the event dialog.
        val event = activity.dialog("dialog").requireView()
        assertEquals("Lower Body A", event.text(R.id.event_title))
        assertEquals("Start workout", event.text(R.id.action_btn_1))
        tap(event.findViewById(R.id.checkin_btn))
        // The label changes at once; the server side is polled next.
        assertEquals("Completed", event.text(R.id.checkin_btn_text))
        val area = server.areas.filterIsInstance<ScheduleSettingsArea>().first()
        // Matched by title and client 2, since the area holds events of other clients too.
        waitFor { area.events.first { it.seed.get("title").asString == "Lower Body A" && it.client == 2 }.checkedInAs == "yes" }
        tap(event.findViewById(R.id.action_btn_1))
        // The start is asynchronous: peekNextStartedActivity waits without taking the intent,
        // which is then taken and checked.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WorkoutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The week holds today under its heading.
        activity.findViewById<TabLayout>(R.id.scheduleTabs).getTabAt(1)!!.select()
        idle()
        val week = activity.list(R.id.schedule_week_list_view)
        val today = longDayNameDate(Date())
        // Today's heading is found with the same longDayNameDate formatting the list uses.
        val todayInWeek = week.row(week.texts(R.id.schedule_section_heading).indexOf(today))
        // Today's section holds the same three events as the day list.
        assertEquals(3, todayInWeek.findViewById<RecyclerView>(R.id.schedule_section_list).adapter!!.itemCount)

        // Yesterday from the calendar: its assessment opens over the schedule, with its attachments.
        activity.findViewById<TabLayout>(R.id.scheduleTabs).getTabAt(0)!!.select()
        // Tapping the calendar opens a DatePickerDialog, the latest dialog.
        tap(activity.findViewById(R.id.scheduleCalendar))
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
        // Once the picker holds yesterday, the day list shows yesterday's single event.
        waitFor { day.adapter!!.itemCount == 1 }
        assertEquals(listOf("Fitness assessment"), day.texts(R.id.schedule_item_title))
        tap(day.row(0))
        tap(activity.dialog("dialog").requireView().findViewById(R.id.action_btn_1))
        // Waits for the assessment fragment to be added, then idle lets it lay out.
        waitFor { activity.supportFragmentManager.findFragmentByTag("assessment") != null }
        idle()
        val assessment = activity.dialog("assessment").requireView()
        assertEquals("Fitness assessment", assessment.findViewById<Toolbar>(R.id.toolbar).title)
        tap(assessment.findViewById(R.id.action_attachments))
        val attachments = activity.dialog("assessmentAttachments").requireView().findViewById<RecyclerView>(R.id.assessment_attachments)
        assertEquals(listOf("Assessment guide", "How to do a plank", "Test standards"), attachments.texts(R.id.menuItemTitle))
        // Row 1 is the plank guide, opened as a text document.
        tap(attachments.row(1))
        val guide = activity.dialog("text-doc").requireView()
        assertTrue(shadowOf(guide.findViewById<WebView>(R.id.coaching_doc_webview)).lastLoadDataWithBaseURL.data.contains("Forearms under your shoulders"))
    }

    @Test
    fun aVideoUploadThatCanNotReachTheServerIsTriedAgainWithTheSameVideo() {
        val activity = start("sam@client.test")
        activity.openTracker("Assessments")
        tap(activity.list(R.id.assessments_list_view).row(0))
        activity.dialog("assessmentInstructions").dismiss()
        val page = activity.findViewById<WebView>(R.id.assessment_webview)
        (shadowOf(page).getJavascriptInterface("androidApp") as AssessmentFragment.JSObject)
            .postMessage("""{"event":"recordVideo","testId":"12","sheetId":"102"}""")
        idle()
        val video = activity.dialog("assessmentVideo") as VideoRecordFragment
        // As in the assessment test, the microphone is refused before the source is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        waitFor { latestDialog().isShowing }
        shadowOf(latestDialog()).clickOnItem(0)
        idle()
        video.recorded(File(activity.cacheDir, "squats.mp4").apply { writeBytes(mp4) })
        waitFor { video.requireView().findViewById<View>(R.id.video_upload_button).isShown }

        // The port is kept, so the new server answers at the URL the app already uses.
        val port = URI(server.url).port
        // The server is stopped before the upload, so the upload cannot connect.
        server.stop()
        tap(video.requireView().findViewById(R.id.video_upload_button))
        // Waits for the dialog with the error title, since earlier dialogs may still be the latest
        // until it shows.
        waitFor { latestDialog().isShowing && shadowOf(latestDialog()).title == activity.getString(R.string.assessment_video_error_title) }
        val failed = latestDialog()
        // The positive button offers to try again.
        assertEquals(activity.getString(R.string.assessment_video_try_again), failed.getButton(AlertDialog.BUTTON_POSITIVE).text)

        // The server is back (with a new key, so the client signs in again).
        server = StubServer().start(port)
        AppStart.signIn("sam@client.test", "client-pass")
        // The retry uploads the same file; no new recording is made.
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { video.requireView().findViewById<View>(R.id.video_record_new_button).isShown }
        // The server now holds a video for test 12 on sheet 102.
        assertTrue(NetworkProvider.ptdApi().getAssessmentsVideo(1, 2, "12", "102").execute().body()!!.hasVideo)
    }

    @Test
    fun aSignedFormOpensWithoutASaveButton() {
        val activity = start("sam@client.test")
        activity.openTracker("Forms")
        tap(activity.list(R.id.forms_list_view).row(0))
        val form = activity.dialog("form").requireView()
        form.findViewById<WebView>(R.id.form_webview).finished()
        assertTrue(form.findViewById<View>(R.id.form_webview).isShown)
        // A signed form shows its page but no save button.
        assertTrue(!form.findViewById<View>(R.id.form_save).isShown)
    }

    @Test
    fun theEventDialogOffersWhatTheEventAndTheClientAllow() {
        // A habit is checked in with its own buttons.
        val activity = start("sam@client.test")
        activity.tab(R.id.navigation_schedule)
        val day = activity.list(R.id.schedule_day_list_view)
        tap(day.row(day.texts(R.id.schedule_item_title).indexOf("Ten minute walk")))
        val habit = activity.dialog("dialog").requireView()
        // A habit has no check-in button but does offer its date for editing.
        assertTrue(!habit.findViewById<View>(R.id.checkin_btn).isShown)
        assertTrue(habit.findViewById<View>(R.id.event_date_edit).isShown)
        tap(habit.findViewById(R.id.habit_complete_btn))
        val area = server.areas.filterIsInstance<ScheduleSettingsArea>().first()
        // The habit is found by title and must be checked in as "yes".
        waitFor { area.events.first { it.seed.get("title").asString == "Ten minute walk" }.checkedInAs == "yes" }
        activity.dialog("dialog").dismiss()
        // Finishing the first activity lets the second user start afresh.
        activity.finish()

        // Alex's trainer doesn't let clients move events (Alex starts the app anew).
        forgetCachedViewModels()
        val other = start("alex@client.test", trainer = 1)
        other.tab(R.id.navigation_schedule)
        val alexsDay = other.list(R.id.schedule_day_list_view)
        assertEquals(listOf("Upper Body Strength"), alexsDay.texts(R.id.schedule_item_title))
        tap(alexsDay.row(0))
        // Alex's event dialog has no date edit.
        assertTrue(!other.dialog("dialog").requireView().findViewById<View>(R.id.event_date_edit).isShown)
    }
}
