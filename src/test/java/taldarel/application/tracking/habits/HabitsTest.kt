package taldarel.application.tracking.habits

import android.view.View
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taldarel.ServerTest
import taldarel.application.tracking.habits.detail.HabitDetailViewModel
import taldarel.application.tracking.habits.list.HabitsListViewModel
import taldarel.application.workout.signIn
import taldarel.model.CheckInState
import taldarel.model.Habit
import taldarel.model.HabitEvent
import taldarel.shared.helpers.serverDate
import taldarel.shared.helpers.serverDateTime

@RunWith(RobolectricTestRunner::class)
class HabitsTest : ServerTest() {

    private val day = 24 * 3600 * 1000L

    /** The list's view model once its habits arrived, with the failure reported if any. */
    private fun habits(): Pair<HabitsListViewModel, Result<Boolean>?> {
        val viewModel = HabitsListViewModel {}
        var failure: Result<Boolean>? = null
        viewModel.fetchHabits { failure = it }
        waitFor { failure != null || viewModel.listItems.value != null }
        return viewModel to failure
    }

    private fun event(id: Int, daysAgo: Int, state: CheckInState?) =
        HabitEvent(id, serverDateTime(Date(System.currentTimeMillis() - daysAgo * day)), state?.type)

    @Test
    fun habitsAreListedOrTheEmptyStateShownAndAnotherClientsAreRefused() {
        signIn(client = 2, trainer = 1)
        val (viewModel, failure) = habits()
        assertNull(failure)
        assertEquals(listOf("Drink 2 litres of water", "10,000 steps", "In bed by 10:30pm"), viewModel.listItems.value!!.map { it.title })
        assertTrue(viewModel.listItems.value!!.all { it.scheduled_events.isNotEmpty() })
        assertEquals(View.GONE, viewModel.displayEmpty.value)

        signIn(client = 4, trainer = 1)
        val (empty, emptyFailure) = habits()
        assertNull(emptyFailure)
        assertEquals(View.VISIBLE, empty.displayEmpty.value)

        // Signed in as Sam, asking for Alex's habits.
        signIn(client = 4, trainer = 1, signedInAs = 2)
        val (refused, refusedFailure) = habits()
        assertTrue(refusedFailure!!.isFailure)
        assertEquals(View.GONE, refused.loading.value)
    }

    @Test
    fun statsCountTheCheckInsOfTheChosenDaysBothEndsIncluded() {
        signIn(client = 2, trainer = 1)
        val habit = Habit("Stretch", listOf(
            event(1, 0, CheckInState.Yes), event(2, 2, CheckInState.No), event(3, 7, CheckInState.Missed),
            event(4, 10, CheckInState.Yes), event(5, 1, null), HabitEvent(6, "not a date", CheckInState.Yes.type)
        ))
        val viewModel = HabitDetailViewModel(habit)

        // The last seven days: today's yes, the no, and the missed day on the start day.
        assertEquals(listOf("1", "1", "1"), listOf(viewModel.yes.value, viewModel.no.value, viewModel.missed.value))
        assertEquals("33%", viewModel.progress.value)
        assertEquals(View.GONE, viewModel.displayEmpty.value)

        viewModel.setStartDate(Date(System.currentTimeMillis() - 14 * day))
        assertEquals("2", viewModel.yes.value)
        assertEquals("50%", viewModel.progress.value)

        viewModel.setStartDate(Date(System.currentTimeMillis() - 30 * day))
        viewModel.setEndDate(Date(System.currentTimeMillis() - 20 * day))
        assertEquals(0f, viewModel.getTotal())
        assertEquals("0%", viewModel.progress.value)
    }

    @Test
    fun checkingInSavesTheStateAndAFailedCheckInChangesNothing() {
        signIn(client = 2, trainer = 1)
        val water = habits().first.listItems.value!![0]
        val today = water.scheduled_events.last { it.date.startsWith(serverDate(Date())) }
        assertNull(today.checked_in_as)
        val viewModel = HabitDetailViewModel(water)
        val yesBefore = viewModel.get_yes()

        viewModel.postCheckin(today.id, CheckInState.Yes.type) { throw AssertionError("check-in failed") }
        waitFor { viewModel.saving.value == View.GONE }
        assertEquals(CheckInState.Yes, viewModel.getAllEvents().value!!.first { it.id == today.id }.checkedIn)
        assertEquals(yesBefore + 1, viewModel.get_yes())
        assertEquals(CheckInState.Yes.type, habits().first.listItems.value!![0].scheduled_events.first { it.id == today.id }.checked_in_as)

        // An event the server does not know.
        val states = viewModel.getAllEvents().value!!.map { it.checked_in_as }
        var failure: Result<Boolean>? = null
        viewModel.postCheckin(99999, CheckInState.No.type) { failure = it }
        waitFor { failure != null }
        assertTrue(failure!!.isFailure)
        assertEquals(states, viewModel.getAllEvents().value!!.map { it.checked_in_as })
    }
}
