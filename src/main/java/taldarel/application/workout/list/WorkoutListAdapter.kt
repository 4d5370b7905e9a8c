/*
 * Turns a flat list of section headers and exercise view models into RecyclerView rows, and adds
 * one check-in footer row after them. getItemViewType picks each row kind from its position and
 * item class, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills each
 * holder and routes its taps to nullable callback properties that the owner sets. The adapter
 * keeps the footer's saving and completion state itself. setCheckinSaving and setCheckinResult
 * change that state and redraw only the footer, at index items.size. Assigning items does not
 * notify the view, so the caller must do that.
 */
package taldarel.application.workout.list

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R
import taldarel.shared.ui.setSingleTapOnClickListener

/**
 * A null event makes the footer show the off icon and count the workout as not yet complete.
 */
class WorkoutListAdapter(
        val context: Context,
        val workout: taldarel.model.Workout,
        val event: taldarel.model.ScheduleEvent?
): RecyclerView.Adapter<WorkoutListBaseViewHolder<*>>() {

    /**
     * These values come from getItemViewType and are matched again in onCreateViewHolder, so the
     * two must stay in step.
     */
    companion object {
        private const val TYPE_SECTION = 0
        private const val TYPE_EXERCISE = 1
        private const val TYPE_EXERCISE_CIRCUIT = 2
        private const val TYPE_WORKOUT_CHECKIN = 3
    }

    /**
     * Each element must be a WorkoutSection or a WorkoutExerciseViewModel, because getItemViewType
     * throws on any other type.
     */
    var items: List<Any> = listOf()

    // One extra row for the check-in footer
    override fun getItemCount() = items.size + 1

    /**
     * The callbacks are called with ?., so a tap is silently ignored when its callback is unset.
     */
    var didSelectInstructions: ((param: taldarel.model.Exercise) -> Unit)? = null
    var didSelectResults: ((param: taldarel.model.Exercise) -> Unit)? = null
    var didSelectVideo: ((param: taldarel.model.Exercise) -> Unit)? = null
    /**
     * set is the index that the holder's inner adapter passes to its didSelect.
     */
    var didSelectAddResult: ((ex: taldarel.application.workout.WorkoutExerciseViewModel, set: Int) -> Unit)? = null
    var didSelectExit: (() -> Unit)? = null
    var didSelectCheckin: (() -> Unit)? = null

    /**
     * An unknown viewType throws here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when(viewType) {
        TYPE_SECTION -> WorkoutListSectionHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_cell_workout_list_section, parent, false))
        TYPE_EXERCISE -> WorkoutListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_cell_workout_exercise_list_item, parent, false), context)
        TYPE_EXERCISE_CIRCUIT -> WorkoutListCircuitViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_cell_workout_exercise_list_circuit_item, parent, false), context)
        TYPE_WORKOUT_CHECKIN -> WorkoutListCheckinFooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_cell_workout_completion_list_item, parent, false), context)
        else -> throw IllegalArgumentException("Invalid view type")
    } as WorkoutListBaseViewHolder<*>

    /**
     * Listeners are reassigned on every bind, so a recycled holder drops the previous row's
     * handlers. The lambdas read items[position] when tapped, not when bound, so replacing items
     * without a rebind makes a tap resolve against the new list.
     */
    override fun onBindViewHolder(holder: WorkoutListBaseViewHolder<*>, position: Int) = when(holder) {
        is WorkoutListSectionHeaderViewHolder -> {
            val section = (items[position] as taldarel.model.WorkoutSection)
            holder.bind(section)
            // bind shows this button only when the note is non-empty, so the dialog never opens
            // with an empty message.
            holder.button.setOnClickListener {
               val dialogBuilder = AlertDialog.Builder(context)
               dialogBuilder.setTitle(section.title)
               dialogBuilder.setMessage(section.note)
               dialogBuilder.setPositiveButton("Done", {_, _ -> })
               dialogBuilder.create().show()
            }
            // Each branch ends in Unit so the when expression has a single type for the override's
            // return.
            Unit
        }
        is WorkoutListViewHolder -> {
            holder.bind(items[position] as taldarel.application.workout.WorkoutExerciseViewModel)
            holder.instructions.setSingleTapOnClickListener {
                didSelectInstructions?.invoke((items[position] as taldarel.application.workout.WorkoutExerciseViewModel).exercise)
            }
            holder.results.setSingleTapOnClickListener {
                didSelectResults?.invoke((items[position] as taldarel.application.workout.WorkoutExerciseViewModel).exercise)
            }
            holder.video.setSingleTapOnClickListener {
                didSelectVideo?.invoke((items[position] as taldarel.application.workout.WorkoutExerciseViewModel).exercise)
            }
            // The inner adapter's first argument is ignored, and the whole view model is forwarded
            // with the set index.
            holder.adapter.didSelect = { _, set ->
                didSelectAddResult?.invoke(items[position] as taldarel.application.workout.WorkoutExerciseViewModel, set)
            }
            // A tap on the header does the same as a tap on instructions.
            holder.header.setSingleTapOnClickListener {
                didSelectInstructions?.invoke((items[position] as taldarel.application.workout.WorkoutExerciseViewModel).exercise)
            }
            Unit
        }
        is WorkoutListCircuitViewHolder -> {
            // Circuit rows are wired exactly like plain exercise rows.
            holder.bind(items[position] as taldarel.application.workout.WorkoutExerciseViewModel)
            holder.instructions.setSingleTapOnClickListener {
                didSelectInstructions?.invoke((items[position] as taldarel.application.workout.WorkoutExerciseViewModel).exercise)
            }
            holder.results.setSingleTapOnClickListener {
                didSelectResults?.invoke((items[position] as taldarel.application.workout.WorkoutExerciseViewModel).exercise)
            }
            holder.video.setSingleTapOnClickListener {
                didSelectVideo?.invoke((items[position] as taldarel.application.workout.WorkoutExerciseViewModel).exercise)
            }
            holder.adapter.didSelect = { _, set ->
                didSelectAddResult?.invoke(items[position] as taldarel.application.workout.WorkoutExerciseViewModel, set)
            }
            holder.header.setSingleTapOnClickListener {
                didSelectInstructions?.invoke((items[position] as taldarel.application.workout.WorkoutExerciseViewModel).exercise)
            }
            Unit
        }
        is WorkoutListCheckinFooterViewHolder -> {
            holder.bind(workout)

            // Icon priority is: a successful check-in override, then the event's own icon, then
            // off. For example, with no override and a non-null event, the icon is
            // event.checkedInIcon.
            holder.checkin.let { img ->
                val icon = when {
                    checkinCompleteOverride == true -> R.drawable.checkin_on
                    event != null -> event.checkedInIcon
                    else -> R.drawable.checkin_off
                }
                img.setImageDrawable(AppCompatResources.getDrawable(context, icon))
                // Despite its name, this is true when the workout is already complete: the
                // override if set, else event.isComplete, else false. With no event and no
                // override it is false, so the button stays tappable.
                val enabled = checkinCompleteOverride
                        ?: event?.isComplete
                        ?: false

                // While saving, the progress bar takes the button's place.
                img.visibility = if (checkinSaving) View.GONE else View.VISIBLE
                holder.saving.visibility = if (checkinSaving) View.VISIBLE else View.GONE

                // The button is disabled while saving or once the workout is complete.
                img.isEnabled = !(checkinSaving || enabled)
                img.setSingleTapOnClickListener { didSelectCheckin?.invoke() }
            }

            holder.exit.setSingleTapOnClickListener {
                didSelectExit?.invoke()
            }
        }
        else -> Unit
    }

    /**
     * These survive rebinds, and only the two setters below change them.
     */
    private var checkinSaving = false
    private var checkinCompleteOverride: Boolean? = null

    /**
     * items.size is the footer's position, as getItemViewType defines it.
     */
    fun setCheckinSaving(saving: Boolean) {
        checkinSaving = saving
        notifyItemChanged(items.size)
    }

    /**
     * A failure only clears the saving flag and leaves any earlier successful override in place.
     */
    fun setCheckinResult(success: Boolean) {
        checkinSaving = false
        if (success) {
            checkinCompleteOverride = true
        }

        notifyItemChanged(items.size)
    }

    /**
     * The footer position is checked first, so items is never indexed at items.size.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            items.size -> TYPE_WORKOUT_CHECKIN
            else -> when (items[position]) {
                is taldarel.model.WorkoutSection -> TYPE_SECTION
                is taldarel.application.workout.WorkoutExerciseViewModel -> {
                    // This is an identity check against Circuit.None, and any other circuit value
                    // gives a circuit row.
                    if ((items[position] as taldarel.application.workout.WorkoutExerciseViewModel).exercise.circuit === taldarel.model.Circuit.None) {
                        TYPE_EXERCISE
                    } else {
                        TYPE_EXERCISE_CIRCUIT
                    }
                }
                else -> throw IllegalArgumentException("Invalid type of data $position")
            }
        }
    }

    /**
     * The !! calls make holder creation throw if the layout lacks one of these ids.
     */
    inner class WorkoutListSectionHeaderViewHolder(item: View) : WorkoutListBaseViewHolder<taldarel.model.WorkoutSection>(item) {
        val title = item.findViewById<TextView>(R.id.workout_section_title)!!
        val notesIcon = item.findViewById<ImageView>(R.id.workout_section_header_notes)!!
        val button = item.findViewById<Button>(R.id.workout_section_header_button)!!

        /**
         * INVISIBLE keeps the icon's and button's space, so row layout does not shift between
         * sections with and without notes.
         */
        override fun bind(model: taldarel.model.WorkoutSection) {
            title.text = model.title.uppercase()
            if (model.note.isEmpty()) {
                notesIcon.visibility = View.INVISIBLE
                button.visibility = View.INVISIBLE
            } else {
                notesIcon.visibility = View.VISIBLE
                button.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The context parameter shadows the adapter's own context inside this holder.
     */
    inner class WorkoutListCheckinFooterViewHolder(item: View, val context: Context) : WorkoutListBaseViewHolder<taldarel.model.Workout>(item) {
        private val title = item.findViewById<TextView>(R.id.workout_complete_title)!!
        val checkin = item.findViewById<ImageButton>(R.id.checkin_btn)!!
        val saving = item.findViewById<ProgressBar>(R.id.progressCheckin)!!
        val exit = item.findViewById<Button>(R.id.workout_complete_exit)!!

        /**
         * Only the title is set here, and the adapter's onBindViewHolder sets the check-in button,
         * progress bar and exit listener.
         */
        override fun bind(workout: taldarel.model.Workout) {
            title.text = workout.title
        }
    }
}
