package taldarel.application.dashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import taldarel.application.schedule.day.ScheduleDayAdapter
import taldarel.model.ScheduleEvent

/**
 * Today's events on the dashboard, in the schedule's rows: a tap selects the event, the check-in
 * button or a swipe to the right checks it in, and a swipe to the left (when events may be moved)
 * moves it.
 */
class DashboardAdapter(context: Context) : ScheduleDayAdapter(context) {

    companion object {
        /**
         * Called by the binding with the view model's events (null before they load).
         */
        @JvmStatic
        fun bindItems(list: RecyclerView, events: List<ScheduleEvent>?) {
            val adapter = list.adapter as? DashboardAdapter ?: return
            adapter.items = events ?: emptyList()
            adapter.notifyDataSetChanged()
        }

        /**
         * Called by the binding with whether the events may be moved.
         */
        @JvmStatic
        fun bindItems(list: RecyclerView, canMoveEvents: Boolean?) {
            val adapter = list.adapter as? DashboardAdapter ?: return
            adapter.canMoveEvents = canMoveEvents ?: false
            adapter.notifyDataSetChanged()
        }
    }
}
