/*
 * Supplies the coaching PDFs for the shared attachment list screen and reports taps back to the
 * caller. fetchItems reads the stored trainer and client identifiers and asks the API for that
 * pair's PDFs asynchronously. It stores the result in items and passes it to complete. didSelect
 * forwards to the lambda given at construction.
 */
package taldarel.application.coaching.pdfs

import taldarel.application.coaching.itemList.AttachmentViewModel
import taldarel.model.Attachment
import taldarel.model.AttachmentType
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.store.UserPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PdfsViewModel(var didSelectAttachment: (Attachment) -> Unit) : AttachmentViewModel() {
	private val api: PtdAPI = NetworkProvider.ptdApi()

	override var items: List<Attachment> = emptyList()
	override val title: String = "PDFs"

	override fun fetchItems(complete: (Result<List<Attachment>>) -> Unit) {
		// When no identifiers are stored, no request is made and complete is never called.
		val identifiers = UserPreferences().getIdentifiers()
		if(identifiers != null) {
			val apiCall = api.getCoachingPdfs(identifiers.trainer,	identifiers.client)
			apiCall.enqueue(object : Callback<List<Attachment>> {
				override fun onResponse(call: Call<List<Attachment>>, response: Response<List<Attachment>>) {
					if (response.isSuccessful) {
						// Each entry is rebuilt with its type forced to the PDF type, keeping
						// name, url and body; a null body gives an empty list.
						items = response.body()?.map { Attachment(it.name, AttachmentType.Pdf.type, it.url, it.body) } ?: listOf()
						complete(Result.success(items))
					} else {
						// A non-2xx response becomes a failure carrying the HTTP status message,
						// and items stays unchanged.
						complete(Result.failure(Exception(response.message())))
					}
				}

				override fun onFailure(call: Call<List<Attachment>>, t: Throwable) {
					complete(Result.failure(t))
				}
			})
		}
	}

	override fun didSelect(item: Attachment) {
		didSelectAttachment(item)
	}
}
