package taldarel.application.tracking.habits.list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.Habit
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.store.UserPreferences

/**
 * Behind the list of the client's habits; a tapped habit goes to didSelectHabit, which opens its
 * schedule and stats.
 */
class HabitsListViewModel(val didSelectHabit: (Habit) -> Unit) : ViewModel() {
    private val api: PtdAPI = NetworkProvider.ptdApi()

    /** View visibility constants for the loading overlay and the empty state. */
    var loading = MutableLiveData<Int>(View.GONE)
    var displayEmpty = MutableLiveData<Int>(View.GONE)

    private val _listItems = MutableLiveData<List<Habit>>()
    val listItems: LiveData<List<Habit>> = _listItems

    /**
     * complete receives only failures; a successful answer updates listItems instead.
     */
    fun fetchHabits(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().identifiers ?: return
        loading.value = View.VISIBLE
        api.getHabits(identifiers.trainer, identifiers.client).enqueue(object : Callback<List<Habit>> {
            override fun onResponse(call: Call<List<Habit>>, response: Response<List<Habit>>) {
                loading.value = View.GONE
                if (!response.isSuccessful) {
                    complete(Result.failure(Exception(response.message())))
                    return
                }
                val items = response.body() ?: listOf()
                _listItems.value = items
                displayEmpty.value = if (items.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<List<Habit>>, t: Throwable) {
                loading.value = View.GONE
                complete(Result.failure(t))
            }
        })
    }
}
