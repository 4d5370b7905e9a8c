/*
 * Shows one exercise's results in a full-screen dialog, with tabs for results and a chart. The
 * exercise goes through the arguments bundle from newInstance to onCreate, which gets a view model
 * for it from WorkoutCoordinator. onCreateView inflates the data-bound layout. onActivityCreated
 * then wires the toolbar, pager and tabs, binds the view model and starts loading. A failed load
 * shows an error dialog whose callback calls reloadResults again.
 */
package taldarel.application.workout.results.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentWorkoutResultsDetailBinding

import kotlin.jvm.JvmStatic

import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.Exercise
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

class WorkoutResultsDetailFragment : DialogFragment() {

  /**
   * Set in onCreateView; viewModel and exercise are set in onCreate and adapter in
   * onActivityCreated, and reading any of them earlier throws.
   */
  private lateinit var binding: FragmentWorkoutResultsDetailBinding
  private lateinit var viewModel: WorkoutResultsViewModel
  private lateinit var exercise: Exercise

  private lateinit var adapter: WorkoutResultDetailAdapter

  companion object {
    private val ARG_EXERCISE: String = "exercise"

    @JvmStatic
    fun newInstance(exercise: Exercise) =
      WorkoutResultsDetailFragment().apply {
        arguments = Bundle().apply {
          // putSerializable needs Exercise to be Serializable, and arguments are kept when the
          // fragment is recreated.
          putSerializable(ARG_EXERCISE, exercise)
        }
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs in onCreate because the style must be set before the dialog is built.
    setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

    // A missing or wrongly typed argument fails at once instead of leaving exercise unset.
    this.exercise = (requireArguments().getSerializable(ARG_EXERCISE) as? Exercise)
      ?: throw IllegalArgumentException("WorkoutResultsDetailFragment requires an exercise")
    viewModel = WorkoutCoordinator.workoutResultsViewModel(this.exercise)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    this.binding = DataBindingUtil.inflate(inflater , R.layout.fragment_workout_results_detail, container, false)
    // Binding expressions that observe LiveData follow this fragment's lifecycle.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    WindowInsetsHelper.applyToDialogFragment(this, binding.root)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    (activity as AppCompatActivity).supportActionBar?.title = viewModel.parentExercise.name
    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    setHasOptionsMenu(true)

    // childFragmentManager makes this dialog the owner of the page fragments, so they go with it.
    adapter = WorkoutResultDetailAdapter(childFragmentManager, exercise)

    requireView().findViewById<ViewPager>(R.id.workoutResultsPager).apply {
      adapter = this@WorkoutResultsDetailFragment.adapter
    }
    // Tabs take their labels from the adapter's page titles, so the adapter has to be attached
    // first.
    requireView().findViewById<TabLayout>(R.id.resultsTabs).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.workoutResultsPager))

    requireView().findViewById<Toolbar>(R.id.toolbar).title = viewModel.parentExercise.name

    requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
      dismiss()
    }

    requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.settings_action)
    requireView().findViewById<Toolbar>(R.id.toolbar).let {
      // Returns true for every item, so each click counts as handled, but only action_settings
      // does anything.
      it.setOnMenuItemClickListener { item ->
        if (item.itemId == R.id.action_settings) {
          viewModel.didSelectResultOptions(viewModel)
        }
        true
      }
    }

    // Bound before loading so the layout shows the fetched data.
    binding.viewModel = viewModel
    reloadResults()
  }

  fun reloadResults() {
    // Only a failed result is acted on here.
    viewModel.fetchResultItem { result ->
      if (result.isFailure) {
        // activity!! throws if the fragment is detached when the callback runs.
        ErrorDialog.displayError(activity!!, ErrorType.Loading) { reloadResults() }
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Done in onStart because the dialog's window exists by then; MATCH_PARENT in both directions
    // fills the screen.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
  }

}
