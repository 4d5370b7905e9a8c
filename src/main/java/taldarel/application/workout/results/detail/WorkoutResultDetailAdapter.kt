/*
 * Gives a two-page pager for one exercise: position 0 is the results fragment, and any other
 * position is the chart fragment, both built from the same exercise. Because getCount is fixed at
 * 2, getItem and getPageTitle only see positions 0 and 1.
 */
package taldarel.application.workout.results.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import taldarel.application.workout.results.detail.chart.WorkoutResultsChartFragment
import taldarel.application.workout.results.detail.results.WorkoutResultsFragment
import taldarel.model.Exercise

class WorkoutResultDetailAdapter(fm: FragmentManager, private val exercise: Exercise): FragmentStatePagerAdapter(fm) {

  override fun getItem(position: Int): Fragment =
    if (position == 0) WorkoutResultsFragment.newInstance(exercise) else WorkoutResultsChartFragment.newInstance(exercise)

  override fun getPageTitle(position: Int): CharSequence =
    if (position == 0) "Results" else "Chart"

  override fun getCount(): Int = 2

}
