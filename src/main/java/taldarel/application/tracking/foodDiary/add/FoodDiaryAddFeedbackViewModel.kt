/*
 * Sends a day's food-diary feedback text to the API, either as a new entry or as an edit of an
 * existing one. The add or edit path is chosen only by whether entry is null, and each enqueues a
 * Retrofit call. Results go back through the complete callback: on success onDismiss runs and then
 * complete gets success(true). An unsuccessful HTTP status becomes a failure carrying the response
 * message, and a transport error passes its throwable through.
 */
package taldarel.application.tracking.foodDiary.add

import androidx.lifecycle.ViewModel
import java.util.Date
import okhttp3.ResponseBody
import taldarel.model.FoodDiaryEntry
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.serverDate
import taldarel.store.UserPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A null entry means add mode; date is used only when adding, and a null date falls back to the
 * current moment.
 */
class FoodDiaryAddFeedbackViewModel(
      val entry: FoodDiaryEntry?, var date: Date?, var onDismiss:() -> Unit) : ViewModel() {

   private val api: PtdAPI = NetworkProvider.ptdApi()

   fun saveFeedbackEntry(comment: String, complete: (Result<Boolean>) -> Unit) {

      // With no stored identifiers, no request is sent and complete receives a failure.
      UserPreferences().identifiers?.let {
         if (entry == null) {

            // For example, with date null this sends Date() at call time, formatted by serverDate,
            // together with the stored trainer and client.
            api.foodDiaryAddFeedback(it.trainer, it.client, (date ?: Date()).serverDate(), comment).enqueue(object : Callback<ResponseBody> {

               override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                  if (response.isSuccessful) {

                     // onDismiss runs before complete, so the owner's hook fires before the
                     // fragment hides its overlay and dismisses.
                     onDismiss()
                     complete(Result.success(true))
                  }
                  else {

                     complete(Result.failure(Exception(response.message())))
                  }
               }

               override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                  complete(Result.failure(t))
               }
            })
         }
         else {

            // Editing uses the entry's own id and date_string and ignores the date property.
            api.foodDiaryEditFeedback(it.trainer, it.client, entry.id, entry.date_string, comment).enqueue(object : Callback<ResponseBody> {

               override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                  if (response.isSuccessful) {

                     onDismiss()
                     complete(Result.success(true))
                  }
                  else {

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
