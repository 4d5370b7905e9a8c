/*
 * Each section row holds its own nested day list. That list's adapter is made once per view holder
 * and forwards every callback back to this adapter's properties. Binding a section fills the
 * nested list through the day adapter's binding helper, using that day's events and the shared
 * canMoveEvents flag.
 */
package taldarel.application.schedule.week

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellScheduleListSectionBinding
import taldarel.application.schedule.ScheduleDay
import taldarel.application.schedule.day.ScheduleDayAdapter
import taldarel.model.ScheduleEvent
import taldarel.shared.helpers.longDayNameDate

/**
 * The week's days, each under its heading with its events in the rows of the day list; their
 * taps and swipes come out through the same callbacks.
 */
class ScheduleWeekAdapter(private val context: Context) : RecyclerView.Adapter<ScheduleWeekAdapter.ViewHolder>() {

    var didSelect: (ScheduleEvent) -> Unit = {}
    var didToggleCheckin: (ScheduleEvent) -> Unit = {}
    var didSelectMoveEvent: (ScheduleEvent) -> Unit = {}

    var items: List<ScheduleDay> = emptyList()
    var canMoveEvents = false

    class ViewHolder(val cell: ListCellScheduleListSectionBinding, val events: ScheduleDayAdapter) : RecyclerView.ViewHolder(cell.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cell = ListCellScheduleListSectionBinding.inflate(LayoutInflater.from(context), parent, false)
        /**
         * These lambdas read this adapter's callback properties when they are invoked, not when
         * the holder is made, so callbacks set or replaced later still reach rows that already
         * exist.
         */
        val events = ScheduleDayAdapter(context).apply {
            didSelect = { this@ScheduleWeekAdapter.didSelect(it) }
            didToggleCheckin = { this@ScheduleWeekAdapter.didToggleCheckin(it) }
            didSelectMoveEvent = { this@ScheduleWeekAdapter.didSelectMoveEvent(it) }
        }
        /**
         * Each nested list gets its own layout manager, because a layout manager can be attached
         * to only one RecyclerView.
         */
        cell.scheduleSectionList.layoutManager = LinearLayoutManager(context)
        cell.scheduleSectionList.adapter = events
        return ViewHolder(cell, events)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = items[position]
        holder.cell.scheduleSectionHeading.text = longDayNameDate(day.date)
        // bindItems replaces the nested adapter's items and flag and redraws it, so a recycled
        // holder shows this day and not the day it held before.
        ScheduleDayAdapter.bindItems(holder.cell.scheduleSectionList, day.events, canMoveEvents)
    }

    companion object {
        /**
         * Called by the binding with the view model's days (null before they load) and whether
         * their events may be moved.
         */
        @JvmStatic
        fun bindItems(list: RecyclerView, days: List<ScheduleDay>?, canMoveEvents: Boolean?) {
            val adapter = list.adapter as? ScheduleWeekAdapter ?: return
            adapter.items = days ?: emptyList()
            // The flag is stored before the redraw so that every section bound afterwards passes
            // it down; null reads as not movable.
            adapter.canMoveEvents = canMoveEvents ?: false
            adapter.notifyDataSetChanged()
        }
    }
}
