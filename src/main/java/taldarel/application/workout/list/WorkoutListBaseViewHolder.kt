package taldarel.application.workout.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the list view that shows one kind of item.
 */
abstract class WorkoutListBaseViewHolder<T>(item: View) : RecyclerView.ViewHolder(item) {
    abstract fun bind(model: T)
}
