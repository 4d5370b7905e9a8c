/*
 * Shows attachments as rows with a name and an icon, and reports taps through the didSelect
 * callback. Setting attachments does not refresh the list, so the caller must notify the adapter
 * itself.
 */
package taldarel.application.attachments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R

import taldarel.model.Attachment

class AttachmentsAdapter(val context: Context) : RecyclerView.Adapter<AttachmentsAdapter.ViewHolder>() {

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val title: TextView = item.findViewById(R.id.menuItemTitle)
        var icon: ImageView = item.findViewById(R.id.list_menu_icon)

        init {
            itemView.setOnClickListener {
                // getOrNull drops a tap whose position is -1 or past the end of the list, which
                // can happen while the list is changing.
                attachments.getOrNull(adapterPosition)?.let { didSelect?.invoke(it) }
            }
        }
    }

    var attachments: List<Attachment> = emptyList()
    var didSelect: ((Attachment) -> Unit)? = null

    override fun getItemCount(): Int = attachments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_cell_menu_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = attachments[position].name
        // The attachment's icon is a drawable resource id, resolved against the context given to
        // the adapter.
        holder.icon.setImageDrawable(
            AppCompatResources.getDrawable(context, attachments[position].icon)
        )
    }
}
