/*
 * Runs the interval page of the workout timer dialog. It binds its layout to the intervals part of
 * the parent dialog's view model and lets each of the five interval labels open a number picker.
 * The value picked there is written back into the matching live value, and start and reset presses
 * go to the shared view model. The view model is always reached through the parent fragment, so
 * the page keeps no timer state of its own. Labels are looked up in onViewCreated, which relies on
 * onCreateView having already set up the binding.
 */
package taldarel.application.workout.timer

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentWorkoutTimerIntervalsBinding

import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType

/**
 * A simple [Fragment] subclass.
 * Use the [WorkoutTimerIntervalsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WorkoutTimerIntervalsFragment : Fragment() {
    // The timer dialog this page lives in holds the view model, also when the system rebuilds
    // the page after the activity is recreated.
    val viewModel get() = (requireParentFragment() as WorkoutTimerFragment).viewModel

    /**
     * Set in onCreateView and used in onViewCreated, so any access before the view is created
     * throws.
     */
    private lateinit var binding: FragmentWorkoutTimerIntervalsBinding
    private lateinit var workMinsLabel: TextView
    private lateinit var workSecsLabel: TextView
    private lateinit var restMinsLabel: TextView
    private lateinit var restSecsLabel: TextView
    private lateinit var repsLabel: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_workout_timer_intervals,
            container,
            false
        )
        // Without a lifecycle owner, live values bound in the layout would not refresh the views
        // when they change.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout gets only the intervals part of the view model, while the buttons below act
        // on the whole view model.
        binding.viewModel = viewModel.intervals

        workMinsLabel = requireView().findViewById<TextView>(R.id.timer_work_mins)
        workSecsLabel = requireView().findViewById<TextView>(R.id.timer_work_secs)
        restMinsLabel = requireView().findViewById<TextView>(R.id.timer_rest_mins)
        restSecsLabel = requireView().findViewById<TextView>(R.id.timer_rest_secs)
        repsLabel = requireView().findViewById<TextView>(R.id.timer_reps)

        workMinsLabel.setOnClickListener {
            // A live value that has not been set yet opens the picker at 0.
            val mins = viewModel.intervals.workMins.value ?: 0
            displayNumPickerDialog("Work Minutes", mins, IntervalField.WorkMins)
        }

        workSecsLabel.setOnClickListener {
            val secs = viewModel.intervals.workSecs.value ?: 0
            displayNumPickerDialog("Work Seconds", secs, IntervalField.WorkSecs)
        }

        restMinsLabel.setOnClickListener {
            val mins = viewModel.intervals.restMins.value ?: 0
            displayNumPickerDialog("Rest Minutes", mins, IntervalField.RestMins)
        }

        restSecsLabel.setOnClickListener {
            val secs = viewModel.intervals.restSecs.value ?: 0
            displayNumPickerDialog("Rest Seconds", secs, IntervalField.RestSecs)
        }

        repsLabel.setOnClickListener {
            val reps = viewModel.intervals.reps.value ?: 0
            displayNumPickerDialog("Repeat", reps, IntervalField.Reps)
        }

        requireView().findViewById<Button>(R.id.workout_timer_interval_start)
            .setOnClickListener {
                // When toggleTimer reports false, an interval timer error dialog is shown and
                // nothing else is done here.
                if (!viewModel.toggleTimer()) {
                    ErrorDialog.displayError(
                        requireContext(),
                        ErrorType.IntervalTimer,
                        "OK"
                    )
                }
            }

        requireView().findViewById<Button>(R.id.workout_timer_interval_reset)
            .setOnClickListener {
                viewModel.resetTimer()
            }
    }

    /**
     * The same 0 to 59 picker serves all five fields, so repeats are also capped at 59. The dialog
     * is shown at once and the live value changes only when it is confirmed.
     */
    private fun displayNumPickerDialog(title: String, value: Int, field: IntervalField) {
        val numberPicker = NumberPicker(context)
        numberPicker.minValue = 0
        numberPicker.maxValue = 59
        numberPicker.value = value

        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setTitle(title)
        alertBuilder.setView(numberPicker)
        // The field tag chooses which live value receives the picker's value. For example, picking
        // 30 for WorkSecs sets workSecs to 30, and views bound to it update through the binding.
        alertBuilder.setPositiveButton("Done") { _, _ ->
            when (field) {
                IntervalField.WorkMins -> {
                    viewModel.intervals.workMins.value = numberPicker.value
                }

                IntervalField.WorkSecs -> {
                    viewModel.intervals.workSecs.value = numberPicker.value
                }

                IntervalField.RestMins -> {
                    viewModel.intervals.restMins.value = numberPicker.value
                }

                IntervalField.RestSecs -> {
                    viewModel.intervals.restSecs.value = numberPicker.value
                }

                IntervalField.Reps -> {
                    viewModel.intervals.reps.value = numberPicker.value
                }
            }
        }
        // Cancel closes the dialog without writing anything, so the live value keeps its old
        // value.
        alertBuilder.setNeutralButton("Cancel") { _, _ ->

        }

        val alert = alertBuilder.create()
        alert.show()
    }

    /**
     * Tells the shared picker dialog which live value its Done button should update.
     */
    enum class IntervalField {
        WorkMins, WorkSecs, RestMins, RestSecs, Reps
    }

    companion object {
        /**
         * Lets Java callers use newInstance as a static method.
         */
        @JvmStatic
        fun newInstance() =
            WorkoutTimerIntervalsFragment().apply {
                // The arguments bundle stays empty because the view model comes from the timer
                // dialog.
                arguments = Bundle()
            }
    }
}
