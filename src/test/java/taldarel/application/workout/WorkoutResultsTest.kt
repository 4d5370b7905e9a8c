/*
 * Checks workout results, result editing and form video upload against the server. exercise()
 * fetches a workout through the landing view model and picks one exercise. results() loads that
 * exercise's past results with a chosen filter and fails the test on any error. call() turns a
 * callback-taking action into its Result by polling.
 */
package taldarel.application.workout

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import taldarel.ServerTest
import taldarel.application.workout.landing.WorkoutLandingViewModel
import taldarel.application.workout.results.detail.WorkoutResultsViewModel
import taldarel.application.workout.results.edit.WorkoutResultEditViewModel
import taldarel.application.workout.video.WorkoutVideoViewModel
import taldarel.model.Exercise
import taldarel.model.ResultRecord
import taldarel.model.ResultSetRecord
import taldarel.model.Workout

@RunWith(RobolectricTestRunner::class)
class WorkoutResultsTest : ServerTest() {

    private fun exercise(workout: Int, exercise: Int): Exercise {
        // Only the workout id matters here. fetchWorkout replaces the placeholder with the
        // server's workout.
        val landing = WorkoutLandingViewModel(Workout(workout, "", null, 0, emptyList(), null), {}, {}, {}, {})
        var result: Result<Boolean>? = null
        landing.fetchWorkout { result = it }
        waitFor { result != null }
        // Throws if the workout has no exercise with that id.
        return landing.workout.value!!.exercises.first { it.exercise_id == exercise }
    }

    private fun results(exercise: Exercise, filter: Int = 0): WorkoutResultsViewModel {
        val viewModel = WorkoutResultsViewModel(exercise, { _, _, _, _ -> }, {}, {})
        // The filter is set before fetching, so the request uses it.
        viewModel.filterIndex = filter
        viewModel.fetchResultItem { throw AssertionError(it.exceptionOrNull()) }
        waitFor { viewModel.result.value != null }
        return viewModel
    }

    private fun call(block: ((Result<Boolean>) -> Unit) -> Unit): Result<Boolean> {
        var result: Result<Boolean>? = null
        block { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun pastResultsFilterByProgramAndChartAxesFallBack() {
        signIn(client = 2, trainer = 1)
        val pushUp = exercise(12, 104)
        // Push-ups were done in both programs; "this program only" keeps the Strength Foundations day.
        val ownProgram = results(pushUp, filter = 1).result.value!!
        // Filter 1 keeps a single day, six days ago.
        assertEquals(listOf(LocalDate.now().minusDays(6).toString()), ownProgram.records_by_day!!.map { it.date })

        val squat = results(exercise(11, 101))
        // A valid right column is set first, so the values below are seen to clear it.
        squat.recordIndexRight = 1
        // None, the left column again, or a column past the end all mean no right axis.
        squat.recordIndexRight = -1
        assertNull(squat.recordIndexRight)
        squat.recordIndexRight = 0
        assertNull(squat.recordIndexRight)
        squat.recordIndexLeft = 5
        // A left column past the end falls back to column 0.
        assertEquals(0, squat.recordIndexLeft)
    }

    @Test
    fun aDeletedPastSetCanNeitherBeDeletedNorSavedAgain() {
        signIn(client = 2, trainer = 1)
        val squat = exercise(11, 101)
        val before = results(squat).result.value!!
        val day = before.recordsByDaySorted.first()
        val edit = WorkoutResultEditViewModel(squat, before, day.setsSorted[1], 2, day.date, {})
        // The changed record carries two sets for the same day.
        val changed = ResultRecord(day.date, "Last set better", null, listOf(ResultSetRecord(null, "201", "60", null), ResultSetRecord(null, "202", "8", null)), 2)

        // The first delete succeeds. Deleting or saving the same set again must fail.
        assertTrue(call { edit.deleteRecord(it) }.isSuccess)
        assertTrue(call { edit.deleteRecord(it) }.isFailure)
        assertTrue(call { edit.saveRecord(changed, it) }.isFailure)
    }

    @Test
    fun anUploadedFormVideoBecomesTheExercisesVideo() {
        signIn(client = 2, trainer = 1)
        val squat = exercise(11, 101)
        // The exercise starts with no form video.
        assertNull(squat.exResults!!.form_video_url)
        val video = WorkoutVideoViewModel(squat)
        // A four-byte body, so the upload is not empty.
        val part = MultipartBody.Part.createFormData("exercise_form_video", "workout-exercise.mp4", byteArrayOf(0, 0, 0, 24).toRequestBody("video/mp4".toMediaType()))
        assertTrue(call { video.uploadWorkoutExerciseVideo(part, it) }.isSuccess)
        // The view model writes the returned URL into the same Exercise object, under the server's
        // files/ path.
        assertTrue(squat.exResults!!.form_video_url!!.startsWith("${server.url}files/"))
        // A fresh fetch of the workout returns the same URL.
        assertEquals(squat.exResults!!.form_video_url, exercise(11, 101).exResults!!.form_video_url)

        val empty = MultipartBody.Part.createFormData("exercise_form_video", "workout-exercise.mp4", ByteArray(0).toRequestBody("video/mp4".toMediaType()))
        // An empty video body is refused.
        assertTrue(call { video.uploadWorkoutExerciseVideo(empty, it) }.isFailure)
    }
}
