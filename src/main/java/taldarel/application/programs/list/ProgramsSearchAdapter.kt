/*
 * Lists the matching programs from items, which the android:results binding adapter replaces and
 * redraws in full. Each row shows only the program's name beside the same program icon.
 */
package taldarel.application.programs.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ListCellProgramsMenuItemBinding
import taldarel.model.ProgramListItem

/**
 * The programs matching a search, as plain menu rows. A tap reports the program through didSelect.
 */
class ProgramsSearchAdapter : RecyclerView.Adapter<ProgramsSearchAdapter.ViewHolder>() {
    var items: List<ProgramListItem> = emptyList()
    var didSelect: ((ProgramListItem) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListCellProgramsMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // No description or workout count here, unlike the cards in ProgramsAdapter.
        holder.binding.menuItemTitle.text = items[position].name
        holder.binding.listMenuIcon.setImageResource(R.drawable.schedule_program)
    }

    inner class ViewHolder(val binding: ListCellProgramsMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition can be -1 during a full refresh. getOrNull then drops the tap rather
            // than throwing.
            itemView.setOnClickListener { items.getOrNull(adapterPosition)?.let { didSelect?.invoke(it) } }
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("android:results")
        fun RecyclerView.bindItems(items: List<ProgramListItem>?) {
            (adapter as ProgramsSearchAdapter).apply {
                // The cast fails unless the list already holds a ProgramsSearchAdapter. A null
                // list from the binding shows no rows.
                this.items = items ?: emptyList()
                notifyDataSetChanged()
            }
        }
    }
}
