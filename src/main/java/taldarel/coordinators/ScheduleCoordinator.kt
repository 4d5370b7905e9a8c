package taldarel.coordinators

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.taldarel.ptd.R
import taldarel.application.schedule.ScheduleFragment
import taldarel.application.schedule.ScheduleViewModel

/**
 * Runs the schedule tab: start puts the schedule screen into mainContainer. Its view model is
 * built once and shared by the screen and its day and week pages; an event's workout, assessment,
 * form or attachment opens through EventCoordinator.
 */
object ScheduleCoordinator : EventCoordinator() {

    private var scheduleVM: ScheduleViewModel? = null
    val scheduleViewModel: ScheduleViewModel
        get() {
            if (scheduleVM == null) scheduleVM = create(ScheduleViewModel::class.java)
            return scheduleVM!!
        }

    override fun start(activity: FragmentActivity) {
        super.start(activity)
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, ScheduleFragment.newInstance())
            .commit()
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == ScheduleViewModel::class.java) {
            return ScheduleViewModel(::showWorkout, ::showAssessment, ::showForm, ::showAttachment) as T
        }
        return super.create(modelClass)
    }
}
