package taldarel.application.assessments

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taldarel.ServerTest
import taldarel.application.assessments.detail.AssessmentViewModel
import taldarel.application.assessments.list.AssessmentsViewModel
import taldarel.model.Assessment
import taldarel.store.UserPreferences

@RunWith(RobolectricTestRunner::class)
class AssessmentsTest : ServerTest() {

    private fun fetch(viewModel: AssessmentsViewModel): Result<List<Assessment>> {
        var result: Result<List<Assessment>>? = null
        viewModel.fetchAssessments { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun listOfAClientWithoutAssessmentsShowsTheEmptyNote() {
        signInClient("alex@client.test", 1)
        val empty = AssessmentsViewModel {}
        assertEquals(emptyList<Assessment>(), fetch(empty).getOrThrow())
        assertEquals(View.VISIBLE, empty.displayEmpty.value)
    }

    @Test
    fun listFailsForATrainerWithoutTheClientOrWithoutASession() {
        signInClient("sam@client.test", 2)
        val viewModel = AssessmentsViewModel {}
        assertEquals("403", fetch(viewModel).exceptionOrNull()?.message)
        assertEquals(View.GONE, viewModel.displayEmpty.value)

        UserPreferences().reset()
        assertTrue(fetch(viewModel).isFailure)
    }

    @Test
    fun anAssessmentWithoutInstructionsOpensWithoutThem() {
        signInClient("sam@client.test", 1)
        val (_, measurements) = fetch(AssessmentsViewModel {}).getOrThrow()
        var instructionsShown = 0
        AssessmentViewModel(measurements, {}, { _, _ -> }) { instructionsShown++ }
        assertEquals(0, instructionsShown)
    }
}
