/*
 * Robolectric tests that drive the sign-in screens through their views against the stub server
 * inherited from ServerTest, then check the next started activity, the alerts shown and the
 * session stored in UserPreferences and JWTToken. One Journey per test opens, follows and
 * recreates activities, and each of those calls returns the activity it reached, which the tests
 * check by type. Taps go through tap, which moves the main looper's clock forward before clicking.
 * Login steps run loginScreen first, so that logIn acts on an activity already showing
 * LoginFragment.
 */
package taldarel.jobs

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import taldarel.App
import taldarel.AppStart
import taldarel.InitialActivity
import taldarel.ServerTest
import taldarel.application.authentication.AuthenticationActivity
import taldarel.application.authentication.login.LoginFragment
import taldarel.application.authentication.password.ForgotPasswordFragment
import taldarel.application.dashboard.DashboardFragment
import taldarel.application.dashboard.trainer.TrainerDashboardActivity
import taldarel.application.main.MainActivity
import taldarel.application.settings.trainerSelect.TrainerSelectFragment
import taldarel.coordinators.AuthenticationCoordinator
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.UserType
import taldarel.stubserver.AuthArea
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

/**
 * Jobs J1 to J4 from the start: the routing, logging in, a forgotten password and logging out.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : ServerTest() {

    /**
     * JUnit builds a new test instance for each test method, so this Journey and whatever it holds
     * never carry over from one test to the next.
     */
    private val journey = Journey()

    /** setSingleTapOnClickListener drops taps within a second of the last one. */
    private fun tap(view: View) {
        // Moving the paused main looper's clock two seconds forward puts every tap past the
        // one-second window of the one before, so back-to-back taps in a single test are not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    /**
     * The cast fails the test at once if the signed-out launch opens anything but
     * AuthenticationActivity; the wait then covers the login fragment being added to the container
     * after the activity is up.
     */
    private fun loginScreen(): FragmentActivity {
        val activity = journey.launch() as AuthenticationActivity
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.authenticationContainer) is LoginFragment }
        return activity
    }

    /**
     * Both fields are filled before the tap so the login attempt sees them, and tapping through
     * tap lets a second logIn on the same screen go through rather than being dropped as a double
     * tap.
     */
    private fun FragmentActivity.logIn(email: String, password: String) {
        findViewById<EditText>(R.id.username).setText(email)
        findViewById<EditText>(R.id.password).setText(password)
        tap(findViewById(R.id.login))
    }

    /**
     * Robolectric keeps the latest AlertDialog even after it is dismissed, so the waits below also
     * require isShowing and do not match an alert from an earlier step.
     */
    private fun latestAlert(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    @Test
    fun j1StartRoutesEachUserToTheirScreen() {
        // No permissions yet: the start asks for them and, refused, still goes on to login.
        val start = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        // No permission is granted yet, so the start activity is expected to have asked for some;
        // the shadow keeps that request with its code and the permission names.
        val asked = shadowOf(start).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
        // Robolectric records the system permission prompt as a started activity with this action;
        // reading nextStartedActivity takes it off the queue, so the next read returns whatever
        // the answer leads to.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(start).nextStartedActivity.action)
        // Every requested permission is answered with a denial, and the result array is sized to
        // the request so each permission has exactly one answer.
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        // The media permissions granted (from API 33 the write permission never is): no prompt again.
        shadowOf(start.application).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
        // A fresh InitialActivity after the grant, to check that the media permission alone is
        // enough for it to go straight on to authentication with no second prompt.
        val again = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        AppStart.grantPermissions()

        // Each launch below starts from the session that AppStart.signIn stored, and the three
        // cases differ only in who is signed in: a client, a trainer, and a trainer viewing as a
        // client.
        AppStart.signIn("sam@client.test", "client-pass")
        assertTrue(journey.launch() is MainActivity)

        AppStart.signIn("jordan@trainer.test", "trainer-pass")
        assertTrue(journey.launch() is TrainerDashboardActivity)

        // The trainer stays signed in, but with trainerViewingAsClient set the same launch goes to
        // MainActivity instead of the trainer dashboard.
        UserPreferences().trainerViewingAsClient = User(4, UserType.client, "Alex Moreno", null, null, null)
        assertTrue(journey.launch() is MainActivity)
    }

    @Test
    fun j2LogInGoesOnToTheUsersScreenAndWrongCredentialsShowTheError() {
        val activity = loginScreen()

        // A wrong password first: the alert title, the emptied password field and the absence of a
        // stored token together show that the failed attempt left no session behind.
        activity.logIn("sam@client.test", "wrong-pass")
        waitFor { latestAlert()?.isShowing == true }
        assertEquals("Login Failed", shadowOf(latestAlert()).title)
        assertEquals("", activity.findViewById<EditText>(R.id.password).text.toString())
        assertNull(JWTToken(App.appContext).token)
        // Dismissed so that the next wait only matches the next alert, not this one still showing.
        latestAlert()!!.dismiss()

        // This account has the right password but still gets the Subscription alert instead of
        // entering the app.
        activity.logIn("lee@client.test", "client-pass")
        waitFor { latestAlert()?.isShowing == true }
        assertEquals("Subscription", shadowOf(latestAlert()).title)
        latestAlert()!!.dismiss()

        // Alex is coached by two trainers and picks one.
        activity.logIn("alex@client.test", "client-pass")
        // The trainer list is searched among all attached fragments, not looked up by container
        // id.
        waitFor { activity.supportFragmentManager.fragments.any { it is TrainerSelectFragment } }
        val trainers = activity.supportFragmentManager.fragments.first { it is TrainerSelectFragment }.requireView().findViewById<RecyclerView>(R.id.trainers_list_view)
        // Position 1 is the second trainer in the list. The wait covers the RecyclerView laying
        // out its rows after the list arrives.
        waitFor { trainers.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Morgan Reyes", trainers.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.user_name).text)
        trainers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // peekNextStartedActivity leaves the intent queued, so journey.follow can still take it
        // afterwards.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(journey.follow() is MainActivity)
        assertEquals("Alex Moreno", UserPreferences().currentUser!!.fullname)
        // Picking row 1 stores the trainer with id 2 as the selected one.
        assertEquals(2, UserPreferences().selectedTrainer!!.trainer_id)
    }

    @Test
    fun j3ForgotPasswordSendsTheResetAndRefusesAnEmptyEmail() {
        val activity = loginScreen()
        tap(activity.findViewById(R.id.forgotPasswordBtn))
        waitFor { activity.supportFragmentManager.findFragmentByTag("forgotPassword") != null }
        val screen = (activity.supportFragmentManager.findFragmentByTag("forgotPassword") as ForgotPasswordFragment).requireView()
        // The overlay is checked here and again after the send, so the screen must end in the same
        // INVISIBLE state it starts in.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.loadingOverlay).visibility)
        // This list is the stub server's record of reset requests. Holding it lets the test check
        // that the empty-email attempt sent nothing and the good one sent exactly one.
        val resets = server.areas.filterIsInstance<AuthArea>().first().passwordResets

        // The username field is still empty here, and sending gives the User Not Found alert.
        tap(screen.findViewById(R.id.sendPassword))
        waitFor { latestAlert()?.isShowing == true }
        assertEquals("User Not Found", shadowOf(latestAlert()).title)
        assertTrue(resets.isEmpty())
        latestAlert()!!.dismiss()

        screen.findViewById<EditText>(R.id.username).setText("alex@client.test")
        tap(screen.findViewById(R.id.sendPassword))
        // The send button turning INVISIBLE marks the switch to the confirmation state that the
        // next lines check.
        waitFor { screen.findViewById<View>(R.id.sendPassword).visibility == View.INVISIBLE }
        assertEquals(listOf("alex@client.test"), resets)
        assertEquals("Check your mail", screen.findViewById<Toolbar>(R.id.toolbar).title)
        assertTrue(screen.findViewById<TextView>(R.id.intro).text.startsWith("We just sent you an email"))
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.loadingOverlay).visibility)
    }

    @Test
    fun j4LogOutFromSettingsAndOnAnExpiredTokenReturnsToLogin() {
        AppStart.signIn("sam@client.test", "client-pass")
        val main = journey.launch() as MainActivity
        waitFor { main.supportFragmentManager.findFragmentById(R.id.mainContainer) is DashboardFragment }
        main.findViewById<View>(R.id.dashboard_settings_btn).performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("settings") != null }
        main.supportFragmentManager.findFragmentByTag("settings")!!.requireView().findViewById<View>(R.id.log_out_btn).performClick()
        // Logging out from settings starts authentication and clears both the stored user and the
        // token.
        assertTrue(journey.follow() is AuthenticationActivity)
        assertNull(UserPreferences().currentUser)
        assertNull(JWTToken(App.appContext).token)

        // A trainer whose token has expired: the server refuses it and the app logs out.
        AppStart.signIn("jordan@trainer.test", "trainer-pass")
        // A Unix time in seconds one minute in the past. For example, 1,000,000 ms gives 1000 - 60
        // = 940, so the exp claim has already passed.
        val exp = System.currentTimeMillis() / 1000 - 60
        // URL-safe Base64 with no padding and no line breaks, the encoding of JWT segments; the
        // token below keeps the three dot-separated segments with this payload in the middle.
        val payload = Base64.encodeToString("""{"sub":1,"user_type":"trainer","exp":$exp}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        JWTToken(App.appContext).token = "e30.$payload.expired"
        assertTrue(journey.launch() is AuthenticationActivity)
        assertNull(UserPreferences().currentUser)
        assertNull(JWTToken(App.appContext).token)
    }

    @Test
    fun trainerLoginPassesThroughTheOnboardingToTheTrainerDashboard() {
        val activity = loginScreen()
        // The email is typed in upper case and the trainer still signs in.
        activity.logIn("JORDAN@trainer.test", "trainer-pass")
        // The dialog is looked up by the tag exactly as the app spells it, and the wait also needs
        // its view created, since the button is read from that view.
        waitFor { (activity.supportFragmentManager.findFragmentByTag("onboaring") as? DialogFragment)?.view != null }
        val pages = activity.supportFragmentManager.findFragmentByTag("onboaring")!!.requireView()
        val next = pages.findViewById<Button>(R.id.onboaring_next)
        assertEquals("Next", next.text)
        // Two taps on Next move through the pages until the button reads Get Started, and nothing
        // has been started before the third tap.
        next.performClick()
        next.performClick()
        assertEquals("Get Started", next.text)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        next.performClick()
        assertTrue(journey.follow() is TrainerDashboardActivity)
        // The trainer's own id, 1, ends up stored as the selected trainer.
        assertEquals(1, UserPreferences().selectedTrainer!!.trainer_id)
    }

    @Test
    fun theTrainersOnboardingStillLeadsToTheDashboardAfterTheScreenTurns() {
        val activity = loginScreen()
        activity.logIn("jordan@trainer.test", "trainer-pass")
        waitFor { (activity.supportFragmentManager.findFragmentByTag("onboaring") as? DialogFragment)?.view != null }
        // Recreating the activity, as on a rotation, has the fragment manager restore the
        // onboarding dialog; skip on the restored copy must still reach the dashboard.
        val rebuilt = journey.recreate() as FragmentActivity
        rebuilt.supportFragmentManager.findFragmentByTag("onboaring")!!.requireView().findViewById<View>(R.id.skip).performClick()
        assertTrue(journey.follow() is TrainerDashboardActivity)
    }

    @Test
    fun theNoAccessScreenStillLogsOutAfterTheScreenTurns() {
        AppStart.signIn("jordan@trainer.test", "trainer-pass")
        // The activity is set up before the coordinator call and recreated only after the looper
        // has run the posted work, so the dialog found below is the restored copy.
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        AuthenticationCoordinator.showNoAccessTrainer()
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val noAccess = screen.get().supportFragmentManager.findFragmentByTag("NoAccessTrainer") as DialogFragment
        noAccess.requireView().findViewById<View>(R.id.logout).performClick()
        assertNull(UserPreferences().currentUser)
        assertNull(JWTToken(App.appContext).token)
    }

    @Test
    fun theTrainerListClosesWhenTheScreenTurnsAndTheLoginStays() {
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        // Two trainers with null details are enough to open the list; after recreation it is gone
        // and the login fragment stays in the container.
        AuthenticationCoordinator.showTrainerSelect(listOf(Trainer(1, null, null), Trainer(2, null, null)))
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is TrainerSelectFragment })
        assertTrue(screen.get().supportFragmentManager.findFragmentById(R.id.authenticationContainer) is LoginFragment)
    }

    @Test
    fun loginGoesOnWhenTheCameraIsRefused() {
        val activity = loginScreen()
        // The camera is denied before login, so a successful login leads to a camera request that
        // the test answers itself.
        shadowOf(activity.application).denyPermissions(android.Manifest.permission.CAMERA)
        activity.logIn("sam@client.test", "client-pass")
        waitFor { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(android.Manifest.permission.CAMERA) == true }
        val asked = shadowOf(activity).lastRequestedPermission
        // Nothing of the app opens until the user answers.
        assertNull(shadowOf(activity).peekNextStartedActivity()?.component)
        // Refused once, not for good.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true)
        // The denial is fed straight to the activity's result callback; with the rationale flag
        // true, the expected toast appears and the app still opens.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Camera permission is recommended for the full experience", ShadowToast.getTextOfLatestToast())
        assertTrue(journey.follow() is MainActivity)
    }
}
