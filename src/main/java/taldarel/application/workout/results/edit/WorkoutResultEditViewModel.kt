/*
 * Sends an edit or a delete for one past set, both keyed by the exercise's exercise_id and the day
 * date. Both requests share Completion, which hides saving and turns the response into a Result
 * for the caller. The view model never calls onDismiss itself.
 */
package taldarel.application.workout.results.edit

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.Exercise
import taldarel.model.ExerciseResult
import taldarel.model.ResultRecord
import taldarel.model.ResultSet
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * Edits or deletes one set of an exercise's past results: set number setNumber of the day date.
 * onDismiss runs after a save or a delete.
 */
class WorkoutResultEditViewModel(
    val exercise: Exercise,
    val entry: ExerciseResult,
    val set: ResultSet,
    val setNumber: Int,
    val date: String,
    val onDismiss: () -> Unit
) : ViewModel() {
    private val api = NetworkProvider.ptdApi()
    var saving = MutableLiveData<Int>().apply { value = View.GONE }

    fun saveRecord(record: ResultRecord, complete: (Result<Boolean>) -> Unit) {
        // With no saved identifiers it returns before saving is shown, and complete is never
        // called.
        val identifiers = UserPreferences().getIdentifiers() ?: return
        saving.value = View.VISIBLE
        api.exerciseEditRecord(identifiers.trainer, identifiers.client, exercise.exercise_id, date, record)
            .enqueue(Completion(complete))
    }

    fun deleteRecord(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers() ?: return
        saving.value = View.VISIBLE
        // The delete names the set by setNumber within the day, while the edit sends the whole
        // record.
        api.exerciseDeleteRecord(identifiers.trainer, identifiers.client, exercise.exercise_id, date, setNumber)
            .enqueue(Completion(complete))
    }

    /**
     * It is an inner class so it can reset the outer saving value. It is generic because only the
     * status is read, whatever the response body type of each call.
     */
    private inner class Completion<T>(private val complete: (Result<Boolean>) -> Unit) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            saving.value = View.GONE
            // Success depends on the status code alone; the body is not read.
            if (response.isSuccessful) {
                complete(Result.success(true))
            } else {
                complete(Result.failure(Exception(response.message())))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            saving.value = View.GONE
            complete(Result.failure(t))
        }
    }
}
