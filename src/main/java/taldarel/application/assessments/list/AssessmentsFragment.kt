/*
 * Screen listing the client's assessments, which takes its view model from AssessmentsCoordinator
 * in onCreate instead of creating one. onCreateView inflates the data-binding layout tied to the
 * view's lifecycle. onActivityCreated installs the toolbar as the action bar, feeds the view
 * model's assessments LiveData to the adapter, routes taps to didSelect and then starts fetch.
 * fetch shows the loading overlay and hides it when the view model's callback answers; on failure
 * the error dialog's retry calls fetch again.
 */
package taldarel.application.assessments.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.transition.platform.MaterialSharedAxis
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentAssessmentsBinding

import taldarel.coordinators.AssessmentsCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType

/**
 * The client's assessments; a tap opens the assessment's page. The list loads each time the
 * screen is created, with the loading overlay over it, and a failed load offers to try again.
 */
class AssessmentsFragment : Fragment() {

    private lateinit var binding: FragmentAssessmentsBinding
    private lateinit var viewModel: AssessmentsViewModel
    private lateinit var adapter: AssessmentsAdapter

    companion object {
        @JvmStatic
        fun newInstance() = AssessmentsFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AssessmentsCoordinator.assessmentsViewModel
        // Shared-axis X transitions: the forward axis is used for entering and exiting, and the
        // backward one for reentering and returning, so the motion direction follows the
        // navigation.
        val forward = MaterialSharedAxis(MaterialSharedAxis.X, true)
        val backward = MaterialSharedAxis(MaterialSharedAxis.X, false)
        enterTransition = forward
        exitTransition = forward
        reenterTransition = backward
        returnTransition = backward
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assessments, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.title = getString(R.string.assessments_title)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        setHasOptionsMenu(true)

        adapter = AssessmentsAdapter { viewModel.didSelect(it) }
        binding.assessmentsListView.layoutManager = LinearLayoutManager(requireContext())
        binding.assessmentsListView.adapter = adapter
        // The observer is tied to the view's lifecycle owner, so a recreated view does not stack
        // observers on the view model, which outlives it.
        viewModel.assessments.observe(viewLifecycleOwner) { adapter.update(it) }
        // The view model is set on the binding after the list has its adapter and observer.
        binding.viewModel = viewModel
        fetch()
    }

    private fun fetch() {
        binding.loadingOverlay.visibility = View.VISIBLE
        viewModel.fetchAssessments { result ->
            binding.loadingOverlay.visibility = View.INVISIBLE
            // isAdded guards requireContext, which throws if the fragment has left its activity
            // before the response arrives.
            if (result.isFailure && isAdded) {
                ErrorDialog.displayError(requireContext(), ErrorType.Loading) { fetch() }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's home button behaves as the back button.
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
