/*
 * Shows a list of workouts as rows of titles and reports a tapped row through the didSelect
 * callback. The list arrives either through update or through the android:workouts binding
 * adapter. Either way the whole list is replaced and every row is redrawn, and each view holder
 * looks up its workout at the moment it is clicked.
 */
package taldarel.application.programs.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import taldarel.model.Workout

class ProgramAdapter(val context: Context) : RecyclerView.Adapter<ProgramAdapter.ViewHolder>() {
    var items: List<Workout> = emptyList()
    var didSelect: ((Workout) -> Unit)? = null

    override fun getItemCount(): Int {
      return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.list_cell_workout_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].title
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var title: TextView = item.findViewById(R.id.workout_title)

        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens, not when the holder was bound, so the
                // callback gets the workout now shown in that row.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) didSelect?.invoke(items[position])
            }
        }
    }

    fun update(items: List<Workout>) {
        this.items = items
        notifyDataSetChanged()
    }

    companion object {
        // Data binding entry point: pushes the bound workouts into the list's adapter
        @JvmStatic
        @BindingAdapter("android:workouts")
        fun RecyclerView.bindItems(items: List<Workout>?) {
            // The cast needs this RecyclerView's adapter to already be a ProgramAdapter; a null
            // list becomes an empty one, so the rows are cleared.
            val adapter: ProgramAdapter  = adapter as ProgramAdapter
            adapter.update(items ?: emptyList())
        }
    }
}
