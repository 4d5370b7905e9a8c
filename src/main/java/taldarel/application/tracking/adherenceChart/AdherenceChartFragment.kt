/*
 * Binds the adherence view model from TrackingCoordinator to the layout, and the binding passes
 * each loaded chart on to the adapter. The first display and every calendar pick go through
 * showDate, which asks the view model to load that day. Ratings from the adapter go through rate.
 * Both callbacks report back only on failure, showing an error dialog whose retry repeats the same
 * call with the same arguments.
 */
package taldarel.application.tracking.adherenceChart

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
import com.taldarel.ptd.databinding.FragmentAdherenceChartBinding
import java.util.Date
import taldarel.coordinators.TrackingCoordinator
import taldarel.model.AdherenceChartItem
import taldarel.model.AdherenceRating
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

/**
 * The adherence chart: a day picked on the calendar shows its items, and a tapped rating is
 * saved for that day.
 */
class AdherenceChartFragment : Fragment() {

    private lateinit var binding: FragmentAdherenceChartBinding
    private lateinit var viewModel: AdherenceChartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once per fragment instance, before any view is created.
        viewModel = TrackingCoordinator.getAdherenceChartViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_adherence_chart, container, false)
        // Ties LiveData updates to the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner
        // The adapter is set before the view model, because the binding hands the chart to it.
        binding.adherenceChartList.layoutManager = LinearLayoutManager(requireContext())
        binding.adherenceChartList.adapter = AdherenceChartAdapter(::rate)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToFragment(this, view)
        binding.toolbar.title = getString(R.string.title_adherence_chart)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)

        // Starts the calendar on the view model's selected day, which is today for a new view
        // model and otherwise the day last shown.
        binding.cal.selectedDate = viewModel.selectedDate
        binding.cal.onDateSelected = { date -> showDate(date) }
        // Loads the first day directly. The calendar callback only covers picks the user makes
        // later.
        showDate(viewModel.selectedDate)
    }

    private fun showDate(date: Date) {
        // The answer can come after the fragment has left its activity. In that case activity is
        // null and no dialog is shown.
        viewModel.setCurrentDate(date) { result ->
            if (result.isFailure) activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Loading) { showDate(date) } }
        }
    }

    private fun rate(item: AdherenceChartItem, rating: AdherenceRating) {
        // The view model saves the rating for its selectedDate, which is the day last passed to
        // showDate.
        viewModel.rate(item, rating) { result ->
            if (result.isFailure) activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Saving) { rate(item, rating) } }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts like back.
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = AdherenceChartFragment().apply { arguments = Bundle() }
    }
}
