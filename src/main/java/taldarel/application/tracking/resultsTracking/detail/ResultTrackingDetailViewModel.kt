/*
 * Holds the state of a detail screen for one tracked result: loading and empty-state visibility
 * flags, a selected date range with its display strings, and the fetched result as LiveData.
 * fetchResultItem requests the item with the parent result's id and passes a non-null body to
 * setResult, which moves the range to the first and last recorded days. Chart axis choices are
 * stored in UserPreferences. The getters check stored indexes against the current result before
 * the options list uses them. Callbacks given at construction pass add, edit, options and dismiss
 * actions to the owner.
 */
package taldarel.application.tracking.resultsTracking.detail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date
import taldarel.model.ResultSet
import taldarel.model.ResultTracking
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.shortDate
import taldarel.shared.helpers.strServerDate
import taldarel.store.UserPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultTrackingDetailViewModel(
    val parentResult: ResultTracking,
    val didSelectAddResult: () -> Unit,
    val didSelectEditResult: (ResultTracking, recordset: ResultSet, recordsetIndex: Int, title: String) -> Unit,
    val didSelectResultOptions: (ResultTrackingDetailViewModel) -> Unit,
    var onDismiss: () -> Unit
) : ViewModel(){
    private val api: PtdAPI = NetworkProvider.ptdApi()

    /**
     * Holds View visibility constants (GONE or VISIBLE) rather than booleans; it is set in init
     * and in the fetch callbacks.
     */
    var loading = MutableLiveData<Int>()
    var displayNoResults = MutableLiveData<Int>()

    var selectedStartDate: Date = Date()
        private set
    var startDate = MutableLiveData<String>()
    var selectedEndDate: Date = Date()
        private set
    var endDate = MutableLiveData<String>()

    private val _result = MutableLiveData<ResultTracking>()
    val result: LiveData<ResultTracking> = _result
    val parent: ResultTracking = parentResult

    init {
        this.loading.value = View.GONE
        this.displayNoResults.value = View.GONE
        // Default range: the last seven days
        this.setStartDate(Date(System.currentTimeMillis() - 604800000L))
        this.setEndDate(Date())
    }

    fun setResult(result: ResultTracking){
        val resultDays = result.recordsByDaySorted

        // The server dates of the first and last sorted days become the range; with no days, both
        // ends fall back to now.
        this.setStartDate(resultDays.firstOrNull()?.date?.strServerDate() ?: Date())
        this.setEndDate(resultDays.lastOrNull()?.date?.strServerDate() ?: Date())

        this._result.value = result
        this.displayNoResults.value = if (resultDays.count() == 0) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the Date and its shortDate text in step. Because the setter of selectedStartDate is
     * private, outside callers can only change the start date here.
     */
    fun setStartDate(date: Date){
        this.selectedStartDate = date
        this.startDate.value = date.shortDate()
    }

    fun setEndDate(date: Date){
        this.selectedEndDate = date
        this.endDate.value = date.shortDate()
    }

    fun getRecordIndexLeft(): Int {
        val left = UserPreferences().resultsLeftAxis
        val rs = this.result.value?.recordsets?.count() ?: 0
        // A stored left index past the end of recordsets falls back to 0; e.g. a stored 3 with 2
        // recordsets gives 0.
        return if (left >= rs) 0 else left
    }
    fun getRecordIndexRight(): Int? {
        val right = UserPreferences().resultsRightAxis
        // Gives null when no right axis is stored (-1), when it equals the left index, or when it
        // is outside columnsSorted; e.g. left 0 and stored right 0 give null.
        return if((right == -1) || right == this.getRecordIndexLeft() || right >= (this.result.value?.columnsSorted?.count() ?: 0))
            null
        else
            right
    }

    val title: String
        get() = parentResult.name

    fun fetchResultItem(complete: (Result<Boolean>) -> Unit) {
        val userDetails = UserPreferences().getIdentifiers()
        // Without stored identifiers the method returns at once, and loading is left unchanged.
        if (userDetails == null) return
        this.loading.value = View.VISIBLE

        api.getResultsTrackingItem(
            userDetails.trainer,
            userDetails.client,
            parentResult.id
        ).enqueue(object : Callback<ResultTracking?> {
            // On Android, Retrofit runs enqueue callbacks on the main thread, so setting LiveData
            // .value directly is allowed here.
            override fun onResponse(call: Call<ResultTracking?>, response: Response<ResultTracking?>) {
                if (!response.isSuccessful) {
                    loading.value = View.GONE
                    complete(Result.failure(Exception(response.message())))
                    return
                }
                val result = response.body()
                // A successful response with an empty body leaves the current result and date
                // range as they were.
                if (result != null) {
                    setResult(result)
                }
                loading.value = View.GONE
            }

            override fun onFailure(call: Call<ResultTracking?>, t: Throwable) {
                loading.value = View.GONE
                complete(Result.failure(t))
            }
        })
    }

    /**
     * Writes straight to preferences; the index is only checked when it is read back through
     * getRecordIndexLeft.
     */
    fun setRecordIndexLeft(index: Int) {
        UserPreferences().resultsLeftAxis = index
    }

    fun setRecordIndexRight(index: Int) {
        UserPreferences().resultsRightAxis = index
    }
}
