/*
 * Runs MainActivity under Robolectric against the server from ServerTest. The first test goes from
 * the dashboard to a tracker through a local broadcast and then to another tab, checking the
 * back-stack count at each step. The second stores a token the server refuses and checks that the
 * activity finishes, starts InitialActivity and clears both the token and the current user.
 * shown() reads whatever fragment sits in the main container.
 */
package taldarel.application.main

import android.content.Intent
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldarel.ptd.R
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
import taldarel.application.dashboard.DashboardFragment
import taldarel.application.programs.ProgramsNavHostFragment
import taldarel.application.tracking.foodDiary.list.FoodDiaryFragment
import taldarel.model.ScheduleEventLogbookType
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

/**
 * MainActivity's tabs through TabBarCoordinator, and what it does with UserDataRefresh's answers.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : ServerTest() {

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.mainContainer)

    @Test
    fun aTrackerOpenedFromAnEventIsDroppedWhenAnotherTabIsChosen() {
        signIn(2, 1)
        val activity = launch()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // Waits for the dashboard to load before the broadcast is sent.
        waitFor { activity.shown() is DashboardFragment }

        // A tracker asked for from an event opens over the tracking tab's menu; another tab then
        // starts afresh.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
            Intent("didSelectTracking").putExtra("trackingTypeData", ScheduleEventLogbookType.FoodDiary)
        )
        waitFor { activity.shown() is FoodDiaryFragment }
        // The tracker is pushed as one back-stack entry; after the programs tab is chosen the
        // count is 0, so that entry is popped rather than kept under the new tab.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        nav.selectedItemId = R.id.navigation_programs
        waitFor { activity.shown() is ProgramsNavHostFragment }
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun refusedTokenRefreshLogsOutToTheStart() {
        // A token that expires within the month is renewed first; the server refuses this one.
        val exp = System.currentTimeMillis() / 1000 + 20L * 24 * 60 * 60
        // The payload is URL-safe Base64 without padding or line breaks, as JWT segments are; exp
        // is in seconds, here 20 × 24 × 60 × 60 = 1,728,000 seconds from now.
        val payload = Base64.encodeToString("""{"sub":2,"user_type":"client","exp":$exp}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        signIn(2, 1)
        // Set after signIn, so this token replaces whatever token signIn stored.
        JWTToken(App.appContext).token = "e30.$payload.forged"
        val activity = launch()

        // The refused refresh ends the activity; the next started intent names InitialActivity,
        // and the stored token and current user are both null.
        waitFor { activity.isFinishing }
        assertEquals(InitialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(JWTToken(App.appContext).token)
        assertNull(UserPreferences().currentUser)
    }
}
