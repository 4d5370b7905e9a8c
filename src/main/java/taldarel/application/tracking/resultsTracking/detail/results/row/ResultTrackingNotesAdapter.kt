/*
 * Builds the notes column of a results table: a header cell first, then one cell per ResultSet. A
 * set's cell shows a note button only when its note has text. Position 0 is the header, so every
 * data position is shifted by one when reading items, and the divider under the final cell is
 * hidden. Tapping a visible button passes that set's note string to onNoteSelected.
 */
package taldarel.application.tracking.resultsTracking.detail.results.row

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.databinding.ListCellResultTrackingNoteItemBinding

import taldarel.model.ResultSet
import taldarel.shared.ui.setSingleTapOnClickListener

class ResultTrackingNotesAdapter(
    val context: Context,
    private val onNoteSelected: (String) -> Unit
) : RecyclerView.Adapter<ResultTrackingNotesAdapter.ViewHolder>() {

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
            ListCellResultTrackingNoteItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.binding.resultTrackingDataLabel.text = "Notes"
            // The header has no note. The button is hidden explicitly because a recycled holder
            // may have shown it for a set.
            holder.binding.noteButton.visibility = View.GONE
        } else {
            // Offsets by one for the header, so position 1 reads items[0] and position 3 reads
            // items[2].
            val set = items[position - 1]
            holder.binding.resultTrackingDataLabel.text = ""
            holder.binding.noteButton.visibility = if (set.note.isNotBlank()) View.VISIBLE else View.GONE
            // Registered on every bind so a recycled holder reports the note of the set it now
            // shows, not the set it was first bound to.
            holder.binding.noteButton.setSingleTapOnClickListener {
                onNoteSelected(set.note)
            }
        }
        // Because of the header, the last position equals items.size. With 3 sets, positions 0 to
        // 3 exist and only position 3 hides its divider. With no sets, the lone header hides it.
        // INVISIBLE keeps the divider's space in the layout.
        holder.binding.resultTrackingDivider.visibility = if (position == items.size) View.INVISIBLE else View.VISIBLE
    }

    // ===============================================
    // Classes etc
    // ===============================================

    inner class ViewHolder(val binding: ListCellResultTrackingNoteItemBinding) : RecyclerView.ViewHolder(binding.root)
}
