/*
 * Shows the recorded results of one exercise as a table, with the days in the reverse of the order
 * the view model sorts them. onCreate reads the exercise from the fragment arguments and gets its
 * view model from WorkoutCoordinator. onCreateView creates the binding, and onActivityCreated then
 * uses both to set up the list and observe the result. Taps on a result go back to the view model,
 * and taps on a note open a dialog.
 */
package taldarel.application.workout.results.detail.results

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentWorkoutResultsBinding

import kotlin.jvm.JvmStatic

import taldarel.application.tracking.resultsTracking.detail.results.ResultTableAdapter
import taldarel.application.workout.results.detail.WorkoutResultsViewModel
import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.Exercise
import taldarel.model.ResultSet

class WorkoutResultsFragment() : Fragment() {
    private lateinit var viewModel: WorkoutResultsViewModel

    private lateinit var exercise: Exercise

    private lateinit var binding: FragmentWorkoutResultsBinding

    private lateinit var listView: RecyclerView
    private lateinit var adapter: ResultTableAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument, or one that is not an Exercise, throws at once, so the fragment
        // should be built through newInstance.
        exercise = requireArguments().getSerializable(ARG_EXERCISE) as? Exercise
            ?: throw IllegalArgumentException("WorkoutResultsFragment requires an exercise")
        viewModel = WorkoutCoordinator.workoutResultsViewModel(exercise)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_results, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter gets the two handlers below as function references; the binding used next
        // must already be set by onCreateView.
        adapter = ResultTableAdapter(requireContext(), ::didSelectResult, ::didSelectNote)
        listView = binding.workoutResultsList
        listView.layoutManager = LinearLayoutManager(requireContext())
        listView.adapter = adapter

        binding.viewModel = viewModel

        // The observer is tied to the view's lifecycle, so each new result refills the table only
        // while the view exists.
        viewModel.result.observe(viewLifecycleOwner, {
            adapter.submit(it.columnsSorted, it.recordsByDaySorted.reversed())
        })

    }

    fun didSelectResult(set: ResultSet, date: String) {
        // A tap made before any result has loaded does nothing, because the value is still null.
        viewModel.result.value?.let {
            viewModel.didSelectEditResult(it, set, set.set_number, date)
        }
    }

    fun didSelectNote(note: String) {
        // An empty or blank note opens no dialog.
        if (note.isNotBlank()) {
            AlertDialog.Builder(requireContext())
                .setTitle("Notes")
                .setMessage(note)
                .setNeutralButton("Ok", null)
                .show()
        }
    }

    companion object {
        private const val ARG_EXERCISE = "exercise"

        @JvmStatic
        fun newInstance(exercise: Exercise): WorkoutResultsFragment = WorkoutResultsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_EXERCISE, exercise)
            }
        }
    }

}
