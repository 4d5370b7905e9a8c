package taldarel.application.dashboard

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taldarel.App
import taldarel.InitialActivity
import taldarel.ServerTest
import taldarel.application.dashboard.trainer.TrainerAdminSwitchFragment
import taldarel.application.dashboard.trainer.TrainerDashboardActivity
import taldarel.application.dashboard.trainer.TrainerDashboardFragment
import taldarel.application.main.MainActivity
import taldarel.application.messages.channels.MessengerChannelsFragment
import taldarel.application.settings.clientSelect.ClientSelectFragment
import taldarel.application.settings.clientSelect.ClientSelectInterludeFragment
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.UserType
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

/**
 * The trainer dashboard's cards through TrainerDashboardCoordinator, and a trainer viewing the
 * app as a client.
 */
@RunWith(RobolectricTestRunner::class)
class TrainerDashboardTest : ServerTest() {

    private fun signInTrainer() {
        JWTToken(App.appContext).token = server.auth.issue(server.auth.account(1)!!)
        UserPreferences().currentUser = User(1, UserType.trainer, "Jordan Hale", null, null, null)
        UserPreferences().selectedTrainer = Trainer(1, "Jordan Hale", null)
    }

    private fun FragmentActivity.shown(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trainer_dashboard)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun cardsOpenTheirScreensAndAChosenClientRestartsTheAppAsThem() {
        signInTrainer()
        val activity = Robolectric.buildActivity(TrainerDashboardActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.trainer_admin_switch).performClick()
        waitFor { activity.shown() is TrainerAdminSwitchFragment }
        activity.onBackPressed()
        waitFor { activity.shown() is TrainerDashboardFragment }
        activity.findViewById<View>(R.id.trainer_messenger).performClick()
        waitFor { activity.shown() is MessengerChannelsFragment }
        activity.onBackPressed()
        waitFor { activity.shown() is TrainerDashboardFragment }

        activity.findViewById<View>(R.id.trainer_client_select).performClick()
        waitFor { activity.shown() is ClientSelectFragment }
        val clients = activity.findViewById<RecyclerView>(R.id.clientsList)
        waitFor { clients.findViewHolderForAdapterPosition(1) != null }
        clients.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { activity.shown() is ClientSelectInterludeFragment }
        assertEquals(4, UserPreferences().trainerViewingAsClient!!.id)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(InitialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun trainerViewingAsAClientSeesWhoAndCanExit() {
        signInTrainer()
        UserPreferences().trainerViewingAsClient = User(2, UserType.client, "Sam Rivers", null, null, null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        waitFor { activity.findViewById<View>(R.id.client_switch_interlude)?.visibility == View.VISIBLE }
        assertEquals("Sam Rivers", activity.findViewById<android.widget.TextView>(R.id.current_client_name).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.trainer_viewing_bar).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.client_switch_interlude).visibility)

        activity.findViewById<View>(R.id.dashboard_trainer_exit_btn).performClick()
        waitFor { activity.isFinishing }
        assertNull(UserPreferences().trainerViewingAsClient)
        assertEquals(InitialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
