package taldarel.application.main

import android.content.Intent
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.taldarel.ptd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taldarel.App
import taldarel.InitialActivity
import taldarel.ServerTest
import taldarel.application.dashboard.DashboardFragment
import taldarel.application.guides.menu.GuidesMenuFragment
import taldarel.application.programs.ProgramsNavHostFragment
import taldarel.application.schedule.ScheduleFragment
import taldarel.application.settings.trainerSelect.TrainerSelectFragment
import taldarel.application.tracking.foodDiary.list.FoodDiaryFragment
import taldarel.application.tracking.menu.TrackingMenuFragment
import taldarel.model.ScheduleEventLogbookType
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.UserType
import taldarel.store.JWTToken
import taldarel.store.UserPreferences
import taldarel.stubserver.AuthArea

/**
 * MainActivity's tabs through TabBarCoordinator, and what it does with UserDataRefresh's answers.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : ServerTest() {

    private fun signIn(client: Int, trainer: Int, token: String = server.auth.issue(server.auth.account(client)!!)) {
        JWTToken(App.appContext).token = token
        UserPreferences().currentUser = User(client, UserType.client, server.auth.account(client)!!.fullname, null, null, null)
        UserPreferences().selectedTrainer = Trainer(trainer, null, null)
    }

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.mainContainer)

    @Test
    fun tabsShowTheirSectionsFirstScreenAndDropWhatWasOpenOverTheLast() {
        signIn(2, 1)
        val activity = launch()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        waitFor { activity.shown() is DashboardFragment }
        assertEquals(R.id.navigation_home, nav.selectedItemId)

        listOf(
            R.id.navigation_programs to ProgramsNavHostFragment::class.java,
            R.id.navigation_coaching to GuidesMenuFragment::class.java,
            R.id.navigation_schedule to ScheduleFragment::class.java,
            R.id.navigation_tracking to TrackingMenuFragment::class.java,
            R.id.navigation_home to DashboardFragment::class.java
        ).forEach { (tab, screen) ->
            nav.selectedItemId = tab
            waitFor { screen.isInstance(activity.shown()) }
        }

        // A tracker asked for from an event opens over the tracking tab's menu; another tab then
        // starts afresh.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
            Intent("didSelectTracking").putExtra("trackingTypeData", ScheduleEventLogbookType.FoodDiary)
        )
        waitFor { activity.shown() is FoodDiaryFragment }
        assertEquals(R.id.navigation_tracking, nav.selectedItemId)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        nav.selectedItemId = R.id.navigation_programs
        waitFor { activity.shown() is ProgramsNavHostFragment }
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun refreshOffersTrainerSelectAndTheUpdateWhenTheServerSaysSo() {
        // Alex's trainers are 1 and 2; the saved trainer 3 is no longer one of them.
        signIn(4, 3)
        server.areas.filterIsInstance<AuthArea>().first().appVersion =
            JsonObject().apply { addProperty("android_build", 300); addProperty("enabled", true) }
        val activity = launch()

        waitFor { activity.supportFragmentManager.fragments.any { it is TrainerSelectFragment } }
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.startsWith("A newer version of this app"))
    }

    @Test
    fun refusedTokenRefreshLogsOutToTheStart() {
        // A token that expires within the month is renewed first; the server refuses this one.
        val exp = System.currentTimeMillis() / 1000 + 20L * 24 * 60 * 60
        val payload = Base64.encodeToString("""{"sub":2,"user_type":"client","exp":$exp}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        signIn(2, 1, token = "e30.$payload.forged")
        val activity = launch()

        waitFor { activity.isFinishing }
        assertEquals(InitialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(JWTToken(App.appContext).token)
        assertNull(UserPreferences().currentUser)
    }
}
