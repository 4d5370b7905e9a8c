/*
 * Renders one table row for a single ResultSet as a run of cells, one per ResultRecordColumn. Each
 * cell shows the set's value for that column's id. The owner assigns columns, set and isLastRow
 * before binding, and while set is null binding leaves cells untouched. Tapping any cell passes
 * the current set to onResultSelected.
 */
package taldarel.application.tracking.resultsTracking.detail.results.row

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.databinding.ListCellResultTrackingDataItemBinding

import taldarel.model.ResultRecordColumn
import taldarel.model.ResultSet

class ResultTrackingRowAdapter(
    val context: Context,
    private val onResultSelected: (ResultSet) -> Unit
) : RecyclerView.Adapter<ResultTrackingRowAdapter.ViewHolder>() {

    // ===============================================
    // Member variables
    // ===============================================

    var columns = listOf<ResultRecordColumn>()
    /**
     * Source of every cell's text. Each cell looks up its value with the id of the column at its
     * position.
     */
    var set: ResultSet? = null
    /**
     * When true, every cell in this row hides its divider, so the bottom row of the table shows no
     * line beneath it.
     */
    var isLastRow: Boolean = false

    // ===============================================
    // RecyclerView.Adapter
    // ===============================================

    override fun getItemCount() = columns.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ListCellResultTrackingDataItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no set assigned nothing is written, so a recycled holder keeps its previous text,
        // divider state and listener.
        set?.let { record ->
            holder.binding.resultTrackingDataLabel.text = record.recordValue(columns[position].id)
            holder.binding.resultTrackingDivider.visibility = if (isLastRow) View.INVISIBLE else View.VISIBLE
            holder.itemView.setOnClickListener {
                // Reads the field when the tap happens, so if set is reassigned after binding, the
                // newer set is the one reported.
                set?.let { onResultSelected(it) }
            }
        }
    }

    // ===============================================
    // Classes etc
    // ===============================================

    inner class ViewHolder(val binding: ListCellResultTrackingDataItemBinding) : RecyclerView.ViewHolder(binding.root)
}
