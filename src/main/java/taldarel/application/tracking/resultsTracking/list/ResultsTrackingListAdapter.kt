/*
 * Shows the client's results tracking sheets as menu rows. The data binding replaces the whole
 * list through bindItems, which redraws every row, and a tap on a row passes that row's sheet to
 * didSelect.
 */
package taldarel.application.tracking.resultsTracking.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ListCellMenuItemBinding
import taldarel.model.ResultTracking

/**
 * The client's results tracking sheets, one menu row each; a tap hands the sheet to didSelect.
 */
class ResultsTrackingListAdapter(private val didSelect: (ResultTracking) -> Unit) :
    RecyclerView.Adapter<ResultsTrackingListAdapter.ViewHolder>() {

    /**
     * Stays empty until bindItems runs, so no rows show before the sheets load.
     */
    private var items: List<ResultTracking> = emptyList()

    class ViewHolder(val cell: ListCellMenuItemBinding) : RecyclerView.ViewHolder(cell.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListCellMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.cell.menuItemTitle.text = item.name
        holder.cell.listMenuIcon.setImageResource(R.drawable.icon_logbook)
        // The listener captures the sheet bound at this position, so a recycled holder gets a
        // fresh listener for its new sheet on each bind.
        holder.cell.root.setOnClickListener { didSelect(item) }
    }

    override fun getItemCount() = items.size

    companion object {
        /**
         * Called by the binding with the view model's sheets (null before they load).
         */
        @JvmStatic
        fun bindItems(list: RecyclerView, items: List<ResultTracking>?) {
            // Without an adapter of this type on the list, the sheets are dropped rather than kept
            // for later.
            val adapter = list.adapter as? ResultsTrackingListAdapter ?: return
            adapter.items = items ?: emptyList()
            adapter.notifyDataSetChanged()
        }
    }
}
