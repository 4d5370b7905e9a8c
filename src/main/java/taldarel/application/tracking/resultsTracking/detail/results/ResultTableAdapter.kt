/*
 * Shows tracked results as a list with one row per day, and each row holds three nested lists:
 * sections, set numbers and notes. All three nested lists are built from the same day's sorted
 * sets. The fragment calls submit to replace the shared columns and all days at once. Taps on a
 * result reach the owner with that row's date added, and note taps pass straight through.
 */
package taldarel.application.tracking.resultsTracking.detail.results

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellResultTrackingSectionBinding
import taldarel.application.tracking.resultsTracking.detail.results.row.ResultTrackingNotesAdapter
import taldarel.application.tracking.resultsTracking.detail.results.row.ResultTrackingSetsAdapter
import taldarel.application.tracking.resultsTracking.detail.results.section.ResultTrackingSectionAdapter
import taldarel.model.ResultRecordColumn
import taldarel.model.ResultRecordsDay
import taldarel.model.ResultSet

class ResultTableAdapter(
    private val context: Context,
    private val onResultSelected: (ResultSet, String) -> Unit,
    private val onNoteSelected: (String) -> Unit
) : RecyclerView.Adapter<ResultTableAdapter.ViewHolder>() {

    /**
     * Column layout shared by every day's section adapter; it starts empty, so nothing draws until
     * submit is called.
     */
    private var columns: List<ResultRecordColumn> = emptyList()
    private var days: List<ResultRecordsDay> = emptyList()

    /**
     * Empty until the first submit, so the list starts with zero rows.
     */
    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListCellResultTrackingSectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = days[position]
        // Read once, so the section, set-number and notes lists all receive the same list object
        // for this day.
        val sortedColumnsWithSets = day.setsSorted

        holder.binding.resultTrackingSectionTitle.text = day.date

        // A fresh layout manager and adapters are made on every bind. This replaces whatever a
        // recycled holder showed for an earlier day.
        holder.binding.resultTrackingSectionList.layoutManager = LinearLayoutManager(context)

        val resultsAdapter =
            ResultTrackingSectionAdapter(context) {
                onResultSelected(it, day.date)
            }
        resultsAdapter.setItems(sortedColumnsWithSets)
        resultsAdapter.setColumns(columns)
        holder.binding.resultTrackingSectionList.adapter = resultsAdapter

        holder.binding.resultTrackingSetNumbers.layoutManager = LinearLayoutManager(context)
        holder.binding.resultTrackingSetNumbers.adapter =
            ResultTrackingSetsAdapter(context).apply { items = sortedColumnsWithSets }

        holder.binding.resultTrackingNotes.layoutManager = LinearLayoutManager(context)
        holder.binding.resultTrackingNotes.adapter =
            ResultTrackingNotesAdapter(context, onNoteSelected).apply {
                items = sortedColumnsWithSets
            }
    }

    fun submit(columns: List<ResultRecordColumn>, days: List<ResultRecordsDay>) {
        this.columns = columns
        this.days = days
        // No diffing is done, so every visible row is rebound and all its nested adapters are
        // rebuilt.
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        val binding: ListCellResultTrackingSectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
