/*
 * Holds the views of the workout completion card and fills them from a Workout and an optional
 * ScheduleEvent. bindWorkout sets the title, disables check-in for a completed event, and picks
 * the check-in icon. The Boolean bind does nothing, so the adapter calls bindWorkout directly and
 * then sets visibility and enabled state itself.
 */
package taldarel.application.workout.card

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.taldarel.ptd.R

import taldarel.model.ScheduleEvent
import taldarel.model.Workout

class WorkoutCardsCompleteViewHolder (item: View) : WorkoutCardsBaseViewHolder<Boolean>(item) {

    var title : TextView = item.findViewById(R.id.workout_complete_title)
    var icon : ImageView = item.findViewById(R.id.workout_complete_icon)
    var checkin: ImageButton = item.findViewById(R.id.checkin_btn)
    var saving: ProgressBar = item.findViewById(R.id.progressCheckin)
    var exit : Button = item.findViewById(R.id.workout_complete_exit)

    fun bindWorkout(workout: Workout, event: ScheduleEvent?) {
        title.text = workout.title

        // Only disables; re-enabling is left to the adapter.
        if (event?.isComplete ?: false) {
            checkin.isEnabled = false
        }

        // Falls back to checkin_off when there is no event.
        checkin.setImageDrawable(AppCompatResources.getDrawable(itemView.context, event?.checkedInIcon ?: R.drawable.checkin_off))
    }

    override fun bind(needsCheckin: Boolean) {

    }
}
