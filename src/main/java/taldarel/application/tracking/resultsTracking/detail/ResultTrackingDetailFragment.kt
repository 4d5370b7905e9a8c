/*
 * Shows one tracked result as a full-screen dialog. In portrait it pages between a results list
 * and a chart through ResultTrackingDetailAdapter and tab labels. In landscape it draws a single
 * chart itself and redraws it whenever the view model's result changes. While the dialog is shown
 * it stores the host activity's requested orientation and unlocks rotation. The stored value
 * survives recreation through saved state and is put back only when the dialog really closes.
 */
package taldarel.application.tracking.resultsTracking.detail

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentResultTrackingDetailBinding

import taldarel.application.tracking.resultsTracking.detail.chart.ResultTrackingChartRenderer
import taldarel.coordinators.TrackingCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

class ResultTrackingDetailFragment : DialogFragment() {

    private lateinit var binding: FragmentResultTrackingDetailBinding
    private lateinit var viewModel: ResultTrackingDetailViewModel
    private var adapter: ResultTrackingDetailAdapter? = null
    /**
     * SCREEN_ORIENTATION_UNSPECIFIED here means no host orientation has been captured yet.
     */
    private var hostOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * The binding's view fields are nullable because the portrait and landscape layouts contain
     * different views, so code below checks them before use.
     */
    private val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        viewModel = TrackingCoordinator.getResultTrackingDetailViewModel()
        // On first creation there is no bundle, so this stays UNSPECIFIED and onStart captures the
        // host value.
        hostOrientation = savedInstanceState?.getInt(STATE_HOST_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result_tracking_detail, container, false)
        // Needed so LiveData expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        if (isLandscape) {
            configureLandscapeChart()
        } else {
            setupPortraitPager()
        }
        return binding.root
    }

    private fun setupPortraitPager() {
        // Built on this dialog, so the pages belong to its child fragment manager and lifecycle
        // and go when it closes.
        adapter = ResultTrackingDetailAdapter(this)

        // Only the portrait layout has a pager and tabs, so a missing view ends setup quietly.
        val pager = binding.resultsViewPager ?: return
        pager.adapter = adapter

        val tabs = binding.resultsTabs ?: return
        // Labels follow the adapter's order: position 0 is "Results", any other position is
        // "Chart".
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.setText(if (position == 0) "Results" else "Chart")
        }.attach()
    }

    private fun configureLandscapeChart() {
        val chart = binding.resultTrackingPrimary ?: return
        ResultTrackingChartRenderer.configureChart(requireContext(), chart)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.title = viewModel.title
        val activity = activity as AppCompatActivity
        // The toolbar becomes the action bar so the home arrow and the settings menu arrive in
        // onOptionsItemSelected. setHasOptionsMenu is what makes onCreateOptionsMenu get called.
        activity.setSupportActionBar(binding.toolbar)
        setHasOptionsMenu(true);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragmentWithDisplayCutout(this, view)
        if (isLandscape) {
            // The observer is tied to the view's lifecycle and ends with the view. The direct call
            // below draws whatever value is present now, including the empty state.
            viewModel.result.observe(viewLifecycleOwner, Observer { updateLandscapeChart() })
            updateLandscapeChart()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.settings_action, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            R.id.action_settings -> {
                // Opens the result options through the view model.
                viewModel.didSelectResultOptions(viewModel)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun reloadResults() {
        // On failure, a loading error dialog is shown whose retry calls this method again. Retries
        // can therefore repeat until a fetch succeeds. Nothing is done here on success.
        viewModel.fetchResultItem { result ->
            if (result.isFailure) activity?.let { ErrorDialog.displayError(it, ErrorType.Loading) { reloadResults() } }
        }
    }

    override fun onStart() {
        super.onStart()

        val activity = activity ?: return
        // Remember the host's orientation once, then let the dialog rotate freely
        if (hostOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            // Captured only once. If the host was locked to SCREEN_ORIENTATION_PORTRAIT, that
            // value is kept across later starts and recreations, even though the activity is
            // unlocked below.
            hostOrientation = activity.requestedOrientation
        }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        val dialog = dialog

        // The layout is set here because the dialog window exists by onStart; it makes the dialog
        // fill the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_HOST_ORIENTATION, hostOrientation)
    }

    override fun onDismiss(dialog: DialogInterface) {
        val activity = activity
        // During a rotation the dialog is torn down only to be recreated. Restoring then would
        // lock the activity again, so restoring happens only on a real close.
        if (activity != null && !activity.isChangingConfigurations) {
            activity.requestedOrientation = hostOrientation
        }
        super.onDismiss(dialog)
    }

    private fun updateLandscapeChart() {
        val chart = binding.resultTrackingPrimary ?: return
        // Cleared before either branch so that no stale plot remains.
        chart.clear()
        val entry = viewModel.result.value
        // getOrNull turns an out-of-range index into null; an index of 2 with only two record sets
        // shows the empty state.
        val recordSet = entry?.recordsets?.getOrNull(viewModel.getRecordIndexLeft())
        if (entry == null || recordSet == null || entry.records_by_day.isNullOrEmpty()) {
            setLandscapeEmptyState(true)
            return
        }

        // The series is limited to the selected start and end dates, so it can be empty even when
        // records_by_day is not.
        val series = ResultTrackingChartRenderer.chartSeries(entry, recordSet, viewModel.selectedStartDate, viewModel.selectedEndDate)
        if (series.points.isEmpty()) {
            setLandscapeEmptyState(true)
            return
        }

        setLandscapeEmptyState(false)
        binding.primaryName?.text = series.label
        binding.primaryAverage?.text = ResultTrackingChartRenderer.averageText(series)
        binding.primaryBest?.text = ResultTrackingChartRenderer.bestText(series)
        ResultTrackingChartRenderer.renderSeries(requireContext(), chart, series)
    }

    private fun setLandscapeEmptyState(isEmpty: Boolean) {
        // The header and chart are shown or hidden together, and the empty-results view always
        // takes the opposite state.
        val chartVisibility = if (isEmpty) View.GONE else View.VISIBLE
        val emptyVisibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.primaryChartHeader?.visibility = chartVisibility
        binding.resultTrackingPrimary?.visibility = chartVisibility
        binding.noChartResults?.visibility = emptyVisibility
    }

    companion object {

        private const val STATE_HOST_ORIENTATION = "host_orientation"

        @JvmStatic
        fun newInstance(): ResultTrackingDetailFragment {
            return ResultTrackingDetailFragment().apply {
                // Gives the new fragment an empty arguments bundle.
                arguments = Bundle()
            }
        }
    }
}
