/*
 * Shows the per-day results for the view model's parent result, with a button to add a new result.
 * The view model is taken from the coordinator in onCreate. In onActivityCreated the fragment sets
 * up the action bar and the adapter, observes viewModel.result, and only then starts the fetch.
 * Each result emission resubmits columns and days to the adapter. A failed fetch opens an error
 * dialog whose retry runs the fetch again. Result taps are forwarded to the view model as edit
 * requests, and note taps open a simple dialog.
 */
package taldarel.application.tracking.resultsTracking.detail.results

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentResultTrackingResultsBinding
import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel
import taldarel.coordinators.TrackingCoordinator
import taldarel.model.ResultSet
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.setSingleTapOnClickListener

class ResultTrackingResultsFragment : Fragment() {
    private lateinit var binding: FragmentResultTrackingResultsBinding
    private lateinit var viewModel: ResultTrackingDetailViewModel

    private lateinit var adapter: ResultTableAdapter
    private lateinit var listView: RecyclerView
    private lateinit var addResult: FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched here so it is ready before onActivityCreated reads parentResult for the title.
        viewModel = TrackingCoordinator.getResultTrackingDetailViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_result_tracking_results,
            container,
            false
        )

        // Lets data-bound layout expressions observe LiveData; the view model itself is bound at
        // 144.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = viewModel.parentResult.name
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)

        val ctx = requireContext()
        adapter = ResultTableAdapter(
            ctx,
            this::didSelectResult,
            this::didSelectNote
        )

        listView = binding.resultTrackingList
        listView.layoutManager = LinearLayoutManager(context)
        // The adapter is attached before the observer is registered, so the first emission always
        // has a target.
        listView.adapter = adapter

        binding.viewModel = viewModel
        viewModel.result.observe(viewLifecycleOwner, {
            adapter.submit(
                it.getColumnsSorted(),
                it.getRecordsByDaySorted().reversed()
            )
        })

        addResult = binding.resultTrackingAddBtn
        addResult.setSingleTapOnClickListener {
            viewModel.didSelectAddResult()
        }

        // Runs last, so the observer above is already in place when data arrives.
        fetchItems()
    }

    private fun fetchItems() {
        viewModel.fetchResultItem { result ->
            if (result.isFailure) {
                // If the fragment is no longer attached, no dialog is shown.
                activity?.let { host ->
                    ErrorDialog.displayError(
                        host,
                        ErrorType.Loading,
                        ::fetchItems
                    )
                }
            }
        }
    }

    private fun didSelectResult(set: ResultSet, date: String) {
        // If no result is loaded yet, the tap is ignored. Otherwise the set's own number and the
        // row's date go with it.
        viewModel.result.value?.let { result ->
            viewModel.didSelectEditResult(result, set, set.set_number, date)
        }
    }

    private fun didSelectNote(note: String) {
        // Empty notes open no dialog.
        if (note.isNotEmpty()) {
            val alert = AlertDialog.Builder(context)
            alert.setTitle("Notes")
            alert.setMessage(note)
            // The button has no action of its own and only closes the dialog.
            alert.setNeutralButton("Ok") { _, _ ->
            }
            alert.create().show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled at 130 acts like the back button.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
