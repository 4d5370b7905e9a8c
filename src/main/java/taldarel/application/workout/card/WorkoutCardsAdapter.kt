/*
 * Drives a RecyclerView of workout cards. items holds WorkoutSection and WorkoutCardViewModel
 * entries, shown as chapter and exercise cards, and one completion card always follows them.
 * getItemViewType picks the layout from an entry's runtime type, or from the position being past
 * the list; onCreateViewHolder inflates the matching holder. onBindViewHolder fills the holder and
 * wires taps to the nullable callback properties, and a tap does nothing while its callback is
 * unset. Check-in state is kept in checkinSaving and checkinCompleteOverride, and the two setters
 * change it and then refresh only the completion card.
 */
package taldarel.application.workout.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R

import taldarel.application.workout.WorkoutExerciseViewModel
import taldarel.model.Attachment
import taldarel.model.AttachmentType
import taldarel.model.Exercise
import taldarel.model.ScheduleEvent
import taldarel.model.Workout
import taldarel.model.WorkoutSection
import taldarel.shared.ui.setSingleTapOnClickListener

class WorkoutCardsAdapter(val context: Context) : RecyclerView.Adapter<WorkoutCardsBaseViewHolder<*>>()  {

    var workout : Workout ?= null
    var event : ScheduleEvent ?= null

    /**
     * Called when a result row inside an exercise card is tapped, with the card model's id, its
     * exercise view model and the row index reported by the nested adapter.
     */
    var didSelectAddResult : ((id: String, ex: WorkoutExerciseViewModel, index: Int) -> Unit) ?= null
    var didSelectExit : (() -> Unit) ?= null
    var didSelectLetsGo : (() -> Unit) ?= null
    var didSelectInstructions : ((ex: Exercise) -> Unit) ?= null
    var didSelectResults : ((ex: Exercise) -> Unit) ?= null
    var didSelectVideo : ((ex: Exercise) -> Unit) ?= null
    var didSelectCheckin : (() -> Unit) ?= null
    var didSelectFullscreenVideo : ((ex: Attachment) -> Unit) ?= null


    companion object {
        private const val TYPE_CHAPTER: Int = 0
        private const val TYPE_EXERCISE: Int = 1
        private const val TYPE_COMPLETE: Int = 2
    }

    /**
     * Entries must be WorkoutSection or WorkoutCardViewModel, since getItemViewType throws for any
     * other type; assigning a new list does not itself notify the adapter.
     */
    var items = listOf<Any>()

    /**
     * True while a check-in is pending; the completion card then shows its progress bar in place
     * of the check-in button.
     */
    private var checkinSaving = false

    // One extra row for the trailing completion card
    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutCardsBaseViewHolder<*>  {
        return when (viewType) {
            TYPE_CHAPTER -> {
                WorkoutCardsChapterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_cell_workout_chapter_card_item, parent, false))
            }
            TYPE_EXERCISE -> {
                WorkoutCardsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_cell_workout_exercise_card_item, parent, false), context)
            }
            TYPE_COMPLETE -> {
                WorkoutCardsCompleteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_cell_workout_completion_card_item, parent, false))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: WorkoutCardsBaseViewHolder<*>, position: Int) {
        if (holder is WorkoutCardsChapterViewHolder) {
            holder.bind(items[position] as WorkoutSection)
            // Only the chapter at position 0 offers Lets Go; INVISIBLE still keeps the button's
            // space on later chapters.
            if (position > 0) {
                holder.letsGo.visibility = View.INVISIBLE
            }
            else {
                holder.letsGo.visibility = View.VISIBLE
                holder.letsGo.setOnClickListener {
                    didSelectLetsGo?.invoke()
                }
            }
        } else if (holder is WorkoutCardsViewHolder) {
            holder.bind(items[position] as WorkoutCardViewModel)
            holder.instructions.setSingleTapOnClickListener {
                // The lambda reads items[position] again when tapped rather than using the model
                // passed to bind.
                didSelectInstructions?.invoke((items[position] as WorkoutCardViewModel).exercise)
            }
            holder.results.setSingleTapOnClickListener {
                didSelectResults?.invoke((items[position] as WorkoutCardViewModel).exercise)
            }
            holder.videoBtn.setSingleTapOnClickListener {
                didSelectVideo?.invoke((items[position] as WorkoutCardViewModel).exercise)
            }

            holder.fullscreenVideo.setSingleTapOnClickListener {
                // Wraps the exercise's video_url in a Video attachment, with empty strings for the
                // other two fields.
                didSelectFullscreenVideo?.invoke( Attachment("", AttachmentType.Video.type, (items[position] as WorkoutCardViewModel).exercise.video_url,""))
            }

            (holder.adapter).didSelect = { _, index ->
                didSelectAddResult?.invoke(holder.model.id, (items[position] as WorkoutCardViewModel).exerciseViewModel, index)
            }

        } else if (holder is WorkoutCardsCompleteViewHolder) {
            // workout must be set before the completion card is bound, because of the non-null
            // assertion.
            holder.bindWorkout(workout!!, event)

            var checkinComplete = event?.isComplete ?: false

            // A set override replaces the event's state: with an incomplete event and a prior
            // setCheckinResult(true), checkinComplete becomes true and the button is disabled.
            checkinComplete = checkinCompleteOverride ?: checkinComplete

            // Only a successful override swaps the icon here; otherwise the icon bindWorkout
            // picked from the event stays.
            if (checkinCompleteOverride == true) {
                holder.checkin.setImageDrawable( AppCompatResources.getDrawable(context, R.drawable.checkin_on))
            }

            holder.checkin.visibility = if (checkinSaving) View.GONE else View.VISIBLE
            holder.saving.visibility = if (checkinSaving) View.VISIBLE else View.GONE

            // Disabled while saving or once complete, which overrides anything bindWorkout set.
            holder.checkin.isEnabled = !(checkinSaving || checkinComplete)

            holder.exit.setSingleTapOnClickListener {
                didSelectExit?.invoke()
            }

            holder.checkin.setSingleTapOnClickListener {
                didSelectCheckin?.invoke()
            }
        }
    }



    fun setCheckinSaving(saving : Boolean) {
        checkinSaving = saving
        // The completion card sits at position items.size, just after the last entry.
        notifyItemChanged(items.size)
    }

    private var checkinCompleteOverride : Boolean ?= null
    /**
     * A failure only clears the saving state and leaves the override as it was, so an earlier
     * success is not undone.
     */
    fun setCheckinResult(success : Boolean) {
        checkinSaving = false
        if (success) {
            checkinCompleteOverride = true
        }
        notifyItemChanged(items.size)
    }

    override fun getItemViewType(position: Int): Int {
        // Given getItemCount, this position can only be items.size, the completion card.
        if (position >= items.size) {
            return TYPE_COMPLETE
        }

        return when (items[position]) {
            is WorkoutSection -> TYPE_CHAPTER
            is WorkoutCardViewModel -> TYPE_EXERCISE
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }
}
