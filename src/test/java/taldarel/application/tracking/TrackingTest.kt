/*
 * Tests the tracking view models against the server: the results tracking list, the form that
 * adds, edits and deletes a set, the detail view with its chart, and the adherence chart. Most
 * tests sign in through AppStart with email and password and then select a trainer from the API's
 * trainer list, while one uses ServerTest's signIn by id. fetchSheet loads a sheet's detail and
 * fails the test on any load error; calling it again after a save shows what the server kept.
 */
package taldarel.application.tracking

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
import taldarel.AppStart
import taldarel.ServerTest
import taldarel.application.tracking.adherenceChart.AdherenceChartViewModel
import taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingFormViewModel
import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel
import taldarel.application.tracking.resultsTracking.detail.chart.ResultTrackingChartRenderer
import taldarel.application.tracking.resultsTracking.list.ResultsTrackingListViewModel
import taldarel.model.AdherenceRating
import taldarel.model.ResultTracking
import taldarel.model.ResultTrackingDecimalValue
import taldarel.model.ResultTrackingTimeValue
import taldarel.model.User
import taldarel.networking.NetworkProvider
import taldarel.shared.helpers.serverDate
import taldarel.store.UserPreferences

@RunWith(RobolectricTestRunner::class)
class TrackingTest : ServerTest() {

    /**
     * A getter, so each use creates a new UserPreferences.
     */
    private val prefs get() = UserPreferences()

    /** Signs in through the API as the app does and selects the trainer. */
    private fun signIn(email: String, password: String, trainer: Int) {
        AppStart.signIn(email, password)
        // execute() waits for the response on the test thread; first throws if the account has no
        // trainer with that id.
        prefs.selectedTrainer = NetworkProvider.ptdApi().getTrainers().execute().body()!!.first { it.trainer_id == trainer }
    }

    private fun daysAgo(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }.time

    private fun fetchSheet(id: Int): ResultTrackingDetailViewModel {
        // Built with only the id; the name and columns are empty and the last field is null.
        val detail = ResultTrackingDetailViewModel(ResultTracking(id, "", listOf(), null), {}, { _, _, _, _ -> }, {}, {})
        // The callback throws, so any failure reported through it ends the test.
        detail.fetchResultItem { throw AssertionError("loading failed: ${it.exceptionOrNull()}") }
        waitFor { detail.result.value != null }
        return detail
    }

    @Test
    fun listShowsAnEmptyStateOrTheFailure() {
        // Lee has no sheets.
        signIn(3)
        val empty = ResultsTrackingListViewModel {}
        empty.fetchItems { throw AssertionError("loading failed") }
        waitFor { empty.listItems.value != null }
        assertEquals(View.VISIBLE, empty.displayEmpty.value)

        // A trainer viewing a client who is not theirs is refused.
        signIn("jordan@trainer.test", "trainer-pass", 1)
        // Only the id is set on the viewed user; the other fields are null.
        prefs.trainerViewingAsClient = User(3, null, null, null, null, null)
        val refused = ResultsTrackingListViewModel {}
        var failure: Result<Boolean>? = null
        refused.fetchItems { failure = it }
        waitFor { failure != null }
        assertTrue(failure!!.isFailure)
        // A refused load still hides the loading indicator.
        assertEquals(View.GONE, refused.loading.value)
    }

    @Test
    fun addedResultIsListedUnderItsChosenDayWithoutItsBlankTextField() {
        signIn("sam@client.test", "client-pass", 1)
        var dismissed = 0
        val sheet = fetchSheet(1).result.value!!
        val form = ResultTrackingFormViewModel(ResultTrackingFormViewModel.Entry.Add(sheet)) { dismissed++ }
        // Closing the form on each finished save makes dismissed count the completed saves.
        form.saveComplete = { form.onDismiss() }
        form.setResultDate(daysAgo(2))
        val fields = form.fields.associateBy { it.title }
        // The value uses a comma as the decimal separator.
        form.updateField(fields.getValue("Squat").copy(value = ResultTrackingDecimalValue("85,5")))
        form.saveRecord { throw AssertionError("saving failed") }
        // Not saved again while the request is in flight, and saved again once it has ended.
        assertEquals(false, form.canSave.value)
        waitFor { dismissed == 1 }
        assertEquals(true, form.canSave.value)

        // The day is found by its server date two days back; single() also checks that only one
        // day matches.
        val day = fetchSheet(1).result.value!!.recordsByDaySorted.single { it.date == daysAgo(2).serverDate() }
        val set = day.setsSorted.single()
        // The first set of a new day is numbered 1.
        assertEquals(1, set.set_number)
        // The blank text field is left out.
        assertEquals("-", set.recordValue("14"))
    }

    @Test
    fun anEditedSetOpensWithItsStoredTimeAndADeletedOneCannotBeDeletedAgain() {
        signIn("sam@client.test", "client-pass", 1)
        val sheet = fetchSheet(1).result.value!!
        val date = daysAgo(8).serverDate()
        // Index 1 of setsSorted is the second set of the day eight days back.
        val set = sheet.recordsByDaySorted.single { it.date == date }.setsSorted[1]
        var dismissed = 0

        val edit = ResultTrackingFormViewModel(ResultTrackingFormViewModel.Entry.Edit(sheet, set, set.set_number, date)) { dismissed++ }
        assertEquals(ResultTrackingTimeValue(0, 3, 0), edit.fields.single { it.title == "Rest" }.value)

        // A separate form on the same set, so the delete does not touch the edit form above.
        val delete = ResultTrackingFormViewModel(ResultTrackingFormViewModel.Entry.Edit(sheet, set, set.set_number, date)) { dismissed++ }
        delete.saveComplete = { delete.onDismiss() }
        delete.deleteRecord { throw AssertionError("deleting failed") }
        waitFor { dismissed == 1 }

        // Deleting it again finds nothing, and the failure goes to the caller.
        var failure: Result<Boolean>? = null
        delete.deleteRecord { failure = it }
        waitFor { failure != null }
        // dismissed stays 1: the failed delete does not close the form.
        assertEquals(1, dismissed)
    }

    @Test
    fun chartTakesEachDaysBestWithinTheRangeAndTheChosenAxes() {
        signIn("sam@client.test", "client-pass", 1)
        val detail = fetchSheet(1)
        val sheet = detail.result.value!!
        // The range follows the first and last recorded day.
        assertEquals(daysAgo(12).serverDate(), detail.selectedStartDate.serverDate())
        assertEquals(daysAgo(1).serverDate(), detail.selectedEndDate.serverDate())

        val squat = ResultTrackingChartRenderer.chartSeries(sheet, sheet.columnsSorted[0], detail.selectedStartDate, detail.selectedEndDate)
        // One point per recorded day, each day's best squat value, oldest first: 75, 80, 80, 82.5.
        assertEquals(listOf(75f, 80f, 80f, 82.5f), squat.points.map { it.y })

        // Times are charted in seconds; the range leaves out the days before it.
        val rest = ResultTrackingChartRenderer.chartSeries(sheet, sheet.columnsSorted[2], daysAgo(5), daysAgo(0))
        // Rest is column index 2; from five days back to today two days remain, each at 180
        // seconds, and the best reads 03:00.
        assertEquals(listOf(180f, 180f), rest.points.map { it.y })
        assertEquals("03:00", ResultTrackingChartRenderer.bestText(rest))

        // A right axis equal to the left one, or past the columns, shows no second chart.
        detail.setRecordIndexLeft(1)
        detail.setRecordIndexRight(1)
        assertNull(detail.getRecordIndexRight())
        detail.setRecordIndexRight(5)
        assertNull(detail.getRecordIndexRight())
        detail.setRecordIndexLeft(9)
        assertEquals(0, detail.getRecordIndexLeft())
    }

    @Test
    fun adherenceChartKeepsTheRatedDaysForTheCalendarAndAMissingOneFails() {
        signIn("sam@client.test", "client-pass", 1)
        val chart = AdherenceChartViewModel()
        chart.setCurrentDate(daysAgo(5)) { throw AssertionError("loading failed") }
        waitFor { chart.chart.value != null }
        // The rated days are 6, 5, 3 and 1 days back, in that order.
        val rated = listOf(6, 5, 3, 1).map { daysAgo(it).serverDate() }
        assertEquals(rated, chart.entryDates.value!!.map { it.serverDate() })

        chart.setCurrentDate(daysAgo(0)) { throw AssertionError("loading failed") }
        waitFor { chart.chart.value!!.date == daysAgo(0).serverDate() }
        // Rating item 1 of today's chart adds today to the entry dates after the earlier rated
        // days.
        chart.rate(chart.chart.value!!.items[1], AdherenceRating.yes) { throw AssertionError("saving failed") }
        waitFor { chart.chart.value!!.items[1].rating != null }
        assertEquals(rated + daysAgo(0).serverDate(), chart.entryDates.value!!.map { it.serverDate() })

        // Alex has no adherence chart: the failure goes to the caller.
        signIn("alex@client.test", "client-pass", 1)
        val none = AdherenceChartViewModel()
        var failure: Result<Boolean>? = null
        none.setCurrentDate(Date()) { failure = it }
        waitFor { failure != null }
        assertFalse(failure!!.isSuccess)
        // A failed load still hides the loading indicator.
        assertEquals(View.GONE, none.loading.value)
    }
}
