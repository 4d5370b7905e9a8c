/*
 * TapThroughJobs gives job tests a signed-in start and helpers that wait with the Robolectric main
 * looper's clock running. row scrolls until a holder is bound, dialog waits until a tagged
 * DialogFragment has a view, closed waits until it has gone, and serverBack starts the stub server
 * again on a port and signs Sam back in. ProgramsWorkoutJobsTest uses them to go from the Programs
 * tab to a program and one of its workouts. openWorkout catches the intent MainActivity starts and
 * builds WorkoutActivity from it by hand. Saved results are checked in the server's single
 * ProgramsArea. Error paths stop the server, wait for the app's message, then bring the server
 * back on the same port.
 */
package taldarel.jobs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.taldarel.ptd.R
import java.net.URI
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taldarel.AppStart
import taldarel.ServerTest
import taldarel.application.main.MainActivity
import taldarel.application.workout.WorkoutActivity
import taldarel.shared.helpers.intervalFormat
import taldarel.shared.helpers.timerFormat
import taldarel.shared.ui.ErrorType
import taldarel.stubserver.ProgramsArea
import taldarel.stubserver.StubServer

/**
 * The steps the job tests share: start the app as a user, then tap through its screens, waiting
 * with the clock running so that the views lay out and the server's answers arrive.
 */
abstract class TapThroughJobs : ServerTest() {

    /** A client, signed in as the login does, on the main screen. */
    protected fun start(email: String = "sam@client.test"): MainActivity {
        // Permissions are granted before launch, so no system prompt stands in front of the
        // screens.
        AppStart.grantPermissions()
        // Each account here signs in with "client-pass".
        AppStart.signIn(email, "client-pass")
        // The launched activity is cast to MainActivity; a launch that ends elsewhere throws
        // ClassCastException.
        return AppStart.launch() as MainActivity
    }

    /** Lets a second pass of the clock go by, so a single-tap button takes the next tap. */
    protected fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Lets the clock run n seconds and half of one more: the views' frames hold each tick back a
     * little, as on a device.
     */
    protected fun seconds(n: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n).plusMillis(500))

    /** The row at position, scrolled to as a user would. */
    protected fun RecyclerView.row(position: Int): View {
        // Scrolls only when the holder isn't bound yet, then waits with until for the layout that
        // binds it.
        if (findViewHolderForAdapterPosition(position) == null) scrollToPosition(position)
        until { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of the view with this id in each row, scrolling through the rows. */
    protected fun RecyclerView.texts(id: Int): List<String> =
        (0 until (adapter?.itemCount ?: 0)).mapNotNull { row(it).findViewById<TextView>(id)?.text?.toString() }

    /**
     * Waits until the fragment both exists and has a view, so requireView on the result doesn't
     * throw while the dialog is still being added.
     */
    protected fun FragmentActivity.dialog(tag: String): DialogFragment {
        until { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * Waits until no fragment with this tag is left in the manager.
     */
    protected fun FragmentActivity.closed(tag: String) = until { supportFragmentManager.findFragmentByTag(tag) == null }

    /** Types into the form row at position, as the keyboard would. */
    protected fun RecyclerView.type(position: Int, text: String) =
        row(position).findViewById<EditText>(R.id.formElementValue).setText(text)

    /** Taps a toolbar action by its id. */
    protected fun View.action(id: Int) = findViewById<View>(id).performClick()

    /** The message of the latest dialog, an error dialog or an app one. */
    protected fun latestMessage(): String? =
        (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.let { shadowOf(it).message?.toString() }

    /** Taps a button of the latest alert, as its handler expects. */
    protected fun answerLatestDialog(which: Int) {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(which).performClick()
        // idle runs what is already due on the main looper without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Starts the stand-in server again on its port, after the test stopped it, and signs Sam in
     * again (a new server signs with a new key).
     */
    protected fun serverBack(port: Int) {
        // A new server on the old port, so the base url the app holds reaches it again.
        server = StubServer().start(port)
        AppStart.signIn("sam@client.test", "client-pass")
    }

    /**
     * Each entry of a chart data set, read by index from 0 to entryCount minus 1.
     */
    protected fun ILineDataSet.entries() = (0 until entryCount).map { getEntryForIndex(it) }
}

/**
 * J7 to J9 from the start: Sam signs in, opens the Programs tab, a program, one of its workouts,
 * and works through the workout's screens and results as a user taps them.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramsWorkoutJobsTest : TapThroughJobs() {

    /**
     * The records of the server's one ProgramsArea; single throws if there is none or more than
     * one.
     */
    private val records get() = server.areas.filterIsInstance<ProgramsArea>().single().records

    /** The Programs tab, then the program in the given row. */
    private fun openProgram(main: MainActivity, position: Int) {
        // Selecting the nav item switches to the Programs tab.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_programs
        // The list is looked up again on each check, since it may not exist until the tab's screen
        // has loaded.
        until { main.findViewById<RecyclerView>(R.id.programsList)?.findViewHolderForAdapterPosition(position) != null }
        main.findViewById<RecyclerView>(R.id.programsList).row(position).performClick()
        // Done once the opened program's workout list has bound its first row.
        until { main.findViewById<RecyclerView>(R.id.workouts_list)?.findViewHolderForAdapterPosition(0) != null }
    }

    /** Taps a workout of the open program and follows MainActivity to the workout's activity. */
    private fun openWorkout(main: MainActivity, position: Int): WorkoutActivity {
        main.findViewById<RecyclerView>(R.id.workouts_list).row(position).performClick()
        // settle lets the app finish before its started activity is read.
        AppStart.settle()
        // Robolectric only records the started intent; the test takes it from the shadow and
        // builds the activity itself.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutActivity::class.java.name, intent.component!!.className)
        // setup runs the activity through create, start and resume, as a real start would.
        val workout = Robolectric.buildActivity(WorkoutActivity::class.java, intent).setup().get()
        // A non-empty title means the workout has loaded from the server.
        until { workout.findViewById<TextView>(R.id.workout_title)?.text?.isNotEmpty() == true }
        return workout
    }

    @Test
    fun j7ProgramsAreListedSearchedAndAProgramOpensWithItsWorkoutsAndAttachments() {
        val main = start()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_programs
        // Sam sees two programs.
        until { main.findViewById<RecyclerView>(R.id.programsList)?.adapter?.itemCount == 2 }
        val programs = main.findViewById<RecyclerView>(R.id.programsList)
        // In server order: Strength Foundations, then Conditioning.
        assertEquals(listOf("Strength Foundations", "Conditioning"), programs.texts(R.id.programTitle))

        // The search field: a name that matches, then one that doesn't.
        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        toolbar.menu.findItem(R.id.action_search).expandActionView()
        // The same menu item, now expanded, holds the SearchView.
        val query = toolbar.menu.findItem(R.id.action_search).actionView as SearchView
        query.setQuery("cond", false)
        val results = main.findViewById<RecyclerView>(R.id.programResultsList)
        // "cond" matches only Conditioning, and the results list is shown in place of the
        // programs.
        until { results.isShown && results.adapter!!.itemCount == 1 }
        // Result rows show their title in menuItemTitle, not programTitle.
        assertEquals(listOf("Conditioning"), results.texts(R.id.menuItemTitle))
        query.setQuery("yoga", false)
        until { main.findViewById<View>(R.id.searchNoResults).isShown }
        // The no-results note quotes the query as typed.
        assertEquals("No programs match \"yoga\"", main.findViewById<TextView>(R.id.search_no_results_text).text.toString())
        query.setQuery("", false)
        // An empty query brings the program list back.
        until { programs.isShown }

        programs.row(0).performClick()
        // The first program has two workouts.
        until { main.findViewById<RecyclerView>(R.id.workouts_list)?.adapter?.itemCount == 2 }
        // Back to the list once by the program's back arrow and once by the system Back, with the
        // app still open; then the program again.
        for (byArrow in listOf(true, false)) {
            // The program screen has its own toolbar, found through the workout list's parent
            // rather than through the activity.
            val bar = (main.findViewById<View>(R.id.workouts_list).parent as View).findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
            // The toolbar's navigation button is the ImageButton child whose drawable is the
            // navigation icon.
            if (byArrow) bar.children.first { it is ImageButton && it.drawable === bar.navigationIcon }.performClick()
            else main.onBackPressedDispatcher.onBackPressed()
            until { main.findViewById<RecyclerView>(R.id.programsList)?.isShown == true }
            // Either way back ends at the list, and MainActivity is not finishing.
            assertFalse(main.isFinishing)
            main.findViewById<RecyclerView>(R.id.programsList).row(0).performClick()
            // Each pass opens the program again, so the loop and the checks below start from it.
            until { main.findViewById<RecyclerView>(R.id.workouts_list)?.adapter?.itemCount == 2 }
        }
        val workouts = main.findViewById<RecyclerView>(R.id.workouts_list)
        // Workout titles in row order.
        assertEquals(listOf("Lower Body A", "Upper Body A"), workouts.texts(R.id.workout_title))
        assertTrue(main.findViewById<TextView>(R.id.programNotes).text.startsWith("Warm up for ten minutes"))

        // The attachments action is looked up from the window's decor view.
        main.window.decorView.action(R.id.action_attachments)
        val attachments = main.dialog("assessmentAttachments").requireView().findViewById<RecyclerView>(R.id.assessment_attachments)
        // The program has two attachments.
        assertEquals(2, attachments.adapter!!.itemCount)
        attachments.row(1).performClick()
        // The second attachment opens a dialog tagged "text-doc"; dialog throws if it never gets a
        // view, and that is the check.
        main.dialog("text-doc")
    }

    @Test
    fun j8AWorkoutRunsFromItsLandingThroughListCardsInstructionsVideoAndTimers() {
        val main = start()
        openProgram(main, 0)
        val workout = openWorkout(main, 0)
        assertEquals("Lower Body A", workout.findViewById<TextView>(R.id.workout_title).text.toString())
        // The landing counts three exercises.
        assertEquals("3 exercises", workout.findViewById<TextView>(R.id.workoutExercises).text.toString())

        workout.findViewById<View>(R.id.button_overview).performClick()
        val overview = workout.dialog("intro").requireView().findViewById<TextView>(R.id.workout_intro_overview).text
        // The overview lists each exercise with its prescription; the plank has a time instead of
        // reps.
        assertTrue(overview.contains("Back Squat – Sets: 3, Reps: 8"))
        assertTrue(overview.contains("Plank – Sets: 2, Time: 45s"))
        workout.dialog("intro").dismiss()
        // The intro must be gone before the list view is opened.
        workout.closed("intro")

        // The list view: a set entered from the squat's weight column, first left blank.
        workout.findViewById<View>(R.id.button_list_view).performClick()
        until { workout.findViewById<RecyclerView>(R.id.workout_list_view) != null }
        val list = workout.findViewById<RecyclerView>(R.id.workout_list_view)
        // Row 1 of the list is Back Squat.
        assertEquals("Back Squat", list.row(1).findViewById<TextView>(R.id.workout_exercise_name).text.toString())
        // The first preview cell under the squat opens the add form, tagged "addResult".
        list.row(1).findViewById<RecyclerView>(R.id.workout_exercise_preview_list_view).row(0).performClick()
        val add = workout.dialog("addResult").requireView()
        add.action(R.id.action_save)
        // Saving the blank form shows ErrorType.Saving's label and keeps the form open.
        until { latestMessage() == ErrorType.Saving.label }
        ShadowDialog.getLatestDialog().dismiss()
        val form = add.findViewById<RecyclerView>(R.id.recyclerView)
        // Form rows 1 to 3 take the weight, the reps and the note.
        form.type(1, "70")
        form.type(2, "6")
        form.type(3, "Felt strong")
        add.action(R.id.action_save)
        workout.closed("addResult")
        // The saved record is client 2's, for exercise 101, dated today; single requires exactly
        // one.
        val today = records.single { it.client == 2 && it.exercise_id == 101 && it.date == LocalDate.now().toString() }
        // Values are keyed by column id: "201" holds the 70 typed in row 1, and "202" holds the 6
        // from row 2.
        assertEquals(mapOf("201" to "70", "202" to "6"), today.values)
        assertEquals("Felt strong", today.notes)
        val preview = list.row(1).findViewById<RecyclerView>(R.id.workout_exercise_preview_list_view)
        // The preview shows the saved set with its units.
        assertEquals(listOf("70 kg", "6 reps"), preview.texts(R.id.workout_preview_value))

        // later runs the clock two seconds, so the single-tap button takes the next tap.
        later()
        list.row(1).findViewById<View>(R.id.exercise_info_btn).performClick()
        val instructions = workout.dialog("instructions").requireView()
        assertEquals("Back Squat", instructions.findViewById<TextView>(R.id.workout_instructions_name).text.toString())
        // The instructions body starts with the squat's first cue.
        assertTrue(instructions.findViewById<TextView>(R.id.workout_instructions_body).text.startsWith("Bar on the upper back"))
        workout.dialog("instructions").dismiss()
        workout.closed("instructions")

        // The form video screen opens on the camera; this machine has none, so it says so and closes.
        later()
        list.row(1).findViewById<View>(R.id.exercise_video_btn).performClick()
        until { ShadowToast.getTextOfLatestToast() == "The video could not be recorded." }
        // The video dialog closes after the toast.
        workout.closed("video")

        // The cards, from the landing again: the section card, then one card per set.
        workout.onBackPressed()
        until { workout.findViewById<View>(R.id.button_card_view)?.isShown == true }
        workout.findViewById<View>(R.id.button_card_view).performClick()
        until { workout.findViewById<View>(R.id.letsGoButton)?.isShown == true }
        // Let's Go starts the cards.
        workout.findViewById<View>(R.id.letsGoButton).performClick()
        // The cards' RecyclerView is the grandparent of the Let's Go button.
        val cards = workout.findViewById<View>(R.id.letsGoButton).parent.parent as RecyclerView
        val card = cards.row(1)
        assertEquals("Back Squat", card.findViewById<TextView>(R.id.workout_exercise_name).text.toString())
        // The squat's first card shows set 1 of its 3.
        assertEquals("SET 1 OF 3", card.findViewById<TextView>(R.id.workout_card_current_set).text.toString())
        // The footer shows the set saved earlier, dated today.
        assertEquals("Last: ${LocalDate.now()} - 70 kg, 6 reps", card.findViewById<TextView>(R.id.workout_card_footer_last_result).text.toString())

        // The timers: the stopwatch counts up, the countdown needs a time and counts down, the
        // intervals count work and rest.
        workout.findViewById<View>(R.id.workout_timer_button).performClick()
        // The timer dialog is tagged "dialog".
        val timer = workout.dialog("dialog").requireView()
        val time = timer.findViewById<TextView>(R.id.timer_time)
        timer.findViewById<View>(R.id.timer_stopwatch_start).performClick()
        // seconds(30) runs 30.5 s, which the stopwatch shows as 00:00:30.
        seconds(30)
        assertEquals("00:00:30", time.text.toString())
        // Reset before the tab changes, so the stopwatch is stopped.
        timer.findViewById<View>(R.id.timer_stopwatch_reset).performClick()

        timer.findViewById<TabLayout>(R.id.timer_tabs).getTabAt(1)!!.select()
        until { timer.findViewById<View>(R.id.workout_timer_countdown_start) != null }
        timer.findViewById<View>(R.id.workout_timer_countdown_start).performClick()
        // Starting the countdown with no time set shows ErrorType.CountdownTimer's label.
        until { latestMessage() == ErrorType.CountdownTimer.label }
        ShadowDialog.getLatestDialog().dismiss()
        // Setting a NumberPicker's value in code doesn't call its listener, so the listener is
        // called by hand with the old value 0 and the new value 30.
        timer.findViewById<NumberPicker>(R.id.numpicker_seconds).also { it.value = 30 }.let { shadowOf(it).onValueChangeListener.onValueChange(it, 0, 30) }
        timer.findViewById<View>(R.id.workout_timer_countdown_start).performClick()
        seconds(10)
        // After 10.5 s of a 30 s countdown, the display reads 20 in the app's timerFormat.
        assertEquals(20.timerFormat(), time.text.toString())

        timer.findViewById<TabLayout>(R.id.timer_tabs).getTabAt(2)!!.select()
        until { timer.findViewById<View>(R.id.workout_timer_interval_start) != null }
        // Each setting opens an alert whose view is a NumberPicker; the value is set there and
        // confirmed with the positive button.
        fun pick(label: Int, value: Int) {
            timer.findViewById<View>(label).performClick()
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            (shadowOf(dialog).view as NumberPicker).value = value
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        pick(R.id.timer_work_secs, 20)
        pick(R.id.timer_rest_secs, 10)
        pick(R.id.timer_reps, 3)
        timer.findViewById<View>(R.id.workout_timer_interval_start).performClick()
        // 25.5 s after start, the 20 s of work are over and the first 10 s rest is running.
        seconds(25)
        assertEquals("Rest 1/3", timer.findViewById<TextView>(R.id.timer_title).text.toString())
        // The clock then reads 5 in the app's intervalFormat.
        assertEquals(5.intervalFormat(), time.text.toString())
    }

    /** The value cells of a day's set in a results table: section at day, row set (from 1). */
    private fun RecyclerView.setRow(day: Int, set: Int): RecyclerView =
        row(day).findViewById<RecyclerView>(R.id.result_tracking_section_list).row(set) as RecyclerView

    @Test
    fun theTimerStaysOpenOnEachOfItsPagesWhenTheScreenTurns() {
        val main = start()
        openProgram(main, 0)
        main.findViewById<RecyclerView>(R.id.workouts_list).row(0).performClick()
        AppStart.settle()
        // The controller is kept rather than only the activity, because recreate needs it.
        val screen = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        until { screen.get().findViewById<View>(R.id.button_list_view)?.isShown == true }
        screen.get().findViewById<View>(R.id.button_list_view).performClick()
        until { screen.get().findViewById<View>(R.id.workout_timer_button)?.isShown == true }
        screen.get().findViewById<View>(R.id.workout_timer_button).performClick()
        // The pages are the stopwatch, the countdown and the intervals, in that order.
        for (page in 0..2) {
            screen.get().dialog("dialog").requireView().findViewById<TabLayout>(R.id.timer_tabs).getTabAt(page)!!.select()
            seconds(1)
            // Rebuilding the activity is what the screen turning does.
            screen.recreate()
            val timer = screen.get().dialog("dialog").requireView()
            // Each time, after the turn, the rebuilt timer dialog must show its stopwatch start
            // button.
            until { timer.findViewById<View>(R.id.timer_stopwatch_start) != null }
            timer.findViewById<View>(R.id.timer_stopwatch_start).performClick()
            seconds(3)
            // A stopwatch started after the turn runs: 3.5 s reads 00:00:03.
            assertEquals("00:00:03", timer.findViewById<TextView>(R.id.timer_time).text.toString())
        }
    }

    @Test
    fun j9PastResultsAreEditedDeletedAndChartedWithTheChosenColumns() {
        val main = start()
        openProgram(main, 0)
        val workout = openWorkout(main, 0)
        workout.findViewById<View>(R.id.button_list_view).performClick()
        until { workout.findViewById<RecyclerView>(R.id.workout_list_view) != null }
        later()
        workout.findViewById<RecyclerView>(R.id.workout_list_view).row(1).findViewById<View>(R.id.exercise_results_btn).performClick()
        val results = workout.dialog("results").requireView()
        val table = results.findViewById<RecyclerView>(R.id.workout_results__list)
        // The squat has results on three past days.
        until { table.adapter!!.itemCount == 3 }
        // Days two, five and nine back, in the order the table lists them.
        val days = listOf(2L, 5L, 9L).map { LocalDate.now().minusDays(it).toString() }
        assertEquals(days, table.texts(R.id.result_tracking_section_title))
        // Nine days ago, set 2 holds 60 and 7.
        assertEquals(listOf("60", "7"), table.setRow(2, 2).texts(R.id.result_tracking_data_label))

        // The second set nine days ago: its reps left empty first, then corrected.
        table.setRow(2, 2).row(1).performClick()
        // Tapping a value cell of a past set opens the edit form, tagged "editResult".
        val edit = workout.dialog("editResult").requireView()
        val form = edit.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 3 of the form holds the set's saved note.
        assertEquals("Last set slow", form.row(3).findViewById<EditText>(R.id.formElementValue).text.toString())
        form.type(2, "")
        edit.action(R.id.action_save)
        // A blank reps field is refused, with its error shown under the field.
        assertEquals("This field is required.", form.row(2).findViewById<TextView>(R.id.formElementError).text.toString())
        form.type(2, "9")
        edit.action(R.id.action_save)
        workout.closed("editResult")
        // The table shows the corrected reps once the server has saved them.
        until { table.setRow(2, 2).texts(R.id.result_tracking_data_label) == listOf("60", "9") }
        val squat = records.filter { it.client == 2 && it.exercise_id == 101 && it.date == days[2] }
        // That day's two sets, by set number, now hold reps of 8 and 9.
        assertEquals(listOf("8", "9"), squat.sortedBy { it.set_number }.map { it.values["202"] })

        // Deleting it, after the confirmation.
        table.setRow(2, 2).row(0).performClick()
        val delete = workout.dialog("editResult").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Row 4 of the edit form is the delete action.
        delete.row(4).performClick()
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Delete Result?", shadowOf(confirm).title.toString())
        // Only the positive answer deletes the set.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        workout.closed("editResult")
        // The day's section list drops to two rows.
        until { table.row(2).findViewById<RecyclerView>(R.id.result_tracking_section_list).adapter!!.itemCount == 2 }
        // One of that day's two squat sets remains.
        assertEquals(1, records.count { it.client == 2 && it.exercise_id == 101 && it.date == days[2] })

        // The chart: each day's first weight, then reps on the right axis too.
        results.findViewById<TabLayout>(R.id.resultsTabs).getTabAt(1)!!.select()
        val chart = results.findViewById<LineChart>(R.id.result_tracking_chart)
        until { chart.data != null }
        // One point per day on the first data set, from 60 to 65.
        assertEquals(listOf(60f, 62.5f, 65f), chart.data.getDataSetByIndex(0).entries().map { it.y })
        // The settings action opens the options, tagged "resultOptions".
        results.action(R.id.action_settings)
        val options = workout.dialog("resultOptions").requireView()
        val right = options.findViewById<RecyclerView>(R.id.rightAxisOptions)
        assertEquals(listOf("Weight", "Reps", "None"), right.texts(R.id.optionTitle))
        // Reps are chosen for the right axis.
        right.row(1).performClick()
        // The toolbar's first child closes the options.
        options.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).getChildAt(0).performClick()
        workout.closed("resultOptions")
        until { chart.data.dataSetCount == 2 }
        assertEquals("Reps (reps)", chart.data.getDataSetByIndex(1).label)
        // The reps set is labelled with its unit and holds 8 for each of the three days.
        assertEquals(listOf(8f, 8f, 8f), chart.data.getDataSetByIndex(1).entries().map { it.y })
    }

    // Rules and error paths the jobs rest on.

    @Test
    fun aSetsFormStartsFromTheSetBeforeTakesADecimalCommaAndPicksATime() {
        val main = start()
        openProgram(main, 0)
        val workout = openWorkout(main, 0)
        workout.findViewById<View>(R.id.button_list_view).performClick()
        until { workout.findViewById<RecyclerView>(R.id.workout_list_view) != null }
        val list = workout.findViewById<RecyclerView>(R.id.workout_list_view)

        list.row(1).findViewById<RecyclerView>(R.id.workout_exercise_preview_list_view).row(0).performClick()
        var add = workout.dialog("addResult").requireView()
        var form = add.findViewById<RecyclerView>(R.id.recyclerView)
        // The first set of the session starts empty, whatever the last session held.
        assertEquals("", form.row(1).findViewById<EditText>(R.id.formElementValue).text.toString())
        // A weight typed with a decimal comma, "72,5", is saved as "72.5".
        form.type(1, "72,5")
        form.type(2, "6")
        form.type(3, "Paused reps")
        add.action(R.id.action_save)
        workout.closed("addResult")
        val squat = records.single { it.client == 2 && it.exercise_id == 101 && it.date == LocalDate.now().toString() }
        assertEquals(mapOf("201" to "72.5", "202" to "6"), squat.values)

        // The second preview cell opens the form for set 2, filled from set 1.
        list.row(1).findViewById<RecyclerView>(R.id.workout_exercise_preview_list_view).row(1).performClick()
        add = workout.dialog("addResult").requireView()
        form = add.findViewById<RecyclerView>(R.id.recyclerView)
        // The values of set 1 are copied into rows 1 to 3.
        assertEquals(listOf("72.5", "6", "Paused reps"), (1..3).map { form.row(it).findViewById<EditText>(R.id.formElementValue).text.toString() })
        // Values from the set before, shortened and tapped again, are saved as typed.
        form.type(1, "70")
        form.row(1).findViewById<EditText>(R.id.formElementValue).performClick()
        form.type(3, "Easy")
        form.row(3).findViewById<EditText>(R.id.formElementValue).performClick()
        add.action(R.id.action_save)
        workout.closed("addResult")
        // Set 2 is its own record, found by its set number.
        val second = records.single { it.client == 2 && it.exercise_id == 101 && it.date == LocalDate.now().toString() && it.set_number == 2 }
        assertEquals(mapOf("201" to "70", "202" to "6") to "Easy", second.values to second.notes)

        // The plank's time comes from the duration picker.
        list.row(4).findViewById<RecyclerView>(R.id.workout_exercise_preview_list_view).row(0).performClick()
        // Row 4 of the list is the plank, which has a time column.
        form = workout.dialog("addResult").requireView().findViewById(R.id.recyclerView)
        // Tapping the time field opens the duration picker instead of a keyboard.
        form.row(1).findViewById<EditText>(R.id.formElementValue).performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<NumberPicker>(R.id.second).value = 45
        answerLatestDialog(android.content.DialogInterface.BUTTON_POSITIVE)
        // A picked 45 seconds is written as "0h 0m 45s".
        assertEquals("0h 0m 45s", form.row(1).findViewById<EditText>(R.id.formElementValue).text.toString())
        workout.dialog("addResult").requireView().action(R.id.action_save)
        workout.closed("addResult")
        // The plank's record, for exercise 103, keeps that text under column "205".
        assertEquals(mapOf("205" to "0h 0m 45s"), records.single { it.client == 2 && it.exercise_id == 103 }.values)
    }

    @Test
    fun anExerciseWithoutPastResultsSaysSoOnItsTableAndChart() {
        val main = start()
        openProgram(main, 0)
        val workout = openWorkout(main, 0)
        workout.findViewById<View>(R.id.button_list_view).performClick()
        until { workout.findViewById<RecyclerView>(R.id.workout_list_view) != null }
        later()
        // Row 4 is the plank, which has no past results.
        workout.findViewById<RecyclerView>(R.id.workout_list_view).row(4).findViewById<View>(R.id.exercise_results_btn).performClick()
        val results = workout.dialog("results").requireView()
        until { results.findViewById<View>(R.id.noResults)?.isShown == true }
        val table = results.findViewById<View>(R.id.noResults).findViewById<TextView>(R.id.no_guides_text)
        // The table's empty note shows in noResults.
        assertEquals("No results for this exercise yet.", table.text.toString())
        results.findViewById<TabLayout>(R.id.resultsTabs).getTabAt(1)!!.select()
        until { results.findViewById<View>(R.id.no_chart_results)?.isShown == true }
        val chart = results.findViewById<View>(R.id.no_chart_results).findViewById<TextView>(R.id.no_guides_text)
        // The chart tab has its own empty note.
        assertEquals("No results to chart.", chart.text.toString())
    }

    @Test
    fun whenTheServerCannotBeReachedTheProgramsAndTheCheckInCanBeTriedAgain() {
        val main = start()
        // The port is kept so serverBack can bring the server back at the same address.
        val port = URI(server.url).port
        server.stop()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_programs
        // With the server stopped, opening the tab shows ErrorType.Loading's label.
        until { latestMessage() == ErrorType.Loading.label }
        serverBack(port)
        // The positive button retries after the server is back.
        answerLatestDialog(android.content.DialogInterface.BUTTON_POSITIVE)
        // The retry loads both programs.
        until { main.findViewById<RecyclerView>(R.id.programsList)?.adapter?.itemCount == 2 }

        // The check-in at the end of the list: refused while the server is away, then saved once.
        main.findViewById<RecyclerView>(R.id.programsList).row(0).performClick()
        // The first program opens with its two workouts.
        until { main.findViewById<RecyclerView>(R.id.workouts_list)?.adapter?.itemCount == 2 }
        val workout = openWorkout(main, 0)
        workout.findViewById<View>(R.id.button_list_view).performClick()
        until { workout.findViewById<RecyclerView>(R.id.workout_list_view) != null }
        val list = workout.findViewById<RecyclerView>(R.id.workout_list_view)
        // The check-in is in the last row of the list.
        val footer = list.adapter!!.itemCount - 1
        server.stop()
        later()
        list.row(footer).findViewById<View>(R.id.checkin_btn).performClick()
        AppStart.settle()
        // seconds(0) still runs half a second, so the failed request's answer is handled.
        seconds(0)
        // After the refusal the progress spinner is hidden and the button is enabled again for
        // another try.
        assertEquals(View.GONE, list.row(footer).findViewById<View>(R.id.progressCheckin).visibility)
        assertTrue(list.row(footer).findViewById<View>(R.id.checkin_btn).isEnabled)
        serverBack(port)
        later()
        list.row(footer).findViewById<View>(R.id.checkin_btn).performClick()
        // A saved check-in disables the button.
        until { !list.row(footer).findViewById<View>(R.id.checkin_btn).isEnabled }
        val checkIn = server.areas.filterIsInstance<ProgramsArea>().single().checkIns.single()
        // One check-in, for workout 11 of program 1.
        assertEquals(11 to 1, checkIn.workout to checkIn.program_id)
    }

    @Test
    fun aFormVideoAlreadySavedPlaysInsteadOfTheCamera() {
        // storeFile keeps the bytes on the server and returns their URL.
        val url = server.storeFile(byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray(), "video/mp4", "mp4")
        // Client 2's saved form video for exercise 101 is set before the app loads.
        server.areas.filterIsInstance<ProgramsArea>().single().formVideos[2] = mutableMapOf(101 to url)
        val main = start()
        openProgram(main, 0)
        val workout = openWorkout(main, 0)
        workout.findViewById<View>(R.id.button_list_view).performClick()
        until { workout.findViewById<RecyclerView>(R.id.workout_list_view) != null }
        later()
        workout.findViewById<RecyclerView>(R.id.workout_list_view).row(1).findViewById<View>(R.id.exercise_video_btn).performClick()
        val video = workout.dialog("video").requireView()
        // After a second the dialog is still open, where without a saved video it closes for want
        // of a camera.
        seconds(1)
        assertTrue(workout.dialog("video").isVisible)
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.video_record_new_button).visibility)
        // The record button is hidden and the button for a new recording is shown.
        assertEquals(View.INVISIBLE, video.findViewById<View>(R.id.video_record_button).visibility)
        // The saved video's URL is what the player plays.
        assertEquals(url, shadowOf(video.findViewById<VideoView>(R.id.workout_video_playback)).videoPath)
    }
}
