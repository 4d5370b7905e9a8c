/*
 * Shows the client's results tracking sheets. onCreate takes the view model from
 * TrackingCoordinator, onCreateView inflates the data-bound layout and wires the list, and
 * onViewCreated sets up the toolbar and starts the load. A failed load opens an error dialog whose
 * retry runs the load again, while a successful load reaches the list through the view model's
 * listItems and the binding.
 */
package taldarel.application.tracking.resultsTracking.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentResultsTrackingListBinding
import taldarel.coordinators.TrackingCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

/**
 * The client's results tracking sheets; a tapped sheet opens its detail through the view model.
 */
class ResultsTrackingListFragment : Fragment() {

    private lateinit var binding: FragmentResultsTrackingListBinding
    private lateinit var viewModel: ResultsTrackingListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = TrackingCoordinator.getResultsTrackingListViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_results_tracking_list, container, false)
        // Tying the binding to the view's lifecycle means LiveData changes reach the layout only
        // while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // The adapter is set before the view model, because the binding hands the list to it.
        binding.resultsTrackingListView.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsTrackingListView.adapter = ResultsTrackingListAdapter(viewModel.didSelectResult)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToFragment(this, view)
        binding.toolbar.title = getString(R.string.title_results_tracking)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without this the fragment would not receive the toolbar's up arrow in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        fetchItems()
    }

    /**
     * Only failures reach this callback, and a retry calls this same method, so each retry gets
     * the same error handling. When no identifiers are stored, the view model returns before
     * loading, and nothing is shown.
     */
    private fun fetchItems() {
        viewModel.fetchItems { result ->
            if (result.isFailure) activity?.let { ErrorDialog.displayError(it, ErrorType.Loading) { fetchItems() } }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow acts like the back button, so it leaves the screen the same way.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ResultsTrackingListFragment().apply { arguments = Bundle() }
    }
}
