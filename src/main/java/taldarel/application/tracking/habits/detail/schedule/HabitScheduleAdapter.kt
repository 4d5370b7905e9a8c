package taldarel.application.tracking.habits.detail.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellHabitItemBinding
import java.text.SimpleDateFormat
import java.util.Locale
import taldarel.model.CheckInState
import taldarel.model.HabitEvent
import taldarel.shared.helpers.longDayNameDate
import taldarel.shared.helpers.strServerDateTime

/**
 * A habit's scheduled days, each with its date, time and a yes and a no button; the button of
 * the state checked in is selected. A tap hands the event and the state to onCheckIn.
 */
class HabitScheduleAdapter(private val onCheckIn: (HabitEvent, CheckInState) -> Unit) :
    RecyclerView.Adapter<HabitScheduleAdapter.ViewHolder>() {

    var items: List<HabitEvent> = emptyList()

    class ViewHolder(val cell: ListCellHabitItemBinding) : RecyclerView.ViewHolder(cell.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListCellHabitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val date = item.date.strServerDateTime()
        holder.cell.habitScheduledDate.text = date?.let { longDayNameDate(it) } ?: item.date
        holder.cell.habitScheduledTime.text = date?.let { SimpleDateFormat("h:mm a", Locale.getDefault()).format(it) } ?: ""
        holder.cell.habitCellCheckinYes.isSelected = item.checkedIn == CheckInState.Yes
        holder.cell.habitCellCheckinNo.isSelected = item.checkedIn == CheckInState.No
        holder.cell.habitCellCheckinYes.setOnClickListener { onCheckIn(item, CheckInState.Yes) }
        holder.cell.habitCellCheckinNo.setOnClickListener { onCheckIn(item, CheckInState.No) }
    }

    override fun getItemCount() = items.size

    companion object {
        /**
         * Called by the binding with the view model's events (null before they are set).
         */
        @BindingAdapter("items")
        @JvmStatic
        fun bindItems(list: RecyclerView, items: List<HabitEvent>?) {
            val adapter = list.adapter as? HabitScheduleAdapter ?: return
            adapter.items = items ?: emptyList()
            adapter.notifyDataSetChanged()
        }
    }
}
