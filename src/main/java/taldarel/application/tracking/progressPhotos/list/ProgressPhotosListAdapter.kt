/*
 * Binds progress photos to list cells, each showing a title, a date, a thumbnail and a select
 * button. Selection is kept as a set of list positions that the owner pushes in through
 * updateSelections, which rebinds every cell. Tapping a select button only reports the position
 * and photo to onItemToggle and does not change the selection itself. Tapping the rest of a cell
 * reports the photo through didSelect.
 */
package taldarel.application.tracking.progressPhotos.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taldarel.ptd.R
import taldarel.model.ProgressPhoto
import taldarel.shared.helpers.shortDate
import taldarel.shared.helpers.strServerDate

class ProgressPhotosListAdapter(
    private val onItemToggle: (position: Int, item: ProgressPhoto) -> Unit
) : RecyclerView.Adapter<ProgressPhotosListAdapter.ViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView; only updateSelections calls
     * notifyDataSetChanged.
     */
    var listItems: List<ProgressPhoto> = listOf()
    var didSelect: ((ProgressPhoto) -> Unit)? = null
    var selectedPhotosDidChange: ((List<ProgressPhoto>) -> Unit)? = null
    /**
     * These are indices into the current listItems, not photo ids.
     */
    var selectedListItems: Set<Int> = setOf()
    private var atLimit = false

    override fun getItemCount(): Int {
        return listItems.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cell = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_cell_progress_photo, parent, false)
        return ViewHolder(cell)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A photo with a caption shows the caption as the title and the date below it. A photo
        // with an empty caption shows the date as the title and hides the date line.
        if (listItems[position].text.length > 0) {
            holder.title.text = listItems[position].text
            holder.date.text = listItems[position].date.strServerDate()?.shortDate()
        } else {
            holder.title.text = listItems[position].date.strServerDate()?.shortDate()
            holder.date.text = ""
        }

        // The date line is hidden under the same empty-caption condition as the else branch above.
        holder.date.visibility = if (listItems[position].text == "") View.GONE else View.VISIBLE
        Glide.with(holder.thumb).load(listItems[position].photo_url).into(holder.thumb)
        holder.card.isSelected = selectedListItems.contains(position)
        holder.select.isSelected = selectedListItems.contains(position)
        // The position is captured when the cell is bound, and the listener is replaced on every
        // bind.
        holder.select.setOnClickListener { onItemToggle(position, listItems[position]) }
    }

    /**
     * A full rebind is used so that every visible cell refreshes its selected state.
     */
    fun updateSelections(selections: Set<Int>, isAtLimit: Boolean) {
        selectedListItems = selections
        atLimit = isAtLimit
        notifyDataSetChanged()
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var card: CardView = item.findViewById(R.id.list_cell_progress_photo)
        var title: TextView = item.findViewById(R.id.photoTitle)
        var date: TextView = item.findViewById(R.id.photoDate)
        var thumb: ImageView = item.findViewById(R.id.photoThumbnailView)
        var select: ImageButton = item.findViewById(R.id.photoSelect)

        /**
         * adapterPosition is read at click time, and nothing happens if didSelect is null.
         */
        init { itemView.setOnClickListener{ listItems.getOrNull(adapterPosition)?.let { didSelect?.invoke(it) } } }
    }
}
