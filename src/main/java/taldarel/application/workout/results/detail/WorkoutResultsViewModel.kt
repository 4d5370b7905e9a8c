package taldarel.application.workout.results.detail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.Exercise
import taldarel.model.ExerciseResult
import taldarel.model.ResultSet
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * An exercise's past results, for the results table, the chart and the chart options. filterIndex
 * 0 loads the results from all programs, 1 those of the program the exercise's workout is in.
 * onDismiss runs when the chart options close.
 */
class WorkoutResultsViewModel(
    val parentExercise: Exercise,
    val didSelectEditResult: (ExerciseResult, ResultSet, Int, String) -> Unit,
    val didSelectResultOptions: (WorkoutResultsViewModel) -> Unit,
    val onDismiss: () -> Unit
) : ViewModel() {
    private val api = NetworkProvider.ptdApi()
    var loading = MutableLiveData<Int>().apply { value = View.GONE }
    var displayNoResults = MutableLiveData<Int>().apply { value = View.GONE }

    private val _result = MutableLiveData<ExerciseResult>()
    val result: LiveData<ExerciseResult> = _result

    var filterIndex = 0

    private var leftIndex = 0
    private var rightIndex = -1

    /**
     * The recordset plotted on the left axis; one past the recordsets falls back to 0.
     */
    var recordIndexLeft: Int
        get() = if (leftIndex >= (result.value?.recordsets?.size ?: 0)) 0 else leftIndex
        set(value) {
            leftIndex = value
        }

    /**
     * The recordset plotted on the right axis, or null for none: unset (-1 or any negative), the
     * same as the left one, or past the recordsets.
     */
    var recordIndexRight: Int?
        get() = if (rightIndex < 0 || rightIndex == recordIndexLeft || rightIndex >= (result.value?.recordsets?.size ?: 0)) null else rightIndex
        set(value) {
            rightIndex = value ?: -1
        }

    fun setResult(result: ExerciseResult) {
        _result.value = result
        displayNoResults.value = if (result.records_by_day.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * complete receives failures only; a loaded result goes to result.
     */
    fun fetchResultItem(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers() ?: return
        loading.value = View.VISIBLE
        api.getExerciseResults(identifiers.trainer, identifiers.client, parentExercise.exercise_id, parentExercise.workout, filterIndex == 1)
            .enqueue(object : Callback<ExerciseResult> {
                override fun onResponse(call: Call<ExerciseResult>, response: Response<ExerciseResult>) {
                    loading.value = View.GONE
                    val result = response.body()
                    if (response.isSuccessful && result != null) {
                        setResult(result)
                    } else {
                        complete(Result.failure(Exception(response.message())))
                    }
                }

                override fun onFailure(call: Call<ExerciseResult>, t: Throwable) {
                    loading.value = View.GONE
                    complete(Result.failure(t))
                }
            })
    }
}
