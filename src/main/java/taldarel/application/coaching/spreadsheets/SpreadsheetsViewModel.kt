/*
 * Fetches the spreadsheet attachments for the stored trainer and client through PtdAPI and exposes
 * them as the list for an attachment list screen. fetchItems enqueues an asynchronous request,
 * replaces items on success and reports the outcome through complete. Selecting an entry hands it
 * to the didSelectAttachment callback supplied by the owner.
 */
package taldarel.application.coaching.spreadsheets

import kotlin.Result

import taldarel.application.coaching.itemList.AttachmentViewModel
import taldarel.model.Attachment
import taldarel.model.AttachmentType
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.store.UserPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpreadsheetsViewModel(var didSelectAttachment: (attachment: Attachment) -> Unit) :
    AttachmentViewModel() {
    private val api: PtdAPI = NetworkProvider.ptdApi()

    override val title = "Spreadsheets"

    override var items = listOf<Attachment>()

    override fun fetchItems(complete: (result: Result<List<Attachment>>) -> Unit) {
        // If no identifiers are stored, no request is made and complete is never called.
        UserPreferences().identifiers?.let { identifiers ->
            api.getCoachingSpreadsheets(
                identifiers.trainer,
                identifiers.client
            ).enqueue(object : Callback<List<Attachment>> {
                override fun onFailure(call: Call<List<Attachment>>, t: Throwable) {
                    complete(Result.failure(t))
                }

                override fun onResponse(
                    call: Call<List<Attachment>>, response: Response<List<Attachment>>
                ) {
                    when {
                        response.isSuccessful -> {
                            // Each entry is rebuilt with its type forced to the spreadsheet type,
                            // keeping name, url and body; a successful response with no body gives
                            // an empty list rather than a failure.
                            items = response.body()?.map { network ->
                                Attachment(network.name,
                                    AttachmentType.Spreadsheet.type,
                                    network.url,
                                    network.body)
                            }
                                ?: listOf()

                            // items is assigned before complete runs, so the callback sees the new
                            // list both in the result and in the property.
                            complete(Result.success(items))
                        }
                        else -> {
                            // On a non-2xx status the HTTP status message becomes the failure
                            // message, and items keeps its previous contents.
                            complete(Result.failure(Exception(response.message())))
                        }
                    }
                }
            })
        }
    }

    override fun didSelect(item: Attachment) {
        didSelectAttachment(item)
    }
}
