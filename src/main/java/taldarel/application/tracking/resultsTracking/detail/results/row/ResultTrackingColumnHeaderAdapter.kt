/*
 * Shows a ResultRecordColumn list as a RecyclerView of header cells, one cell per column, each
 * labelled with that column's name. The owner assigns items, and getItemCount and onBindViewHolder
 * both read that list. Reassigning it does not notify the adapter, so the caller must request a
 * refresh or the view keeps the old count and labels.
 */
package taldarel.application.tracking.resultsTracking.detail.results.row

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R

import taldarel.model.ResultRecordColumn

class ResultTrackingColumnHeaderAdapter(
    val context: Context
) : RecyclerView.Adapter<ResultTrackingColumnHeaderAdapter.ViewHolder>() {

    // ===============================================
    // Member variables
    // ===============================================

    var items = listOf<ResultRecordColumn>()

    // ===============================================
    // RecyclerView.Adapter
    // ===============================================

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_cell_result_tracking_data_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].name
        // The grey colour is set on every bind, using the constructor Context rather than the
        // parent's, so a recycled cell always ends up with this colour whatever was applied
        // before.
        holder.title.setTextColor(context.getColor(R.color.colorCoolGrey))
    }

    // ===============================================
    // Classes etc
    // ===============================================

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Looked up once for each holder, so each bind only touches this stored reference.
         */
        var title: TextView = item.findViewById(R.id.result_tracking_data_label)
    }
}
