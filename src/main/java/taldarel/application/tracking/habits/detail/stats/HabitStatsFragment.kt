/*
 * Shows a habit's results as a pie chart and lets the user choose the start and end dates that
 * bound them. The view model comes from TrackingCoordinator in onCreate; onCreateView inflates and
 * binds the layout, and onActivityCreated sets up the chart and two read-only date fields. Picking
 * a date writes it to the view model and redraws, and every change to viewModel.events also
 * redraws. updateChart rebuilds the chart data from the view model's counts each time.
 */
package taldarel.application.tracking.habits.detail.stats

import android.app.DatePickerDialog
import android.icu.util.Calendar
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.textfield.TextInputLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentHabitStatsBinding

import java.util.Date

import taldarel.application.tracking.habits.detail.HabitDetailViewModel
import taldarel.coordinators.TrackingCoordinator

/**
 * A simple [Fragment] subclass.
 * Use the [HabitStatsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HabitStatsFragment : Fragment() {

    /**
     * Set in onCreate, so it is ready before onCreateView and onActivityCreated read it.
     */
    private lateinit var viewModel: HabitDetailViewModel
    private lateinit var binding: FragmentHabitStatsBinding
    private lateinit var chart: PieChart
    private lateinit var startDate: TextInputLayout
    private lateinit var endDate: TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = TrackingCoordinator.getHabitDetailViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_habit_stats, container, false)
        // Lets LiveData used in the layout's binding expressions refresh while this fragment is
        // active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The layout's expressions read the view model only after it is set on the binding here.
        binding.viewModel = viewModel

        chart = requireView().findViewById(R.id.habits_chart)
        // Slices are drawn as shares of the total, so raw counts of any size become proportions.
        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(requireContext().getColor(R.color.white))
        chart.setDrawEntryLabels(false)
        chart.legend.isEnabled = false
        chart.setTouchEnabled(false)
        // The hole takes 60 percent of the chart's radius, leaving a ring as wide as 40 percent of
        // it.
        chart.holeRadius = 60F


        startDate = requireView().findViewById(R.id.start_date)
        // No input type and no key listener mean no keyboard and no typing, so the picker is the
        // only way to change the date.
        startDate.editText?.inputType = InputType.TYPE_NULL
        startDate.editText?.keyListener = null
        startDate.editText?.setOnClickListener {
            openDatePicker(true)
        }
        // Covers reaching the field by focus, such as a first tap that only focuses it, which
        // would not fire the click listener.
        startDate.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openDatePicker(true)
            }
        }

        endDate = requireView().findViewById(R.id.end_date)
        endDate.editText?.inputType = InputType.TYPE_NULL
        endDate.editText?.keyListener = null
        endDate.editText?.setOnClickListener {
            openDatePicker(false)
        }
        endDate.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openDatePicker(false)
            }
        }


        viewModel.events.observe(this, Observer {
            updateChart()
        })

        // Draws once at once, so the chart has data before any event arrives.
        updateChart()

    }

    /**
     * With a zero total, one grey slice of value 1 fills the ring. Otherwise yes, no and missed
     * become three slices, coloured by position. For example, yes 3, no 1 and missed 0 give 75 and
     * 25 percent with no third slice.
     */
    internal fun updateChart() {
        val colors = ArrayList<Int>()
        val dataSet: PieDataSet
        if (viewModel.getTotal() == 0F) {
            colors.add(requireContext().getColor(R.color.colorBrightGrey))
            val dataPoints: MutableList<PieEntry> = ArrayList()
            dataPoints.add(PieEntry(1F))
            dataSet = PieDataSet(dataPoints, viewModel.habit.title)
        } else {
            colors.add(requireContext().getColor(R.color.colorAccent))
            colors.add(requireContext().getColor(R.color.colorPrimary))
            colors.add(requireContext().getColor(R.color.colorBrightGrey))
            val dataPoints: MutableList<PieEntry> = ArrayList()

            dataPoints.add(PieEntry(viewModel.get_yes().toFloat()))
            dataPoints.add(PieEntry(viewModel.get_no().toFloat()))
            dataPoints.add(PieEntry(viewModel.get_missed().toFloat()))

            dataSet = PieDataSet(dataPoints, viewModel.habit.title)
        }
        // Colours are matched to entries by index, so this list must keep the same order as the
        // entries.
        dataSet.colors = colors
        dataSet.setDrawValues(false)

        val data = PieData(dataSet)
        // Replaces the whole data set on each call, not just the changed values.
        chart.data = data

        chart.invalidate()
    }

    /**
     * Opens a dialog on the stored start or end date. The same calendar is captured by both
     * callbacks, and set() changes only year, month and day, so the stored time of day is kept.
     */
    private fun openDatePicker(isStart: Boolean) {
        val calendar = Calendar.getInstance().apply {
            time = Date()
            if (isStart) {
                time = viewModel._startDate
            } else {
                time = viewModel._endDate
            }
        }
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dpd =
            object : DatePickerDialog(
                requireActivity(), R.style.DatePickerTheme,
                DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    calendar.set(year, month, day)
                    when (isStart) {
                        true -> viewModel.setStartDate(calendar.time)
                        false -> viewModel.setEndDate(calendar.time)
                    }
                    updateChart()
                }, year, month, day
            ) {
                // Runs as soon as a day is picked in the calendar, so the choice is saved, the
                // chart redrawn and the dialog closed without pressing OK.
                override fun onDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {
                    super.onDateChanged(view, year, month, day)
                    calendar.set(year, month, day)
                    when (isStart) {
                        true -> viewModel.setStartDate(calendar.time)
                        false -> viewModel.setEndDate(calendar.time)
                    }
                    updateChart()
                    dismiss()
                }
            }.apply {
                datePicker.firstDayOfWeek = Calendar.MONDAY
                // Keeps the range ordered: the start can't be set after the current end, or the
                // end before the current start.
                if (isStart) {
                    datePicker.maxDate = viewModel._endDate.time
                } else datePicker.minDate = viewModel._startDate.time
            }
        dpd.show()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment HabitStatsFragment.
         */
        @JvmStatic
        fun newInstance() =
            HabitStatsFragment().apply {
                // An empty bundle. This fragment reads no arguments.
                arguments = Bundle()
            }
    }
}
