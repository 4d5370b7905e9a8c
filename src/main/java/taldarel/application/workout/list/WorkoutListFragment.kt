/*
 * Shows the running workout as one scrolling list, using the WorkoutViewModel that
 * WorkoutCoordinator hands to the other workout views too. onViewCreated builds a
 * WorkoutListAdapter from the view model's state and routes each tap back to the view model. Sets
 * added here are tagged with LIST_ID. Each change of resultSaved redraws the whole list.
 */
package taldarel.application.workout.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.databinding.FragmentWorkoutListBinding
import taldarel.application.workout.WorkoutViewModel
import taldarel.coordinators.WorkoutCoordinator

/**
 * The workout as one list: sections, exercises with their result columns, and the check-in at the
 * end.
 */
class WorkoutListFragment : Fragment() {
    private lateinit var viewModel: WorkoutViewModel
    private lateinit var binding: FragmentWorkoutListBinding
    private lateinit var adapter: WorkoutListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = WorkoutCoordinator.getWorkoutViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorkoutListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, because it holds requireContext()
        // and belongs to the new RecyclerView.
        adapter = WorkoutListAdapter(requireContext(), viewModel.workout, viewModel.event)
        adapter.items = viewModel.listItems
        adapter.didSelectInstructions = { viewModel.didSelectInstructions(it) }
        adapter.didSelectResults = { viewModel.didSelectResults(it) }
        adapter.didSelectVideo = { viewModel.didSelectVideo(it) }
        // field is the tapped result column; LIST_ID marks the set as entered from the list rather
        // than from a card.
        adapter.didSelectAddResult = { model, field -> viewModel.didSelectAddResult(model, LIST_ID, field) }
        adapter.didSelectExit = { viewModel.didSelectExit { requireActivity().finish() } }
        // The check-in row shows its saving state until checkin completes, then shows success or
        // failure from the Result.
        adapter.didSelectCheckin = {
            adapter.setCheckinSaving(true)
            viewModel.checkin { adapter.setCheckinResult(it.isSuccess) }
        }
        binding.workoutListView.layoutManager = LinearLayoutManager(context)
        binding.workoutListView.adapter = adapter
        // It is observed with the view's lifecycle, so a destroyed view's adapter is not
        // refreshed. Every row is redrawn because the event does not say which one changed.
        viewModel.resultSaved.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

    companion object {
        /** The card id the list view's sets are saved under. */
        const val LIST_ID = "list"

        @JvmStatic
        fun newInstance() = WorkoutListFragment().apply { arguments = Bundle() }
    }
}
