package taldarel.application.authentication.access

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import taldarel.App
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

/**
 * Behind the screen a trainer sees when their account gives no access to the app. Logging out
 * clears the stored user and token and broadcasts "didLogout", as the other logouts do.
 */
class NoAccessTrainerViewModel(
    showClientSelect: () -> Unit
) : ViewModel() {

    fun didSelectLogout() {
        UserPreferences().reset()
        JWTToken(App.appContext).token = null
        LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(Intent("didLogout"))
    }
}
