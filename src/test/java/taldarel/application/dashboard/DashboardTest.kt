/*
 * Checks the dashboard, the trainer admin switch and schedule reminders against StubServer. loaded
 * reloads a DashboardViewModel built with no-op callbacks and waits for events and for the loading
 * indicator to be GONE. The schedule getter reads the server's ScheduleSettingsArea, so tests can
 * compare the view model's and the alarms' results with what the server holds. The reminder test
 * sets alert preferences and inspects the alarms scheduled through Robolectric's AlarmManager
 * shadow.
 */
package taldarel.application.dashboard

import android.app.AlarmManager
import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taldarel.ServerTest
import taldarel.application.dashboard.trainer.TrainerAdminSwitchViewModel
import taldarel.model.AlertTime
import taldarel.shared.helpers.LocalNotificationsManager
import taldarel.shared.helpers.strServerDateTime
import taldarel.store.UserPreferences
import taldarel.stubserver.ScheduleSettingsArea

@RunWith(RobolectricTestRunner::class)
class DashboardTest : ServerTest() {

    /**
     * A getter, so each read looks up the area in the current test's server.
     */
    private val schedule get() = server.areas.filterIsInstance<ScheduleSettingsArea>().first()

    private fun dashboard() = DashboardViewModel(
        RuntimeEnvironment.getApplication(), {}, {}, {}, {}, {}, {}, { _, _ -> }, { null }, {}, {}
    )

    /**
     * Waits for both events and loading, since either may be set first after reload.
     */
    private fun loaded(viewModel: DashboardViewModel): DashboardViewModel {
        viewModel.reload()
        waitFor { viewModel.events.value != null && viewModel.loading.value == View.GONE }
        return viewModel
    }

    @Test
    fun dashboardCountsACheckinInTheWeeksProgress() {
        signIn(2)
        val viewModel = loaded(dashboard())

        // Before any check-in, none of the day's three events is complete.
        assertEquals("0 of 3 complete", viewModel.progress.value)
        assertEquals(true, viewModel.canMoveEvents.value)
        assertEquals(View.VISIBLE, viewModel.displayWidgets.value)
        val workoutsBefore = viewModel.widgets.value!!.first { it.title == "Workouts" }
        // Two messages from Jordan and one in the group are not seen yet.
        waitFor { viewModel.unreadMessageCount.value == 3 }

        val workout = viewModel.events.value!!.first { it.title == "Lower Body A" }
        viewModel.checkin(workout)
        // Waits until both the progress text and the Workouts widget have moved by one. The server
        // then records the event as checked in with "yes", the widget's total stays the same, and
        // the event itself reads as complete.
        waitFor { viewModel.progress.value == "1 of 3 complete" && viewModel.widgets.value!!.first { it.title == "Workouts" }.complete == workoutsBefore.complete + 1 }
        assertEquals("yes", schedule.events.first { it.id == workout.id }.checkedInAs)
        val workoutsAfter = viewModel.widgets.value!!.first { it.title == "Workouts" }
        assertEquals(workoutsBefore.total, workoutsAfter.total)
        assertTrue(viewModel.events.value!!.first { it.id == workout.id }.isComplete)
    }

    @Test
    fun dashboardWithoutEventsTodayShowsTheEmptyState() {
        // Alex has one event with trainer 2, tomorrow.
        signIn(4, trainer = 2)
        // No event today leaves events an empty list, not null, and shows the empty state with
        // blank progress text.
        val viewModel = loaded(dashboard())

        assertEquals(emptyList<Any>(), viewModel.events.value)
        assertEquals(View.GONE, viewModel.displaySchedule.value)
        assertEquals(View.VISIBLE, viewModel.displayEmpty.value)
        assertEquals("", viewModel.progress.value)
    }

    @Test
    fun dashboardFailureShowsTheLoadingError() {
        // Alex's trainers are 1 and 2; as trainer 3's client the server refuses.
        signIn(4, trainer = 3)
        var errors = 0
        val viewModel = dashboard()
        // Set before reload, so the failing request reaches the counter. The wait ends on the
        // first report, and then loading is GONE while events stays null.
        viewModel.displayLoadingError = { errors++ }
        viewModel.reload()
        waitFor { errors == 1 }
        assertEquals(View.GONE, viewModel.loading.value)
        assertNull(viewModel.events.value)
    }

    @Test
    fun adminSwitchFailsForAClientAndOpensNothing() {
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // A client has no admin website: the call fails and nothing opens.
        signIn(2)
        var result: Result<String?>? = null
        // The client's admin-token request fails, and no activity is started.
        TrainerAdminSwitchViewModel().fetchAdminToken { result = it }
        waitFor { result != null }
        assertTrue(result!!.isFailure)
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun remindersFollowTheScheduleAndTheAlertSetting() {
        signIn(2)
        val context = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val prefs = UserPreferences()
        prefs.scheduleEventTime = AlertTime.FifteenMinutes.ordinal
        val notifications = LocalNotificationsManager(context)

        // Every event of the coming week that lies ahead and is not checked in yet, fifteen
        // minutes before it.
        val now = System.currentTimeMillis()
        // Expected trigger times: each event of trainer 1 and client 2 not checked in yet, minus
        // 15 × 60,000 = 900,000 ms, keeping only times still ahead of now. For example, an event
        // at 18:00 gives an alarm at 17:45, and it is dropped if 17:45 has already passed.
        val expected = schedule.events
            .filter { it.trainer == 1 && it.client == 2 && it.checkedInAs == null }
            .map { strServerDateTime(it.date)!!.time - 15 * 60_000L }
            .filter { it > now }
            .sorted()
        notifications.fetchSchedule()
        // Waits for the count first, then compares the sorted trigger times one by one.
        waitFor { alarms.scheduledAlarms.size == expected.size }
        assertEquals(expected, alarms.scheduledAlarms.map { it.triggerAtMs }.sorted())

        // A day before instead: the alarms move.
        prefs.scheduleEventTime = AlertTime.OneDay.ordinal
        // With OneDay the alarms move: none is left at a fifteen-minute time, and every new one
        // lies ahead of now.
        notifications.fetchSchedule()
        waitFor { alarms.scheduledAlarms.none { it.triggerAtMs in expected } }
        assertTrue(alarms.scheduledAlarms.all { it.triggerAtMs > now })

        // Reminders turned off: none is left.
        prefs.scheduleEvents = false
        // Checked without waiting, so with reminders turned off the alarms must be gone by the
        // time fetchSchedule returns.
        notifications.fetchSchedule()
        assertEquals(0, alarms.scheduledAlarms.size)
    }
}
