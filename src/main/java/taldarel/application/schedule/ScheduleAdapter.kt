/*
 * Supplies a new day or week fragment for the pager's two positions, with matching titles. Only
 * the page on screen is resumed; the other stays at most started.
 */
package taldarel.application.schedule

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import taldarel.application.schedule.day.ScheduleDayFragment
import taldarel.application.schedule.week.ScheduleWeekFragment

/**
 * The schedule's two pages: the selected day, then its week.
 */
class ScheduleAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    /**
     * Any position other than 0 gives the week page.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) ScheduleDayFragment() else ScheduleWeekFragment()

    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Day" else "Week"
}
