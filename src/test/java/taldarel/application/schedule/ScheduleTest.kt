/*
 * Tests ScheduleViewModel, ScheduleEventHandler and ScheduleEventDialogFragment against the
 * server, reading the server's ScheduleSettingsArea to confirm what was stored. loadedSchedule
 * sets a date and waits for the week's events, which every view model test does before acting on
 * dayEvents or weekEvents. The tests cover loading another week, a refused load, check-in toggling
 * and reloading, moving, deleting, and the handler's lookups for forms, trackers and workouts. The
 * last two build the event sheet on a bare activity to check one of its buttons and that it is
 * gone after recreation.
 */
package taldarel.application.schedule

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.taldarel.ptd.R
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taldarel.ServerTest
import taldarel.model.CheckInState
import taldarel.model.ScheduleEvent
import taldarel.model.ScheduleEventType
import taldarel.shared.helpers.serverDate
import taldarel.stubserver.ScheduleSettingsArea

@RunWith(RobolectricTestRunner::class)
class ScheduleTest : ServerTest() {

    /**
     * A getter, so each use searches the server's current areas; first() throws if none is a
     * ScheduleSettingsArea.
     */
    private val area get() = server.areas.filterIsInstance<ScheduleSettingsArea>().first()

    /**
     * Defaults to today; waiting on weekEvents means the whole week has loaded, not only the day.
     */
    private fun loadedSchedule(date: Date = Date()): ScheduleViewModel {
        val viewModel = ScheduleViewModel({ _, _ -> }, {}, {}, {})
        viewModel.setCurrentDate(date)
        waitFor { viewModel.weekEvents.value != null }
        return viewModel
    }

    /**
     * Calendar rolls over month ends, so 14 days on from the 25th lands in the next month.
     */
    private fun daysFromToday(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time

    @Test
    fun aDayInAnotherWeekLoadsThatWeek() {
        signIn(2)
        val viewModel = loadedSchedule()

        // A day two weeks on lies in a week without events.
        viewModel.setCurrentDate(daysFromToday(14))
        // Both the day and the week must be empty, showing that the new week replaced the old one
        // rather than only the selected day changing.
        waitFor { viewModel.dayEvents.value!!.isEmpty() && viewModel.weekEvents.value!!.isEmpty() }
    }

    @Test
    fun scheduleFailureShowsTheLoadingError() {
        // Alex's trainers are 1 and 2; as trainer 3's client the server refuses.
        signIn(4, trainer = 3)
        var errors = 0
        val viewModel = ScheduleViewModel({ _, _ -> }, {}, {}, {})
        viewModel.displayLoadingError = { errors++ }
        viewModel.setCurrentDate(Date())
        // Exactly one error callback; after it loading is hidden and the day list stays unset.
        waitFor { errors == 1 }
        assertEquals(android.view.View.GONE, viewModel.loading.value)
        assertEquals(null, viewModel.dayEvents.value)
    }

    @Test
    fun checkinTogglesAndSavesTheState() {
        signIn(2)
        val viewModel = loadedSchedule()
        val event = viewModel.dayEvents.value!!.first { it.eventType == ScheduleEventType.Program }

        viewModel.checkin(event)
        // isComplete changes at once, before the save ends; the server's stored value is checked
        // separately by the wait.
        assertTrue(event.isComplete)
        waitFor { area.events.first { it.id == event.id }.checkedInAs == "yes" }

        viewModel.checkin(event)
        // A second check-in toggles back, and the server stores the Missed state's type.
        waitFor { area.events.first { it.id == event.id }.checkedInAs == CheckInState.Missed.type }
    }

    @Test
    fun refusedCheckinReloadsTheSavedState() {
        signIn(2)
        val viewModel = loadedSchedule()
        val habit = viewModel.dayEvents.value!!.first { it.eventType == ScheduleEventType.Habit }
        // The local event is given a value the server does not hold; after the refused check-in
        // the reloaded list shows the stored "no".
        habit.checked_in_as = "maybe"

        viewModel.checkin(habit, false)

        waitFor { viewModel.dayEvents.value!!.first { it.id == habit.id }.checked_in_as == "no" }
    }

    @Test
    fun movedEventLeavesTheDayAndIsSaved() {
        signIn(2)
        val viewModel = loadedSchedule()
        val event = viewModel.dayEvents.value!!.first()
        // The target is 30 days from now at 14:30 local time; the stored date must start with that
        // day and time.
        val target = Calendar.getInstance().apply {
            time = daysFromToday(30)
            set(Calendar.HOUR_OF_DAY, 14)
            set(Calendar.MINUTE, 30)
        }.time

        var result: Result<Boolean>? = null
        viewModel.move(event, target) { result = it }
        waitFor { result != null }

        assertTrue(result!!.isSuccess)
        // The moved event must leave both the day list and every day of the week.
        assertTrue(viewModel.dayEvents.value!!.none { it.id == event.id })
        assertTrue(viewModel.weekEvents.value!!.none { d -> d.events.any { it.id == event.id } })
        assertTrue(area.events.first { it.id == event.id }.date.startsWith("${serverDate(target)} 14:30"))
    }

    @Test
    fun movingIsRefusedWhenTheClientMayNotMoveEvents() {
        signIn(4)
        val viewModel = loadedSchedule()
        // Client 4 is not allowed to move events, so the server refuses and the stored date must
        // stay as it was.
        val event = viewModel.weekEvents.value!!.first().events.first()
        val date = event.date

        var result: Result<Boolean>? = null
        viewModel.move(event, daysFromToday(1)) { result = it }
        waitFor { result != null }

        assertTrue(result!!.isFailure)
        assertEquals(date, area.events.first { it.id == event.id }.date)
    }

    @Test
    fun deletedEventIsGoneAndASecondDeleteFails() {
        signIn(2)
        val viewModel = loadedSchedule()
        val event = viewModel.dayEvents.value!!.first()

        var result: Result<Boolean>? = null
        viewModel.delete(event) { result = it }
        waitFor { result != null }
        assertTrue(result!!.isSuccess)
        assertTrue(viewModel.dayEvents.value!!.none { it.id == event.id })
        assertTrue(area.events.none { it.id == event.id })

        // Reset so the wait below sees only the second call's result.
        result = null
        viewModel.delete(event) { result = it }
        waitFor { result != null }
        // The failure message carries the status code 404 as text.
        assertEquals("404", result!!.exceptionOrNull()?.message)
    }

    @Test
    fun eventHandlerLoadsWhatAnEventLinksTo() {
        signIn(2)
        // This week and the next hold the seeded days 0 to 6 on any weekday.
        val events = (loadedSchedule().weekEvents.value!! + loadedSchedule(daysFromToday(7)).weekEvents.value!!).flatMap { it.events }
        val handler = ScheduleEventHandler()
        var loading = 0
        // The counter rises on show and falls on hide, so 0 at the end means each show was matched
        // by a hide, the failure included.
        handler.displayLoading = { loading++ }
        handler.hideLoading = { loading-- }

        var form: String? = null
        handler.form(events.first { it.eventType == ScheduleEventType.FillForm }, { form = it.url }, {})
        waitFor { form != null }
        // The form url must point at the server.
        assertTrue(form!!.startsWith(server.url))

        var tracker: String? = null
        handler.resultTracking(events.first { it.eventType == ScheduleEventType.UpdateProgress }, { tracker = it.name }, {})
        waitFor { tracker != null }
        assertEquals("Body measurements", tracker)

        // A habit links to no workout.
        var failed = false
        handler.workout(events.first { it.eventType == ScheduleEventType.Habit }, { }, { failed = true })
        waitFor { failed }
        assertEquals(0, loading)
    }

    @Test
    fun eventHandlerFailsWithoutASignedInClient() {
        var failed = false
        var loading = false
        val handler = ScheduleEventHandler()
        handler.displayLoading = { loading = true }
        // No signIn runs in this test; failed is true straight after the call, with no wait, so
        // the lookup fails at once and never shows loading.
        val event = ScheduleEvent(1, "program", "", "Workout", null, "2024-01-01 07:00:00", null, null)
        handler.workout(event, {}, { failed = true })
        assertTrue(failed)
        assertFalse(loading)
    }

    @Test
    fun aProgressUpdateAskingForEveryTrackerOpensItsSheet() {
        // Five trackers in one comma list; with all of them asked for, action_btn_4 must be
        // visible.
        val event = ScheduleEvent(1, "update_progress", "adherence,food_diary,progress_photo,results_tracking,calorie_counter",
            "Weekly check-in", null, "2024-01-01 07:00:00", null, null)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ScheduleEventDialogFragment(event, false, {}, {}, {}, {})
        sheet.show(activity.supportFragmentManager, "event")
        // Runs the pending show transaction so requireView returns the sheet's view.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.action_btn_4).visibility)
    }

    @Test
    fun anEventSheetClosesWhenTheScreenTurns() {
        val event = ScheduleEvent(1, "habit", "", "Drink water", null, "2024-01-01 07:00:00", null, null)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ScheduleEventDialogFragment(event, true, {}, {}, {}, {}).show(screen.get().supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the fragment manager holds no fragments, so the sheet is not restored.
        assertTrue(screen.get().supportFragmentManager.fragments.isEmpty())
    }
}
