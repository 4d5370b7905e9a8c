/*
 * Shows tracking menu items as rows with a title and icon, and reports taps back to its owner. The
 * owner sets menuItems and didSelect, then calls notifyDataSetChanged. Each row's click listener
 * looks up the item at the row's current position and passes it to didSelect.
 */
package taldarel.application.tracking.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import taldarel.model.TrackingMenuItem

class TrackingMenuAdapter(val context: Context) :
    RecyclerView.Adapter<TrackingMenuAdapter.ViewHolder>() {

    var menuItems: List<TrackingMenuItem> = listOf()
    /**
     * Stays null until the owner assigns it, and taps before then do nothing.
     */
    var didSelect: ((TrackingMenuItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_cell_menu_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = menuItems[position].title
        // The item's icon is a drawable resource id, resolved against the adapter's context rather
        // than the row's.
        holder.icon.setImageDrawable(AppCompatResources.getDrawable(context, menuItems[position].icon))
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var title: TextView
        var icon: ImageView

        init {
            title  = item.findViewById(R.id.menuItemTitle)
            icon  = item.findViewById(R.id.list_menu_icon)
            itemView.setOnClickListener {
                menuItems.getOrNull(adapterPosition)?.let { didSelect?.invoke(it) }
            }
        }
    }

}
