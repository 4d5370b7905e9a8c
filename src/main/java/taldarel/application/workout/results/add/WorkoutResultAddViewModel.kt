/*
 * Posts a new result record for one exercise of the running workout. On success it adds the
 * server's copy of the record to model under cardId and tells workoutModel that a result was
 * saved. saving and saved are visibility values for the form's spinner and its saved mark.
 */
package taldarel.application.workout.results.add

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.application.workout.WorkoutExerciseViewModel
import taldarel.application.workout.WorkoutViewModel
import taldarel.model.ResultRecord
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * Adds a set to an exercise of the running workout. field is the result column the form opens at
 * and cardId the card (or list) the set is entered from; a saved set joins model's session sets.
 */
class WorkoutResultAddViewModel(
    val model: WorkoutExerciseViewModel,
    private val workoutModel: WorkoutViewModel,
    val cardId: String?,
    val field: Int
) : ViewModel() {
    private val api = NetworkProvider.ptdApi()
    var saving = MutableLiveData<Int>().apply { value = View.GONE }
    var saved = MutableLiveData<Int>().apply { value = View.GONE }

    fun saveRecord(record: ResultRecord, complete: (Result<Boolean>) -> Unit) {
        // With no saved identifiers it returns at once, and complete is never called.
        val identifiers = UserPreferences().getIdentifiers() ?: return
        saving.value = View.VISIBLE
        // The exercise is named by its exercise_id and the workout by workoutModel's id.
        api.exerciseAddRecord(identifiers.trainer, identifiers.client, model.exercise.exercise_id, workoutModel.workout.id, record)
            .enqueue(object : Callback<ResultRecord> {
                override fun onResponse(call: Call<ResultRecord>, response: Response<ResultRecord>) {
                    saving.value = View.GONE
                    val savedRecord = response.body()
                    if (response.isSuccessful && savedRecord != null) {
                        // The record returned by the server is stored, not the one that was sent.
                        // model is updated before didSaveResult, so anything reacting to that call
                        // already sees the new set.
                        saved.value = View.VISIBLE
                        model.addRecord(savedRecord, cardId)
                        workoutModel.didSaveResult(cardId)
                        complete(Result.success(true))
                    } else {
                        // A success status with no body is treated as a failure, and saved stays
                        // hidden.
                        complete(Result.failure(Exception(response.message())))
                    }
                }

                override fun onFailure(call: Call<ResultRecord>, t: Throwable) {
                    saving.value = View.GONE
                    complete(Result.failure(t))
                }
            })
    }
}
