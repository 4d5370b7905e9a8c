/*
 * Hosts the app's bottom-tab shell and connects a TabBarCoordinator to the navigation bar. Local
 * broadcasts arrive at one shared receiver, which opens workouts or tracking screens, refreshes
 * tab state or logs out. UserDataRefresh callbacks set in onCreate send trainer-access problems,
 * trainer selection, logout and version prompts back into the coordinator or into an update
 * dialog. Each onResume refreshes the schedule, the dashboard and the user info. The update path
 * checks install permission on Android O and above, may go through the system settings screen and
 * return via onActivityResult, then queues the APK with DownloadManager.
 */
package taldarel.application.main

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldarel.ptd.R
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import taldarel.InitialActivity
import taldarel.application.workout.WorkoutActivity
import taldarel.coordinators.DashboardCoordinator
import taldarel.coordinators.TabBarCoordinator
import taldarel.coordinators.TabBarSection
import taldarel.model.AppVersion
import taldarel.model.ResultTracking
import taldarel.model.ScheduleEvent
import taldarel.model.ScheduleEventLogbookType
import taldarel.model.UserType
import taldarel.shared.helpers.LocalNotificationsManager
import taldarel.shared.helpers.UserDataRefresh
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

class MainActivity : AppCompatActivity() {

    /**
     * Set only by the updateVersionPrompt callback and read later by downloadAndInstallApk, which
     * does nothing while it is null.
     */
    private var appVersion: AppVersion? = null
    /**
     * Kept so a new prompt can dismiss the old one and onDestroy can dismiss whatever is still
     * showing.
     */
    private var updateAppDialog: AlertDialog? = null

    private lateinit var navView: BottomNavigationView
    private lateinit var notifications: LocalNotificationsManager
    private lateinit var userDataRefresh: UserDataRefresh
    private lateinit var prefs: UserPreferences
    private val tabBarCoordinator = TabBarCoordinator()

    /**
     * Matches the settings-screen launch in downloadUpdate to its result in onActivityResult.
     */
    private val UPDATE_REQUEST_CODE = 2010

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContentView(R.layout.activity_main)
        val context = this@MainActivity

        // The same receiver instance handles all five actions, so the single unregisterReceiver
        // call in onDestroy removes every registration.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("didSelectWorkout"))
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("didSelectTracking"))
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("didLogout"))
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("userProfileUpdated"))
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("trainerViewingAsClientChanged"))

        notifications = LocalNotificationsManager(context)
        prefs = UserPreferences()

        // Keep screen on
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // prefs must exist before this point, because UserDataRefresh takes it and the callbacks
        // below read prefs.userType.
        userDataRefresh = UserDataRefresh(prefs)
        userDataRefresh.noValidTrainers = {
            if (prefs.userType == UserType.trainer) {
                tabBarCoordinator.showNoAccessTrainer()
            } else {
                tabBarCoordinator.showNoAccessClient()
            }
        }
        userDataRefresh.selectNewTrainer = { trainers ->
            tabBarCoordinator.showTrainerSelect(trainers)
        }
        // The version is stored before the prompt so that the Update button can later find its
        // update_url.
        userDataRefresh.updateVersionPrompt = { version ->
            this.appVersion = version
            displayUpdateAppPrompt()
        }

        userDataRefresh.logout = {
            tabBarCoordinator.logout()
        }

        navView = findViewById(R.id.nav_view)
        navView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)

        // A fresh launch starts the coordinator; a recreation from saved state only updates it.
        if (savedInstanceState == null) {
            tabBarCoordinator.start(this@MainActivity)
        } else {
            tabBarCoordinator.update(this@MainActivity)
        }

        // Only trainers get tabs disabled at startup; other users keep the menu's default enabled
        // state.
        if (prefs.userType == UserType.trainer) {
            updateTabBarState()
        }
        if (prefs.userType == UserType.trainer && prefs.trainerViewingAsClient != null) {
            DashboardCoordinator.dashboardViewModel.displayClientSwitchInterlude = true
        }

        // ---- EDGE-TO-EDGE PADDING HANDLING ----
        val mainContainer: View = findViewById(R.id.mainContainer)
        // Insets are split between the content container and the bottom bar so that neither sits
        // under the system bars.
        WindowInsetsHelper.applyToContainer(mainContainer, navView)

        // ---- KEYBOARD SHOW/HIDE NAV ----
        KeyboardVisibilityEvent.setEventListener(
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // This overrides any earlier hideBottomNav or showBottomNav call each time the
                    // keyboard opens or closes.
                    navView.visibility = if (isOpen) View.GONE else View.VISIBLE
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here stops the dialog's window from outliving the activity.
        updateAppDialog?.dismiss()
        updateAppDialog = null

        val context = this@MainActivity
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including the first one after onCreate, so
        // each step fetches fresh data every time.
        notifications.fetchSchedule()
        tabBarCoordinator.reloadDashbaord()
        userDataRefresh.refreshUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored; the permission is checked again directly, because the settings
        // screen reports no grant result.
        if (requestCode == UPDATE_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (packageManager.canRequestPackageInstalls()) {
                downloadAndInstallApk()
            } else {
                Toast.makeText(this@MainActivity, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returning true marks the tapped item as selected; an unknown id returns false and leaves the
     * selection unchanged.
     */
    private val onNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_coaching -> {
                    tabBarCoordinator.showTabBarSection(TabBarSection.Coaching)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_home -> {
                    tabBarCoordinator.showTabBarSection(TabBarSection.Dashboard)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_programs -> {
                    tabBarCoordinator.showTabBarSection(TabBarSection.Programs)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_schedule -> {
                    tabBarCoordinator.showTabBarSection(TabBarSection.Schedule)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_tracking -> {
                    tabBarCoordinator.showTabBarSection(TabBarSection.Tracking)
                    return@OnNavigationItemSelectedListener true
                }
            }
            false
        }

    private fun displayWorkout(event: ScheduleEvent?, routine: Int?, workoutId: Int?) {
        // Any of the three values may be null and is passed through unchanged.
        val intent = WorkoutActivity.newIntent(this@MainActivity, event, routine, workoutId)
        startActivity(intent)
    }

    private fun displayTrackingType(type: ScheduleEventLogbookType) {
        // The bar is switched to the tracking tab first, and then the specific tracking section is
        // opened within it.
        navView.selectedItemId = R.id.navigation_tracking
        tabBarCoordinator.showTrackingSection(type)
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    fun hideBottomNav() {
        navView.visibility = View.GONE
    }

    fun showBottomNav() {
        navView.visibility = View.VISIBLE
    }

    /**
     * Changes the background color of the content root view.
     */
    fun setBackgroundColor(colorRes: Int) {
        val root = findViewById<View>(android.R.id.content)
        root.setBackgroundColor(ContextCompat.getColor(this@MainActivity, colorRes))
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents that have no action are ignored.
            val action = intent.action ?: return
            when (action) {
                "userProfileUpdated" -> updateTabBarState()
                "didLogout" -> logout()
                "trainerViewingAsClientChanged" -> updateTabBarState()
                "didSelectWorkout" -> {
                    // Safe casts turn missing or mistyped extras into null rather than failing.
                    val event = intent.extras?.get("eventData") as? ScheduleEvent
                    val routine = intent.extras?.get("programId") as? Int
                    val workoutId = intent.extras?.get("workoutId") as? Int
                    displayWorkout(event, routine, workoutId)
                }
                "didSelectTracking" -> {
                    // The sender must include trackingTypeData, because this cast is not nullable.
                    val trackingType =
                        intent.extras?.get("trackingTypeData") as ScheduleEventLogbookType
                    if (trackingType == ScheduleEventLogbookType.ResultsTracking) {
                        // For ResultsTracking the sender must also supply resultTrackingData as a
                        // ResultTracking.
                        val item = intent.extras?.get("resultTrackingData") as ResultTracking
                        navView.selectedItemId = R.id.navigation_tracking
                        tabBarCoordinator.showResultTrackingItem(item)
                    } else {
                        displayTrackingType(trackingType)
                    }
                }
            }
        }
    }

    private fun updateTabBarState() {
        // The indices follow the menu order; item 0 is never changed by this method.
        val homeIcon = navView.menu.getItem(1)
        val programIcon = navView.menu.getItem(2)
        val scheduleIcon = navView.menu.getItem(3)
        val trackingIcon = navView.menu.getItem(4)

        // All four items start disabled for a trainer, and they stay that way unless the trainer
        // is viewing as a client.
        if (prefs.userType == UserType.trainer) {
            homeIcon.isEnabled = false
            programIcon.isEnabled = false
            scheduleIcon.isEnabled = false
            trackingIcon.isEnabled = false
        }

        // Example: a trainer with no client selected returns here with items 1 to 4 disabled.
        if (prefs.userType == UserType.trainer && prefs.trainerViewingAsClient == null) {
            return
        }

        homeIcon.isEnabled = true
        // A null at any step of the chain means enabled. Example: a client user has no
        // trainerViewingAsClient, so all items are enabled. A trainer viewing a client whose
        // has_programs is false gets Programs disabled and the other items enabled.
        programIcon.isEnabled = prefs.trainerViewingAsClient?.has?.has_programs ?: true
        scheduleIcon.isEnabled = prefs.trainerViewingAsClient?.has?.has_coaching ?: true
        trackingIcon.isEnabled = prefs.trainerViewingAsClient?.has?.has_tracking ?: true
    }

    private fun displayUpdateAppPrompt() {
        // The activity state is checked here and again just before show.
        if (!canShowUpdatePrompt()) {
            return
        }

        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - prefs.lastAppUpdatePrompt
        // One-hour throttle. Example: a prompt at 10:00 followed by a callback at 10:30 gives
        // 1,800,000 ms elapsed, which is below 3,600,000, so no dialog appears.
        if (elapsed < 1000 * 60 * 60) {
            return
        }
        // The timestamp is saved before the dialog is built, so an attempt that passes the
        // throttle counts even if the second check later blocks show.
        prefs.lastAppUpdatePrompt = currentTime

        updateAppDialog?.dismiss()
        updateAppDialog = AlertDialog.Builder(this@MainActivity)
            .setTitle("Update Available")
            .setMessage("A newer version of this app is available now. For the best experience, please update to the latest version.")
            .setPositiveButton("Update") { _, _ -> downloadUpdate() }
            .setCancelable(true)
            .setNeutralButton("Cancel") { _, _ -> }
            .create()

        if (canShowUpdatePrompt()) {
            updateAppDialog?.show()
        }
    }

    private fun canShowUpdatePrompt(): Boolean {
        // STARTED or later means the activity is visible; a finishing or destroyed activity cannot
        // host a dialog window.
        return !isFinishing &&
            !isDestroyed &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    private fun logout() {
        val intent = InitialActivity.newIntent(this@MainActivity)
        // Clearing the task removes this activity and everything beneath it, so Back cannot return
        // to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun downloadUpdate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!packageManager.canRequestPackageInstalls()) {
                // Opens the per-app setting for installing unknown apps; the answer returns
                // through onActivityResult with UPDATE_REQUEST_CODE.
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                intent.data = Uri.parse(String.format("package:%s", packageName))
                startActivityForResult(intent, UPDATE_REQUEST_CODE)
            } else {
                downloadAndInstallApk()
            }
        } else {
            // Below Android O there is no per-app install permission to ask for, so the download
            // starts at once.
            downloadAndInstallApk()
        }
    }

    private fun downloadAndInstallApk() {
        // Nothing happens when no version has been received or when it has no update_url.
        appVersion?.let {
            it.update_url?.let { url ->
                downloadApk(this@MainActivity, url, "ptd_app.apk")
            }
        }
    }

    private fun downloadApk(context: Context, url: String, fileName: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDescription("Downloading APK")
        request.setTitle("APK Download")
        // Always the same file name in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        // The system notification stays visible after completion, giving the user a way to open
        // the downloaded file.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The download id returned by enqueue is not kept, so this class does not track the
        // download afterwards.
        manager.enqueue(request)
    }
}
