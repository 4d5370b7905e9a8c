/*
 * Uploads one exercise's form video for the stored trainer and client pair, then reports the
 * outcome through complete on the Retrofit callback. When no identifiers are stored, the call
 * returns without sending anything and complete is never called.
 */
package taldarel.application.workout.video

import androidx.lifecycle.ViewModel
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.Exercise
import taldarel.model.ExerciseResult
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * The client's form video for one exercise. An upload stores the video's new URL in the exercise's
 * results, where the video screen reads it.
 */
class WorkoutVideoViewModel(val exercise: Exercise) : ViewModel() {
    private val api = NetworkProvider.ptdApi()

    fun uploadWorkoutExerciseVideo(video: MultipartBody.Part, complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers() ?: return
        api.uploadWorkoutExerciseVideo(identifiers.trainer, identifiers.client, exercise.exercise_id, video)
            .enqueue(object : Callback<ExerciseResult> {
                override fun onResponse(call: Call<ExerciseResult>, response: Response<ExerciseResult>) {
                    val result = response.body()
                    if (response.isSuccessful && result != null) {
                        // An existing results object keeps its other fields and only gets the new
                        // URL; without one, the server's whole result becomes the exercise's
                        // results.
                        exercise.exResults?.let { it.form_video_url = result.form_video_url } ?: run { exercise.exResults = result }
                        complete(Result.success(true))
                    } else {
                        // A non-success answer, or one with no body, fails with the HTTP status
                        // message.
                        complete(Result.failure(Exception(response.message())))
                    }
                }

                override fun onFailure(call: Call<ExerciseResult>, t: Throwable) {
                    complete(Result.failure(t))
                }
            })
    }
}
