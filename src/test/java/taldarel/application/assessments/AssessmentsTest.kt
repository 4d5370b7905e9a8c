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
import taldarel.model.AttachmentType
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
    fun listShowsTheClientsAssessmentsOrTheEmptyNote() {
        signInClient("sam@client.test", 1)
        var selected: Assessment? = null
        val viewModel = AssessmentsViewModel { selected = it }
        val assessments = fetch(viewModel).getOrThrow()
        assertEquals(listOf("Fitness assessment", "Body measurements"), assessments.map { it.name })
        assertEquals(View.GONE, viewModel.displayEmpty.value)
        val fitness = assessments[0]
        assertEquals(listOf("12 Nov 2026", "1 Oct 2026"), fitness.record_sheets.map { it.dated_string })
        assertEquals(
            listOf(AttachmentType.Pdf, AttachmentType.Doc, AttachmentType.Spreadsheet),
            fitness.attachments.map { it.attachmentType }
        )
        assertTrue(fitness.url.startsWith(server.url))
        viewModel.didSelect(fitness)
        assertEquals(fitness, selected)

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
    fun anAssessmentOpensWithItsInstructionsOnlyWhenItHasThem() {
        signInClient("sam@client.test", 1)
        val (fitness, measurements) = fetch(AssessmentsViewModel {}).getOrThrow()
        var instructionsShown = 0
        AssessmentViewModel(fitness, {}, { _, _ -> }) { instructionsShown++ }
        assertEquals(1, instructionsShown)
        AssessmentViewModel(measurements, {}, { _, _ -> }) { instructionsShown++ }
        assertEquals(1, instructionsShown)
    }
}
