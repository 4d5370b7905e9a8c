package taldarel.application.settings.appReview

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.networking.NetworkProvider

/**
 * Behind the app feedback form: sends the written feedback with the rating given before it (0
 * when none was), then runs done; done also runs when the form is left unsent.
 */
class AppFeedbackViewModel(
    private val rating: Int,
    private val done: () -> Unit
) : ViewModel() {

    private val api = NetworkProvider.ptdApi()

    val saving = MutableLiveData(View.GONE)

    /**
     * Blank feedback is not sent and fails at once.
     */
    fun sendFeedback(feedback: String, complete: (Result<Boolean>) -> Unit) {
        if (feedback.isBlank()) {
            complete(Result.failure(IllegalArgumentException("No feedback written")))
            return
        }
        saving.value = View.VISIBLE
        api.sendAppFeedback(rating, feedback.trim()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                saving.value = View.GONE
                if (response.isSuccessful) {
                    complete(Result.success(true))
                    done()
                } else {
                    complete(Result.failure(Exception(response.code().toString())))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                saving.value = View.GONE
                complete(Result.failure(t))
            }
        })
    }

    fun didExitFeedback() = done()
}
