/*
 * Adapter that shows each attachment's attachmentName in a list_cell_coaching_item row. Its list
 * is replaced through update, which can be called directly or through the android:items binding
 * adapter when a layout binds a list to the RecyclerView.
 */
package taldarel.application.coaching.itemList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellCoachingItemBinding
import taldarel.model.Attachment

/**
 * Lists coaching files by name (list_cell_coaching_item).
 */
class CoachingItemListAdapter : RecyclerView.Adapter<CoachingItemListAdapter.ViewHolder>() {

    private var items: List<Attachment> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListCellCoachingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.listItemTitle.text = items[position].attachmentName
    }

    fun update(items: List<Attachment>) {
        this.items = items
        // Every row binds again, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListCellCoachingItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        @JvmStatic
        @BindingAdapter("android:items")
        fun RecyclerView.bindItems(items: List<Attachment>?) {
            (this.adapter as? CoachingItemListAdapter)?.update(items ?: listOf())
        }
    }
}
