/*
 * Feeds the workout pager its two pages. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page
 * on screen is resumed.
 */
package taldarel.application.workout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import taldarel.application.workout.card.WorkoutCardsFragment
import taldarel.application.workout.list.WorkoutListFragment

/**
 * The workout's two views: page 0 is the list, page 1 the cards.
 */
class WorkoutAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Builds a new fragment each time the pager asks for a page.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) WorkoutListFragment.newInstance() else WorkoutCardsFragment.newInstance()

    override fun getCount() = 2
}
