/*
 * Holds the workout shown on the landing screen and reloads it from the API. setWorkout is the
 * only writer of the workout LiveData and of totalExercises, so the count always matches the shown
 * workout. loading is switched around each request. The selection callbacks come from outside and
 * are called by the fragment.
 */
package taldarel.application.workout.landing

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.Workout
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * The workout's start screen: its title, exercise count and notes, refreshed from the server, and
 * the ways in (overview, list, cards) or out.
 */
class WorkoutLandingViewModel(
    workout: Workout,
    val didSelectOverview: (Workout) -> Unit,
    val didSelectList: (Workout) -> Unit,
    val didSelectCards: (Workout) -> Unit,
    val didSelectDismiss: () -> Unit
) : ViewModel() {
    private val api = NetworkProvider.ptdApi()
    /**
     * Holds View.VISIBLE or View.GONE, so a layout can bind it straight to a visibility.
     */
    var loading = MutableLiveData<Int>().apply { value = View.GONE }
    private val _workout = MutableLiveData<Workout>()
    val workout: LiveData<Workout> = _workout
    var totalExercises = MutableLiveData<String>()

    init {
        setWorkout(workout)
    }

    private fun setWorkout(workout: Workout) {
        _workout.value = workout
        val count = workout.exercises.size
        // For example, 1 gives "1 exercise", 0 gives "0 exercises" and 5 gives "5 exercises".
        totalExercises.value = if (count == 1) "1 exercise" else "$count exercises"
    }

    /**
     * Loads the workout again, with the client's latest results for its exercises.
     */
    fun fetchWorkout(complete: (Result<Boolean>) -> Unit) {
        // With no saved identifiers or no current workout, it returns without showing loading and
        // without calling complete.
        val identifiers = UserPreferences().getIdentifiers() ?: return
        val current = _workout.value ?: return
        loading.value = View.VISIBLE
        // Retrofit on Android delivers these callbacks on the main thread, which setting
        // LiveData.value requires.
        api.getWorkout(identifiers.trainer, identifiers.client, current.id).enqueue(object : Callback<Workout> {
            override fun onResponse(call: Call<Workout>, response: Response<Workout>) {
                loading.value = View.GONE
                val workout = response.body()
                // A success status with an empty body still counts as a failure, reported with the
                // HTTP status message.
                if (response.isSuccessful && workout != null) {
                    setWorkout(workout)
                    complete(Result.success(true))
                } else {
                    complete(Result.failure(Exception(response.message())))
                }
            }

            override fun onFailure(call: Call<Workout>, t: Throwable) {
                loading.value = View.GONE
                complete(Result.failure(t))
            }
        })
    }
}
