/*
 * Backs a form that adds, edits or deletes one set of tracked results. The Entry passed in seeds
 * the result date, the notes and one field per sorted column, and the screen then replaces the
 * date and fields through setters. The saving LiveData holds a View visibility constant that
 * doubles as the busy flag, and every change to it reruns revalidate through an observer attached
 * in init. saveRecord does not call validate itself. After a request ends, success invokes
 * saveComplete without calling complete, and failure calls complete with the error.
 */
package taldarel.application.tracking.resultsTracking.addEdit

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import java.util.Date

import okhttp3.ResponseBody

import taldarel.model.ResultRecord
import taldarel.model.ResultSet
import taldarel.model.ResultSetRecord
import taldarel.model.ResultTracking
import taldarel.model.ResultTrackingDateValue
import taldarel.model.ResultTrackingDecimalValue
import taldarel.model.ResultTrackingIntegerValue
import taldarel.model.ResultTrackingPostResult
import taldarel.model.ResultTrackingTextValue
import taldarel.model.ResultTrackingTimeValue
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.serverDate
import taldarel.shared.helpers.shortDate
import taldarel.shared.helpers.strServerDate
import taldarel.store.UserPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultTrackingFormViewModel(
    entry: Entry,
    val onDismiss: () -> Unit,
) : ViewModel() {
    /**
     * Invoked after any request succeeds, in place of the complete callback; while null, success
     * goes unreported.
     */
    var saveComplete: (() -> Unit)? = null
    private val api: PtdAPI = NetworkProvider.ptdApi()
    private val mode: Entry = entry
    /**
     * Holds View.VISIBLE while a request is in flight and View.GONE otherwise, so a view can bind
     * it directly as a visibility.
     */
    var saving = MutableLiveData<Int>()
    private val _canSave = MutableLiveData(false)
    val canSave: LiveData<Boolean> = _canSave

    private val _resultDate = MutableLiveData<Date>()
    val resultDate: LiveData<Date> = _resultDate
    val resultDateText: LiveData<String> = Transformations.map(_resultDate) { date ->
        date.shortDate()
    }

    /**
     * Because init runs after these declarations, this setter can already reach saving and
     * _canSave when populateForm assigns notes.
     */
    var notes: String = ""
        set(value) {
            field = value
            revalidate()
        }

    /**
     * Always replaced as a whole list, never changed in place; its order follows columnsSorted.
     */
    var fields: List<ResultTrackingFormField> = listOf()
        private set

    init {
        // Set before the observer is attached, so the observer's immediate first callback sees an
        // idle form and canSave starts true.
        saving.value = View.GONE
        // Saving is allowed again, or no longer, whenever a request starts or ends.
        saving.observeForever { revalidate() }
        populateForm(entry)
        revalidate()
    }

    private fun populateForm(mode: Entry) {
        if (mode is Entry.Add) {
            _resultDate.value = Date()
            notes = ""
            fields = mode.item.columnsSorted.map { ResultTrackingFieldFactory.makeField(it) }
        } else if (mode is Entry.Edit) {
            // Falls back to the current time when the stored date string yields null.
            _resultDate.value = mode.date.strServerDate() ?: Date()
            notes = mode.record.note
            fields = mode.item.columnsSorted.map {
                // Prefill from the first stored record matching this column
                val entry = mode.record.records.firstOrNull { r -> r.recordset_id == it.id }
                ResultTrackingFieldFactory.makeField(it, entry?.record)
            }
        }
    }

    fun setResultDate(date: Date) {
        _resultDate.value = date
        revalidate()
    }

    fun updateField(updated: ResultTrackingFormField) {
        // Replaces every field whose id matches; if none matches, the list is unchanged.
        fields = fields.map { if (it.id == updated.id) updated else it }
        revalidate()
    }

    private fun revalidate() {
        // Only the request state decides canSave, since field contents are checked separately by
        // validate. For example, VISIBLE gives false, and a null value counts as GONE and gives
        // true.
        var isValid = (saving.value ?: View.GONE) == View.GONE
        _canSave.value = isValid
    }

    fun canDelete(): Boolean {
        // Only an Edit entry has a stored set that can be deleted.
        return mode is Entry.Edit
    }

    fun validate(): Boolean {
        for (field in fields) {
            // The checks are exhaustive over the value types: date values always pass and time
            // values need hasValue. The first failing field ends the loop, and an empty field list
            // returns true.
            val isValid = when (val value = field.value) {
                is ResultTrackingIntegerValue -> value.text.isValid()
                is ResultTrackingDecimalValue -> value.text.isValid()
                is ResultTrackingTimeValue -> value.hasValue
                is ResultTrackingDateValue -> true
                is ResultTrackingTextValue -> value.text.isValid()
            }
            if (!isValid) return false
        }
        return true
    }

    private fun String.isValid(): Boolean {
        return this.isNotBlank()
    }

    fun saveRecord(complete: (Result<Boolean>) -> Unit) {
        // Without stored identifiers this returns without calling complete or changing saving.
        val identifiers = UserPreferences().identifiers ?: return

        // Set before the request so canSave turns false while the request is running.
        saving.value = View.VISIBLE
        val record = buildResultRecord()
        when (mode) {
            is Entry.Add -> {
                api.resultTrackingItemAddRecord(identifiers.trainer, identifiers.client, mode.item.id, record).enqueue(object: Callback<ResultTrackingPostResult> {
                    override fun onResponse(call: Call<ResultTrackingPostResult>, response: Response<ResultTrackingPostResult>) {
                        if (response.isSuccessful) {
                            saving.value = View.GONE
                            saveComplete?.invoke()
                        } else {
                            saving.value = View.GONE
                            // Wraps the HTTP status message of the rejected response.
                            complete(Result.failure(Exception(response.message())))
                        }
                    }

                    override fun onFailure(call: Call<ResultTrackingPostResult>, e: Throwable) {
                        saving.value = View.GONE
                        complete(Result.failure(e))
                    }
                })
            }
            is Entry.Edit -> {
                api.resultTrackingItemEditRecord(identifiers.trainer, identifiers.client, mode.item.id, record).enqueue(object: Callback<ResultTrackingPostResult> {
                    override fun onResponse(call: Call<ResultTrackingPostResult>, response: Response<ResultTrackingPostResult>) {
                        if (response.isSuccessful) {
                            saving.value = View.GONE
                            saveComplete?.invoke()
                        } else {
                            saving.value = View.GONE
                            complete(Result.failure(Exception(response.message())))
                        }
                    }

                    override fun onFailure(call: Call<ResultTrackingPostResult>, e: Throwable) {
                        saving.value = View.GONE
                        complete(Result.failure(e))
                    }
                })
            }
        }
    }

    fun deleteRecord(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().identifiers ?: return
        // In Add mode this returns silently.
        val item = mode as? Entry.Edit ?: return
        saving.value = View.VISIBLE
        // The set to delete is named by item id, the stored date string and set number, not by a
        // record body.
        api.resultTrackingItemDeleteRecord(identifiers.trainer, identifiers.client, item.item.id, item.date, item.setNumber).enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    saving.value = View.GONE
                    saveComplete?.invoke()
                } else {
                    saving.value = View.GONE
                    complete(Result.failure(Exception(response.message())))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                saving.value = View.GONE
                complete(Result.failure(e))
            }
        })
    }

    private fun buildResultRecord(): ResultRecord {
        // Fields whose serializedValue is null are left out rather than sent empty. For example,
        // three fields with one null produce two records.
        val records = fields.mapNotNull { ResultSetRecord(null, it.id, it.serializedValue ?: return@mapNotNull null, null) }
        // Add sends no set number, while Edit sends the stored one with the record.
        val setNumber = when (mode) {
            is Entry.Add -> null
            is Entry.Edit -> mode.setNumber
        }
        // Uses the current time if no date has been set.
        val date = _resultDate.value?.serverDate() ?: Date().serverDate()
        return ResultRecord(date, notes, null, records, setNumber)
    }

    /**
     * Chooses between creating a new set and editing or deleting a stored one.
     */
    sealed class Entry {
        data class Add(val item: ResultTracking) : Entry()
        data class Edit(val item: ResultTracking, val record: ResultSet, val setNumber: Int, val date: String) : Entry()
    }
}
