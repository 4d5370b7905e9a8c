package taldarel.application.dashboard

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.taldarel.ptd.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taldarel.App
import taldarel.ServerTest
import taldarel.application.dashboard.trainer.TrainerDashboardActivity
import taldarel.application.messages.channels.MessengerChannelsFragment
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.UserType
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

/**
 * The trainer dashboard's messenger card through TrainerDashboardCoordinator.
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
    fun messengerCardOpensTheTrainersChannels() {
        signInTrainer()
        val activity = Robolectric.buildActivity(TrainerDashboardActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.trainer_messenger).performClick()
        waitFor { activity.shown() is MessengerChannelsFragment }
    }
}
