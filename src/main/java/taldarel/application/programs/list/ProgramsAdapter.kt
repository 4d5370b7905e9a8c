/*
 * Shows program cards from items, which the android:programs binding adapter replaces wholesale
 * and redraws in full. Each row's taps go out through didSelect.
 */
package taldarel.application.programs.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellProgramBinding
import taldarel.model.ProgramListItem

/**
 * The client's programs, one card each with the name and a line about its workouts. A tap reports
 * the program through didSelect.
 */
class ProgramsAdapter : RecyclerView.Adapter<ProgramsAdapter.ViewHolder>() {
    var items: List<ProgramListItem> = emptyList()
    var didSelect: ((ProgramListItem) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListCellProgramBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.programTitle.text = item.name
        // A nonblank description wins. Otherwise the count is shown: 1 workout for one, and for
        // example 3 workouts or 0 workouts for others.
        holder.binding.programSubTitle.text = item.description?.takeIf { it.isNotBlank() }
            ?: if (item.workout_count == 1) "1 workout" else "${item.workout_count} workouts"
    }

    inner class ViewHolder(val binding: ListCellProgramBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition can be -1 after a full refresh, before the next layout. getOrNull
            // then drops the tap instead of throwing.
            itemView.setOnClickListener { items.getOrNull(adapterPosition)?.let { didSelect?.invoke(it) } }
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("android:programs")
        fun RecyclerView.bindItems(items: List<ProgramListItem>?) {
            (adapter as ProgramsAdapter).apply {
                // The list must already hold a ProgramsAdapter or the cast above fails. A null
                // list from the binding shows no cards.
                this.items = items ?: emptyList()
                notifyDataSetChanged()
            }
        }
    }
}
