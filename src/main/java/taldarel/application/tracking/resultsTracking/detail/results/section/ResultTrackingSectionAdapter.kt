package taldarel.application.tracking.resultsTracking.detail.results.section

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import taldarel.application.tracking.resultsTracking.detail.results.row.ResultTrackingColumnHeaderAdapter
import taldarel.application.tracking.resultsTracking.detail.results.row.ResultTrackingRowAdapter
import taldarel.model.ResultRecordColumn
import taldarel.model.ResultSet

/**
 * The results of one day: position 0 is the row of column names, position n the values of
 * items[n - 1], so its rows line up with the sets and notes columns beside it. Each row is a
 * horizontal list with one cell per column, as wide as its cells so that the rows scroll together;
 * a tap on a value reports its set.
 */
class ResultTrackingSectionAdapter(
    val context: Context,
    private val onResultSelected: (ResultSet) -> Unit
) : RecyclerView.Adapter<ResultTrackingSectionAdapter.ViewHolder>() {

    private var items = listOf<ResultSet>()
    private var columns = listOf<ResultRecordColumn>()
    private val cellWidth = context.resources.getDimensionPixelSize(R.dimen.result_tracking_cell_width)

    fun setItems(items: List<ResultSet>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setColumns(columns: List<ResultRecordColumn>) {
        this.columns = columns
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
        }
        return ViewHolder(row)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.row.layoutParams.width = columns.size * cellWidth
        holder.row.adapter = if (position == 0) {
            ResultTrackingColumnHeaderAdapter(context).apply { items = columns }
        } else {
            ResultTrackingRowAdapter(context, onResultSelected).apply {
                columns = this@ResultTrackingSectionAdapter.columns
                set = items[position - 1]
                isLastRow = position == items.size
            }
        }
    }

    inner class ViewHolder(val row: RecyclerView) : RecyclerView.ViewHolder(row)
}
