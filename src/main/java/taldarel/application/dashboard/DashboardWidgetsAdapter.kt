package taldarel.application.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ListCellDashboardWidgetBinding
import taldarel.model.DashboardProgress

/**
 * The dashboard's progress cards: one a kind of event, with the week's complete, missed and
 * upcoming counts in a ring chart and in figures.
 */
class DashboardWidgetsAdapter : RecyclerView.Adapter<DashboardWidgetsAdapter.ViewHolder>() {

    var items: List<DashboardProgress> = emptyList()

    class ViewHolder(val cell: ListCellDashboardWidgetBinding) : RecyclerView.ViewHolder(cell.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListCellDashboardWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val cell = holder.cell
        val context = cell.root.context
        cell.widgetTitle.text = item.title
        cell.percent.text = "${item.percent}%"
        cell.totalComplete.text = item.complete.toString()
        cell.totalMissed.text = item.missed.toString()
        cell.totalUpcoming.text = item.upcoming.toString()

        // Slices by position: complete, missed, upcoming, in the colours of the key beside them.
        // With no events, one grey slice draws an empty ring.
        val dataSet = if (item.total == 0) {
            PieDataSet(listOf(PieEntry(1F)), item.title).apply {
                colors = listOf(context.getColor(R.color.colorLightGrey))
            }
        } else {
            PieDataSet(
                listOf(PieEntry(item.complete.toFloat()), PieEntry(item.missed.toFloat()), PieEntry(item.upcoming.toFloat())),
                item.title
            ).apply {
                colors = listOf(
                    context.getColor(R.color.colorPrimary),
                    context.getColor(R.color.colorAccent),
                    context.getColor(R.color.colorBrightGrey)
                )
            }
        }
        dataSet.setDrawValues(false)
        cell.widgetChart.description.isEnabled = false
        cell.widgetChart.legend.isEnabled = false
        cell.widgetChart.setDrawEntryLabels(false)
        cell.widgetChart.setTouchEnabled(false)
        cell.widgetChart.holeRadius = 75F
        cell.widgetChart.data = PieData(dataSet)
        cell.widgetChart.invalidate()
    }

    companion object {
        /**
         * Called by the binding with the view model's cards (null before they load).
         */
        @JvmStatic
        fun bindItems(list: RecyclerView, widgets: List<DashboardProgress>?) {
            val adapter = list.adapter as? DashboardWidgetsAdapter ?: return
            adapter.items = widgets ?: emptyList()
            adapter.notifyDataSetChanged()
        }
    }
}
