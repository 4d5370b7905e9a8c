package taldarel.application.schedule.day

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellScheduleItemBinding
import java.text.SimpleDateFormat
import java.util.Locale
import taldarel.model.ScheduleEvent
import taldarel.shared.helpers.strServerDateTime

/**
 * Schedule events, one swipeable row each: a tap selects the event, the check-in button or a swipe
 * to the right checks it in, and a swipe to the left (when events may be moved) moves it.
 */
class ScheduleDayAdapter(private val context: Context) : RecyclerView.Adapter<ScheduleDayAdapter.ViewHolder>() {

    var didSelect: (ScheduleEvent) -> Unit = {}
    var didToggleCheckin: (ScheduleEvent) -> Unit = {}
    var didSelectMoveEvent: (ScheduleEvent) -> Unit = {}

    var items: List<ScheduleEvent> = emptyList()
    var canMoveEvents = false

    class ViewHolder(val cell: ListCellScheduleItemBinding) : RecyclerView.ViewHolder(cell.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListCellScheduleItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = items[position]
        val cell = holder.cell
        cell.scheduleItemTitle.text = event.heading
        cell.scheduleItemDate.text = strServerDateTime(event.date)?.let { timeFormat.format(it) } ?: event.date
        cell.typeIcon.setImageDrawable(AppCompatResources.getDrawable(context, event.icon))
        cell.checkinBtn.setImageDrawable(AppCompatResources.getDrawable(context, event.checkedInIcon))
        cell.checkinBtn.visibility = View.VISIBLE
        cell.progressCheckin.visibility = View.GONE
        cell.moveIcon.visibility = if (canMoveEvents) View.VISIBLE else View.INVISIBLE
        cell.listCellScheduleItem.swipeLeftEnabled = canMoveEvents

        cell.root.setOnClickListener { didSelect(event) }
        cell.checkinBtn.setOnClickListener { checkin(cell, event) }
        cell.listCellScheduleItem.onSwipe = { toRight ->
            if (toRight) checkin(cell, event) else didSelectMoveEvent(event)
        }
    }

    /**
     * The row shows a spinner until the list is bound again with the saved state.
     */
    private fun checkin(cell: ListCellScheduleItemBinding, event: ScheduleEvent) {
        cell.checkinBtn.visibility = View.GONE
        cell.progressCheckin.visibility = View.VISIBLE
        didToggleCheckin(event)
    }

    companion object {
        private val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())

        /**
         * Called by the binding with the view model's events (null before they load) and whether
         * they may be moved.
         */
        @JvmStatic
        fun bindItems(list: RecyclerView, events: List<ScheduleEvent>?, canMoveEvents: Boolean?) {
            val adapter = list.adapter as? ScheduleDayAdapter ?: return
            adapter.items = events ?: emptyList()
            adapter.canMoveEvents = canMoveEvents ?: false
            adapter.notifyDataSetChanged()
        }
    }
}
