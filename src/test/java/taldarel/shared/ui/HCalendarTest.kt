/*
 * Drives HCalendar inside a Robolectric activity to check date selection, week paging and entry
 * badges. After each change the main looper is idled, so that posted page changes and callbacks
 * run before the assertions. Expected dates are built at local midnight through the
 * LocalDate-to-Date helper. The onDateSelected hook appends to a list, so that list shows which
 * changes report a date and which stay silent.
 */
package taldarel.shared.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.taldarel.ptd.R
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import taldarel.shared.ui.calendar.HCalendar

@RunWith(RobolectricTestRunner::class)
class HCalendarTest {

    private fun LocalDate.toDate(): Date = DateTimeUtils.toDate(atStartOfDay(ZoneId.systemDefault()).toInstant())

    /**
     * Runs every task queued on the main looper, which pager and adapter updates rely on before
     * their views exist.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tapsAndSwipesSelectDaysAndEntryDaysGetABadge() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calendar = HCalendar(activity)
        // The fixed width gives the pager a real size, so its pages are laid out and their day
        // views can be found.
        activity.setContentView(calendar, ViewGroup.LayoutParams(720, ViewGroup.LayoutParams.WRAP_CONTENT))
        val picked = mutableListOf<Date>()
        calendar.onDateSelected = { picked.add(it) }

        // Starts on today, at midnight; setting a date shows its week and reports nothing.
        val today = LocalDate.now()
        assertEquals(today.toDate(), calendar.selectedDate)
        // The Wednesday three weeks before this week's one. The 15:30 time checks that the
        // calendar stores only the day.
        val wednesday = today.with(DayOfWeek.WEDNESDAY).minusWeeks(3)
        calendar.selectedDate = DateTimeUtils.toDate(wednesday.atTime(15, 30).atZone(ZoneId.systemDefault()).toInstant())
        idle()
        assertEquals(wednesday.toDate(), calendar.selectedDate)
        assertEquals(emptyList<Date>(), picked)

        val pager = calendar.findViewById<ViewPager2>(R.id.pagerView)
        // The page is looked up again on each call through the pager's inner RecyclerView, by the
        // current item, because changing pages binds a different holder.
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView }

        // Friday tapped, then swiping to the next week picks the same weekday there.
        page().findViewById<View>(R.id.fri).performClick()
        // The page switch is immediate rather than animated. Wednesday plus 9 days is the Friday
        // of the next week: 2 days to Friday, plus 7.
        pager.setCurrentItem(pager.currentItem + 1, false)
        idle()
        assertEquals(wednesday.plusDays(9).toDate(), picked.last())
        assertEquals(wednesday.plusDays(9).toDate(), calendar.selectedDate)

        // Only the days with entries carry a badge.
        HCalendar.bindItems(calendar, listOf(wednesday.plusWeeks(1).with(DayOfWeek.MONDAY).toDate()))
        idle()
        assertEquals(View.VISIBLE, page().findViewById<View>(R.id.mon_badge).visibility)
        assertEquals(View.INVISIBLE, page().findViewById<View>(R.id.tue_badge).visibility)
    }
}
