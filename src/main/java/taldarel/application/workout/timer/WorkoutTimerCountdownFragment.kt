/*
 * Lets the user set and run a countdown on one page of the workout timer dialog. The page has no
 * view model of its own and uses the one held by the parent WorkoutTimerFragment. A change on any
 * of the hour, minute or second pickers writes all three values and their total in seconds into
 * that shared countdown state. The reset and start buttons call the shared view model, and a start
 * that fails shows an error dialog.
 */
package taldarel.application.workout.timer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentWorkoutTimerTimerBinding

import kotlin.jvm.JvmStatic

import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType

class WorkoutTimerCountdownFragment : Fragment() {
    // The timer dialog this page lives in holds the view model, also when the system rebuilds
    // the page after the activity is recreated.
    val viewModel get() = (requireParentFragment() as WorkoutTimerFragment).viewModel

    private lateinit var binding: FragmentWorkoutTimerTimerBinding

    private lateinit var hrs: NumberPicker
    private lateinit var min: NumberPicker
    private lateinit var sec: NumberPicker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_timer_timer, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model getter needs this page to be attached under its parent, so it is read
        // only once the view exists.
        binding.viewModel = viewModel.countdown

        hrs = requireView().findViewById(R.id.numpicker_hours)
        min = requireView().findViewById(R.id.numpicker_minutes)
        sec = requireView().findViewById(R.id.numpicker_seconds)

        // Only the upper limits are set, so hours run up to 12 and minutes and seconds up to 59.
        hrs.apply { maxValue = 12 }
        min.apply { maxValue = 59 }
        sec.apply { maxValue = 59 }

        requireView().findViewById<Button>(R.id.workout_timer_countdown_reset).setOnClickListener {
            viewModel.resetTimer()
        }

        requireView().findViewById<Button>(R.id.workout_timer_countdown_start).setOnClickListener {
            // When toggleTimer returns false, the countdown error dialog is shown instead of
            // starting or stopping.
            if (!viewModel.toggleTimer()) {
                ErrorDialog.displayError(requireContext(), ErrorType.CountdownTimer, "OK")
            }
        }

        // Each listener reads all three pickers again, so the stored time stays the same whichever
        // picker changed.
        hrs.setOnValueChangedListener { np, _, _ -> onTimeChanged() }
        min.setOnValueChangedListener { np, _, _ -> onTimeChanged() }
        sec.setOnValueChangedListener { np, _, _ -> onTimeChanged() }
    }

    private fun onTimeChanged() {
        viewModel.countdown.hrs = hrs.value
        viewModel.countdown.mins = min.value
        viewModel.countdown.secs = sec.value
        // For example, 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723 seconds, and the highest setting
        // gives 43199.
        viewModel.countdown.countdownTime = (hrs.value * 60 * 60) + (min.value * 60) + (sec.value)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            WorkoutTimerCountdownFragment().apply {
                arguments = Bundle().apply {}
            }
    }
}
