package taldarel.coordinators

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.taldarel.ptd.R
import taldarel.application.settings.appReview.AppFeedbackFragment
import taldarel.application.settings.appReview.AppFeedbackViewModel
import taldarel.application.settings.menu.SettingsMenuFragment
import taldarel.application.settings.menu.SettingsMenuViewModel
import taldarel.networking.NetworkProvider

/**
 * Runs settings: the settings menu that the dashboards open, the app feedback form, the privacy
 * policy and logging out. start must run first; it keeps the activity the dialogs show in.
 */
object SettingsCoordinator : ViewModelProvider.AndroidViewModelFactory(), Coordinator {

    private lateinit var activity: FragmentActivity

    val settingsViewModel: SettingsMenuViewModel
        get() = create(SettingsMenuViewModel::class.java)

    val appFeedbackViewModel: AppFeedbackViewModel
        get() = create(AppFeedbackViewModel::class.java)

    override fun start(activity: FragmentActivity) {
        this.activity = activity
    }

    override fun update(activity: FragmentActivity) {
        this.activity = activity
        // A settings menu the activity restored after a restart gets its callback again.
        (activity.supportFragmentManager.findFragmentByTag("settings") as? SettingsMenuFragment)?.didUpdateProfileImage = ::profileImageUpdated
    }

    /**
     * viewAsTrainer is true when a trainer opens their own settings from the trainer dashboard.
     */
    fun showSettings(viewAsTrainer: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        val settings = SettingsMenuFragment.newInstance(viewAsTrainer)
        settings.didUpdateProfileImage = ::profileImageUpdated
        settings.show(transaction, "settings")
    }

    /**
     * The profile a client's dashboard opens is the settings menu.
     */
    fun showProfile() = showSettings(false)

    private fun profileImageUpdated() {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("userProfileUpdated"))
    }

    private fun showAppFeedback() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        AppFeedbackFragment.newInstance(false).show(transaction, "appFeedback")
    }

    /**
     * The policy is a page of the app's server.
     */
    private fun showPrivacyPolicy() {
        val server = NetworkProvider.baseUrl ?: activity.getString(R.string.api_base_url)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(server + "privacy-policy")))
    }

    private fun logout() {
        AuthenticationCoordinator.logout()
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("didLogout"))
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            SettingsMenuViewModel::class.java ->
                SettingsMenuViewModel(::logout, ::showAppFeedback, ::showPrivacyPolicy) as T
            // From settings there is no rating, and the form closes itself when done.
            AppFeedbackViewModel::class.java ->
                AppFeedbackViewModel(0) {} as T
            else ->
                throw IllegalArgumentException("No ViewModel registered for $modelClass")
        }
    }
}
