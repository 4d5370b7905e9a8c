package taldarel.application.workout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R

/**
 * The result columns of an exercise, one row each with its value; a tap on a row opens the result
 * form at that column (didSelect gets the column's index). The list view shows the exercise's last
 * result, a card the set saved from that card.
 */
class WorkoutExercisePreviewAdapter(
    val model: WorkoutExerciseViewModel,
    val showsLastResult: Boolean,
    val cardId: String?
) : RecyclerView.Adapter<WorkoutExercisePreviewAdapter.ViewHolder>() {

    var didSelect: ((WorkoutExerciseViewModel, Int) -> Unit)? = null

    private val columns get() = model.exercise.exResults?.columnsSorted.orEmpty()

    override fun getItemCount() = columns.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_cell_workout_exercise_preview_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val column = columns[position]
        val record = if (showsLastResult) model.lastResult.value else model.recordForCard(cardId)
        holder.name.text = column.name
        holder.value.text = record?.value(column)?.takeIf { it.isNotBlank() }?.let { "$it ${column.units}".trim() } ?: "–"
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val name: TextView = item.findViewById(R.id.workout_preview_column)
        val value: TextView = item.findViewById(R.id.workout_preview_value)

        init {
            itemView.setOnClickListener { didSelect?.invoke(model, adapterPosition) }
        }
    }
}
