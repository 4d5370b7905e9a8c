/*
 * Tests the program list and program detail view models against the server. programs and program
 * each build a view model, fetch, and wait until the callback gives a Result, returning both so a
 * test can check the outcome and the view model's LiveData. The signIn arguments set which client
 * and trainer the requests are for, and in one case which account is signed in. The detail tests
 * read the client's results as placed into each exercise and the visibility of the instructions.
 */
package taldarel.application.programs

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taldarel.ServerTest
import taldarel.application.programs.detail.ProgramViewModel
import taldarel.application.programs.list.ProgramsViewModel
import taldarel.model.ProgramListItem
import taldarel.store.UserPreferences

@RunWith(RobolectricTestRunner::class)
class ProgramsTest : ServerTest() {

    private fun programs(): Pair<ProgramsViewModel, Result<Boolean>> {
        val viewModel = ProgramsViewModel({}, {})
        var result: Result<Boolean>? = null
        viewModel.fetchPrograms { result = it }
        waitFor { result != null }
        return viewModel to result!!
    }

    private fun program(id: Int): Pair<ProgramViewModel, Result<Boolean>> {
        // The list item carries only the id; the other fields are empty, null or zero.
        val viewModel = ProgramViewModel(ProgramListItem(id, "", null, 0), {}, {})
        var result: Result<Boolean>? = null
        viewModel.fetchProgram { result = it }
        waitFor { result != null }
        return viewModel to result!!
    }

    @Test
    fun noProgramsShowTheEmptyStateAndAnotherClientsAreRefused() {
        signIn(client = 3, trainer = 1)
        val (empty, emptyResult) = programs()
        assertTrue(emptyResult.isSuccess)
        // A successful load with no programs shows the no-results view.
        assertEquals(View.VISIBLE, empty.displayNoResults.value)

        // Signed in as Sam, asking for Alex's programs.
        signIn(client = 4, trainer = 1, signedInAs = 2)
        val (refused, refusedResult) = programs()
        assertTrue(refusedResult.isFailure)
        // A refused load still hides the loading indicator.
        assertEquals(View.GONE, refused.loading.value)
    }

    @Test
    fun programPutsTheClientsResultsIntoItsExercisesAndHidesMissingInstructions() {
        signIn(client = 2, trainer = 1)
        val (viewModel, _) = program(1)
        val program = viewModel.program.value!!
        // Exercise 101 is looked up in the first ordered workout of program 1.
        val squat = program.workoutsOrdered[0].exercises.first { it.exercise_id == 101 }
        // Seeded squat sets on three days, the first of them with two sets.
        assertEquals(3, squat.exResults!!.records_by_day!!.size)
        assertEquals(2, squat.exResults!!.recordsByDaySorted.first().sets.size)
        // The rating prompt flag is expected to be set after this program has loaded.
        assertTrue(UserPreferences().displayAppRatingPrompt)

        val (conditioning, _) = program(2)
        // Program 2 has no instructions, so its instructions view is GONE.
        assertEquals(View.GONE, conditioning.instructions.value)
    }

    @Test
    fun programWithoutWorkoutsShowsNoResultsAndAMissingOneFails() {
        signIn(client = 4, trainer = 2)
        val (viewModel, result) = program(3)
        assertTrue(result.isSuccess)
        assertEquals(View.VISIBLE, viewModel.displayNoResults.value)

        // Program id 99 does not exist, and the fetch fails.
        assertTrue(program(99).second.isFailure)
    }
}
