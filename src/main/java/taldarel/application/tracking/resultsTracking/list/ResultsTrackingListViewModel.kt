package taldarel.application.tracking.resultsTracking.list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.ResultTracking
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.store.UserPreferences

/**
 * Behind the list of the client's results tracking sheets; a tapped sheet goes to
 * didSelectResult, which opens its detail.
 */
class ResultsTrackingListViewModel(val didSelectResult: (ResultTracking) -> Unit) : ViewModel() {
    private val api: PtdAPI = NetworkProvider.ptdApi()

    /** View visibility constants for the loading overlay and the empty state. */
    var loading = MutableLiveData<Int>(View.GONE)
    var displayEmpty = MutableLiveData<Int>(View.GONE)

    private val _listItems = MutableLiveData<List<ResultTracking>>()
    val listItems: LiveData<List<ResultTracking>> = _listItems

    /**
     * complete receives only failures; a successful answer updates listItems instead.
     */
    fun fetchItems(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().identifiers ?: return
        loading.value = View.VISIBLE
        api.getResultsTracking(identifiers.trainer, identifiers.client).enqueue(object : Callback<List<ResultTracking>> {
            override fun onResponse(call: Call<List<ResultTracking>>, response: Response<List<ResultTracking>>) {
                loading.value = View.GONE
                if (!response.isSuccessful) {
                    complete(Result.failure(Exception(response.message())))
                    return
                }
                val items = response.body() ?: listOf()
                _listItems.value = items
                displayEmpty.value = if (items.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<List<ResultTracking>>, t: Throwable) {
                loading.value = View.GONE
                complete(Result.failure(t))
            }
        })
    }
}
