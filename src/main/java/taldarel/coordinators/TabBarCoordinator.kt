package taldarel.coordinators

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taldarel.ptd.R
import taldarel.application.authentication.access.NoAccessClientFragment
import taldarel.model.ResultTracking
import taldarel.model.ScheduleEventLogbookType
import taldarel.model.Trainer
import taldarel.model.TrackingMenuItem

/**
 * Runs MainActivity's tabs. A tab's first screen goes into mainContainer through the coordinator
 * of its section (start), after the screens opened on top of the last tab are dropped; the other
 * coordinators follow a re-created activity (update). It also hands on MainActivity's calls for
 * a tracker, the no-access screens, trainer select, logout and the dashboard's reload.
 */
class TabBarCoordinator : Coordinator {

    private lateinit var activity: FragmentActivity

    private fun coordinator(section: TabBarSection): Coordinator = when (section) {
        TabBarSection.Dashboard -> DashboardCoordinator
        TabBarSection.Programs -> ProgramsCoordinator
        TabBarSection.Coaching -> CoachingCoordinator
        TabBarSection.Schedule -> ScheduleCoordinator
        TabBarSection.Tracking -> TrackingCoordinator
    }

    override fun start(activity: FragmentActivity) {
        this.activity = activity
        // Assessments open from the dashboard's and the schedule's events.
        AssessmentsCoordinator.start(activity)
        showTabBarSection(TabBarSection.Dashboard)
        // The dashboard is not the bar's first tab; the bar marks it as the one shown.
        activity.findViewById<BottomNavigationView>(R.id.nav_view)?.menu?.findItem(R.id.navigation_home)?.isChecked = true
    }

    override fun update(activity: FragmentActivity) {
        this.activity = activity
        AssessmentsCoordinator.update(activity)
        TabBarSection.values().forEach { coordinator(it).update(activity) }
    }

    fun showTabBarSection(section: TabBarSection) {
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        coordinator(section).start(activity)
    }

    /**
     * MainActivity has already selected the tracking tab, which shows the tracking menu.
     */
    fun showTrackingSection(type: ScheduleEventLogbookType) {
        TrackingCoordinator.selectTrackingMenuItem(
            when (type) {
                ScheduleEventLogbookType.Adherence -> TrackingMenuItem.AdherenceChart
                ScheduleEventLogbookType.FoodDiary -> TrackingMenuItem.FoodDiary
                ScheduleEventLogbookType.ProgressPhoto -> TrackingMenuItem.ProgressPhotos
                ScheduleEventLogbookType.ResultsTracking -> TrackingMenuItem.ResultTracking
                ScheduleEventLogbookType.CalorieCounter -> TrackingMenuItem.CalorieCounter
            }
        )
    }

    /**
     * MainActivity has already selected the tracking tab, which shows the tracking menu.
     */
    fun showResultTrackingItem(item: ResultTracking) {
        TrackingCoordinator.showResultTrackingDetail(item)
    }

    fun showNoAccessTrainer() {
        AuthenticationCoordinator.update(activity)
        AuthenticationCoordinator.showNoAccessTrainer()
    }

    fun showNoAccessClient() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        NoAccessClientFragment().show(transaction, "NoAccessClient")
    }

    fun showTrainerSelect(trainers: List<Trainer>) {
        AuthenticationCoordinator.update(activity)
        AuthenticationCoordinator.showTrainerSelect(trainers)
    }

    fun logout() {
        DashboardCoordinator.logout()
    }

    fun reloadDashbaord() {
        DashboardCoordinator.reloadDashboard()
    }
}
