package taldarel.application.programs.list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.Attachment
import taldarel.model.ProgramListItem
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * The client's programs and a search over their names. listItems holds every program and results
 * the ones matching the current query; the visibility values drive the layout directly.
 */
class ProgramsViewModel(
    var didSelectProgram: (ProgramListItem) -> Unit,
    var didSelectAttachments: (List<Attachment>) -> Unit
) : ViewModel() {
    private val api = NetworkProvider.ptdApi()
    var loading = MutableLiveData<Int>().apply { value = View.GONE }
    var displayNoResults = MutableLiveData<Int>().apply { value = View.GONE }
    var displayNoSearchResults = MutableLiveData<Int>().apply { value = View.GONE }
    var noSearchResultsLabel = MutableLiveData<String>()

    private val _listItems = MutableLiveData<List<ProgramListItem>>()
    val listItems: LiveData<List<ProgramListItem>> = _listItems
    private val _results = MutableLiveData<List<ProgramListItem>>()
    val results: LiveData<List<ProgramListItem>> = _results

    /**
     * Null while no search is running; the programs list shows then and the results list is
     * empty.
     */
    var query: String? = null
        private set

    fun fetchPrograms(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers() ?: return
        loading.value = View.VISIBLE
        api.getPrograms(identifiers.trainer, identifiers.client).enqueue(object : Callback<List<ProgramListItem>> {
            override fun onResponse(call: Call<List<ProgramListItem>>, response: Response<List<ProgramListItem>>) {
                loading.value = View.GONE
                val items = response.body()
                if (!response.isSuccessful || items == null) {
                    complete(Result.failure(Exception(response.message())))
                    return
                }
                _listItems.value = items
                displayNoResults.value = if (items.isEmpty()) View.VISIBLE else View.GONE
                // A search that was running when the list reloaded is applied to the new list.
                search(query)
                complete(Result.success(true))
            }

            override fun onFailure(call: Call<List<ProgramListItem>>, t: Throwable) {
                loading.value = View.GONE
                complete(Result.failure(t))
            }
        })
    }

    /**
     * Keeps the programs whose name or description contains text, ignoring case. A null or blank
     * text ends the search.
     */
    fun search(text: String?) {
        query = text?.takeIf { it.isNotBlank() }
        val q = query
        if (q == null) {
            _results.value = emptyList()
            displayNoSearchResults.value = View.GONE
            return
        }
        val matches = listItems.value.orEmpty().filter {
            it.name.contains(q, ignoreCase = true) || it.description.orEmpty().contains(q, ignoreCase = true)
        }
        _results.value = matches
        noSearchResultsLabel.value = "No programs match \"$q\""
        displayNoSearchResults.value = if (matches.isEmpty()) View.VISIBLE else View.GONE
    }

    val isSearching: Boolean
        get() = query != null
}
