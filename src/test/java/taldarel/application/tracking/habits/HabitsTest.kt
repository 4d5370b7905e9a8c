/*
 * Checks the habits list and the habit detail's check-in counts and date range. The list tests
 * sign in as different clients and wait for either the list items or a reported failure. The
 * detail tests build a Habit from local events dated relative to now, so no server call is needed
 * to compute stats or filter events.
 */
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
import taldarel.model.CheckInState
import taldarel.model.Habit
import taldarel.model.HabitEvent
import taldarel.shared.helpers.serverDateTime

@RunWith(RobolectricTestRunner::class)
class HabitsTest : ServerTest() {

    /**
     * Milliseconds in a day: 86,400,000.
     */
    private val day = 24 * 3600 * 1000L

    /** The list's view model once its habits arrived, with the failure reported if any. */
    private fun habits(): Pair<HabitsListViewModel, Result<Boolean>?> {
        val viewModel = HabitsListViewModel {}
        var failure: Result<Boolean>? = null
        viewModel.fetchHabits { failure = it }
        // Stops on a reported failure or on the list items arriving, whichever comes first.
        waitFor { failure != null || viewModel.listItems.value != null }
        return viewModel to failure
    }

    private fun event(id: Int, daysAgo: Int, state: CheckInState?) =
        HabitEvent(id, serverDateTime(Date(System.currentTimeMillis() - daysAgo * day)), state?.type)

    @Test
    fun noHabitsShowTheEmptyStateAndAnotherClientsAreRefused() {
        signIn(client = 4, trainer = 1)
        // Client 4 has no habits, so no failure is reported and the empty state is visible.
        val (empty, emptyFailure) = habits()
        assertNull(emptyFailure)
        assertEquals(View.VISIBLE, empty.displayEmpty.value)

        // Signed in as Sam, asking for Alex's habits.
        signIn(client = 4, trainer = 1, signedInAs = 2)
        val (refused, refusedFailure) = habits()
        // Asking for another client's habits reports a failure.
        assertTrue(refusedFailure!!.isFailure)
        assertEquals(View.GONE, refused.loading.value)
    }

    @Test
    fun statsCountTheCheckInsOfTheLastSevenDaysBothEndsIncluded() {
        signIn(client = 2, trainer = 1)
        val habit = Habit("Stretch", listOf(
            event(1, 0, CheckInState.Yes), event(2, 2, CheckInState.No), event(3, 7, CheckInState.Missed),
            event(4, 10, CheckInState.Yes), event(5, 1, null), HabitEvent(6, "not a date", CheckInState.Yes.type)
        ))
        // Days 0, 2 and 7 fall inside the range and give one yes, one no and one missed. Day 10 is
        // outside it. The event with no state and the one with an unreadable date count toward
        // none.
        val viewModel = HabitDetailViewModel(habit)

        // The last seven days: today's yes, the no, and the missed day on the start day.
        assertEquals(listOf("1", "1", "1"), listOf(viewModel.yes.value, viewModel.no.value, viewModel.missed.value))
    }

    @Test
    fun theListedEventsFollowTheChosenRange() {
        val habit = Habit("Stretch", listOf(
            event(1, 0, CheckInState.Yes), event(2, 2, CheckInState.No), event(3, 10, CheckInState.Yes)
        ))
        val viewModel = HabitDetailViewModel(habit)
        // By default only events 1 and 2, from days 0 and 2, are listed. The event from day 10 is
        // left out.
        assertEquals(listOf(1, 2), viewModel.events.value!!.map { it.id })

        // Moving the start back 14 days brings in the event from day 10.
        viewModel.setStartDate(Date(System.currentTimeMillis() - 14 * day))
        assertEquals(listOf(1, 2, 3), viewModel.events.value!!.map { it.id })
    }
}
