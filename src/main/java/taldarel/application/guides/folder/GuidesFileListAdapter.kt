/*
 * Shows a list of attachments in a RecyclerView, one row per attachment with its name and icon,
 * and hands a tapped attachment to the didSelect callback. The whole list is swapped through
 * update, which data binding reaches through the android:files binding adapter. The click handler
 * looks up the same list by adapter position, so rows and clicks read one shared list.
 */
package taldarel.application.guides.folder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import taldarel.model.Attachment

class GuidesFileListAdapter(val context: Context) :
    RecyclerView.Adapter<GuidesFileListAdapter.ViewHolder>() {

    private var files: List<Attachment> = listOf()
    /**
     * Set by the owner; while it is null, taps on rows do nothing.
     */
    var didSelect: ((Attachment) -> Unit)? = null

    override fun getItemCount(): Int {
        return this.files.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_cell_guides_file, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = this.files[position].attachmentName
        holder.modified.text = "2 days ago"
        // The attachment's icon value is used as a drawable resource id and resolved against the
        // adapter's context.
        holder.icon.setImageDrawable(
            AppCompatResources.getDrawable(
                this.context,
                this.files[position].icon
            )
        )
    }

    /**
     * Stores the given list reference rather than a copy and redraws every row, since no per-item
     * diff is computed.
     */
    fun update(items: List<Attachment>) = run {
        this.files = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val title: TextView = item.findViewById(R.id.fileName)
        val modified: TextView = item.findViewById(R.id.fileModified)
        val icon: ImageView = item.findViewById(R.id.file_type_icon)

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION (-1) comes up when a row is tapped while being removed or before a
                // data change is laid out; skipping it avoids indexing files with -1.
                if (position != RecyclerView.NO_POSITION) {
                    this@GuidesFileListAdapter.didSelect?.invoke(this@GuidesFileListAdapter.files[position])
                }
            }
        }
    }

    companion object {
        /**
         * Binding adapter for android:files. A null list becomes empty. It casts the
         * RecyclerView's current adapter, so a GuidesFileListAdapter must already be installed
         * before the binding runs.
         */
        @JvmStatic
        @BindingAdapter("android:files")
        fun RecyclerView.bindItems(items: List<Attachment>?) {
            (this.adapter as GuidesFileListAdapter).update(items ?: listOf())
        }
    }
}
