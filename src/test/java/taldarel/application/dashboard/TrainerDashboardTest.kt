/*
 * Drives TrainerDashboardActivity under Robolectric with a trainer session against the server from
 * ServerTest. signInTrainer stores a token the server issues for account 1 and fills
 * UserPreferences with the same user and selected trainer. Each test calls it before building the
 * activity, so the dashboard starts signed in. shown() reads the nav host's primary fragment,
 * which is how the messenger test sees where the click led. The About test turns the screen and
 * then reads the restored pager to check its last button text.
 */
package taldarel.application.dashboard

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.taldarel.ptd.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
 * The trainer dashboard's messenger card through TrainerDashboardCoordinator, and its About pages.
 */
@RunWith(RobolectricTestRunner::class)
class TrainerDashboardTest : ServerTest() {

    private fun signInTrainer() {
        // The token comes from the server's own issuer for account 1, so the dashboard's requests
        // are accepted as that account; the !! fails the test at once if account 1 is absent.
        JWTToken(App.appContext).token = server.auth.issue(server.auth.account(1)!!)
        UserPreferences().currentUser = User(1, UserType.trainer, "Jordan Hale", null, null, null)
        UserPreferences().selectedTrainer = Trainer(1, "Jordan Hale", null)
    }

    /**
     * Returns the fragment the nav host currently shows, or null while the host or its primary
     * navigation fragment is not there yet, so the is-check below is false instead of throwing.
     */
    private fun FragmentActivity.shown(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trainer_dashboard)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun messengerCardOpensTheTrainersChannels() {
        signInTrainer()
        val activity = Robolectric.buildActivity(TrainerDashboardActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.trainer_messenger).performClick()
        // Navigation can finish after the click returns, so this waits for the channels fragment
        // instead of asserting once.
        waitFor { activity.shown() is MessengerChannelsFragment }
    }

    @Test
    fun theAboutPagesComeBackAfterTheScreenTurns() {
        signInTrainer()
        val screen = Robolectric.buildActivity(TrainerDashboardActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.about).performClick()
        // Runs the queued main-thread work so the About fragment is in place before the activity
        // is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the pages are looked up by the tag "onboaring", so the fragment must
        // have come back under that tag; the !! fails the test if it did not.
        val pages = screen.get().supportFragmentManager.findFragmentByTag("onboaring")!!.requireView()
        // With the pager on index 2, the next button is expected to read Done.
        pages.findViewById<ViewPager2>(R.id.pager).currentItem = 2
        assertEquals("Done", pages.findViewById<Button>(R.id.onboaring_next).text)
    }
}
