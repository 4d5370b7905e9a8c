/*
 * Runs the dashboard as a single shared object built on EventCoordinator. start starts the
 * messenger and settings coordinators alongside it, then shows the dashboard fragment. The
 * dashboard view model is built in create with callbacks that lead into those coordinators, into
 * the coaching coordinator and into local screens. The dashboard fragment and its view model are
 * kept so client switches can refresh them. The activity must be set by start before the dashboard
 * view model is read, since create uses its application.
 */
package taldarel.coordinators

import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.taldarel.ptd.R
import taldarel.App
import taldarel.application.assessments.detail.AssessmentViewModel
import taldarel.application.assessments.instructions.AssessmentInstructionsViewModel
import taldarel.application.assessments.video.AssessmentVideoViewModel
import taldarel.application.attachments.AttachmentsViewModel
import taldarel.application.dashboard.DashboardFragment
import taldarel.application.dashboard.DashboardViewModel
import taldarel.application.dashboard.trainer.TrainerProfileFragment
import taldarel.application.forms.detail.FormViewModel
import taldarel.application.settings.clientSelect.ClientSelectFragment
import taldarel.application.settings.clientSelect.ClientSelectViewModel
import taldarel.model.AdminForm
import taldarel.model.Assessment
import taldarel.model.ScheduleEvent
import taldarel.model.User
import taldarel.model.Workout
import taldarel.store.JWTToken

object DashboardCoordinator: EventCoordinator() {

    private val sharedPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.appContext)

    private lateinit var activity: FragmentActivity

    /**
     * Child coordinators are started and rebound together with this one so their callbacks use the
     * same activity.
     */
    private var messengerCoordinator = MessengerCoordinator
    private var settingsCoordinator = SettingsCoordinator

    /**
     * Held so clientSelected and reloadDashboard can refresh it; while null those calls do
     * nothing.
     */
    private var dashboard: DashboardFragment? = null

    private var dashboardVM: DashboardViewModel? = null
    /**
     * Cached after the first read; reading it before start throws because create reads
     * activity.application.
     */
    val dashboardViewModel: DashboardViewModel get() {
        if (dashboardVM == null) dashboardVM = create(DashboardViewModel::class.java)
        return dashboardVM!!
    }

    /**
     * Not cached: each read builds a new view model.
     */
    val clientSelectViewModel get() = create(ClientSelectViewModel::class.java)

    override fun start(activity: FragmentActivity) {
        super.start(activity)
        this.activity = activity
        messengerCoordinator.start(activity)
        settingsCoordinator.start(activity)
        showDashboard()
    }

    override fun update(activity: FragmentActivity) {
        this.activity = activity
        messengerCoordinator.update(activity)
        settingsCoordinator.update(activity)
        // Children are rebound before super.update runs.
        super.update(activity)
    }

    private fun showDashboard() {
        // A new fragment replaces mainContainer with no back-stack entry, making the dashboard the
        // root screen.
        dashboard = DashboardFragment.newInstance()
        dashboard?.let {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.mainContainer, it)
                .commit()
        }
    }

    private fun showTrainerProfile(bio: String) {
        // The back-stack entry is added before the transaction goes to show with the tag
        // "trainerProfile", so back removes the profile.
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        val profile = TrainerProfileFragment.newInstance(bio)
        profile.show(transaction, "trainerProfile")
    }

    private fun showClientSelect() {
        // The fragment is added rather than replacing anything, so the dashboard stays beneath it
        // until back pops the entry.
        activity.supportFragmentManager.beginTransaction()
            .add(ClientSelectFragment(), null)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The guides are the coaching tab's first screen.
     */
    private fun showGuidesMenu() {
        // Coaching's start replaces mainContainer with the guides menu without a back-stack entry.
        CoachingCoordinator.start(activity)
    }

    private fun didSelectAssessment(item: Assessment) = showAssessment(item)

    private fun didSelectForm(item: AdminForm) = showForm(item)

    private fun didSelectProgram(workout: Workout, event: ScheduleEvent) = showWorkout(workout, event)

    private fun trainerViewingAsClient(): User? = prefs.trainerViewingAsClient

    private fun clientSelected() {
        // The flag is set on the cached view model before the fragment refreshes, so the refresh
        // can see it; both calls do nothing if the dashboard was never shown.
        dashboardVM?.displayClientSwitchInterlude = true
        dashboard?.userUpdated()
    }

    fun reloadDashboard() {
        dashboard?.userUpdated()
    }

    // Clears the trainer's view-as-client state and broadcasts a logout.
    private fun exitTrainerViewingAsClient() {
        val prefs = this.prefs
        // Cleared before the broadcast, so receivers no longer see a client being viewed.
        prefs.trainerViewingAsClient = null

        val trainerViewingAsClient = Intent("didLogout")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(trainerViewingAsClient)
    }

    fun logout() {
        // Preferences and the stored token are cleared before the broadcast, so receivers see a
        // logged-out state.
        prefs.reset()
        JWTToken(App.appContext).token = null

        val logoutIntent = Intent("didLogout")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(logoutIntent)
    }

    /**
     * Five assessment and form view model classes go to the base factory, ClientSelect and
     * Dashboard are built here with callbacks, and any other class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass == AssessmentViewModel::class.java -> {
                super.create(modelClass)
            }
            modelClass == AssessmentInstructionsViewModel::class.java -> {
                super.create(modelClass)
            }
            modelClass == AttachmentsViewModel::class.java -> {
                super.create(modelClass)
            }
            modelClass == AssessmentVideoViewModel::class.java -> {
                super.create(modelClass)
            }
            modelClass == FormViewModel::class.java -> {
                super.create(modelClass)
            }
            modelClass == ClientSelectViewModel::class.java -> {
                ClientSelectViewModel(
                    ::clientSelected
                ) as T
            }
            modelClass == DashboardViewModel::class.java -> {
                // The eleven callbacks link the dashboard to messenger, settings and coaching
                // screens, to item selection, and to switching into and out of a client view.
                DashboardViewModel(
                    activity.application,
                    messengerCoordinator::showMessengerChannels,
                    settingsCoordinator::showProfile,
                    ::showTrainerProfile,
                    ::showGuidesMenu,
                    ::didSelectAssessment,
                    ::didSelectForm,
                    ::didSelectProgram,
                    ::trainerViewingAsClient,
                    ::showClientSelect,
                    ::exitTrainerViewingAsClient
                ) as T
            }
            else -> {
                throw IllegalArgumentException("No ViewModel registered for ${modelClass}")
            }
        }
    }
}
