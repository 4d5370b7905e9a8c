package taldarel.application.workout.timer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentWorkoutTimerStopwatchBinding

/**
 * A simple [Fragment] subclass.
 * Use the [WorkoutTimerStopwatchFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WorkoutTimerStopwatchFragment : Fragment() {
    // The timer dialog this page lives in holds the view model, also when the system rebuilds
    // the page after the activity is recreated.
    val viewModel get() = (requireParentFragment() as WorkoutTimerFragment).viewModel

    private lateinit var binding: FragmentWorkoutTimerStopwatchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_workout_timer_stopwatch,
            container,
            false
        )
        // Needed so the bound stopwatch LiveData updates the layout.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the stopwatch part of the shared view model is bound here.
        binding.viewModel = viewModel.stopwatch

        requireView().findViewById<Button>(R.id.timer_stopwatch_start)
            .setOnClickListener {
                // Unlike the intervals screen, a false result from toggleTimer is ignored here.
                viewModel.toggleTimer()
            }

        requireView().findViewById<Button>(R.id.timer_stopwatch_reset)
            .setOnClickListener {
                viewModel.resetTimer()
            }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            WorkoutTimerStopwatchFragment().apply {
                // The arguments bundle stays empty because the view model comes from the timer
                // dialog.
                arguments = Bundle()
            }
    }
}
