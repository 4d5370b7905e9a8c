/*
 * Shows a workout screen: a pager with two pages, controls for a rest timer and a toolbar that
 * asks before leaving. The workout view model comes from WorkoutCoordinator in onCreate, and
 * onCreateView builds the binding and the pager. onActivityCreated then hides the action bar,
 * makes a new timer view model, binds it to the layout, sets the click listeners and picks the
 * starting page. It relies on the binding from onCreateView already existing. onDestroy stops the
 * timer and shuts down its speech engine.
 */
package taldarel.application.workout

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentWorkoutBinding
import taldarel.application.workout.timer.WorkoutTimerFragment
import taldarel.application.workout.timer.WorkoutTimerViewModel
import taldarel.coordinators.WorkoutCoordinator
import taldarel.store.UserPreferences

class WorkoutFragment : Fragment() {
    private lateinit var viewModel: WorkoutViewModel
    /**
     * Replaced each time onActivityCreated runs; the timer button and the layout binding always
     * use the current one.
     */
    internal lateinit var timerViewModel: WorkoutTimerViewModel
    internal lateinit var binding: FragmentWorkoutBinding
    private var isCardViewVisible = false
    private lateinit var adapter: WorkoutAdapter
    private lateinit var viewPager: ViewPager
    /**
     * Holds the last timer dialog shown; each tap on the timer button makes a new one.
     */
    private var timer: WorkoutTimerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the coordinator, not created here, so viewType and workout are whatever the
        // coordinator holds.
        viewModel = WorkoutCoordinator.getWorkoutViewModel()

        // Enter and exit slide forward along the X axis; reenter and return slide backward, so
        // going back moves the other way.
        val enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        val returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        setEnterTransition(enterTransition)
        setExitTransition(enterTransition)

        setReenterTransition(returnTransition)
        setReturnTransition(returnTransition)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout, container, false)
        // The child fragment manager makes this fragment, not the activity, own the pager's pages.
        adapter = WorkoutAdapter(childFragmentManager)
        viewPager = binding.root.findViewById(R.id.workoutViewPager)
        viewPager.adapter = adapter

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setShowHideAnimationEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.hide()
        (activity as AppCompatActivity).supportActionBar?.elevation = 0f

        // If this runs again on the same instance, the old timer is stopped and its speech engine
        // shut down before being replaced, so it does not keep running unseen.
        if (::timerViewModel.isInitialized) {
            timerViewModel.stopTimer()
            timerViewModel.tts.shutdown()
        }
        timerViewModel = WorkoutTimerViewModel(requireActivity())
        // Lets the layout follow LiveData in the timer view model for as long as this fragment
        // lives.
        binding.lifecycleOwner = this
        binding.timerViewModel = timerViewModel

        requireView().findViewById<LinearLayout>(R.id.workout_timer_button).setOnClickListener {
            timer = WorkoutTimerFragment()
            timer?.show(requireActivity().supportFragmentManager, "dialog")
        }

        // List opens page 0 and Card opens page 1, with no animation; any other state leaves the
        // pager on its current page.
        when (viewModel.viewType) {
            WorkoutViewModel.ViewState.List -> {
                viewPager.setCurrentItem(0, false)
            }
            WorkoutViewModel.ViewState.Card -> {
                viewPager.setCurrentItem(1, false)
            }
            else -> {}
        }

        requireView().findViewById<ImageView>(R.id.workout_timer_stop_start)
            .setOnClickListener {
                timerViewModel.toggleTimer()
            }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // A context can be asked for here only while the fragment is attached.
            val alertBuilder = AlertDialog.Builder(context)
            alertBuilder.setTitle("Exit Workout")
            alertBuilder.setMessage("Are you sure you want to leave?")

            // Example: with 12 sets and the prompt flag still true, the flag is cleared and
            // displayAppRating runs instead of the back press. With 9 sets, or the flag false, the
            // screen just goes back.
            alertBuilder.setNegativeButton("Exit") { _, _ ->
                // Ask for an app rating once, after a workout with enough sets
                if (viewModel.totalSets() >= 10 && UserPreferences().displayAppRatingPrompt) {
                    UserPreferences().displayAppRatingPrompt = false
                    viewModel.displayAppRating.invoke()
                } else {
                    activity?.onBackPressed()
                }
            }
            // Does nothing, so the dialog just closes.
            alertBuilder.setNeutralButton("Cancel") { _, _ ->

            }

            val dialog: AlertDialog = alertBuilder.create()
            dialog.show()
        }

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setOnMenuItemClickListener {
                true
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // timerViewModel is only set once onActivityCreated has run.
        if (::timerViewModel.isInitialized) {
            timerViewModel.stopTimer()
            timerViewModel.tts.shutdown()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.workout.title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up button goes back, just like leaving through the activity's back handling.
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Starts with an empty Bundle as arguments.
         */
        @JvmStatic fun newInstance() = WorkoutFragment().apply { arguments = Bundle() }
    }
}
