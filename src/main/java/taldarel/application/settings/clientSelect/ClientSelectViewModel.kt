package taldarel.application.settings.clientSelect

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.App
import taldarel.model.User
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * Behind the list of a trainer's clients. Choosing one makes the app show that client's data
 * (trainerViewingAsClient) and runs clientSelected; a 403 for the list means the trainer's
 * account gives no access, and showNoAccess runs.
 */
class ClientSelectViewModel(
    private val clientSelected: () -> Unit = {},
    private val showNoAccess: () -> Unit = {}
) : ViewModel() {

    val clients = MutableLiveData<List<User>>()
    val loading = MutableLiveData(View.VISIBLE)

    fun fetchClients() {
        loading.value = View.VISIBLE
        NetworkProvider.ptdApi().getClients().enqueue(object : Callback<List<User>> {
            override fun onResponse(call: Call<List<User>>, response: Response<List<User>>) {
                loading.value = View.GONE
                if (response.isSuccessful) {
                    clients.value = response.body() ?: emptyList()
                } else if (response.code() == 403) {
                    showNoAccess()
                }
            }

            override fun onFailure(call: Call<List<User>>, t: Throwable) {
                loading.value = View.GONE
            }
        })
    }

    fun didSelectClient(client: User) {
        UserPreferences().trainerViewingAsClient = client
        LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(Intent("trainerViewingAsClientChanged"))
        clientSelected()
    }
}
