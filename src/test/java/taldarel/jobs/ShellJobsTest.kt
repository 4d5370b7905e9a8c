/*
 * Robolectric tests drive the app's main screen, dashboard, settings and trainer dashboard through
 * real view clicks against the stub server provided by ServerTest. Each test signs in through
 * AppStart, launches or follows activities with a Journey, and then polls with waitFor until the
 * asynchronous UI reaches the expected state. Dialog screens are found by their fragment tag.
 * Activities the app starts are read from the shadow activity, and their results are fed back with
 * receiveResult. Effects are checked on both sides: in the views and UserPreferences, and in the
 * server's areas and accounts.
 */
package taldarel.jobs

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.taldarel.ptd.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import taldarel.AppStart
import taldarel.ServerTest
import taldarel.application.dashboard.DashboardFragment
import taldarel.application.dashboard.trainer.TrainerDashboardActivity
import taldarel.application.guides.menu.GuidesMenuFragment
import taldarel.application.main.MainActivity
import taldarel.application.programs.ProgramsNavHostFragment
import taldarel.application.schedule.ScheduleFragment
import taldarel.application.settings.clientSelect.ClientSelectFragment
import taldarel.application.settings.trainerSelect.TrainerSelectFragment
import taldarel.application.tracking.foodDiary.list.FoodDiaryFragment
import taldarel.application.tracking.menu.TrackingMenuFragment
import taldarel.application.workout.WorkoutActivity
import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.UserType
import taldarel.stubserver.AuthArea
import taldarel.stubserver.ScheduleSettingsArea
import taldarel.store.UserPreferences

/**
 * Jobs J5, J6, J26 and J27 from the start: the main screen's tabs, the dashboard's items, settings
 * and the trainer dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest : ServerTest() {

    /**
     * JUnit creates a new test class instance for every test method, so each test gets its own
     * Journey and shares no navigation state with the others.
     */
    private val journey = Journey()

    /**
     * Signs in with the fixed client password and returns only once the dashboard fragment sits in
     * the main container. Trainer accounts use a different password, so this helper only works for
     * client emails.
     */
    private fun start(email: String): MainActivity {
        AppStart.signIn(email, "client-pass")
        val main = journey.launch() as MainActivity
        waitFor { main.shown() is DashboardFragment }
        return main
    }

    /**
     * Returns the fragment currently placed in the main container, or null when nothing is placed
     * there yet; the tab and navigation checks compare against this.
     */
    private fun FragmentActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.mainContainer)

    /**
     * Polls until a DialogFragment with this tag exists and has created its view, then returns
     * that view. If the tag belongs to a fragment that is not a DialogFragment, the as? cast
     * yields null and the wait never succeeds.
     */
    private fun FragmentActivity.dialog(tag: String): View {
        waitFor { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * Advances the main looper's clock by the given number of seconds, running any delayed tasks
     * that fall due in that window; the app's timed UI changes only happen through this.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun j5TabsOpenTheirFirstScreensAndANewerVersionIsOffered() {
        // The auth area is told to report a newer enabled build with a download link on the stub
        // server. The prompt asserted below depends on this build counting as newer than the
        // running app.
        server.areas.filterIsInstance<AuthArea>().first().appVersion = JsonObject().apply {
            addProperty("android_build", 300); addProperty("enabled", true); addProperty("update_url", "${server.url}files/app.apk")
        }
        val main = start("sam@client.test")
        // The schedule's reminders are set.
        val alarms = shadowOf(main.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Reminder alarms are scheduled asynchronously after the dashboard loads, so the test
        // waits rather than asserting immediately.
        waitFor { alarms.scheduledAlarms.isNotEmpty() }
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Each pair is a bottom-navigation item and the fragment class it must show. Home comes
        // last, so the loop also proves the user can get back to the dashboard.
        listOf(
            R.id.navigation_programs to ProgramsNavHostFragment::class.java,
            R.id.navigation_coaching to GuidesMenuFragment::class.java,
            R.id.navigation_schedule to ScheduleFragment::class.java,
            R.id.navigation_tracking to TrackingMenuFragment::class.java,
            R.id.navigation_home to DashboardFragment::class.java
        ).forEach { (tab, screen) ->
            nav.findViewById<View>(tab).performClick()
            // isInstance tolerates a null shown fragment while the transaction is still pending,
            // so the wait simply keeps polling.
            waitFor { screen.isInstance(main.shown()) }
            assertEquals(tab, nav.selectedItemId)
        }

        // Must match the dialog's message exactly, because it is the only way the prompt is told
        // apart from other shown dialogs.
        val update = "A newer version of this app is available now. For the best experience, please update to the latest version."
        // This is a lambda rather than a value, so every call re-scans the shown dialogs. The
        // prompt may appear after the first scan.
        val prompt = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == update } }
        waitFor { prompt() != null }
        // The app may not install packages yet: the user is asked to allow it first.
        shadowOf(main.packageManager).setCanRequestPackageInstalls(false)
        // Accepting the prompt while installs are not allowed should send the user to the
        // unknown-sources settings screen instead of downloading.
        prompt()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1)
        // Pulls started-for-result intents until one with the manage-unknown-sources action turns
        // up. When the queue runs out it yields null, the sequence ends, and first throws, which
        // fails the test.
        val ask = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES }
        // Installs are allowed before the OK result is delivered, so that when the app re-checks
        // it goes on to enqueue the download.
        shadowOf(main.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null)
        val downloads = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one request is expected, so a download that is enqueued twice or never enqueued
        // fails here.
        assertEquals(1, downloads.requestCount)
        assertEquals("${server.url}files/app.apk", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    /**
     * Works through three of today's dashboard items: a workout, the check-in's trackers, and the
     * trainer card that survives recreation.
     */
    @Test
    fun j6DashboardListsTodaysItemsAndOpensThem() {
        val main = start("sam@client.test")
        // The list is looked up again on each call because the dashboard fragment is replaced when
        // the user leaves the home tab and comes back.
        val list = { main.findViewById<RecyclerView>(R.id.dashboardSchedule) }
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the wait
        // checks both the item count and that the third row is bound.
        waitFor { list().adapter!!.itemCount == 3 && list().findViewHolderForAdapterPosition(2) != null }
        val row = { i: Int -> list().findViewHolderForAdapterPosition(i)!!.itemView }
        assertEquals(listOf("Lower Body A", "Ten minute walk", "Weekly check-in"),
            (0..2).map { row(it).findViewById<TextView>(R.id.schedule_item_title).text.toString() })
        // Only shown android.app.AlertDialog instances count as errors. The androidx AlertDialog
        // class is unrelated to it, so dialogs of that type are not detected here.
        val noError = { ShadowDialog.getShownDialogs().none { it is android.app.AlertDialog && it.isShowing } }

        // The workout opens in the workout screen with its exercises.
        row(0).performClick()
        // Tapping a dashboard row opens a dialog fragment tagged "dialog", which holds up to four
        // action buttons.
        var sheet = main.dialog("dialog")
        sheet.findViewById<View>(R.id.action_btn_1).performClick()
        // peekNextStartedActivity waits without consuming the intent; nextStartedActivity on the
        // next line takes it off the queue.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutActivity::class.java.name, intent.component!!.className)
        // The workout is handed over through WorkoutCoordinator's state rather than the intent, so
        // it must already be set when the activity starts.
        assertEquals("Lower Body A", WorkoutCoordinator.workout.title)
        // Robolectric does not launch the recorded intent by itself, so the workout screen is
        // built by hand from it to check what it shows.
        val workout = Robolectric.buildActivity(WorkoutActivity::class.java, intent).setup().get()
        waitFor { workout.findViewById<TextView>(R.id.workoutExercises)?.text?.isNotEmpty() == true }
        assertEquals("3 exercises", workout.findViewById<TextView>(R.id.workoutExercises).text.toString())
        // Lets delayed work run for a second so that any late error dialog would already be
        // showing when noError is checked.
        idle(1)
        assertTrue(noError())
        workout.finish()

        // The check-in's results tracker opens with its results; its other trackers open in the tracking tab.
        row(2).performClick()
        sheet = main.dialog("dialog")
        val actions = listOf(R.id.action_btn_1, R.id.action_btn_2, R.id.action_btn_3, R.id.action_btn_4).map { sheet.findViewById<Button>(it) }
        // The check-in's sheet shows three actions and hides the fourth, so the indexes below only
        // address the visible ones.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), actions.map { it.visibility })
        actions[1].performClick()
        val tracker = main.dialog("result")
        // The results tracker loads its rows asynchronously; four rows are expected for this
        // check-in.
        waitFor { tracker.findViewById<RecyclerView>(R.id.result_tracking_list)?.adapter?.itemCount == 4 }
        assertTrue(noError())
        main.onBackPressed()
        waitFor { main.supportFragmentManager.findFragmentByTag("result") == null }
        // The test goes back to the home tab to reach the dashboard again before it taps the
        // check-in row once more.
        main.findViewById<View>(R.id.navigation_home).performClick()
        waitFor { main.shown() is DashboardFragment && list()?.findViewHolderForAdapterPosition(2) != null }
        row(2).performClick()
        // The third action opens a tracker in the tracking tab, which the next two checks confirm
        // by fragment and by selected tab.
        main.dialog("dialog").findViewById<View>(R.id.action_btn_3).performClick()
        waitFor { main.shown() is FoodDiaryFragment }
        assertEquals(R.id.navigation_tracking, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)

        // The trainer's card opens their profile.
        main.findViewById<View>(R.id.navigation_home).performClick()
        // The trainer card is bound after the dashboard appears, so its view may still be missing
        // on the first poll.
        waitFor { main.shown() is DashboardFragment && main.findViewById<View>(R.id.trainer_profile_card) != null }
        assertEquals("Jordan Hale", main.findViewById<TextView>(R.id.trainer_name).text)
        main.findViewById<View>(R.id.trainer_profile_card).performClick()
        val profile = main.dialog("trainerProfile")
        assertEquals("Jordan Hale", profile.findViewById<TextView>(R.id.trainer_profile_name).text)
        assertTrue(profile.findViewById<TextView>(R.id.trainer_profile_bio).text.startsWith("Jordan"))
        // The profile comes back with the bio when the screen turns.
        val turned = journey.recreate() as MainActivity
        assertEquals(profile.findViewById<TextView>(R.id.trainer_profile_bio).text, turned.dialog("trainerProfile").findViewById<TextView>(R.id.trainer_profile_bio).text)
    }

    @Test
    fun j26SettingsKeepTheAlertsAndSendFeedback() {
        val main = start("sam@client.test")
        main.findViewById<View>(R.id.dashboard_settings_btn).performClick()
        // Settings opens as a dialog fragment tagged "settings" over the dashboard.
        val settings = main.dialog("settings")
        assertEquals("Sam Rivers", settings.findViewById<TextView>(R.id.settings_name).text)
        assertEquals("sam@client.test", settings.findViewById<TextView>(R.id.settings_email).text)
        assertEquals("15.10.0 (279)", settings.findViewById<TextView>(R.id.version).text)

        // Reminders: off, then on again half an hour before.
        settings.findViewById<View>(R.id.schedule_switch).performClick()
        // Turning the switch off has to reach stored preferences straight away, with no extra
        // confirmation.
        assertEquals(false, UserPreferences().scheduleEvents)
        settings.findViewById<View>(R.id.schedule_switch).performClick()
        settings.findViewById<View>(R.id.alert_container).performClick()
        // Tapping the alert row shows an androidx list dialog of reminder times.
        val times = ShadowDialog.getLatestDialog() as AlertDialog
        // List index 3 is stored as scheduleEventTime 3 and is shown on the settings row as "30
        // minutes before", as the asserts below check.
        shadowOf(times.listView).performItemClick(3)
        // Picking a time leaves reminders turned on, the state the second switch click put them
        // in.
        assertEquals(true, UserPreferences().scheduleEvents)
        assertEquals(3, UserPreferences().scheduleEventTime)
        assertEquals("30 minutes before", settings.findViewById<TextView>(R.id.alert_selected).text)

        // Feedback: an empty one is refused, a written one is sent.
        settings.findViewById<View>(R.id.feedback_container).performClick()
        val feedback = main.dialog("appFeedback")
        // Submitting with no text must show a "Form Error" alert and send nothing.
        feedback.findViewById<View>(R.id.feedback_submit).performClick()
        assertEquals("Form Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        val sent = server.areas.filterIsInstance<ScheduleSettingsArea>().first().feedback
        feedback.findViewById<EditText>(R.id.feedback_text).setText("Please add a dark mode.")
        feedback.findViewById<View>(R.id.feedback_submit).performClick()
        // The feedback dialog closes after a successful send, so its removal marks the moment the
        // request has finished.
        waitFor { main.supportFragmentManager.findFragmentByTag("appFeedback") == null }
        assertEquals(listOf("Please add a dark mode."), sent.map { it.feedback })
        // No rating was chosen in the form, so the sent rating is expected to be 0.
        assertEquals(listOf(0), sent.map { it.rating })

        // With no store on this machine the rating opens the store's page.
        settings.findViewById<View>(R.id.appRating).performClick()
        // The rating tap may start its activity asynchronously, so the test waits for it.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("market://details?id=com.example.trainerapp", shadowOf(main).nextStartedActivity.dataString)
        // The privacy link is read with no wait, so this tap must start its activity
        // synchronously.
        settings.findViewById<View>(R.id.privacy_container).performClick()
        assertEquals("${server.url}privacy-policy", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun j27TrainerViewsTheAppAsAClientAndComesBack() {
        AppStart.signIn("jordan@trainer.test", "trainer-pass")
        // A trainer sign-in launches the trainer dashboard, not MainActivity.
        val trainer = journey.launch() as TrainerDashboardActivity
        assertEquals("Jordan Hale", trainer.findViewById<TextView>(R.id.trainer_name).text)

        trainer.findViewById<View>(R.id.trainer_client_select).performClick()
        val clients = waitForView<RecyclerView>(trainer, R.id.clientsList)
        // The test waits until the second row is bound, because position 1 is read and tapped
        // below.
        waitFor { clients.findViewHolderForAdapterPosition(1) != null }
        val names = (0..1).map { clients.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.user_name).text.toString() }
        assertEquals(listOf("Sam Rivers", "Alex Moreno"), names)
        clients.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Alex Moreno", waitForView<TextView>(trainer, R.id.fullname).text)
        // Gives the client switch two seconds of looper time to finish before the app restarts.
        idle(2)

        // The app restarts as Alex, with the trainer's bar over Alex's dashboard.
        val main = journey.follow() as MainActivity
        waitFor { main.findViewById<View>(R.id.client_switch_interlude).visibility == View.VISIBLE }
        assertEquals("Alex Moreno", main.findViewById<TextView>(R.id.client_fullname).text)
        assertEquals("Alex Moreno", main.findViewById<TextView>(R.id.current_client_name).text)
        val list = main.findViewById<RecyclerView>(R.id.dashboardSchedule)
        // This client has one item today, against three for the other client.
        waitFor { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Upper Body Strength", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.schedule_item_title).text)
        idle(2)
        // After two more seconds of looper time the interlude overlay must be hidden again.
        assertEquals(View.GONE, main.findViewById<View>(R.id.client_switch_interlude).visibility)

        main.findViewById<View>(R.id.dashboard_trainer_exit_btn).performClick()
        val back = journey.follow() as TrainerDashboardActivity
        // Leaving client view must clear the stored client, so the next launch opens the trainer
        // dashboard.
        assertNull(UserPreferences().trainerViewingAsClient)

        // The trainer's own profile: their settings, without the client settings.
        back.findViewById<View>(R.id.trainer_profile_image).performClick()
        val settings = back.dialog("settings")
        assertEquals("Jordan Hale", settings.findViewById<TextView>(R.id.settings_name).text)
        // For a trainer, the settings dialog hides the client-only panel.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.settingsPanel).visibility)
    }

    @Test
    fun aClientWhoseTrainersAllLeftSeesNoAccess() {
        // Both of Alex's trainers have ended the coaching since Alex signed in.
        AppStart.signIn("alex@client.test", "client-pass")
        (server.auth.account(4)!!.trainers as MutableList<Int>).clear()
        val main = journey.launch() as MainActivity
        assertTrue(main.dialog("NoAccessClient").isShown)
    }

    @Test
    fun anotherTrainerChosenInTheAppShowsTheirDashboard() {
        // Alex's saved trainer 3 no longer coaches Alex; the server lists trainers 1 and 2.
        AppStart.signIn("alex@client.test", "client-pass")
        // A trainer id the server no longer lists for this client is stored, which forces the app
        // to ask for a new choice.
        UserPreferences().selectedTrainer = Trainer(3, "Casey Doe", null)
        val main = journey.launch() as MainActivity
        // TrainerSelectFragment is found by type, because the test does not rely on a tag for it.
        waitFor { main.supportFragmentManager.fragments.any { it is TrainerSelectFragment } }
        val trainers = main.supportFragmentManager.fragments.first { it is TrainerSelectFragment }.requireView().findViewById<RecyclerView>(R.id.trainers_list_view)
        waitFor { trainers.findViewHolderForAdapterPosition(0) != null }
        trainers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val list = main.findViewById<RecyclerView>(R.id.dashboardSchedule)
        waitFor { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Upper Body Strength", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.schedule_item_title).text)
        // After the choice, the dashboard shows the newly chosen trainer's card and that trainer's
        // schedule.
        assertEquals("Jordan Hale", main.findViewById<TextView>(R.id.trainer_name).text)
    }

    @Test
    fun aTrainerViewingAsAClientSwitchesClientAndFindsTheirSettingsBlocked() {
        AppStart.signIn("jordan@trainer.test", "trainer-pass")
        // A client User is built from the server account and stored as the viewed client, so the
        // trainer's launch opens MainActivity instead of the trainer dashboard.
        UserPreferences().trainerViewingAsClient = server.auth.account(4)!!.let { User(it.id, UserType.client, it.fullname, it.email, null, null) }
        val main = journey.launch() as MainActivity
        waitFor { main.shown() is DashboardFragment }
        // Lets the interlude's timed work finish before the trainer settings button is tapped.
        idle(2)
        main.findViewById<View>(R.id.dashboard_trainer_settings_btn).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is ClientSelectFragment && it.view != null } }
        val clients = main.supportFragmentManager.fragments.first { it is ClientSelectFragment }.requireView().findViewById<RecyclerView>(R.id.clientsList)
        waitFor { clients.findViewHolderForAdapterPosition(0) != null }
        clients.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { main.findViewById<View>(R.id.client_switch_interlude).visibility == View.VISIBLE }
        assertEquals("Sam Rivers", main.findViewById<TextView>(R.id.client_fullname).text)
        val list = main.findViewById<RecyclerView>(R.id.dashboardSchedule)
        // The list is not re-found here, so the same RecyclerView must now hold the other client's
        // three items.
        waitFor { list.adapter!!.itemCount == 3 }

        main.findViewById<View>(R.id.dashboard_settings_btn).performClick()
        val settings = main.dialog("settings")
        assertEquals("Sam Rivers", settings.findViewById<TextView>(R.id.settings_name).text)
        // Settings show the client's name but are covered by a blocker while a trainer is viewing.
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.contentBlocker).visibility)
        // Tapping the blocked area's alert opens the trainer intro dialog rather than the settings
        // themselves.
        settings.findViewById<View>(R.id.disabledAlert).performClick()
        assertEquals("Trainer Mode", main.dialog("trainerIntro").findViewById<TextView>(R.id.trainer_intro_heading).text)
    }

    @Test
    fun adminSwitchHidesItsButtonAndOpensTheSiteSignedIn() {
        AppStart.signIn("jordan@trainer.test", "trainer-pass")
        val trainer = journey.launch() as TrainerDashboardActivity
        trainer.findViewById<View>(R.id.trainer_admin_switch).performClick()
        val open = waitForView<Button>(trainer, R.id.open_admin)
        open.performClick()
        // The open button must hide itself once tapped.
        assertEquals(View.GONE, open.visibility)
        waitFor { shadowOf(trainer).peekNextStartedActivity() != null }
        // Only the prefix is checked; the token value is not compared.
        assertTrue(shadowOf(trainer).nextStartedActivity.dataString!!.startsWith("${server.url}admin?token="))
    }

    @Test
    fun aProfileImagePickedFromTheLibraryIsUploadedAndKept() {
        val main = start("sam@client.test")
        main.findViewById<View>(R.id.dashboard_settings_btn).performClick()
        val settings = main.dialog("settings")
        settings.findViewById<View>(R.id.profile_image).performClick()
        // Item 1 of the image source dialog is the library pick, which the next line expects as a
        // GET_CONTENT intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A small non-empty temp file stands in for the picked photo.
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { server.auth.account(2)!!.profile_image != null }
        // The locally stored user must pick up the same image value the server recorded.
        waitFor { UserPreferences().currentUser!!.profile_image == server.auth.account(2)!!.profile_image }
    }

    @Test
    fun aProfileImageFirstAsksTheSystemForTheCameraAndTheLibrary() {
        val main = start("sam@client.test")
        // Camera and both image-reading permissions are denied, so that the first pick from each
        // source has to ask the system.
        shadowOf(main.application).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.dashboard_settings_btn).performClick()
        val settings = main.dialog("settings")
        main.firstPickOfEachPhotoSourceAsksTheSystem(settings.findViewById(R.id.profile_image))
    }

    @Test
    fun aTrainersSettingsOutlastATurnOfTheScreenAndStillTakeAProfileImage() {
        // Permissions are granted first, so the library pick below proceeds without a system
        // request, unlike the test above.
        AppStart.grantPermissions()
        AppStart.signIn("jordan@trainer.test", "trainer-pass")
        // Built through the activity controller rather than the journey, so that screen.recreate
        // can turn the same screen.
        val screen = Robolectric.buildActivity(TrainerDashboardActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.trainer_profile_image).performClick()
        screen.get().dialog("settings")
        // After recreation the settings dialog must be restored and its views found again on the
        // new activity.
        screen.recreate()
        val settings = screen.get().dialog("settings")
        assertEquals(View.GONE, settings.findViewById<View>(R.id.settingsPanel).visibility)

        // The earlier image value is kept so that the wait can detect the server's change, whether
        // or not an image was set before.
        val before = server.auth.account(1)!!.profile_image
        settings.findViewById<View>(R.id.profile_image).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val pick = shadowOf(screen.get()).nextStartedActivityForResult
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        shadowOf(screen.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { server.auth.account(1)!!.profile_image != before }
        waitFor { UserPreferences().currentUser!!.profile_image == server.auth.account(1)!!.profile_image }
    }

    /**
     * Waits until the view exists and then returns it as T. A wrong T is not caught here; it fails
     * as a cast error where the caller uses the result.
     */
    private fun <T : View> waitForView(activity: Activity, id: Int): T {
        waitFor { activity.findViewById<View>(id) != null }
        return activity.findViewById(id)
    }
}
