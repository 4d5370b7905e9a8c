/*
 * Shows the client's habits from the HabitsListViewModel held by TrackingCoordinator. onCreateView
 * wires the adapter to the view model's didSelectHabit and observes listItems and loading, so new
 * lists and the overlay's visibility reach the views. onViewCreated makes the toolbar the action
 * bar with an up button and starts the fetch. A failed fetch shows a loading error dialog whose
 * retry fetches again.
 */
package taldarel.application.tracking.habits.list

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
import com.taldarel.ptd.databinding.FragmentHabitsListBinding
import taldarel.coordinators.TrackingCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

/**
 * The client's habits; a tapped habit opens its schedule and stats through the view model.
 */
class HabitsListFragment : Fragment() {

    private lateinit var binding: FragmentHabitsListBinding
    private lateinit var viewModel: HabitsListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = TrackingCoordinator.getHabitsListViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_habits_list, container, false)
        // Tying the binding and the observers to the view's lifecycle stops them when the view is
        // destroyed, so they don't pile up when it is recreated.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val adapter = HabitsListAdapter(viewModel.didSelectHabit)
        binding.habitsListView.layoutManager = LinearLayoutManager(requireContext())
        binding.habitsListView.adapter = adapter
        // The adapter's setter redraws, so assigning is enough.
        viewModel.listItems.observe(viewLifecycleOwner) { adapter.items = it }
        // loading holds a View visibility constant, which is applied to the overlay as it is.
        viewModel.loading.observe(viewLifecycleOwner) { binding.loadingOverlay.visibility = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToFragment(this, view)
        binding.toolbar.title = getString(R.string.title_habits)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This is needed for onOptionsItemSelected to receive the up button.
        setHasOptionsMenu(true)
        // Runs on every view creation, so coming back to this screen loads the habits again.
        fetchHabits()
    }

    private fun fetchHabits() {
        // Only a failed result shows an error dialog. With no attached activity, the failure is
        // dropped and not retried.
        viewModel.fetchHabits { result ->
            if (result.isFailure) activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Loading) { fetchHabits() } }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up button acts like back.
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = HabitsListFragment().apply { arguments = Bundle() }
    }
}
