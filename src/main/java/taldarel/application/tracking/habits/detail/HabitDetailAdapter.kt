/*
 * Supplies the two pages of a habit's detail pager. Position 0 builds a schedule fragment, and
 * every other position builds a stats fragment.
 */
package taldarel.application.tracking.habits.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import taldarel.application.tracking.habits.detail.schedule.HabitScheduleFragment
import taldarel.application.tracking.habits.detail.stats.HabitStatsFragment

/**
 * The habit's two pages: its schedule (position 0) and its stats.
 */
class HabitDetailAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The pager asks only for positions 0 and 1.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) HabitScheduleFragment.newInstance() else HabitStatsFragment.newInstance()
}
