package taldarel.application.tracking.progressPhotos.list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.ProgressPhoto
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.store.UserPreferences

/**
 * Behind the client's progress photos: loads and deletes them and keeps the photos chosen for a
 * comparison, as positions in listItems. didSelectPhoto opens a photo, addPhoto the add form and
 * comparePhotos the comparison of the chosen photos.
 */
class ProgressPhotosListViewModel(
    val didSelectPhoto: (ProgressPhoto) -> Unit,
    val addPhoto: () -> Unit,
    private val comparePhotos: (List<ProgressPhoto>) -> Unit
) : ViewModel() {
    private val api: PtdAPI = NetworkProvider.ptdApi()

    /** View visibility constants for the loading overlay and the empty state. */
    var loading = MutableLiveData<Int>(View.GONE)
    var displayEmpty = MutableLiveData<Int>(View.GONE)

    private val _listItems = MutableLiveData<List<ProgressPhoto>>()
    val listItems: LiveData<List<ProgressPhoto>> = _listItems

    var selections: Set<Int> = setOf()
        private set
    val compareLabel = MutableLiveData(label())

    val isAtLimit get() = selections.size >= MAX_COMPARE
    val canCompare get() = selections.size >= MIN_COMPARE

    /**
     * complete receives only failures; a successful answer updates listItems and clears the
     * chosen photos, whose positions no longer hold.
     */
    fun fetchPhotos(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().identifiers ?: return
        loading.value = View.VISIBLE
        api.getProgressPhotos(identifiers.trainer, identifiers.client).enqueue(object : Callback<List<ProgressPhoto>> {
            override fun onResponse(call: Call<List<ProgressPhoto>>, response: Response<List<ProgressPhoto>>) {
                loading.value = View.GONE
                if (!response.isSuccessful) {
                    complete(Result.failure(Exception(response.message())))
                    return
                }
                setItems(response.body() ?: listOf())
            }

            override fun onFailure(call: Call<List<ProgressPhoto>>, t: Throwable) {
                loading.value = View.GONE
                complete(Result.failure(t))
            }
        })
    }

    /**
     * Chooses or un-chooses the photo at position; a new choice is ignored once MAX_COMPARE are
     * chosen.
     */
    fun toggleSelection(position: Int) {
        selections = when {
            selections.contains(position) -> selections - position
            isAtLimit -> selections
            else -> selections + position
        }
        compareLabel.value = label()
    }

    /** Opens the comparison of the chosen photos, oldest first; needs at least MIN_COMPARE. */
    fun compare() {
        val items = listItems.value ?: return
        if (!canCompare) return
        comparePhotos(selections.sorted().map { items[it] }.sortedBy { it.date })
    }

    /**
     * On success the photo leaves the list; complete receives the outcome either way.
     */
    fun deleteProgressPhoto(id: Int, complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().identifiers
        if (identifiers == null) {
            complete(Result.failure(Exception("")))
            return
        }
        api.deleteProgressPhoto(identifiers.trainer, identifiers.client, id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!response.isSuccessful) {
                    complete(Result.failure(Exception(response.message())))
                    return
                }
                setItems(listItems.value.orEmpty().filter { it.id != id })
                complete(Result.success(true))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                complete(Result.failure(t))
            }
        })
    }

    private fun setItems(items: List<ProgressPhoto>) {
        _listItems.value = items
        displayEmpty.value = if (items.isEmpty()) View.VISIBLE else View.GONE
        selections = setOf()
        compareLabel.value = label()
    }

    private fun label() =
        if (canCompare) "Compare ${selections.size} photos" else "Choose $MIN_COMPARE to $MAX_COMPARE photos to compare"

    companion object {
        const val MIN_COMPARE = 2
        /** The comparison screen has four places. */
        const val MAX_COMPARE = 4
    }
}
