package taldarel.application.settings.appReview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.networking.NetworkProvider

/**
 * Behind the app rating prompt: the chosen number of stars (0 for none) and its caption, and
 * whether a 5-star rating has moved the prompt on to the store review. The rating and the prompt's
 * showing are recorded on the server; showAppFeedback takes a lower rating on to the feedback form
 * and exitRating closes the prompt's flow.
 */
class AppRatingViewModel(
    private val showAppFeedback: (Int) -> Unit,
    private val exitRating: () -> Unit
) : ViewModel() {

    private val api = NetworkProvider.ptdApi()

    val rating = MutableLiveData(0)
    val ratingCaption = MutableLiveData("Tap a star to rate")
    val ratingComplete = MutableLiveData(false)

    fun setRatingCaption(star: Int) {
        ratingCaption.value = captions.getOrElse(star) { captions[0] }
    }

    /**
     * storeReview tells whether the user went on to review the app in the store.
     */
    fun sendRating(storeReview: Boolean) {
        api.sendAppRating(rating.value ?: 0, storeReview).enqueue(ignored)
    }

    fun recordPromptShown() {
        api.recordAppRatingPrompt().enqueue(ignored)
    }

    fun displayFeedback(rating: Int) = showAppFeedback(rating)

    fun didExitRating() = exitRating()

    private companion object {
        val captions = listOf("Tap a star to rate", "Hated it", "Disliked it", "It's OK", "Liked it", "Loved it")

        /** The prompt goes on whatever the server answers. */
        val ignored = object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        }
    }
}
