package taldarel.application.tracking.adherenceChart

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.AdherenceChart
import taldarel.model.AdherenceChartItem
import taldarel.model.AdherenceRating
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.longDayNameDate
import taldarel.shared.helpers.serverDate
import taldarel.shared.helpers.strServerDate
import taldarel.store.UserPreferences

/**
 * The client's adherence chart for the selected day: the items to follow with how well each was
 * followed, which the client rates. entryDates are the days with a rating, for the calendar.
 */
class AdherenceChartViewModel : ViewModel() {
    private val api: PtdAPI = NetworkProvider.ptdApi()

    /** View visibility constants for the loading and saving overlays. */
    var loading = MutableLiveData<Int>(View.GONE)
    var saving = MutableLiveData<Int>(View.GONE)

    var selectedDate: Date = Date()
        private set

    private val _currentDate = MutableLiveData<String>()
    val currentDate: LiveData<String> = _currentDate

    private val _chart = MutableLiveData<AdherenceChart>()
    val chart: LiveData<AdherenceChart> = _chart

    private val _entryDates = MutableLiveData<List<Date>>()
    val entryDates: LiveData<List<Date>> = _entryDates

    /** Counts the chart requests sent; only the answer to the latest one is shown. */
    private var chartRequest = 0

    /**
     * Selects the day and loads its chart; complete receives only failures.
     */
    fun setCurrentDate(date: Date, complete: (Result<Boolean>) -> Unit) {
        selectedDate = date
        _currentDate.value = date.longDayNameDate()
        val identifiers = UserPreferences().identifiers ?: return
        loading.value = View.VISIBLE
        api.getAdherenceChart(identifiers.trainer, identifiers.client, date.serverDate())
            .enqueue(ChartCallback(loading, complete))
    }

    /**
     * Stores how well the item was followed on the selected day; complete receives only failures.
     */
    fun rate(item: AdherenceChartItem, rating: AdherenceRating, complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().identifiers ?: return
        saving.value = View.VISIBLE
        api.rateAdherenceItem(identifiers.trainer, identifiers.client, item.id, selectedDate.serverDate(), rating.name)
            .enqueue(ChartCallback(saving, complete))
    }

    /**
     * Both requests answer with the day's chart: it replaces the shown one, and the overlay that
     * was shown for the request is hidden.
     */
    private inner class ChartCallback(
        private val overlay: MutableLiveData<Int>,
        private val complete: (Result<Boolean>) -> Unit
    ) : Callback<AdherenceChart> {
        private val request = ++chartRequest

        override fun onResponse(call: Call<AdherenceChart>, response: Response<AdherenceChart>) {
            overlay.value = View.GONE
            val chart = response.body()
            if (!response.isSuccessful || chart == null) {
                complete(Result.failure(Exception(response.message())))
                return
            }
            if (request != chartRequest) return
            _chart.value = chart
            _entryDates.value = chart.entry_dates.mapNotNull { it.strServerDate() }
        }

        override fun onFailure(call: Call<AdherenceChart>, t: Throwable) {
            overlay.value = View.GONE
            complete(Result.failure(t))
        }
    }
}
