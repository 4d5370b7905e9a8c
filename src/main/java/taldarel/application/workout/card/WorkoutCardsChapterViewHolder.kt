/*
 * Binds a section's title and notes to the card that opens that section. letsGo is public, and
 * bind leaves it untouched, so its click handler is set outside this holder.
 */
package taldarel.application.workout.card

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.taldarel.ptd.R
import taldarel.model.WorkoutSection

/**
 * The card that opens a section, with its title and notes.
 */
class WorkoutCardsChapterViewHolder(item: View) : WorkoutCardsBaseViewHolder<WorkoutSection>(item) {
    val letsGo: MaterialButton = item.findViewById(R.id.letsGoButton)
    private val title: TextView = item.findViewById(R.id.workout_chapter_title)
    private val notes: TextView = item.findViewById(R.id.workout_section_notes)

    override fun bind(model: WorkoutSection) {
        title.text = model.title
        notes.text = model.note
    }
}
