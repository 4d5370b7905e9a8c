/*
 * Checks the assessment list, detail and dialog screens against StubServer. fetch turns the
 * callback-based fetchAssessments into a blocking call that waits on the main looper. The tests
 * cover an empty list, refusals, dialogs dropped when the activity is recreated, and detail
 * opening without instructions.
 */
package taldarel.application.assessments

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taldarel.ServerTest
import taldarel.application.assessments.instructions.AssessmentInstructionsFragment
import taldarel.application.assessments.instructions.AssessmentInstructionsViewModel
import taldarel.application.assessments.video.AssessmentVideoFragment
import taldarel.application.assessments.video.AssessmentVideoViewModel
import taldarel.application.assessments.video.DefaultAssessmentVideoRepository
import taldarel.application.attachments.AttachmentsFragment
import taldarel.application.attachments.AttachmentsViewModel
import taldarel.application.assessments.detail.AssessmentViewModel
import taldarel.application.assessments.list.AssessmentsViewModel
import taldarel.model.Assessment
import taldarel.store.UserPreferences

@RunWith(RobolectricTestRunner::class)
class AssessmentsTest : ServerTest() {

    /**
     * Holds the callback's Result in a local and waits until the callback has run, then returns
     * it. waitFor throws after ten seconds if the callback never runs.
     */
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
        // An empty successful list turns displayEmpty VISIBLE.
        assertEquals(View.VISIBLE, empty.displayEmpty.value)
    }

    @Test
    fun listFailsForATrainerWithoutTheClientOrWithoutASession() {
        signInClient("sam@client.test", 2)
        val viewModel = AssessmentsViewModel {}
        // With trainer 2 the server refuses; the failure's message is the status code "403", and
        // displayEmpty is GONE, so a refusal does not show the empty note.
        assertEquals("403", fetch(viewModel).exceptionOrNull()?.message)
        assertEquals(View.GONE, viewModel.displayEmpty.value)

        UserPreferences().reset()
        // With no stored session the same view model also fails.
        assertTrue(fetch(viewModel).isFailure)
    }

    @Test
    fun theInstructionsAttachmentsAndVideoCloseWhenTheScreenTurns() {
        signInClient("sam@client.test", 1)
        // Destructures the first two assessments of the list; only the second, named measurements,
        // is used.
        val (_, measurements) = fetch(AssessmentsViewModel {}).getOrThrow()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val manager = screen.get().supportFragmentManager
        AssessmentInstructionsFragment(AssessmentInstructionsViewModel(measurements)).show(manager, "assessmentInstructions")
        AttachmentsFragment(AttachmentsViewModel(measurements.attachments, {}, {}, {}, {})).show(manager, "assessmentAttachments")
        AssessmentVideoFragment(AssessmentVideoViewModel("11", "102", DefaultAssessmentVideoRepository())).show(manager, "assessmentVideo")
        shadowOf(Looper.getMainLooper()).idle()
        // All three dialogs are attached before the activity is recreated; afterwards its fragment
        // manager holds none of them.
        assertEquals(3, manager.fragments.size)
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun anAssessmentWithoutInstructionsOpensWithoutThem() {
        signInClient("sam@client.test", 1)
        val (_, measurements) = fetch(AssessmentsViewModel {}).getOrThrow()
        var instructionsShown = 0
        // The last lambda counts requests to show instructions; constructing the view model with
        // this assessment never calls it.
        AssessmentViewModel(measurements, {}, { _, _ -> }) { instructionsShown++ }
        assertEquals(0, instructionsShown)
    }
}
