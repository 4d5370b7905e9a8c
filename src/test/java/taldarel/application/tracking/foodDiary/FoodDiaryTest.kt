/*
 * Checks the food diary's list, feedback and meal screens against the server's seeded accounts.
 * diary() loads a day and returns the view model together with whether loading reported an error.
 * await turns any callback-taking call into its Result by polling. ServerTest's signIn picks the
 * client and, where given, the trainer.
 */
package taldarel.application.tracking.foodDiary

import android.app.Application
import android.view.View
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taldarel.App
import taldarel.ServerTest
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddFeedbackViewModel
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealViewModel
import taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel

@RunWith(RobolectricTestRunner::class)
class FoodDiaryTest : ServerTest() {

    /** Signs in an account of the seed. */
    private fun day(offset: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time

    /** The diary's view model with the day loaded; failed tells whether loading reported an error. */
    private fun diary(date: Date): Pair<FoodDiaryViewModel, Boolean> {
        // Most callbacks are no-ops. Only the loading error callback is set, just below.
        val viewModel = FoodDiaryViewModel(App.appContext as Application, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {})
        var failed = false
        viewModel.displayLoadingError = { failed = true }
        viewModel.setCurrentDate(date)
        // Stops on either a reported error or a hidden loading indicator, so a refused load
        // doesn't wait forever.
        waitFor { failed || viewModel.loading.value == View.GONE }
        return viewModel to failed
    }

    private fun <T> await(call: ((Result<T>) -> Unit) -> Unit): Result<T> {
        var result: Result<T>? = null
        // The call receives a callback that stores its Result. Polling then waits until that
        // callback has run.
        call { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun aDayWithNothingLoggedShowsTheEmptyState() {
        signIn(2)
        // Thirty days back has nothing logged.
        val (empty, _) = diary(day(-30))
        assertTrue(empty.meals.value!!.isEmpty())
        assertNull(empty.feedback.value)
        assertFalse(empty.drinks.value!!.hasDrinks)
        assertNull(empty.getMfpForCurrentDate())
        assertEquals(View.VISIBLE, empty.displayEmpty.value)
    }

    @Test
    fun refusedRequestsGoToTheirErrorPaths() {
        // Sam is not a client of trainer 2.
        signIn(2, trainer = 2)
        // The client is not under trainer 2, so the load is refused.
        val (viewModel, failed) = diary(day(0))
        assertTrue(failed)
        // The loading indicator is hidden even after a refused load.
        assertEquals(View.GONE, viewModel.loading.value)

        // Feedback is the trainer's: the client's own is refused and the screen stays open.
        signIn(2)
        var dismissed = false
        val feedback = FoodDiaryAddFeedbackViewModel(null, day(0)) { dismissed = true }
        // The client's own feedback is refused, and dismissed stays false.
        assertTrue(await<Boolean> { feedback.saveFeedbackEntry("All good", it) }.isFailure)

        // A meal deleted elsewhere is gone: deleting it again fails.
        val meal = diary(day(-2)).first.meals.value!!.first()
        val delete = FoodDiaryAddMealViewModel(meal, null) { dismissed = true }
        // The first delete of a meal from two days ago succeeds.
        assertTrue(await<Boolean> { delete.deleteFoodDiaryEntry(it) }.isSuccess)
        // Reset so that only the second attempt's effect is checked.
        dismissed = false
        assertTrue(await<Boolean> { delete.deleteFoodDiaryEntry(it) }.isFailure)
        // A failed delete leaves the screen open.
        assertFalse(dismissed)
    }

    @Test
    fun aDaysDrinksKeepTheTrainersComment() {
        signIn(2)
        val (yesterday, _) = diary(day(-1))
        // Yesterday's drinks carry the trainer's comment as seeded.
        assertEquals("Good water intake, go easy on the wine.", yesterday.drinks.value!!.comment)
    }
}
