package taldarel.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldarel.ptd.R
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import javax.imageio.ImageIO
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import retrofit2.Call
import taldarel.AppStart
import taldarel.ServerTest
import taldarel.model.User
import taldarel.model.UserType
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.ui.calendar.HCalendar
import taldarel.store.UserPreferences

/**
 * What the job tests of the food trackers share: the app started from its launcher with an account
 * signed in, the Tracking tab's rows, taps as a user gives them, the screens open (the calorie
 * counter's are nested in its navigation host), photos picked from the library, and the stand-in
 * server's answers.
 */
abstract class JobScreens : ServerTest() {

    lateinit var activity: FragmentActivity

    /**
     * Starts the app signed in (a trainer viewing as the client viewingAs) and opens the Tracking
     * tab's row with that title. The camera is not granted: CameraX has no camera here.
     */
    fun openTracker(email: String, password: String, title: String, viewingAs: Int? = null) {
        AppStart.grantPermissions()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        AppStart.signIn(email, password)
        viewingAs?.let { id ->
            val client = server.auth.account(id)!!
            UserPreferences().trainerViewingAsClient = User(client.id, UserType.client, client.fullname, client.email, null, null)
        }
        activity = AppStart.launch() as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_tracking
        settle()
        tapRow(activity.findViewById(R.id.tracking_menu_items_list)) { it.text(R.id.menuItemTitle) == title }
    }

    /** Lets a second pass since the last tap (taps closer together are ignored), then taps. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        check(view.isShown && view.isEnabled && view.width > 0 && view.height > 0) {
            "${view.resources.getResourceEntryName(view.id)} cannot be tapped"
        }
        view.performClick()
        settle()
    }

    fun tapRow(list: RecyclerView, row: (View) -> Boolean) {
        until { rows(list).any(row) }
        tap(rows(list).first(row))
    }

    /** Opens the view's popup menu and picks the item. */
    fun menu(anchor: View, item: Int) {
        tap(anchor)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        settle()
    }

    /** Answers the photo chooser just opened with a picture from the library. */
    fun pickPhoto(bytes: ByteArray) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        settle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val file = File.createTempFile("photo", ".jpg", activity.cacheDir).apply { writeBytes(bytes) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    /** A small JPEG photo; text, when given, is what is printed on it (read by the label reader). */
    fun jpeg(text: String? = null): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", out)
        val image = out.toByteArray()
        val comment = text?.toByteArray() ?: return image
        val segment = byteArrayOf(0xFF.toByte(), 0xFE.toByte(), ((comment.size + 2) shr 8).toByte(), (comment.size + 2).toByte())
        return image.copyOfRange(0, 2) + segment + comment + image.copyOfRange(2, image.size)
    }

    /** Picks the day offset days from today on the screen's week calendar, a week back first if need be. */
    fun selectDay(offset: Long) {
        val day = LocalDate.now().plusDays(offset)
        val pager = activity.findViewById<HCalendar>(R.id.cal).findViewById<ViewPager2>(R.id.pagerView)
        if (day.with(DayOfWeek.MONDAY) != LocalDate.now().with(DayOfWeek.MONDAY)) pager.currentItem -= 1
        settle()
        val week = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        tap(week.findViewById(listOf(R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat, R.id.sun)[day.dayOfWeek.value - 1]))
    }

    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    fun texts(list: RecyclerView, id: Int): List<String> = rows(list).map { it.text(id) }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The last fragment of that type, in the activity or nested in another fragment. */
    inline fun <reified T : Fragment> find(): T {
        until { fragments(activity.supportFragmentManager).any { it is T } }
        return fragments(activity.supportFragmentManager).filterIsInstance<T>().last()
    }

    inline fun <reified T : Fragment> isOpen(): Boolean = fragments(activity.supportFragmentManager).any { it is T }

    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Lets the server's answers arrive and the screens lay out on the main looper's frames. */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }

    /** What the server now holds for the client, asked as the signed-in user. */
    fun <T> held(client: Int = 2, trainer: Int = 1, call: PtdAPI.(Int, Int) -> Call<T>): T =
        NetworkProvider.ptdApi().call(trainer, client).execute().body()!!
}
