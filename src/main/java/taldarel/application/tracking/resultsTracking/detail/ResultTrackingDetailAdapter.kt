/*
 * Supplies the two pages of a ViewPager2 hosted by a fragment: page 0 is the results list and page
 * 1 the chart.
 */
package taldarel.application.tracking.resultsTracking.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import taldarel.application.tracking.resultsTracking.detail.chart.ResultTrackingChartFragment
import taldarel.application.tracking.resultsTracking.detail.results.ResultTrackingResultsFragment

class ResultTrackingDetailAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 gives the chart, so this must stay in step with getItemCount.
        return if (position == 0) ResultTrackingResultsFragment() else ResultTrackingChartFragment()
    }
}
