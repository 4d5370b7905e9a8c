package taldarel.application.workout

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import taldarel.ServerTest
import taldarel.application.workout.card.WorkoutCardViewModel
import taldarel.application.workout.landing.WorkoutLandingViewModel
import taldarel.application.workout.results.add.WorkoutResultAddViewModel
import taldarel.model.ResultRecord
import taldarel.model.ResultSetRecord
import taldarel.model.ScheduleEvent
import taldarel.model.Workout
import taldarel.model.WorkoutSection
import taldarel.store.UserPreferences

@RunWith(RobolectricTestRunner::class)
class WorkoutTest : ServerTest() {

    /** The workout as the landing screen loads it from the server. */
    private fun loadWorkout(id: Int): Workout {
        val landing = WorkoutLandingViewModel(Workout(id, "", null, 0, emptyList(), null), {}, {}, {}, {})
        var result: Result<Boolean>? = null
        landing.fetchWorkout { result = it }
        waitFor { result != null }
        assertTrue(result!!.isSuccess)
        return landing.workout.value!!
    }

    private fun workoutViewModel(workout: Workout, event: ScheduleEvent? = null, rating: () -> Unit = {}) =
        WorkoutViewModel(workout, event, 1, WorkoutViewModel.ViewState.List, {}, {}, {}, { _, _, _ -> }, { _, _, _ -> }, rating)

    private fun save(viewModel: WorkoutResultAddViewModel, vararg values: Pair<String, String>): Result<Boolean> {
        var result: Result<Boolean>? = null
        val records = values.map { ResultSetRecord(null, it.first, it.second, null) }
        viewModel.saveRecord(ResultRecord("${LocalDate.now()} 09:30:00", "", null, records, null)) { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun cardsGoSetBySetAndTheExercisesOfACircuitTakeTurns() {
        signIn(client = 2, trainer = 1)
        val circuit = workoutViewModel(loadWorkout(21))
        val names = circuit.cardItems.map { (it as? WorkoutCardViewModel)?.let { card -> "${card.exercise.name} ${card.exercise.setNumber}" } ?: (it as WorkoutSection).title }
        assertEquals(
            listOf("Circuit") + (1..3).flatMap { listOf("Kettlebell Swing $it", "Push-up $it", "Rowing Machine $it") },
            names
        )
        assertEquals(names.size - 1, circuit.cardItems.filterIsInstance<WorkoutCardViewModel>().map { it.id }.toSet().size)

        val landing = WorkoutLandingViewModel(loadWorkout(11), {}, {}, {}, {})
        assertEquals("3 exercises", landing.totalExercises.value)
        val lower = workoutViewModel(landing.workout.value!!)
        val cards = lower.cardItems.map { (it as? WorkoutCardViewModel)?.let { card -> "${card.exercise.exercise_id}/${card.exercise.setNumber}" } ?: (it as WorkoutSection).title }
        assertEquals(listOf("Main lifts", "101/1", "101/2", "101/3", "102/1", "102/2", "102/3", "Core", "103/1", "103/2"), cards)
        assertEquals(5, lower.listItems.size)
        // The cards of one exercise share its set records.
        assertEquals(1, lower.cardItems.filterIsInstance<WorkoutCardViewModel>().filter { it.exercise.exercise_id == 101 }.map { it.exerciseViewModel }.toSet().size)
    }

    @Test
    fun savedSetsAreNumberedListedAndFeedTheLastResult() {
        signIn(client = 2, trainer = 1)
        val workout = workoutViewModel(loadWorkout(11))
        val squat = workout.exerciseViewModels.first { it.exercise.exercise_id == 101 }
        // Before any set, the last result is the latest seeded day's first set.
        assertEquals(LocalDate.now().minusDays(2).toString(), squat.lastResult.value!!.date)

        val add = WorkoutResultAddViewModel(squat, workout, "1-1", 0)
        assertTrue(save(add, "201" to "70", "202" to "6").isSuccess)
        assertTrue(save(WorkoutResultAddViewModel(squat, workout, "1-2", 0), "201" to "70", "202" to "5").isSuccess)
        assertEquals(View.GONE, add.saving.value)
        assertEquals(View.VISIBLE, add.saved.value)
        assertEquals(2, squat.setCount)
        assertEquals(2, workout.totalSets())
        assertEquals("1-2", workout.resultSaved.value)
        assertEquals(2, squat.lastResult.value!!.set_number)
        assertEquals("70 kg, 6 reps", squat.recordForCard("1-1")!!.values(squat.exercise.exResults!!.columnsSorted))

        val today = server.areas.filterIsInstance<taldarel.stubserver.ProgramsArea>().single().records
            .filter { it.client == 2 && it.exercise_id == 101 && it.date == LocalDate.now().toString() }
        assertEquals(listOf(1, 2), today.map { it.set_number })

        // A set without any value, or with a column of another exercise, is refused.
        val blank = WorkoutResultAddViewModel(squat, workout, "1-3", 0)
        assertTrue(save(blank, "201" to "", "202" to " ").isFailure)
        assertTrue(save(blank, "206" to "12").isFailure)
        assertEquals(View.GONE, blank.saving.value)
        assertEquals(2, squat.setCount)
    }

    @Test
    fun checkinIsRecordedForTheWorkoutsEventAndAnUnknownWorkoutFails() {
        signIn(client = 2, trainer = 1)
        val event = ScheduleEvent(77, "program", "", "Lower Body A", null, "${LocalDate.now()} 07:00:00", null, null)
        var result: Result<Boolean>? = null
        workoutViewModel(loadWorkout(11), event).checkin { result = it }
        waitFor { result != null }
        assertTrue(result!!.isSuccess)
        val checkIn = server.areas.filterIsInstance<taldarel.stubserver.ProgramsArea>().single().checkIns.single()
        assertEquals(11, checkIn.workout)
        assertEquals(77, checkIn.event_id)
        assertEquals(1, checkIn.program_id)

        result = null
        workoutViewModel(Workout(999, "", null, 0, emptyList(), null)).checkin { result = it }
        waitFor { result != null }
        assertTrue(result!!.isFailure)
    }

    @Test
    fun leavingAsksForARatingOnceAfterTenSets() {
        signIn(client = 2, trainer = 1)
        var ratings = 0
        var finished = 0
        val workout = workoutViewModel(loadWorkout(12)) { ratings++ }
        val pushUp = workout.exerciseViewModels.single()
        UserPreferences().displayAppRatingPrompt = true

        repeat(9) { pushUp.addRecord(ResultRecord(LocalDate.now().toString(), "", null, emptyList(), it + 1), null) }
        workout.didSelectExit { finished++ }
        assertEquals(0 to 1, ratings to finished)

        pushUp.addRecord(ResultRecord(LocalDate.now().toString(), "", null, emptyList(), 10), null)
        workout.didSelectExit { finished++ }
        workout.didSelectExit { finished++ }
        assertEquals(1 to 2, ratings to finished)
    }
}
