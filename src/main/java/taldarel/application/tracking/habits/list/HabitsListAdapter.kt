/*
 * Lists habits as menu rows, each showing the habit's title and a fixed schedule icon. Replacing
 * items redraws the whole list on its own. A tap on a row passes that row's habit to the didSelect
 * callback given at construction.
 */
package taldarel.application.tracking.habits.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ListCellMenuItemBinding
import taldarel.model.Habit

/**
 * The client's habits, one menu row each; a tap hands the habit to didSelect.
 */
class HabitsListAdapter(private val didSelect: (Habit) -> Unit) :
    RecyclerView.Adapter<HabitsListAdapter.ViewHolder>() {

    var items: List<Habit> = emptyList()
        set(value) {
            field = value
            // Because the setter notifies, callers only need to assign, as the fragment's observer
            // does.
            notifyDataSetChanged()
        }

    class ViewHolder(val cell: ListCellMenuItemBinding) : RecyclerView.ViewHolder(cell.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListCellMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.cell.menuItemTitle.text = item.title
        /**
         * Every row gets the same icon, whatever the habit.
         */
        holder.cell.listMenuIcon.setImageResource(R.drawable.schedule_habit)
        /**
         * The listener is set on every bind, so a recycled row reports the habit it shows now.
         */
        holder.cell.root.setOnClickListener { didSelect(item) }
    }

    override fun getItemCount() = items.size
}
