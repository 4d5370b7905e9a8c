/*
 * Full-screen dialog where the user picks a chart filter and the left- and right-axis columns for
 * an exercise's results. onCreate reads the required exercise and an optional result from the
 * arguments, then gets a view model for them from WorkoutCoordinator. onActivityCreated gives each
 * of the three lists its own adapter, one per section, all sharing that view model. Closing
 * through the toolbar calls the view model's onDismiss before the dialog is dismissed. Instances
 * should come from newInstance so that the arguments exist.
 */
package taldarel.application.workout.results.detail.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R

import taldarel.application.workout.results.detail.WorkoutResultsViewModel
import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.Exercise
import taldarel.model.ExerciseResult
import taldarel.shared.ui.WindowInsetsHelper

class WorkoutResultsChartOptionsFragment : DialogFragment() {
    private lateinit var exercise: Exercise
    /**
     * Nullable because the result argument is optional; it is passed as is to the view model.
     */
    private var result: ExerciseResult? = null

    /**
     * Set in onCreate, which runs before onActivityCreated builds the adapters that need it.
     */
    private lateinit var viewModel: WorkoutResultsViewModel

    private lateinit var adapterLeft: WorkoutResultsChartOptionsAdapter
    private lateinit var adapterRight: WorkoutResultsChartOptionsAdapter
    private lateinit var adapterFilter: WorkoutResultsChartOptionsAdapter

    private lateinit var listViewLeft: RecyclerView
    private lateinit var listViewRight: RecyclerView
    private lateinit var filter: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // A missing exercise, or one of the wrong type, stops creation with an exception.
        exercise = requireArguments().getSerializable(ARG_EXERCISE) as? Exercise
                ?: throw IllegalArgumentException("WorkoutResultsChartOptionsFragment requires an exercise")
        // Absent or wrong-typed values become null through as?.
        result = requireArguments().getSerializable(ARG_RESULT) as? ExerciseResult

        viewModel = WorkoutCoordinator.workoutResultOptionsViewModel(exercise, result)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_workout_results_chart_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view is not null here because onCreateView has already returned the inflated layout.
        filter = view!!.findViewById(R.id.filterOptions)
        listViewLeft = view!!.findViewById(R.id.leftAxisOptions)
        listViewRight = view!!.findViewById(R.id.rightAxisOptions)

        filter.layoutManager = LinearLayoutManager(context)
        listViewLeft.layoutManager = LinearLayoutManager(context)
        listViewRight.layoutManager = LinearLayoutManager(context)

        // All three adapters write their choices to this same view model.
        adapterFilter = WorkoutResultsChartOptionsAdapter(WorkoutResultsChartOptionsAdapter.Section.Filter, viewModel)
        adapterLeft = WorkoutResultsChartOptionsAdapter(WorkoutResultsChartOptionsAdapter.Section.LeftAxis, viewModel)
        adapterRight = WorkoutResultsChartOptionsAdapter(WorkoutResultsChartOptionsAdapter.Section.RightAxis, viewModel)

        filter.adapter = adapterFilter
        listViewLeft.adapter = adapterLeft
        listViewRight.adapter = adapterRight

        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)
        // The view model is told of the dismissal before the dialog closes.
        toolbar.setNavigationOnClickListener {
            viewModel.onDismiss()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then; MATCH_PARENT on both sides
        // fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate; changing one side alone breaks the
         * lookup.
         */
        private const val ARG_EXERCISE = "exercise"
        private const val ARG_RESULT = "result"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment WorkoutResultsChartOptionsFragment.
         */
        @JvmStatic
        fun newInstance(exercise: Exercise, result: ExerciseResult?) =
                WorkoutResultsChartOptionsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_EXERCISE, exercise)
                        // A null result is stored as null and is read back as null in onCreate.
                        putSerializable(ARG_RESULT, result)
                    }
                }
    }
}
