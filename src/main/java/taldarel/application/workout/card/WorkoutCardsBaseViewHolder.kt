package taldarel.application.workout.card

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the card view that shows one kind of item.
 */
abstract class WorkoutCardsBaseViewHolder<T>(item: View) : RecyclerView.ViewHolder(item) {
    abstract fun bind(model: T)
}
