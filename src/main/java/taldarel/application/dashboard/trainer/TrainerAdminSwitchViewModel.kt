package taldarel.application.dashboard.trainer

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.taldarel.ptd.R
import taldarel.App
import taldarel.networking.NetworkProvider

/**
 * Behind the admin switch: asks the server for a one-time admin token and opens the admin website
 * in the browser with it, so the trainer arrives signed in. The website is a page of the app's
 * server.
 */
class TrainerAdminSwitchViewModel : ViewModel() {

    fun fetchAdminToken(complete: (Result<String?>) -> Unit) {
        NetworkProvider.ptdApi().fetchAdminToken().enqueue(FetchAdminTokenCallback { result ->
            result.onSuccess { token -> openAdmin(token) }
            complete(result)
        })
    }

    /** Without a token the website asks the trainer to sign in. */
    private fun openAdmin(token: String?) {
        val server = NetworkProvider.baseUrl ?: App.appContext.getString(R.string.api_base_url)
        val uri = Uri.parse(server + "admin").buildUpon()
        token?.let { uri.appendQueryParameter("token", it) }
        App.appContext.startActivity(Intent(Intent.ACTION_VIEW, uri.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
