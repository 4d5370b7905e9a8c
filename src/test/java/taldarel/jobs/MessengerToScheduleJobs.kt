package taldarel.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldarel.ptd.R
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import taldarel.AppStart
import taldarel.ServerTest
import taldarel.application.main.MainActivity
import taldarel.coordinators.DashboardCoordinator
import taldarel.coordinators.MessengerCoordinator
import taldarel.coordinators.ScheduleCoordinator
import taldarel.model.Trainer
import taldarel.store.UserPreferences
import java.time.Duration

/**
 * The steps the job tests of the messenger, coaching, assessments, forms and schedule (J20 to
 * J25) take as a user would: a signed-in start, a bottom-navigation tab, a tap on a view or a
 * list row.
 */
abstract class MessengerToScheduleJobs : ServerTest() {

    /**
     * The coordinators are objects that outlive a test, and the view models they keep were built
     * against an earlier test's server: each test starts without them, as a new process would.
     */
    @Before
    fun forgetCachedViewModels() {
        listOf(
            MessengerCoordinator to "messengerChannelsVM",
            MessengerCoordinator to "messengerChatVM",
            ScheduleCoordinator to "scheduleVM",
            DashboardCoordinator to "dashboardVM"
        ).forEach { (coordinator, name) ->
            coordinator.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(coordinator, null)
        }
    }

    /**
     * Starts the app from InitialActivity with the account signed in (and the trainer given
     * selected); it lands on the main screen.
     */
    fun start(email: String, password: String = "client-pass", trainer: Int? = null): MainActivity {
        AppStart.grantPermissions()
        AppStart.signIn(email, password)
        trainer?.let { UserPreferences().selectedTrainer = Trainer(it, null, null) }
        return AppStart.launch() as MainActivity
    }

    fun MainActivity.tab(item: Int) {
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
        idle()
    }

    /** Taps a view wired with setSingleTapOnClickListener as well: a second has passed since the last tap. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        idle()
    }

    /** The row at position, scrolled to the list's start edge (a tall row beside it can't hide it). */
    fun RecyclerView.row(position: Int): View {
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The text of the view with this id in each row. */
    fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).text(id) }

    fun FragmentActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    /** Runs what is due on the main thread, with the next frame's layout. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
