/*
 * Draws a line chart of one exercise's recorded values over time, with one point per day taken
 * from that day's first sorted set. onCreate reads the Exercise from the fragment arguments and
 * gets a view model for it from WorkoutCoordinator. onActivityCreated sets up the chart and
 * observes the view model's result, and every change rebuilds the chart in updateChart. The left
 * series uses recordIndexLeft, and an optional second series uses recordIndexRight. A separate
 * layout shows the empty state whenever the chart has no data.
 */
package taldarel.application.workout.results.detail.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.EntryXComparator
import com.taldarel.ptd.R
import taldarel.application.workout.results.detail.WorkoutResultsViewModel
import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.Exercise
import taldarel.shared.helpers.strServerDate
import java.text.DateFormat
import java.util.Collections
import java.util.Date

class WorkoutResultsChartFragment : Fragment() {
    private lateinit var exercise : Exercise
    private lateinit var viewModel : WorkoutResultsViewModel
    private lateinit var chart : LineChart

    // x values are timestamps in milliseconds
    private val formatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Uses the device's short date style, so labels follow the user's locale.
            return DateFormat.getDateInstance(DateFormat.SHORT).format(Date(value.toLong()))
        }
    }
    
    // onCreate ==================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast when the argument is absent or of another type, so the fragment must be built
        // through newInstance, which stores the exercise under the same key.
        exercise = requireArguments().getSerializable(ARG_EXERCISE) as? Exercise
            ?: throw IllegalArgumentException("WorkoutResultsChartFragment requires an exercise")

        // The view model is obtained here so it exists before onActivityCreated starts observing
        // it.
        viewModel = WorkoutCoordinator.workoutResultsViewModel(exercise)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_workout_results_chart, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        chart = requireView().findViewById(R.id.result_tracking_chart)

        Description().apply { text = "" }
        // Only horizontal dragging is allowed and zoom is off on both axes, so the user scrolls
        // through dates at a fixed scale.
        chart.description.isEnabled = false
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false
        chart.isDragYEnabled = false
        chart.isDragXEnabled = true

        // The chart's own no-data message is blanked because the no_chart_results layout shows the
        // empty state instead.
        chart.noDataText = ""
        chart.setDrawGridBackground(true)
        chart.setGridBackgroundColor(requireContext().getColor(R.color.colorSmoke))

        viewModel.result.observe(this, { updateChart() })

        // LiveData only calls the observer once a value is set, so this direct call styles the
        // axes and updates the empty-state view even before any result arrives.
        updateChart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer's owner is the fragment, not its view, so without this a recreated view
        // would add a second observer in onActivityCreated.
        viewModel.result.removeObservers(this)
    }


    // ui =======================================================================================
    private fun updateChart() {

        /* x-axis */
        chart.xAxis.apply {
            setDrawAxisLine(false)
            setDrawGridLines(true)

            position = XAxis.XAxisPosition.BOTTOM
            textColor = requireContext().getColor(R.color.colorSlate)
            gridColor = requireContext().getColor(R.color.colorSeparatorGrey)

            valueFormatter = formatter
        }

        /* left y-axis */
        chart.axisLeft.apply {
            setTextColor(requireContext().getColor(R.color.colorAccent))
            setDrawAxisLine(false)
            setDrawGridLines(true)
            gridColor = requireContext().getColor(R.color.colorSeparatorGrey)
        }

        /* right y-axis */
        chart.axisRight.apply {
            setTextColor(requireContext().getColor(R.color.colorPrimary))
            setDrawAxisLine(false)
            setDrawGridLines(false)
            gridColor = requireContext().getColor(R.color.colorSeparatorGrey)
        }

        // plot the point entries
        viewModel.result.value?.let { result ->
            if (result.recordsets.isNotEmpty() && (result.records_by_day?.size ?: 0) > 0) {

                // set 1
                val sortedPoints = result.recordsByDaySorted.filter {
                    // Keeps only days whose first set has any value for the left recordset.
                    val set = it.setsSorted.firstOrNull()
                    val value = set?.recordValue(result.recordsets[viewModel.recordIndexLeft].id)
                    return@filter value != null
                }

                // Drops values that do not parse as floats and dates that fail to parse or fall at
                // or before the epoch. For example, "12.5" on a valid date becomes Entry(x = that
                // date in milliseconds, y = 12.5), while "abc" is dropped.
                val points1 = sortedPoints.mapNotNull { day ->
                    return@mapNotNull day.setsSorted.firstOrNull()?.let { set ->
                        val value = set.recordValue(result.recordsets[viewModel.recordIndexLeft].id)
                            ?.toFloatOrNull() ?: return@let null

                        val date = strServerDate(day.date) ?: return@let null
                        if (date.time <= 0) return@let null

                        return@mapNotNull Entry(date.time.toFloat(), value)
                    }
                }
                // MPAndroidChart expects line entries in ascending x order, so they are sorted by
                // timestamp here.
                if (points1.size > 1)
                    Collections.sort(points1, EntryXComparator())

                // The legend label combines name and units, for example "Weight (kg)".
                val set1 = LineDataSet(points1, "%s (%s)".format(
                            result.recordsets[viewModel.recordIndexLeft].name,
                            result.recordsets[viewModel.recordIndexLeft].units)
                )
                set1.apply {
                    setColor(requireContext().getColor(R.color.colorAccent))
                    setCircleColors(listOf(requireContext().getColor(R.color.colorAccent)))
                    setCircleRadius(3f)
                    setDrawCircleHole(false)
                    setDrawValues(false)
                    // Point values are not drawn on the chart and tapping does not highlight
                    // points.
                    isHighlightEnabled = false
                }


                val dataSets = mutableListOf<ILineDataSet>().apply {
                    add(set1)
                }

                // set 2
                viewModel.recordIndexRight?.let { index ->

                    val sortedPoints2 = result.recordsByDaySorted.filter {
                        val set = it.setsSorted.firstOrNull()
                        val value = set?.recordValue(result.recordsets[index].id)
                        return@filter value != null
                    }

                    val points2 = sortedPoints2.mapNotNull { day ->
                        return@mapNotNull day.setsSorted.firstOrNull()?.let { set ->
                            val value = set.recordValue(result.recordsets[index].id)
                                ?.toFloatOrNull() ?: return@let null

                            val date = strServerDate(day.date) ?: return@let null
                            if (date.time <= 0) return@let null

                            return@mapNotNull Entry(date.time.toFloat(), value)
                        }
                    }
                    if (points2.size > 1)
                        Collections.sort(points2, EntryXComparator())

                    // When both recordsets share a units_id, the second series uses the left axis
                    // so the two lines share one scale. Otherwise it is plotted against the right
                    // axis, whose labels use the same primary color as this line.
                    val dependency = if (result.recordsets[viewModel.recordIndexLeft].units_id == result.recordsets[index].units_id)
                            YAxis.AxisDependency.LEFT
                                else YAxis.AxisDependency.RIGHT

                    val set2 = LineDataSet(points2, "%s (%s)".format(
                        result.recordsets[index].name,
                        result.recordsets[index].units)
                    )
                    set2.apply {
                        setColor(requireContext().getColor(R.color.colorPrimary))
                        setCircleColors(listOf(requireContext().getColor(R.color.colorPrimary)))
                        setCircleRadius(3f)
                        setDrawCircleHole(false)
                        setDrawValues(false)
                        axisDependency = dependency
                        isHighlightEnabled = false
                    }

                    dataSets.add(set2)

                }

                // Setting the data replaces every previous series, and invalidate redraws the
                // chart.
                chart.data = LineData(dataSets)
                chart.invalidate()

            } else {
                // Clearing removes all data, so chart.isEmpty() below becomes true and the
                // empty-state view appears.
                chart.clear()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.no_chart_results).apply {
            // INVISIBLE keeps the layout's space reserved when the chart has data.
            visibility = if (chart.isEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }


    // companion ================================================================================
    companion object {
        /**
         * The same key is used by newInstance to write the exercise and by onCreate to read it
         * back.
         */
        private const val ARG_EXERCISE = "exercise"

        @JvmStatic
        fun newInstance(exercise: Exercise) =
            WorkoutResultsChartFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_EXERCISE, exercise)
                }
            }
    }
}
