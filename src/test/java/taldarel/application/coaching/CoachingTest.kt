/*
 * Loads guides, coaching PDFs and spreadsheets through their view models from StubServer, and
 * checks filtering, search, refused requests and per-trainer lists. loadedGuides is the shared
 * setup: it fetches all content and waits until the loading indicator is GONE, which happens on
 * failure as well as success. signIn(client, trainer) from ServerTest picks whose data the server
 * returns. The last test needs no server data: it shows AttachmentsFragment in a bare activity and
 * clicks each row.
 */
package taldarel.application.coaching

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taldarel.ServerTest
import taldarel.application.attachments.AttachmentsFragment
import taldarel.application.attachments.AttachmentsViewModel
import taldarel.application.coaching.pdfs.PdfsViewModel
import taldarel.application.coaching.spreadsheets.SpreadsheetsViewModel
import taldarel.application.guides.menu.GuidesMenuViewModel
import taldarel.application.guides.menu.GuidesMenuViewModel.GuidesMenuTab
import taldarel.model.Attachment
import taldarel.model.CoachingMenuItem

/**
 * Coaching documents and guides as the client sees them, through the stand-in server, and the
 * attachments list opening each kind of file.
 */
@RunWith(RobolectricTestRunner::class)
class CoachingTest : ServerTest() {

    /**
     * Both navigation callbacks are no-ops, since these tests read only the view model's LiveData.
     */
    private fun loadedGuides(): GuidesMenuViewModel {
        val viewModel = GuidesMenuViewModel({ _, _ -> }, {})
        viewModel.fetchAllContent()
        waitFor { viewModel.loading.value == View.GONE }
        return viewModel
    }

    /**
     * Treats a null file list as empty, so the assertions compare plain name lists.
     */
    private fun names(files: List<Attachment>?) = files.orEmpty().map { it.attachmentName }

    @Test
    fun togglesNarrowTheFileKindsAndTogglingAgainWidensThem() {
        signIn(2, 1)
        val viewModel = loadedGuides()
        viewModel.selectTab(GuidesMenuTab.Nutrition)

        // Toggling a kind on adds it to the filter. With PDFs and text documents on, the Nutrition
        // tab shows one file of each, and toggling text documents again removes it, leaving "Meal
        // plan".
        viewModel.toggleFilterItem(CoachingMenuItem.Pdfs)
        viewModel.toggleFilterItem(CoachingMenuItem.TextDocs)
        assertEquals(listOf("Meal plan", "Hydration tips"), names(viewModel.files.value))
        viewModel.toggleFilterItem(CoachingMenuItem.TextDocs)
        assertEquals(listOf("Meal plan"), names(viewModel.files.value))

        // The filter carries over to the new tab. With only PDFs still on, Guides shows two files;
        // turning PDFs off and videos on leaves only "Warm-up routine".
        viewModel.selectTab(GuidesMenuTab.Guides)
        assertEquals(listOf("Week 1 training plan", "Program overview"), names(viewModel.files.value))
        viewModel.toggleFilterItem(CoachingMenuItem.Pdfs)
        viewModel.toggleFilterItem(CoachingMenuItem.Videos)
        assertEquals(listOf("Warm-up routine"), names(viewModel.files.value))
    }

    @Test
    fun anEmptySearchClearsTheResultsWithoutTheNoResultsNote() {
        signIn(2, 1)
        val viewModel = loadedGuides()

        // A non-empty search followed by an empty one clears the results and keeps the no-results
        // note hidden.
        viewModel.search("yoga")
        viewModel.search("")
        assertTrue(viewModel.results.value!!.isEmpty())
        assertEquals(View.GONE, viewModel.displayNoResults.value)
    }

    @Test
    fun aRefusedRequestLeavesNothingToShow() {
        // Sam's only trainer is trainer 1.
        signIn(2, 2)
        // Client 2 with trainer 2 is refused. guides stays null, folders is an empty list, the
        // no-guides note shows, and a PDF fetch under the same session fails too.
        val viewModel = loadedGuides()
        assertNull(viewModel.guides.value)
        assertTrue(viewModel.folders.value!!.isEmpty())
        assertEquals(View.VISIBLE, viewModel.displayNoGuides.value)

        var pdfs: Result<List<Attachment>>? = null
        PdfsViewModel {}.fetchItems { pdfs = it }
        waitFor { pdfs != null }
        assertTrue(pdfs!!.isFailure)
    }

    @Test
    fun coachingListsHoldOneKindOfFileForTheSelectedTrainer() {
        // Client 4 with trainer 2 gets one PDF and one spreadsheet, each from its own view model;
        // both fetches run at once and the wait ends when both have answered.
        signIn(4, 2)
        var pdfs: Result<List<Attachment>>? = null
        var sheets: Result<List<Attachment>>? = null
        PdfsViewModel {}.fetchItems { pdfs = it }
        SpreadsheetsViewModel {}.fetchItems { sheets = it }
        waitFor { pdfs != null && sheets != null }
        assertEquals(listOf("Mobility plan"), names(pdfs!!.getOrThrow()))
        assertEquals(listOf("Running log"), names(sheets!!.getOrThrow()))
    }

    @Test
    fun attachmentsOpenThroughTheCallbackOfTheirKind() {
        val opened = mutableListOf<String>()
        // Three kinds, one per row in this order; the fourth, document callback is never hit here.
        val attachments = listOf(
            Attachment("Plan", "pdf", "http://127.0.0.1/plan.pdf", null),
            Attachment("Squat", "video", "http://127.0.0.1/squat.mp4", null),
            Attachment("Log", "spreadsheet", "http://127.0.0.1/log.csv", null)
        )
        // The callbacks are given in the order video, pdf, spreadsheet, doc, and each records its
        // kind with the attachment's name.
        val viewModel = AttachmentsViewModel(attachments,
            { opened.add("video " + it.name) }, { opened.add("pdf " + it.name) },
            { opened.add("spreadsheet " + it.name) }, { opened.add("doc " + it.name) })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = AttachmentsFragment(viewModel)
        fragment.show(activity.supportFragmentManager, "attachments")
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.assessment_attachments)
        // The RecyclerView creates view holders only once it is measured and laid out; without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until 3).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        // Clicks follow the list positions, so each attachment reaches the callback of its own
        // kind, in list order.
        assertEquals(listOf("pdf Plan", "video Squat", "spreadsheet Log"), opened)
    }
}
