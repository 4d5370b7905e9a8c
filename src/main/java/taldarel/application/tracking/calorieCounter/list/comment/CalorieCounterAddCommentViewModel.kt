/*
 * Sends a client's calorie-counter feedback to the server, creating it when no entry is given and
 * editing the given entry otherwise. The fragment calls saveFeedbackEntry with the typed text. The
 * call reads the stored trainer and client identifiers, enqueues an asynchronous Retrofit request
 * and reports through the complete callback. On success onDismiss runs before complete receives
 * true, while HTTP errors and network failures both reach complete as a failure.
 */
package taldarel.application.tracking.calorieCounter.list.comment

import androidx.lifecycle.ViewModel
import java.util.Date
import okhttp3.ResponseBody
import taldarel.model.CalorieCounterEntry
import taldarel.networking.NetworkProvider
import taldarel.shared.helpers.serverDate
import taldarel.store.UserPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * entry selects edit mode and date is used only when adding. onDismiss is invoked on every
 * successful save, ahead of the completion callback.
 */
class CalorieCounterAddCommentViewModel(
    val entry: CalorieCounterEntry?,
    var date: Date?,
    var onDismiss: () -> Unit
): ViewModel() {

    private val api = NetworkProvider.ptdApi()

    /**
     * Adds the feedback on the server, or edits it when an entry is present
     */
    fun saveFeedbackEntry(comment: String, complete: (Result<Boolean>) -> Unit) {

        val prefs = UserPreferences()
        // If no identifiers are stored, nothing is sent and complete receives a failure.
        prefs.getIdentifiers()?.let { identifiers ->

            if (entry == null) {
                api.calorieCounterAddFeedback(
                    identifiers.trainer,
                    identifiers.client,
                    (date ?: Date()).serverDate(),
                    comment
                ).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            onDismiss()
                            complete(Result.success(true))
                        } else {
                            // A non-2xx status becomes a failure carrying the HTTP status message.
                            complete(Result.failure(Exception(response.message())))
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Transport errors pass the original Throwable through unchanged.
                        complete(Result.failure(t))
                    }
                })

            } else {
                api.calorieCounterEditFeedback(
                    identifiers.trainer,
                    identifiers.client,
                    entry.id,
                    entry.date_string,
                    comment
                ).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            onDismiss()
                            complete(Result.success(true))
                        } else {
                            complete(Result.failure(Exception(response.message())))
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        complete(Result.failure(t))
                    }
                })
            }
        } ?: complete(Result.failure(Exception("No identifiers stored")))
    }
}
