/*
 * Robolectric journeys through a client's Tracking tab: the menu, then the results, habit,
 * progress photo and adherence trackers, driven by clicks, text input, date picks and simulated
 * activity results. Screens are reached through small helpers: trackingMenu selects the tab and
 * waits for the menu, and openTracker clicks a menu row by its visible title. The private
 * accessors read the stub server's areas, so assertions compare what the screens show with what
 * the server stored. For error paths the server is stopped to make a save fail, then brought back
 * on the same port before a retry or close.
 */
package taldarel.jobs

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.taldarel.ptd.R
import java.io.File
import java.net.URI
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taldarel.AppStart
import taldarel.application.main.MainActivity
import taldarel.application.tracking.adherenceChart.AdherenceChartFragment
import taldarel.application.tracking.habits.detail.schedule.HabitScheduleFragment
import taldarel.application.tracking.habits.detail.stats.HabitStatsFragment
import taldarel.application.tracking.habits.list.HabitsListFragment
import taldarel.application.tracking.menu.TrackingMenuFragment
import taldarel.application.tracking.progressPhotos.list.ProgressPhotosListFragment
import taldarel.application.tracking.resultsTracking.detail.chart.ResultTrackingChartFragment
import taldarel.application.tracking.resultsTracking.detail.results.ResultTrackingResultsFragment
import taldarel.application.tracking.resultsTracking.list.ResultsTrackingListFragment
import taldarel.shared.helpers.longDayNameDate
import taldarel.shared.helpers.serverDate
import taldarel.shared.helpers.shortDate
import taldarel.shared.ui.ErrorType
import taldarel.stubserver.HabitsPhotosArea
import taldarel.stubserver.TrackingArea

/**
 * J10 to J14 from the start: a client opens the Tracking tab and each tracker on it, and works
 * with results, habits, progress photos and the adherence chart as a user taps them.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingJobsTest : TapThroughJobs() {

    /**
     * The fragment currently in mainContainer, or null while none is there; the tracker screens
     * and the menu are both found through it.
     */
    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.mainContainer)

    /** The Tracking tab's menu, with its rows' titles. */
    private fun trackingMenu(main: MainActivity): RecyclerView {
        val tabs = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // The tab is switched only when another one is current; when Tracking is already selected
        // the menu is left as it is.
        if (tabs.selectedItemId != R.id.navigation_tracking) tabs.selectedItemId = R.id.navigation_tracking
        // Both the menu fragment and its view being attached to the window are awaited, so that
        // its rows can be read and clicked right after this returns.
        until { main.shown() is TrackingMenuFragment && main.shown()!!.view?.isAttachedToWindow == true }
        return main.shown()!!.requireView().findViewById(R.id.tracking_menu_items_list)
    }

    /**
     * Reads every adapter row's title by position, so the list is in row order and its indexes are
     * row positions.
     */
    private fun RecyclerView.titles(): List<String> =
        (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.menuItemTitle).text.toString() }

    /** Opens Results Tracking and its first sheet. */
    private fun openFirstResultSheet(main: MainActivity) {
        openTracker(main, "Results Tracking")
        // The first sheet is clicked only after both of the stub account's sheets are in the
        // adapter.
        until { main.findViewById<RecyclerView>(R.id.resultsTrackingListView)?.adapter?.itemCount == 2 }
        main.findViewById<RecyclerView>(R.id.resultsTrackingListView).row(0).performClick()
    }

    /** Opens the tracker with this title from the Tracking tab. */
    private fun openTracker(main: MainActivity, title: String) {
        val menu = trackingMenu(main)
        // Rows follow the titles' order, so a title's index is the row to click.
        menu.row(menu.titles().indexOf(title)).performClick()
    }

    /**
     * Today minus days in the local calendar, formatted by serverDate, the same form used as the
     * sheets' day keys and the table's section titles; daysAgo(0) is today.
     */
    private fun daysAgo(days: Int) = serverDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }.time)

    @Test
    fun j10TheMenuListsTheTrackersTheClientHasAndOpensEach() {
        val main = start()
        val menu = trackingMenu(main)
        assertEquals(
            listOf("Food Diary", "Calorie Counter", "Progress Photos", "Results Tracking", "Habits", "Adherence Chart", "Forms", "Assessments"),
            menu.titles()
        )
        listOf(
            "Progress Photos" to ProgressPhotosListFragment::class.java,
            "Results Tracking" to ResultsTrackingListFragment::class.java,
            "Habits" to HabitsListFragment::class.java,
            "Adherence Chart" to AdherenceChartFragment::class.java
        ).forEach { (title, screen) ->
            openTracker(main, title)
            until { screen.isInstance(main.shown()) }
            // Each tracker adds exactly one back-stack entry over the menu, and back returns to
            // the menu before the next one is opened.
            assertEquals(1, main.supportFragmentManager.backStackEntryCount)
            main.onBackPressed()
            until { main.shown() is TrackingMenuFragment }
        }

        // Alex has the food diary and results tracking only.
        val alex = start("alex@client.test")
        assertEquals(listOf("Food Diary", "Results Tracking"), trackingMenu(alex).titles())
    }

    @Test
    fun j11AResultIsAddedWithEachFieldTypeThenEditedDeletedAndCharted() {
        val main = start()
        openTracker(main, "Results Tracking")
        until { main.findViewById<RecyclerView>(R.id.resultsTrackingListView)?.adapter?.itemCount == 2 }
        val sheets = main.findViewById<RecyclerView>(R.id.resultsTrackingListView)
        assertEquals(listOf("Strength", "Body measurements"), sheets.titles())
        // Body measurements: a result left blank is refused and the form stays open.
        sheets.row(1).performClick()
        val measurements = main.dialog("result").requireView()
        until { measurements.findViewById<RecyclerView>(R.id.result_tracking_list)?.adapter?.itemCount ?: 0 > 0 }
        // Counts every result across all days of sheet 2 on the server before the blank save, so
        // that afterwards the count shows nothing was added.
        val before = sheet(2).days.values.flatten().size
        later()
        measurements.findViewById<View>(R.id.result_tracking_add_btn).performClick()
        main.dialog("addResult").requireView().findViewById<View>(R.id.saveBtn).performClick()
        AppStart.settle()
        // After settling, the add dialog is still visible, so the blank save was refused and the
        // form kept open.
        assertTrue(main.dialog("addResult").isVisible)
        assertEquals(before, sheet(2).days.values.flatten().size)
        // The two back presses close first the add dialog and then the sheet dialog, each one
        // confirmed closed before the next.
        main.onBackPressed()
        main.closed("addResult")
        main.onBackPressed()
        main.closed("result")

        // Strength: a result with each field type, then edited, deleted and charted.
        sheets.row(0).performClick()
        val detail = main.dialog("result").requireView()
        until { detail.findViewById<RecyclerView>(R.id.result_tracking_list)?.adapter?.itemCount == 4 }
        val table = detail.findViewById<RecyclerView>(R.id.result_tracking_list)
        // Four sections, newest first, for the stub sessions 1, 4, 8 and 12 days back.
        assertEquals(listOf(1, 4, 8, 12).map { daysAgo(it) }, table.texts(R.id.result_tracking_section_title))
        later()
        detail.findViewById<View>(R.id.result_tracking_add_btn).performClick()
        val add = main.dialog("addResult").requireView()
        val fields = add.findViewById<RecyclerView>(R.id.fields_list)
        assertEquals(listOf("Squat (kg)", "Reps (reps)", "Rest", "Comment", "Next test"), fields.texts(R.id.field_label))
        // The value is typed with a decimal comma; the server later holds 85.5, so the comma
        // reaches storage as a point.
        fields.row(0).findViewById<EditText>(R.id.field_input).setText("85,5")
        fields.row(1).findViewById<EditText>(R.id.field_input).setText("5")
        fields.row(2).findViewById<View>(R.id.field_button).performClick()
        // The Rest field opens a duration dialog. Setting 4 minutes and 30 seconds and confirming
        // shows 0h 4m 30s on the field's button.
        val duration = ShadowDialog.getLatestDialog()
        duration.findViewById<NumberPicker>(R.id.minute).value = 4
        duration.findViewById<NumberPicker>(R.id.second).value = 30
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals("0h 4m 30s", fields.row(2).findViewById<TextView>(R.id.field_button).text.toString())
        fields.row(3).findViewById<EditText>(R.id.field_input).setText("Paused at the bottom")
        add.findViewById<EditText>(R.id.notesValue).setText("Heavy single")
        add.findViewById<View>(R.id.saveBtn).performClick()
        main.closed("addResult")
        until { table.adapter!!.itemCount == 5 }
        // The new result lands under today's key in sheet 1, and single fails the test if there
        // are none or several.
        val today = sheet(1).days.getValue(daysAgo(0)).single()
        assertEquals("Heavy single", today.note)
        // Record ids 11 to 15 are the five fields in the form's order, each stored as text: 85,5
        // as typed becomes 85.5, and the duration keeps its display form.
        assertEquals(
            mapOf("11" to "85.5", "12" to "5", "13" to "0h 4m 30s", "14" to "Paused at the bottom", "15" to daysAgo(0)),
            today.records.associate { it.recordset_id to it.record }
        )

        // Today's set, its reps changed, then deleted.
        fun todaysCells() = (table.row(0).findViewById<RecyclerView>(R.id.result_tracking_section_list).row(1) as RecyclerView)
        // Row 0 of the table is today's section, and row 1 of its inner list is itself a
        // RecyclerView with one label per field in form order.
        assertEquals(listOf("85.5", "5", "0h 4m 30s", "Paused at the bottom", daysAgo(0)), todaysCells().texts(R.id.result_tracking_data_label))
        // Clicking a cell opens the edit dialog filled with the saved value and note.
        todaysCells().row(1).performClick()
        val edit = main.dialog("editResult").requireView()
        val editFields = edit.findViewById<RecyclerView>(R.id.fields_list)
        assertEquals("85.5", editFields.row(0).findViewById<EditText>(R.id.field_input).text.toString())
        assertEquals("Heavy single", edit.findViewById<EditText>(R.id.notesValue).text.toString())
        editFields.row(1).findViewById<EditText>(R.id.field_input).setText("6")
        edit.findViewById<View>(R.id.saveBtn).performClick()
        main.closed("editResult")
        // Waits for the second label, the reps, to read 6 on screen before checking the server's
        // copy.
        until { todaysCells().texts(R.id.result_tracking_data_label)[1] == "6" }
        assertEquals("6", sheet(1).days.getValue(daysAgo(0)).single().records.single { it.recordset_id == "12" }.record)
        // Deleting from the edit dialog removes today's section and leaves the original four.
        todaysCells().row(0).performClick()
        main.dialog("editResult").requireView().findViewById<View>(R.id.delete_button).performClick()
        main.closed("editResult")
        until { table.adapter!!.itemCount == 4 }
        assertTrue(sheet(1).days[daysAgo(0)].isNullOrEmpty())

        // The chart: each day's best squat, then reps beside it.
        detail.findViewById<TabLayout>(R.id.resultsTabs).getTabAt(1)!!.select()
        until { detail.findViewById<TextView>(R.id.primary_name)?.isShown == true }
        assertEquals("Squat (kg)", detail.findViewById<TextView>(R.id.primary_name).text.toString())
        assertEquals("82.5", detail.findViewById<TextView>(R.id.primary_best).text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.result_tracking_chart_secondary).visibility)
        later()
        // The options list every field plus None for the right axis. Picking row 1, Reps, and
        // closing through the toolbar's first child view brings up the secondary panel.
        detail.findViewById<View>(R.id.chartOptions).performClick()
        val options = main.dialog("resultOptions").requireView()
        val right = options.findViewById<RecyclerView>(R.id.rightAxisOptions)
        assertEquals(listOf("Squat", "Reps", "Rest", "Comment", "Next test", "None"), right.texts(R.id.optionTitle))
        right.row(1).performClick()
        options.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).getChildAt(0).performClick()
        main.closed("resultOptions")
        until { detail.findViewById<View>(R.id.result_tracking_chart_secondary).isShown }
        assertEquals("Reps (reps)", detail.findViewById<TextView>(R.id.secondary_name).text.toString())
        // 10 is the best reps value among the remaining stub sessions.
        assertEquals("10", detail.findViewById<TextView>(R.id.secondary_best).text.toString())
    }

    @Test
    fun theResultAndHabitPagesCloseWithTheirDialog() {
        val main = start()
        openFirstResultSheet(main)
        until { main.dialog("result").view?.findViewById<RecyclerView>(R.id.result_tracking_list)?.adapter != null }
        main.onBackPressed()
        main.closed("result")
        // The second back press leaves Results Tracking for the menu before Habits is opened.
        main.onBackPressed()
        openTracker(main, "Habits")
        until { main.findViewById<RecyclerView>(R.id.habits_list_view)?.adapter?.itemCount == 3 }
        main.findViewById<RecyclerView>(R.id.habits_list_view).row(0).performClick()
        until { main.dialog("habit").view?.findViewById<RecyclerView>(R.id.habitScheduleListView) != null }
        main.dialog("habit").dismiss()
        main.closed("habit")
        assertTrue(main.supportFragmentManager.fragments.none {
            it is ResultTrackingResultsFragment || it is ResultTrackingChartFragment || it is HabitScheduleFragment || it is HabitStatsFragment
        })
    }

    @Test
    fun j12AHabitsScheduleIsCheckedInAndItsStatsCountIt() {
        val main = start()
        openTracker(main, "Habits")
        until { main.findViewById<RecyclerView>(R.id.habits_list_view)?.adapter?.itemCount == 3 }
        val habitsList = main.findViewById<RecyclerView>(R.id.habits_list_view)
        assertEquals(listOf("Drink 2 litres of water", "10,000 steps", "In bed by 10:30pm"), habitsList.titles())
        habitsList.row(0).performClick()
        val detail = main.dialog("habit").requireView()
        assertEquals("Drink 2 litres of water", detail.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())

        // Today's event on the schedule: checked in as done.
        val water = habits().first()
        // Today's event is found by index in the server's own list, and the schedule rows are
        // expected to follow that list one to one, as both the count wait and the row lookup
        // assume.
        val index = water.scheduled_events.indexOfFirst { it.date.startsWith(daysAgo(0)) }
        until { detail.findViewById<RecyclerView>(R.id.habitScheduleListView)?.adapter?.itemCount == water.scheduled_events.size }
        val schedule = detail.findViewById<RecyclerView>(R.id.habitScheduleListView)
        assertEquals(longDayNameDate(Date()), schedule.row(index).findViewById<TextView>(R.id.habitScheduledDate).text.toString())
        schedule.row(index).findViewById<View>(R.id.habit_cell_checkin_yes).performClick()
        // First the server records yes for that event, then the row's yes button shows as
        // selected.
        until { water.scheduled_events[index].checked_in_as == "yes" }
        until { schedule.row(index).findViewById<View>(R.id.habit_cell_checkin_yes).isSelected }

        // The stats of the last seven days count it.
        detail.findViewById<TabLayout>(R.id.habitTabs).getTabAt(1)!!.select()
        until { detail.findViewById<TextView>(R.id.habitYesTotal)?.isShown == true }
        // Events from seven days back up to today, found by comparing the first ten characters of
        // each event's date with the daysAgo strings.
        val week = water.scheduled_events.filter { it.date.substring(0, 10) >= daysAgo(7) && it.date.substring(0, 10) <= daysAgo(0) }
        val counts = listOf("yes", "no", "missed").map { state -> week.count { it.checked_in_as == state }.toString() }
        assertEquals(counts, listOf(R.id.habitYesTotal, R.id.habitNoTotal, R.id.habitMissedTotal).map { detail.findViewById<TextView>(it).text.toString() })
        // The ring shows the yes share of all counted events with no decimals; for example 3 yes
        // out of 4 gives 100 × 3 / 4 = 75, shown as 75%.
        assertEquals("%.0f%%".format(100f * counts[0].toInt() / counts.sumOf { it.toInt() }), detail.findViewById<TextView>(R.id.habitProgress).text.toString())

        // The trainer removes the habit meanwhile: a check-in is refused, the error offered and
        // the schedule left as it was.
        synchronized(habits()) { server.areas.filterIsInstance<HabitsPhotosArea>().single().habits.clear() }
        detail.findViewById<TabLayout>(R.id.habitTabs).getTabAt(0)!!.select()
        until { schedule.isShown }
        // The no check-in is refused: yes stays selected and the saving overlay is hidden again.
        schedule.row(index).findViewById<View>(R.id.habit_cell_checkin_no).performClick()
        until { latestMessage() == ErrorType.Saving.label }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.savingOverlay).visibility)
        assertTrue(schedule.row(index).findViewById<View>(R.id.habit_cell_checkin_yes).isSelected)
    }

    @Test
    fun j13APhotoIsUploadedViewedDeletedAndTwoAreCompared() {
        val main = start()
        openTracker(main, "Progress Photos")
        until { main.findViewById<RecyclerView>(R.id.progress_photos_list_view)?.adapter?.itemCount == 3 }
        val grid = main.findViewById<RecyclerView>(R.id.progress_photos_list_view)
        // Newest first; the middle photo has no title and shows its date 28 days back in shortDate
        // form.
        assertEquals(listOf("Eight weeks in", shortDate(28), "Day one"), grid.texts(R.id.photoTitle))

        // Adding: no save without a photo; one chosen from the library is uploaded.
        main.findViewById<View>(R.id.progress_photo_add_btn).performClick()
        val add = main.dialog("progressPhotoAddPhoto").requireView()
        // The save button stays disabled until a photo has been chosen.
        assertFalse(add.findViewById<View>(R.id.progress_photo_add_photo).isEnabled)
        add.findViewById<View>(R.id.progress_photo_add).performClick()
        // Item 1 of the source chooser is the library, which starts a GET_CONTENT pick for a
        // result.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A 256-byte temp file holding the bytes 0 to 255 serves as the picked image.
        val image = File.createTempFile("progress", ".jpg").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        // The file's Uri is handed back as the pick's result, after which the save button becomes
        // enabled.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        until { add.findViewById<View>(R.id.progress_photo_add_photo).isEnabled }
        add.findViewById<TextInputLayout>(R.id.photo_description).editText!!.setText("Week nine")
        later()
        add.findViewById<View>(R.id.progress_photo_add_photo).performClick()
        main.closed("progressPhotoAddPhoto")
        until { grid.adapter!!.itemCount == 4 }
        assertEquals("Week nine", grid.row(0).findViewById<TextView>(R.id.photoTitle).text.toString())
        val uploaded = photos().single { it.text == "Week nine" }
        // With no date picked, the upload is stored under today's date.
        assertEquals(daysAgo(0), uploaded.date)

        // Viewing one, and deleting it after the confirmation.
        grid.row(1).performClick()
        val photo = main.dialog("progressPhoto").requireView()
        assertEquals("Eight weeks in", photo.findViewById<TextView>(R.id.progressPhotoDate).text.toString())
        photo.action(R.id.action_delete)
        // Confirming the prompt closes the dialog and removes the photo from both the grid and the
        // server.
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE)
        main.closed("progressPhoto")
        until { grid.adapter!!.itemCount == 3 }
        assertEquals(listOf("Week nine", shortDate(28), "Day one"), grid.texts(R.id.photoTitle))
        assertFalse(photos().any { it.text == "Eight weeks in" })

        // Comparing: one chosen photo is not enough; two show side by side, the older first.
        val compare = main.findViewById<Button>(R.id.progressPhotoCompareBtn)
        // Rows 0 and 2 are the new photo and the oldest; one selection leaves compare disabled,
        // and two show side by side, older first, with the third slot hidden.
        grid.row(0).findViewById<View>(R.id.photoSelect).performClick()
        assertFalse(compare.isEnabled)
        grid.row(2).findViewById<View>(R.id.photoSelect).performClick()
        until { compare.text.toString() == "Compare 2 photos" && compare.isEnabled }
        compare.performClick()
        val side = main.dialog("progressPhotoCompare").requireView()
        assertEquals(listOf("Day one", "Week nine"), listOf(R.id.progress_photo_1_label, R.id.progress_photo_2_label).map { side.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, side.findViewById<View>(R.id.progress_photo_3).visibility)
    }

    private fun photos() = server.areas.filterIsInstance<HabitsPhotosArea>().single().photos

    /** A day as the photo list shows it. */
    private fun shortDate(daysAgo: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }.time.shortDate()

    @Test
    fun j14TheAdherenceChartShowsADaysRatingsAndSavesANewOneAfterARetry() {
        val main = start()
        openTracker(main, "Adherence Chart")
        until { main.findViewById<RecyclerView>(R.id.adherenceChartList)?.adapter?.itemCount == 4 }
        val items = main.findViewById<RecyclerView>(R.id.adherenceChartList)
        assertEquals(listOf("Nutrition plan", "Training sessions", "Sleep 8 hours", "2 litres of water"), items.texts(R.id.adherence_item_name))
        assertEquals(longDayNameDate(Date()), main.findViewById<TextView>(R.id.chartDate).text.toString())
        // No item has been rated for today yet, so all four show the grey circle.
        assertEquals(List(4) { R.drawable.circle_light_grey }, items.statuses())

        // Yesterday, picked on the calendar: its ratings.
        val yesterday = LocalDate.now().minusDays(1)
        pickDay(main.findViewById(R.id.cal), yesterday)
        until { main.findViewById<TextView>(R.id.chartDate).text.toString() == longDayNameDate(java.sql.Date.valueOf(yesterday.toString())) }
        // Yesterday's stub ratings: three yes and a partly for sleep.
        until { items.statuses() == listOf(R.drawable.adherence_yes, R.drawable.adherence_yes, R.drawable.adherence_partly, R.drawable.adherence_yes) }

        // Rating sleep while the server can't be reached offers a retry, which saves it.
        val port = URI(server.url).port
        server.stop()
        // Row 2 is sleep. With the server down the save fails and the Saving error appears, and
        // the saving overlay is gone.
        items.row(2).findViewById<View>(R.id.adherence_rate_yes).performClick()
        until { latestMessage() == ErrorType.Saving.label }
        assertEquals(View.GONE, main.findViewById<View>(R.id.savingOverlay).visibility)
        serverBack(port)
        // The error dialog's positive button retries, now that the server is up again.
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE)
        until { items.statuses()[2] == R.drawable.adherence_yes }
        val chart = server.areas.filterIsInstance<TrackingArea>().single().adherence.single { it.client == 2 }
        // On the server, the new rating sits at index 3 of yesterday's list for client 2, while
        // the screen row was 2.
        assertEquals("yes", chart.ratings.getValue(yesterday.toString())[3])
    }

    // Rules and error paths the jobs rest on.

    /** Picks a day in the date picker a date field opened; the pickers take a tapped day at once. */
    private fun pickDate(field: View, daysAgo: Int) {
        field.performClick()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun chartAndStatsFollowTheChosenDatesAndShowTheirEmptyStateWhenNothingFallsInside() {
        val main = start()
        openFirstResultSheet(main)
        val detail = main.dialog("result").requireView()
        until { detail.findViewById<RecyclerView>(R.id.result_tracking_list)?.adapter?.itemCount == 4 }
        detail.findViewById<TabLayout>(R.id.resultsTabs).getTabAt(1)!!.select()
        until { detail.findViewById<TextView>(R.id.primary_name)?.isShown == true }
        val start = detail.findViewById<TextInputLayout>(R.id.start_date).editText!!
        val end = detail.findViewById<TextInputLayout>(R.id.end_date).editText!!
        // The last five days hold two sessions; the days between the first two none.
        pickDate(start, 5)
        // From five days back only the sessions 1 and 4 days back are inside. An average of 81.25
        // with a best of 82.5 means the other squat is 80, since 2 × 81.25 - 82.5 = 80.
        until { detail.findViewById<TextView>(R.id.primary_average).text.toString() == "81.25" }
        assertEquals("82.5", detail.findViewById<TextView>(R.id.primary_best).text.toString())
        // A start 11 and an end 9 days back fall between the sessions 8 and 12 days back, so
        // nothing is inside and the empty state replaces the chart.
        pickDate(start, 11)
        pickDate(end, 9)
        until { detail.findViewById<View>(R.id.no_chart_results).isShown }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.chart_content).visibility)
        main.onBackPressed()
        main.closed("result")

        // A habit's stats over weeks before it was scheduled: nothing counted, an empty ring.
        main.onBackPressed()
        openTracker(main, "Habits")
        until { main.findViewById<RecyclerView>(R.id.habits_list_view)?.adapter?.itemCount == 3 }
        main.findViewById<RecyclerView>(R.id.habits_list_view).row(1).performClick()
        val habit = main.dialog("habit").requireView()
        habit.findViewById<TabLayout>(R.id.habitTabs).getTabAt(1)!!.select()
        until { habit.findViewById<TextView>(R.id.habitProgress)?.isShown == true }
        // The range 70 to 60 days back lies before this habit's schedule, so every count stays at
        // zero and the ring holds only a single entry.
        pickDate(habit.findViewById<TextInputLayout>(R.id.start_date).editText!!, 70)
        pickDate(habit.findViewById<TextInputLayout>(R.id.end_date).editText!!, 60)
        until { habit.findViewById<TextView>(R.id.habitProgress).text.toString() == "0%" }
        assertEquals(listOf("0", "0", "0"), listOf(R.id.habitYesTotal, R.id.habitNoTotal, R.id.habitMissedTotal).map { habit.findViewById<TextView>(it).text.toString() })
        assertEquals(1, habit.findViewById<PieChart>(R.id.habits_chart).data.entryCount)
    }

    @Test
    fun aPhotoTakesThePickedDateAndAPhotoRemovedAgainCannotBeSaved() {
        val main = start()
        openTracker(main, "Progress Photos")
        until { main.findViewById<RecyclerView>(R.id.progress_photos_list_view)?.adapter?.itemCount == 3 }
        main.findViewById<View>(R.id.progress_photo_add_btn).performClick()
        val add = main.dialog("progressPhotoAddPhoto").requireView()
        val save = add.findViewById<View>(R.id.progress_photo_add_photo)
        // The same library pick as in the main photo job, returning once save is enabled.
        fun choosePhoto() {
            add.findViewById<View>(R.id.progress_photo_add).performClick()
            shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
            val image = File.createTempFile("progress", ".jpg").apply { writeBytes(ByteArray(256) { it.toByte() }) }
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            until { save.isEnabled }
        }
        choosePhoto()
        // With a photo chosen, tapping the add control again removes it and disables save.
        add.findViewById<View>(R.id.progress_photo_add).performClick()
        until { !save.isEnabled }

        choosePhoto()
        // The photo date is picked 14 days back, and the server's newest photo carries that date
        // instead of today's.
        pickDate(add.findViewById<TextInputLayout>(R.id.photo_date).editText!!, 14)
        later()
        save.performClick()
        main.closed("progressPhotoAddPhoto")
        until { photos().size == 4 }
        assertEquals(daysAgo(14), photos().last().date)
    }

    @Test
    fun aProgressPhotoFirstAsksTheSystemForTheCameraAndTheLibrary() {
        val main = start()
        // Camera and both library permissions are denied up front; the check on each source's
        // first pick is left to firstPickOfEachPhotoSourceAsksTheSystem, given the add control.
        shadowOf(main.application).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        openTracker(main, "Progress Photos")
        until { main.findViewById<View>(R.id.progress_photo_add_btn) != null }
        main.findViewById<View>(R.id.progress_photo_add_btn).performClick()
        val add = main.dialog("progressPhotoAddPhoto").requireView()
        main.firstPickOfEachPhotoSourceAsksTheSystem(add.findViewById(R.id.progress_photo_add))
    }

    @Test
    fun aProgressPhotoTakenWhileTheScreenTurnsIsKept() {
        AppStart.grantPermissions()
        AppStart.signIn("sam@client.test", "client-pass")
        // Built directly with Robolectric rather than through start, so that the controller can
        // recreate the activity in the middle of a capture.
        val screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup()
        openTracker(screen.get(), "Progress Photos")
        until { screen.get().findViewById<View>(R.id.progress_photo_add_btn) != null }
        screen.get().findViewById<View>(R.id.progress_photo_add_btn).performClick()
        screen.get().dialog("progressPhotoAddPhoto").requireView().findViewById<View>(R.id.progress_photo_add).performClick()
        // Item 0 of the chooser is the camera, which starts IMAGE_CAPTURE for a result.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        val camera = shadowOf(screen.get()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        screen.recreate()
        // The result goes to the recreated activity's registry under the original request code;
        // save becoming enabled shows that the dialog kept the capture across recreation.
        screen.get().activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, Intent())
        until { screen.get().dialog("progressPhotoAddPhoto").requireView().findViewById<View>(R.id.progress_photo_add_photo).isEnabled }
    }

    @Test
    fun aDeleteTheServerDoesNotTakeKeepsThePhotoAndSaysSo() {
        val main = start()
        openTracker(main, "Progress Photos")
        until { main.findViewById<RecyclerView>(R.id.progress_photos_list_view)?.adapter?.itemCount == 3 }
        val grid = main.findViewById<RecyclerView>(R.id.progress_photos_list_view)
        grid.row(0).performClick()
        val photo = main.dialog("progressPhoto").requireView()
        val port = URI(server.url).port
        // With the server stopped, the confirmed delete fails: the photo dialog stays visible and
        // its saving overlay is back to INVISIBLE.
        server.stop()
        photo.action(R.id.action_delete)
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE)
        until { latestMessage() == ErrorType.Saving.label }
        assertTrue(main.dialog("progressPhoto").isVisible)
        assertEquals(View.INVISIBLE, photo.findViewById<View>(R.id.savingOverlay).visibility)

        // Closed once the server is back, the list still holds it.
        serverBack(port)
        // The error dialog is dismissed, then the photo is closed through its own close button,
        // and the grid still lists all three photos.
        ShadowDialog.getLatestDialog().dismiss()
        photo.findViewById<View>(R.id.close).performClick()
        main.closed("progressPhoto")
        until { grid.adapter?.itemCount == 3 && grid.texts(R.id.photoTitle).first() == "Eight weeks in" }
        assertEquals(3, photos().size)
    }

    /** The status image of each item, by the drawable it was made from. */
    private fun RecyclerView.statuses() =
        (0 until adapter!!.itemCount).map { shadowOf(row(it).findViewById<ImageView>(R.id.adherence_item_status).drawable).createdFromResId }

    /** Taps a day on the week strip, swiping back a week first when the day is in the last one. */
    private fun pickDay(calendar: View, day: LocalDate) {
        val pager = calendar.findViewById<ViewPager2>(R.id.pagerView)
        // Counts whole weeks from the Monday of the day to this week's Monday. A day in last week
        // gives 1, so the pager moves one page back; a day in this week gives 0 and leaves it
        // alone.
        val weeks = ChronoUnit.WEEKS.between(day.with(DayOfWeek.MONDAY), LocalDate.now().with(DayOfWeek.MONDAY)).toInt()
        if (weeks > 0) pager.currentItem = pager.currentItem - weeks
        // The pager's first child is its internal RecyclerView, and the week page is that view's
        // row at the current item.
        val page = (pager.getChildAt(0) as RecyclerView).row(pager.currentItem)
        val cards = listOf(R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat, R.id.sun)
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting one indexes the
        // Monday-first card list; Wednesday, 3, gives index 2.
        page.findViewById<View>(cards[day.dayOfWeek.value - 1]).performClick()
    }

    private fun habits() = server.areas.filterIsInstance<HabitsPhotosArea>().single().habits

        /** One of Sam's results tracking sheets as the server holds it. */
    private fun sheet(id: Int) = server.areas.filterIsInstance<TrackingArea>().single().sheets.single { it.id == id }
}
