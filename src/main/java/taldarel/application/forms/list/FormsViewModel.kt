package taldarel.application.forms.list

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import taldarel.model.AdminForm
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * Behind the list of the client's forms. fetchForms loads them for the stored trainer and client;
 * displayEmpty shows the empty note when the client has none. A tap goes back to the coordinator
 * through showForm, which opens the form's page.
 */
class FormsViewModel(private val showForm: (AdminForm) -> Unit) : ViewModel() {

    val forms = MutableLiveData<List<AdminForm>>(emptyList())
    val displayEmpty = MutableLiveData(View.GONE)

    fun fetchForms(complete: (Result<List<AdminForm>>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers()
        if (identifiers == null) {
            complete(Result.failure(IllegalStateException("No trainer and client selected")))
            return
        }
        NetworkProvider.ptdApi().getForms(identifiers.trainer, identifiers.client)
            .enqueue(object : Callback<List<AdminForm>> {
                override fun onResponse(call: Call<List<AdminForm>>, response: Response<List<AdminForm>>) {
                    if (response.isSuccessful) {
                        val items = response.body() ?: emptyList()
                        forms.value = items
                        displayEmpty.value = if (items.isEmpty()) View.VISIBLE else View.GONE
                        complete(Result.success(items))
                    } else {
                        complete(Result.failure(Exception(response.code().toString())))
                    }
                }

                override fun onFailure(call: Call<List<AdminForm>>, t: Throwable) {
                    complete(Result.failure(t))
                }
            })
    }

    fun didSelect(item: AdminForm) {
        showForm(item)
    }
}
