/*
 * Binds the landing layout to a WorkoutLandingViewModel taken from WorkoutCoordinator in onCreate.
 * Once the view exists, it wires the toolbar and the three buttons to the view model's callbacks
 * and then reloads the workout from the server. A failed load opens an error dialog whose retry
 * runs the load again.
 */
package taldarel.application.workout.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentWorkoutLandingBinding
import taldarel.coordinators.WorkoutCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

/**
 * The first screen of a workout: title, exercise count and notes, with buttons for the overview,
 * the list view and the card view. The close button ends the workout.
 */
class WorkoutLandingFragment : Fragment() {
    private lateinit var binding: FragmentWorkoutLandingBinding
    private lateinit var viewModel: WorkoutLandingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = WorkoutCoordinator.getWorkoutLandingViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_landing, container, false)
        // Data binding needs a lifecycle owner to follow the LiveData values in the layout; the
        // view's lifecycle stops that when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToFragment(this, view)
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener { viewModel.didSelectDismiss() }
        // While workout has no value these buttons do nothing; otherwise the current workout goes
        // to the matching callback.
        binding.buttonOverview.setOnClickListener { viewModel.workout.value?.let(viewModel.didSelectOverview) }
        binding.buttonListView.setOnClickListener { viewModel.workout.value?.let(viewModel.didSelectList) }
        binding.buttonCardView.setOnClickListener { viewModel.workout.value?.let(viewModel.didSelectCards) }
        fetchWorkout()
    }

    private fun fetchWorkout() {
        viewModel.fetchWorkout {
            // The response can arrive after the fragment has left, and requireContext() throws
            // once it is detached, so isAdded is checked first. Each retry that fails again opens
            // another dialog.
            if (it.isFailure && isAdded) {
                ErrorDialog.displayError(requireContext(), ErrorType.Loading) { fetchWorkout() }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = WorkoutLandingFragment().apply { arguments = Bundle() }
    }
}
