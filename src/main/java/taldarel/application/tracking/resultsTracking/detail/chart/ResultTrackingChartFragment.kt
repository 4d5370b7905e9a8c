/*
 * Shows one or two line charts of tracked results over a chosen date range, drawn from a shared
 * detail view model. The fragment gets the view model from the coordinator on creation and binds
 * it when the view is inflated. After that, it configures both charts and redraws them whenever
 * the result changes. updateCharts builds a primary series from the left record index and an
 * optional secondary series from the right index. The start and end fields open a date picker
 * instead of a keyboard; a picked date goes to the view model and triggers a redraw.
 */
package taldarel.application.tracking.resultsTracking.detail.chart

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.LineChart
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentResultTrackingChartBinding
import java.util.Calendar
import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel
import taldarel.coordinators.TrackingCoordinator
import taldarel.shared.ui.setSingleTapOnClickListener

class ResultTrackingChartFragment: Fragment() {

    /**
     * Set in onCreate, and the binding in onCreateView, so both exist before onActivityCreated
     * uses them.
     */
    lateinit var viewModel: ResultTrackingDetailViewModel
    lateinit var binding: FragmentResultTrackingChartBinding

    /**
     * Assigned only in onActivityCreated, so calling updateCharts before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var primaryChart: LineChart
    private lateinit var secondaryChart: LineChart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = TrackingCoordinator.getResultTrackingDetailViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResultTrackingChartBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets data-binding expressions on the view model's LiveData follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        primaryChart = binding.resultTrackingPrimary
        secondaryChart = binding.resultTrackingChartSecondary
        ResultTrackingChartRenderer.configureChart(requireContext(), primaryChart)
        ResultTrackingChartRenderer.configureChart(requireContext(), secondaryChart)

        // Tied to the view lifecycle, so redraws stop once the view is destroyed; if a result is
        // already set, it is delivered at once and the charts draw immediately.
        viewModel.result.observe(viewLifecycleOwner) {
            updateCharts()
        }

        // TYPE_NULL plus a null key listener stop typing, so a date only comes from the picker.
        // The focus listener catches the tap that merely focuses the field, and the click listener
        // catches later taps.
        binding.startDate.editText?.inputType = InputType.TYPE_NULL
        binding.startDate.editText?.keyListener = null
        binding.startDate.editText?.setOnClickListener { openDatePicker(DatePickerField.Start) }
        binding.startDate.editText?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) openDatePicker(DatePickerField.Start)
        }

        binding.endDate.editText?.inputType = InputType.TYPE_NULL
        binding.endDate.editText?.keyListener = null
        binding.endDate.editText?.setOnClickListener { openDatePicker(DatePickerField.End) }
        binding.endDate.editText?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) openDatePicker(DatePickerField.End)
        }

        binding.chartOptions.setSingleTapOnClickListener {
            this.viewModel.didSelectResultOptions(this.viewModel)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.result.removeObservers(this)
    }

    /**
     * Both charts are cleared first so that no stale lines remain when one of the early returns
     * below is taken.
     */
    fun updateCharts() {
        primaryChart.clear()
        secondaryChart.clear()

        val result = this.viewModel.result.value
        val selectedRecordSet = result?.recordsets?.getOrNull(this.viewModel.getRecordIndexLeft())
        // getOrNull turns an out-of-range left index into null instead of throwing, so a missing
        // result, a bad index or no recorded days all show the empty state.
        if (result == null || selectedRecordSet == null || result.records_by_day.isNullOrEmpty()) {
            setEmptyState(true)
            setSecondaryVisible(false)
            return
        }

        val primarySeries = ResultTrackingChartRenderer.chartSeries(
            result,
            selectedRecordSet,
            viewModel.selectedStartDate,
            viewModel.selectedEndDate
        )
        // A range that holds no recorded days gives a series with no points, which is also treated
        // as empty.
        if (primarySeries.points.isEmpty()) {
            setEmptyState(true)
            setSecondaryVisible(false)
            return
        }

        setEmptyState(false)
        binding.primaryName.text = primarySeries.label
        ResultTrackingChartRenderer.renderSeries(requireContext(), primaryChart, primarySeries)
        binding.primaryAverage.text = ResultTrackingChartRenderer.averageText(primarySeries)
        binding.primaryBest.text = ResultTrackingChartRenderer.bestText(primarySeries)

        // The right index is nullable; a null or out-of-range index leaves no secondary record
        // set.
        val selectedSecondaryRecordSet = viewModel.getRecordIndexRight()?.let {
            result.recordsets?.getOrNull(it)
        }
        val secondarySeries = selectedSecondaryRecordSet?.let {
            ResultTrackingChartRenderer.chartSeries(
                result,
                it,
                viewModel.selectedStartDate,
                viewModel.selectedEndDate
            )
        }
        // The secondary chart shows only with at least one point; hiding it also blanks its
        // average and best text so old values don't linger.
        val shouldShowSecondary = secondarySeries?.points?.isNotEmpty() == true
        setSecondaryVisible(shouldShowSecondary)
        if (shouldShowSecondary && secondarySeries != null && selectedSecondaryRecordSet != null) {
            binding.secondaryName.text = secondarySeries.label
            ResultTrackingChartRenderer.renderSeries(requireContext(), secondaryChart, secondarySeries)
            binding.secondaryAverage.text = ResultTrackingChartRenderer.averageText(secondarySeries)
            binding.secondaryBest.text = ResultTrackingChartRenderer.bestText(secondarySeries)
        }
    }

    private fun setEmptyState(isEmpty: Boolean) {
        binding.chartContent.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.noChartResults.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun setSecondaryVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.secondaryChartHeader.visibility = visibility
        secondaryChart.visibility = visibility
        if (!isVisible) {
            binding.secondaryAverage.text = ""
            binding.secondaryBest.text = ""
        }
    }

    private fun openDatePicker(field: DatePickerField) {
        // Seeded with the field's current date so the dialog opens on it; c.set later changes only
        // year, zero-based month and day, keeping that date's time of day.
        var c = Calendar.getInstance()
        val viewModel = this.viewModel

        val calendarDate = when (field) {
            DatePickerField.Start -> viewModel.selectedStartDate
            DatePickerField.End -> viewModel.selectedEndDate
        }
        c.time = calendarDate

        // Stores the picked date for the chosen field and redraws the charts
        val listener = DatePicker.OnDateChangedListener { datePicker, year, monthOfYear, dayOfMonth ->
            c.set(year, monthOfYear, dayOfMonth)
            when (field) {
                DatePickerField.Start -> viewModel.setStartDate(c.time)
                DatePickerField.End -> viewModel.setEndDate(c.time)
            }
            // Dropping focus means the next tap refocuses the field and reopens the picker.
            binding.startDate.editText?.clearFocus()
            binding.endDate.editText?.clearFocus()
            updateCharts()
        }

        // Overriding onDateChanged applies a day as soon as it is tapped and closes the dialog,
        // while OnDateSetListener covers the dialog's confirm button.
        val DatePicker = object : DatePickerDialog(
            requireActivity(),
            R.style.DatePickerTheme,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                listener.onDateChanged(view, year, month, dayOfMonth)
            },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        ) {
            override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                super.onDateChanged(view, year, month, dayOfMonth)
                listener.onDateChanged(view, year, month, dayOfMonth)
                dismiss()
            }
        }
        // Lays out the calendar grid with weeks starting on Monday.
        DatePicker.datePicker.firstDayOfWeek = Calendar.MONDAY
        DatePicker.show()
    }

    /**
     * Tells openDatePicker which date it reads to seed the dialog and which setter receives the
     * pick.
     */
    enum class DatePickerField { Start, End }
}
