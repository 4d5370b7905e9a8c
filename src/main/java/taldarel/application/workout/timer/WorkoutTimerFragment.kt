/*
 * Shows the timer as a full-screen dialog over the workout screen. That screen's timerViewModel
 * holds the timer state, so the state outlives the dialog. onViewCreated adds one tab per
 * ViewState, selects the view model's current mode and puts that mode's fragment in
 * timer_mode_container. Each tab change stores the mode in the view model and swaps the child
 * fragment. Closing the dialog runs the callback that workoutTimerCallback returns for the workout
 * screen.
 */
package taldarel.application.workout.timer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentWorkoutTimerBinding
import taldarel.application.workout.WorkoutFragment
import taldarel.application.workout.workoutTimerCallback
import taldarel.shared.ui.WindowInsetsHelper

/**
 * The workout timer: the running time on top and a tab for each mode (stopwatch, countdown timer,
 * intervals) with its controls. The timer keeps running in viewModel when the dialog closes;
 * workoutTimerCallback is called then.
 */
class WorkoutTimerFragment : DialogFragment() {

    // The workout screen under this dialog holds the timer, also when the system rebuilds the
    // dialog after the activity is recreated.
    private val workout get() = parentFragmentManager.findFragmentById(R.id.workoutContainer) as WorkoutFragment
    /**
     * Each access looks up the workout fragment again, so a WorkoutFragment must sit in
     * workoutContainer of the parent fragment manager, or the cast throws.
     */
    val viewModel get() = workout.timerViewModel

    private lateinit var binding: FragmentWorkoutTimerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_timer, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        val modes = WorkoutTimerViewModel.ViewState.values()
        // Tabs are added in ViewState order, so a tab's position indexes modes. Timer is labelled
        // "Timer" and the other modes by their enum names.
        modes.forEach { binding.timerTabs.addTab(binding.timerTabs.newTab().setText(if (it == WorkoutTimerViewModel.ViewState.Timer) "Timer" else it.name)) }
        // The tab is selected before the listener is added, so this selection does not call
        // showMode; the next line calls it once instead.
        binding.timerTabs.getTabAt(modes.indexOf(viewModel.viewState))?.select()
        showMode(viewModel.viewState)
        binding.timerTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.viewState = modes[tab.position]
                showMode(viewModel.viewState)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun showMode(mode: WorkoutTimerViewModel.ViewState) {
        val fragment: Fragment = when (mode) {
            WorkoutTimerViewModel.ViewState.Stopwatch -> WorkoutTimerStopwatchFragment.newInstance()
            WorkoutTimerViewModel.ViewState.Timer -> WorkoutTimerCountdownFragment.newInstance()
            WorkoutTimerViewModel.ViewState.Intervals -> WorkoutTimerIntervalsFragment.newInstance()
        }
        // replace removes the previous mode's fragment, so only one mode's controls are shown, and
        // each mode starts from a new fragment.
        childFragmentManager.beginTransaction().replace(R.id.timer_mode_container, fragment).commit()
    }

    override fun onStart() {
        super.onStart()
        // The window is sized once the dialog is shown, so it covers the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // workoutTimerCallback(workout) returns a function, which is called at once.
        workoutTimerCallback(workout)()
    }
}
