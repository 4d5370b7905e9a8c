/*
 * Hosts the trainer dashboard's navigation graph and ties the toolbar to it. It hands control to
 * TrainerDashboardCoordinator: start on a first launch, update after recreation. It listens for
 * local "didLogout" broadcasts, and on one it starts InitialActivity in a new task and finishes
 * itself. The receiver is registered in onCreate and removed in onDestroy, so it lasts exactly as
 * long as this activity instance.
 */
package taldarel.application.dashboard.trainer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.taldarel.ptd.R
import taldarel.InitialActivity
import taldarel.coordinators.TrainerDashboardCoordinator
import taldarel.shared.helpers.LocalNotificationsManager

class TrainerDashboardActivity : AppCompatActivity() {

  private lateinit var appBarConfiguration: AppBarConfiguration
  private lateinit var notifications: LocalNotificationsManager

  private val receiver = object : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
      // Only the "didLogout" action is handled, and the filter registered in onCreate admits only
      // that action.
      when (intent.action) {
        "didLogout" -> didSelectClient()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Enable edge-to-edge for the status bar
    WindowCompat.setDecorFitsSystemWindows(window, false)

    setContentView(R.layout.activity_trainer_dashboard)

    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    // Asks for dark status bar icons, because with edge-to-edge on, the content draws behind the
    // status bar.
    windowInsetsController?.isAppearanceLightStatusBars = true

    // Listen for logout broadcasts
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("didLogout"))
    notifications = LocalNotificationsManager(this)

    // The toolbar id is resolved from the com.seldato.kformmaster library's R class, not this
    // app's.
    setSupportActionBar(findViewById<Toolbar>(com.seldato.kformmaster.R.id.toolbar))

    // Set up the action bar with the navigation controller
    val navController = findNavController(R.id.nav_host_fragment_content_trainer_dashboard)
    // With no openable layout and a fallback listener that returns false, going up from the
    // graph's start destination is not handled by navigation, and onSupportNavigateUp then falls
    // through to super.
    appBarConfiguration =
            AppBarConfiguration.Builder(navController.graph)
                    .setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false }).build()

    setupActionBarWithNavController(navController, appBarConfiguration)

    // savedInstanceState is null only on a first launch. After a configuration change or process
    // recreation, the coordinator is given the new activity through update instead of being
    // started again.
    if (savedInstanceState == null) {
      TrainerDashboardCoordinator.start(this)
    } else {
      TrainerDashboardCoordinator.update(this)
    }
  }

    override fun onDestroy() {
      super.onDestroy()
      LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onSupportNavigateUp(): Boolean {
      val navController = findNavController(R.id.nav_host_fragment_content_trainer_dashboard)
      // navigateUp returns false at the start destination, and only then is the default activity
      // handling used.
      return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Despite the name, this runs on logout. NEW_TASK with CLEAR_TASK removes this dashboard from
     * the back stack, so Back cannot return to it.
     */
    private fun didSelectClient() {
      val intent = InitialActivity.newIntent(this)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      startActivity(intent)
      finish()
    }

    companion object {
      fun newIntent(context: Context): Intent {
        return Intent(context, TrainerDashboardActivity::class.java)
      }
    }

}
