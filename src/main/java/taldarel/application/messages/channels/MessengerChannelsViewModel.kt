/*
 * Keeps a list of messenger channels fetched from the API and a filtered result list for
 * searching, exposing both as LiveData alongside view-visibility values for a loading spinner and
 * a no-results message. fetchChannels fills the channel list and hides the spinner before invoking
 * its callback. search filters whatever channels are already held, so it finds nothing until a
 * fetch or setChannels has run.
 */
package taldarel.application.messages.channels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale
import taldarel.model.MessengerChannel
import taldarel.model.MessengerChannelContainer
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessengerChannelsViewModel (
    var didSelectChannel: (MessengerChannel) -> Unit
): ViewModel() {

    var isTrainerChat: Boolean = false

    private val api: PtdAPI = NetworkProvider.ptdApi()
    /**
     * Holds View.VISIBLE or View.GONE, as does displayNoResults.
     */
    var loading = MutableLiveData<Int>()
    var displayNoResults = MutableLiveData<Int>()
    private var searchTerm = ""

    private val _channels = MutableLiveData<List<MessengerChannel>>()
    val channels: LiveData<List<MessengerChannel>> = _channels

    private val _results = MutableLiveData<List<MessengerChannel>>()
    val results: LiveData<List<MessengerChannel>> = _results

    init {
        displayNoResults.value = View.GONE
    }

    fun setChannels(channels: List<MessengerChannel>) {
        _channels.value = channels
    }

    fun setResults(results: List<MessengerChannel>) {
        _results.value = results
        // Example: a search for "ab" with no matches shows the message, while an empty term also
        // gives an empty list but keeps the message hidden.
        if (results.isEmpty() && searchTerm.isNotEmpty()  ) {
            displayNoResults.value = View.VISIBLE
        } else {
            displayNoResults.value = View.GONE
        }
    }

    fun fetchChannels(complete: (Result<Boolean>) -> Unit) {
        loading.value = View.VISIBLE
        // On Android, Retrofit delivers these callbacks on the main thread, which assigning
        // LiveData through .value requires.
        api.getMessengerChannels().enqueue(object: Callback<MessengerChannelContainer> {
            override fun onResponse(call: Call<MessengerChannelContainer>,
                                    response: Response<MessengerChannelContainer>
            ) {
                if(response.isSuccessful) {
                    // A successful response without a body is treated as an empty channel list.
                    setChannels(response.body()?.channels ?: listOf())
                    loading.value = View.GONE
                    complete(Result.success(true))
                } else {
                    loading.value = View.GONE
                    complete(Result.failure(Exception(response.message())))
                }
            }
            override fun onFailure(call: Call<MessengerChannelContainer>, t: Throwable) {
                loading.value = View.GONE
                complete(Result.failure(t))
            }
        })
    }

    fun search(term: String) {
        // Stored before setResults is called, because setResults reads it.
        searchTerm = term
        if(term.isEmpty()) {
            setResults(listOf())

        } else {
            setResults(channels.value?.filter {
                // Case-insensitive substring match, so "Gen" matches "general".
                it.name.lowercase(Locale.ROOT).contains(term.lowercase(Locale.ROOT))
            } ?: listOf()) 
        }
    }
}
