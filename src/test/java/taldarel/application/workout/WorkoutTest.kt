/*
 * Checks the workout view model against the server. Each test signs in a client and loads a
 * workout through the landing view model's fetchWorkout. It waits for that callback before reading
 * the workout, then wraps it in a WorkoutViewModel. The tests check card order, the last result
 * shown, check-in and the rating prompt on exit.
 */
package taldarel.application.workout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import taldarel.ServerTest
import taldarel.application.workout.card.WorkoutCardViewModel
import taldarel.application.workout.landing.WorkoutLandingViewModel
import taldarel.model.ResultRecord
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
        // fetchWorkout reports through a callback, so the result is captured and polled instead of
        // returned.
        landing.fetchWorkout { result = it }
        waitFor { result != null }
        // A failed fetch stops the test here, before workout.value is read with !!.
        assertTrue(result!!.isSuccess)
        return landing.workout.value!!
    }

    private fun workoutViewModel(workout: Workout, event: ScheduleEvent? = null, rating: () -> Unit = {}) =
        WorkoutViewModel(workout, event, 1, WorkoutViewModel.ViewState.List, {}, {}, {}, { _, _, _ -> }, { _, _, _ -> }, rating)

    @Test
    fun cardsGoSetBySetAndTheExercisesOfACircuitTakeTurns() {
        signIn(client = 2, trainer = 1)
        val circuit = workoutViewModel(loadWorkout(21))
        // Each card becomes "name setNumber"; any item that is not a card must be a
        // WorkoutSection, whose title is used, or the cast throws.
        val names = circuit.cardItems.map { (it as? WorkoutCardViewModel)?.let { card -> "${card.exercise.name} ${card.exercise.setNumber}" } ?: (it as WorkoutSection).title }
        // Worked: the flatMap over 1..3 gives set 1 of all three exercises, then set 2, then set
        // 3, so nine cards follow the heading.
        assertEquals(
            listOf("Circuit") + (1..3).flatMap { listOf("Kettlebell Swing $it", "Push-up $it", "Rowing Machine $it") },
            names
        )
        // Minus one drops the heading, so the nine cards must carry nine distinct ids.
        assertEquals(names.size - 1, circuit.cardItems.filterIsInstance<WorkoutCardViewModel>().map { it.id }.toSet().size)
    }

    @Test
    fun beforeAnySetTheLastResultIsTheLatestDaysFirstSet() {
        signIn(client = 2, trainer = 1)
        val workout = workoutViewModel(loadWorkout(11))
        val squat = workout.exerciseViewModels.first { it.exercise.exercise_id == 101 }
        // With no set logged yet, the last result for exercise 101 must be dated two days before
        // today.
        assertEquals(LocalDate.now().minusDays(2).toString(), squat.lastResult.value!!.date)
    }

    @Test
    fun checkinIsRecordedForTheWorkoutsEventAndAnUnknownWorkoutFails() {
        signIn(client = 2, trainer = 1)
        val event = ScheduleEvent(77, "program", "", "Lower Body A", null, "${LocalDate.now()} 07:00:00", null, null)
        var result: Result<Boolean>? = null
        workoutViewModel(loadWorkout(11), event).checkin { result = it }
        waitFor { result != null }
        assertTrue(result!!.isSuccess)
        // single() on the area and on its check-ins also proves exactly one check-in was stored.
        val checkIn = server.areas.filterIsInstance<taldarel.stubserver.ProgramsArea>().single().checkIns.single()
        assertEquals(77, checkIn.event_id)

        result = null
        // Workout 999 is unknown to the server, so the same call must report failure through the
        // callback.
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

        // Nine records, with the last argument running 1 to 9: one short of ten.
        repeat(9) { pushUp.addRecord(ResultRecord(LocalDate.now().toString(), "", null, emptyList(), it + 1), null) }
        workout.didSelectExit { finished++ }
        // With nine sets, leaving asks for no rating and the finish callback runs once.
        assertEquals(0 to 1, ratings to finished)

        pushUp.addRecord(ResultRecord(LocalDate.now().toString(), "", null, emptyList(), 10), null)
        workout.didSelectExit { finished++ }
        // Worked: of the two exits after the tenth set, only one asks for the rating and only one
        // finishes, so ratings goes 0 to 1 and finished 1 to 2.
        workout.didSelectExit { finished++ }
        assertEquals(1 to 2, ratings to finished)
    }
}
