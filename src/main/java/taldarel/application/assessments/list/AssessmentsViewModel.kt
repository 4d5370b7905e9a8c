/*
 * Loads the assessments for the trainer and client identifiers stored in UserPreferences through
 * NetworkProvider's API and publishes them as LiveData. fetchAssessments reports to complete on
 * every path. With no identifiers it fails before any call; a 2xx gives success with the list; any
 * other status fails with the status code as the message; a transport error passes the Retrofit
 * throwable on. Only a success changes assessments and displayEmpty.
 */
package taldarel.application.assessments.list

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import taldarel.model.Assessment
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * Behind the list of the client's assessments. fetchAssessments loads them for the stored trainer
 * and client; displayEmpty shows the empty note when the client has none. A tap goes back to the
 * coordinator through showAssessment.
 */
class AssessmentsViewModel(private val showAssessment: (Assessment) -> Unit) : ViewModel() {

    val assessments = MutableLiveData<List<Assessment>>(emptyList())
    val displayEmpty = MutableLiveData(View.GONE)

    fun fetchAssessments(complete: (Result<List<Assessment>>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers()
        if (identifiers == null) {
            complete(Result.failure(IllegalStateException("No trainer and client selected")))
            return
        }
        NetworkProvider.ptdApi().getAssessments(identifiers.trainer, identifiers.client)
            .enqueue(object : Callback<List<Assessment>> {
                override fun onResponse(call: Call<List<Assessment>>, response: Response<List<Assessment>>) {
                    if (response.isSuccessful) {
                        // A 2xx with no body counts as an empty list, which shows the empty note.
                        val items = response.body() ?: emptyList()
                        // Setting value directly depends on Retrofit delivering callbacks on the
                        // main thread, which it does by default on Android.
                        assessments.value = items
                        displayEmpty.value = if (items.isEmpty()) View.VISIBLE else View.GONE
                        complete(Result.success(items))
                    } else {
                        // The message is only the status code, for example "500".
                        complete(Result.failure(Exception(response.code().toString())))
                    }
                }

                override fun onFailure(call: Call<List<Assessment>>, t: Throwable) {
                    complete(Result.failure(t))
                }
            })
    }

    fun didSelect(item: Assessment) {
        showAssessment(item)
    }
}
