/*
 * A singleton that is both the ViewModel factory and the navigation coordinator for the trainer
 * dashboard. start stores the host activity, starts the messenger and settings coordinators and
 * creates the preferences. update only swaps in a new activity. create builds each view model with
 * callbacks that point back into this object or into the two child coordinators, so a view model
 * can trigger navigation, logout or broadcasts without holding the activity. start must run before
 * any of those callbacks fire, because activity and prefs are lateinit and throw if read first.
 */
package taldarel.coordinators

import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController

import com.taldarel.ptd.R

import taldarel.App
import taldarel.application.dashboard.trainer.TrainerAdminSwitchViewModel
import taldarel.application.dashboard.trainer.TrainerDashboardViewModel
import taldarel.application.settings.clientSelect.ClientSelectViewModel
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

object TrainerDashboardCoordinator :
    ViewModelProvider.AndroidViewModelFactory(),
    Coordinator {
    /**
     * Every navigation and broadcast uses whichever activity start or update stored last.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var prefs: UserPreferences
    /**
     * Backing cache for trainerViewModel, kept across update calls so the dashboard view model and
     * its callbacks live on.
     */
    private var trainerVM: TrainerDashboardViewModel? = null

    private var messengerCoordinator: MessengerCoordinator = MessengerCoordinator
    private var settingsCoordinator: SettingsCoordinator = SettingsCoordinator

    /**
     * Built through create on first read, then the same instance is returned; the cast cannot fail
     * because a null field was just filled.
     */
    val trainerViewModel: TrainerDashboardViewModel
        get() {
            if (trainerVM == null) {
                trainerVM = create(TrainerDashboardViewModel::class.java)
            }

            return trainerVM as TrainerDashboardViewModel
        }

    /**
     * Unlike trainerViewModel, each read builds a fresh instance through create, so callers should
     * keep the one they get.
     */
    val clientSelectViewModel: ClientSelectViewModel
        get() = create(ClientSelectViewModel::class.java)

    val trainerAdminViewModel: TrainerAdminSwitchViewModel
        get() = create(TrainerAdminSwitchViewModel::class.java)

    override fun start(activity: FragmentActivity) {
        this.activity = activity
        this.messengerCoordinator.start(activity)
        this.settingsCoordinator.start(activity)
        // prefs is only created here, so calling logout before start throws.
        this.prefs = UserPreferences()
    }

    /**
     * Re-points this object and both child coordinators at a new activity without recreating prefs
     * or the cached dashboard view model.
     */
    override fun update(activity: FragmentActivity) {
        this.activity = activity
        this.messengerCoordinator.update(activity)
        this.settingsCoordinator.update(activity)
    }

    /**
     * Callback for ClientSelectViewModel: navigates to the interlude screen at once, then
     * broadcasts "didLogout" 1500 ms later on the main looper. The lambda reads activity when it
     * runs, so an update within those 1500 ms sends through the newer activity.
     */
    internal fun clientSelected() {
        //handler delay
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent("didLogout")
            LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(intent)
        }, 1500)
        activity.findNavController(R.id.nav_host_fragment_content_trainer_dashboard)
            .navigate(R.id.action_ClientSelect_to_ClientSelectInterlude)
    }

    internal fun showClientSelect() {
        activity.findNavController(R.id.nav_host_fragment_content_trainer_dashboard)
            .navigate(R.id.action_TrainerDashboard_to_ClientSelect)
    }

    internal fun showAdminSwitch() {
        activity.findNavController(R.id.nav_host_fragment_content_trainer_dashboard)
            .navigate(R.id.action_TrainerDashboard_to_AdminSwitch)
    }

    /**
     * Logout callback for TrainerDashboardViewModel: resets preferences, sets the stored token to
     * null, then broadcasts "didLogout" so listeners can react.
     */
    private fun logout() {
        prefs.reset()
        val context = App.appContext
        JWTToken(context).token = null
        val intent = Intent("didLogout")
        LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(intent)
    }

    /**
     * Each known class maps to one constructor call, and the unchecked cast holds because each
     * branch builds the class it matched. Any other class throws IllegalArgumentException. The
     * dashboard view model gets five callbacks in a fixed order: client select, messenger, logout,
     * settings, admin switch.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            ClientSelectViewModel::class.java ->
                ClientSelectViewModel(this::clientSelected) as T
            TrainerAdminSwitchViewModel::class.java ->
                TrainerAdminSwitchViewModel() as T
            TrainerDashboardViewModel::class.java ->
                TrainerDashboardViewModel(
                    this::showClientSelect,
                    messengerCoordinator::showTrainerMessenger,
                    this::logout,
                    settingsCoordinator::showSettings,
                    this::showAdminSwitch
                ) as T
            else ->
                throw IllegalArgumentException("No ViewModel registered for $modelClass")
        }
    }
}
