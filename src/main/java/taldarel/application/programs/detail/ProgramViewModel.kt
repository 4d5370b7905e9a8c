/*
 * Loads one program from the API and exposes it together with View visibility values for loading,
 * instructions and no-results that the layout can bind directly. The selection callbacks are
 * passed in by whoever builds it, so the screen forwards workout and attachment choices without
 * knowing where they lead. fetchProgram reports back through its complete callback after the
 * LiveData fields are updated.
 */
package taldarel.application.programs.detail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import taldarel.model.Attachment
import taldarel.model.Program
import taldarel.model.ProgramListItem
import taldarel.model.Workout
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProgramViewModel(
    var programItem: ProgramListItem,
    var didSelectWorkout: (Workout) -> Unit,
    var didSelectAttachments: (List<Attachment>) -> Unit
) : ViewModel() {
    private val api = NetworkProvider.ptdApi()
    var loading = MutableLiveData<Int>()
    var instructions = MutableLiveData<Int>()
    /**
     * Starts hidden; only a successful load with an empty, non-null workout list shows it.
     */
    var displayNoResults = MutableLiveData<Int>().apply { postValue(View.GONE) }
    private val _program = MutableLiveData<Program?>()
    val program: LiveData<Program?> = _program

    fun fetchProgram(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers()
        loading.value = View.VISIBLE
        displayNoResults.value = View.GONE
        // Without stored identifiers no request is sent and complete is never called.
        identifiers?.let { ids ->
            api.getProgram(ids.trainer, ids.client, programItem.id)
                .enqueue(object : Callback<Program> {
                    override fun onResponse(call: Call<Program>, response: Response<Program>) {
                        if (response.isSuccessful) {
                            val program = response.body()
                            program?.mapResultsToExercises()
                            // Retrofit delivers enqueue callbacks on the main thread on Android,
                            // so value can be set directly.
                            _program.value = program
                            UserPreferences().setDisplayAppRatingPrompt(program?.can_prompt_for_review ?: false)
                            loading.value = View.GONE
                            // A missing instructions string counts as length 0, so both it and an
                            // empty string give GONE, while a single character gives VISIBLE.
                            instructions.value = if (program?.instructions?.length ?: 0 > 0) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            if (program?.workouts?.isEmpty() == true) {
                                displayNoResults.value = View.VISIBLE
                            }
                            complete(Result.success(true))
                        } else {
                            loading.value = View.GONE
                            complete(Result.failure(Exception(response.message())))
                        }
                    }

                    override fun onFailure(call: Call<Program>, t: Throwable) {
                        loading.value = View.GONE
                        complete(Result.failure(t))
                    }
                })
        }
    }
}
