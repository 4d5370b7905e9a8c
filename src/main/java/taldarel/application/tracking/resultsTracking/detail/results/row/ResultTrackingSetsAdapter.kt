/*
 * Builds the sets column of a results table: a "Sets" header cell followed by one cell per
 * ResultSet showing its set_number. It uses the same header offset and last-divider rule as the
 * notes adapter.
 */
package taldarel.application.tracking.resultsTracking.detail.results.row

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.databinding.ListCellResultTrackingSetItemBinding

import taldarel.model.ResultSet

class ResultTrackingSetsAdapter(
    val context: Context
) : RecyclerView.Adapter<ResultTrackingSetsAdapter.ViewHolder>() {

    // ===============================================
    // Member variables
    // ===============================================

    var items = listOf<ResultSet>()

    // ===============================================
    // RecyclerView.Adapter
    // ===============================================

    override fun getItemCount() = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ListCellResultTrackingSetItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.binding.resultTrackingDataLabel.text = "Sets"
        } else {
            // Subtracting one skips the header, so position 1 shows the first set's number.
            holder.binding.resultTrackingDataLabel.text = items[position - 1].set_number.toString()
        }
        // With 2 sets the positions are 0, 1 and 2, so only position 2, the last set, hides its
        // divider. With an empty list only the header exists, and its divider is hidden.
        holder.binding.resultTrackingDivider.visibility = if (position == items.size) View.INVISIBLE else View.VISIBLE
    }

    // ===============================================
    // Classes etc
    // ===============================================

    inner class ViewHolder(val binding: ListCellResultTrackingSetItemBinding) : RecyclerView.ViewHolder(binding.root)
}
