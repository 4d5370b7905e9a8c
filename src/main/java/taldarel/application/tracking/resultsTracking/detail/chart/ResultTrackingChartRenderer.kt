/*
 * Builds and draws a single-line chart of one record column's best value per day. chartSeries
 * keeps days whose parsed date falls in the whole-day range and reads each set's value, turning
 * time strings into seconds. It then keeps the day's maximum and sorts the entries by date, with x
 * in epoch milliseconds. configureChart applies the fixed chart styling, and renderSeries installs
 * the data, the left-axis formatter and a marker for one series. averageText and bestText
 * summarise the same points with the shared column-based formatting.
 */
package taldarel.application.tracking.resultsTracking.detail.chart

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.taldarel.ptd.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import taldarel.model.ResultRecordColumn
import taldarel.model.ResultTracking
import taldarel.model.ResultUnitInputType
import taldarel.shared.helpers.roundedToNearestHundredth
import taldarel.shared.helpers.strServerDate
import taldarel.shared.helpers.timerFormat
import taldarel.shared.helpers.withAlpha

internal object ResultTrackingChartRenderer {
    /**
     * Each point's x is the epoch milliseconds of a day and its y is that day's best value; column
     * carries the unit type that every formatter below switches on.
     */
    data class ChartSeries(
        val column: ResultRecordColumn,
        val label: String,
        val points: List<Entry>
    )

    fun configureChart(context: Context, chart: LineChart) {
        chart.apply {
            description.isEnabled = false
            isScaleXEnabled = false
            isScaleYEnabled = false
            isDragYEnabled = false
            // Only horizontal dragging is allowed and both scale axes are locked, so the user pans
            // across dates without zooming.
            isDragXEnabled = true
            // With an empty no-data text, a series with no points leaves the chart blank instead
            // of showing a message.
            setNoDataText("")
            setDrawGridBackground(false)
            setTouchEnabled(true)
            isHighlightPerTapEnabled = true
            setHighlightPerDragEnabled(false)
            legend.isEnabled = false
            axisRight.isEnabled = false
            setExtraOffsets(8f, 8f, 8f, 0f)

            xAxis.apply {
                setDrawAxisLine(false)
                setDrawGridLines(true)
                position = XAxis.XAxisPosition.BOTTOM
                textColor = ContextCompat.getColor(context, R.color.colorSlate)
                gridColor = ContextCompat.getColor(context, R.color.colorSeparatorGrey)
                // X values are epoch milliseconds, so the axis labels are dates rather than
                // numbers.
                valueFormatter = xAxisFormatter
            }

            axisLeft.apply {
                textColor = ContextCompat.getColor(context, R.color.colorAccent)
                setDrawAxisLine(false)
                setDrawGridLines(true)
                gridColor = ContextCompat.getColor(context, R.color.colorSeparatorGrey)
            }
        }
    }

    fun renderSeries(context: Context, chart: LineChart, series: ChartSeries) {
        chart.apply {
            axisLeft.textColor = ContextCompat.getColor(context, R.color.colorAccent)
            // Non-time columns get null here, which lets the axis fall back to the library's
            // default numeric formatter.
            axisLeft.valueFormatter = valueFormatter(series.column)
            data = LineData(chartDataSet(context, series.points, series.label, R.color.colorAccent))
            // A new marker is built on every render so that its text follows the current series'
            // column.
            marker = ResultTrackingValueMarkerView(context) { value ->
                formatMarkerValue(value, series.column)
            }.apply {
                // The marker needs its chart so it can keep its popup inside the chart bounds when
                // drawn.
                chartView = chart
            }
            // Clearing the highlight stops a marker from the previous data staying on screen after
            // the data is replaced.
            highlightValue(null, false)
            invalidate()
        }
    }

    fun chartSeries(
        result: ResultTracking,
        column: ResultRecordColumn,
        startDate: Date,
        endDate: Date
    ): ChartSeries {
        // For example, a day with sets "5", "7" and "x" in a numeric column gives 5 and 7, so the
        // day becomes one entry with y = 7.
        val points = result.recordsByDaySorted
            .mapNotNull { recordsDay ->
                val date = recordsDay.date.strServerDate() ?: return@mapNotNull null
                if (!date.isInSelectedRange(startDate, endDate)) return@mapNotNull null

                val daysValues = recordsDay.setsSorted
                    .mapNotNull { row -> chartValue(row.recordValue(column.id), column)?.toDouble() }
                // Best value of the day; days without a usable value are skipped
                var best = Double.NEGATIVE_INFINITY
                for (value in daysValues) {
                    if (value > best) best = value
                }
                if (best == Double.NEGATIVE_INFINITY) return@mapNotNull null

                // As a Float, an epoch-millisecond value near 1.7e12 is only precise to about
                // 131072 ms (roughly two minutes), which still keeps days apart.
                Entry(date.time.toFloat(), best.toFloat())
            }
            .sortedBy { entry -> entry.x }

        return ChartSeries(column, chartLabel(column), points)
    }

    fun averageText(series: ChartSeries): String {
        if (series.points.isEmpty()) return ""
        // This is the mean of the daily bests, not of every set.
        val value = series.points.map { it.y }.average().toFloat()
        return formatChartValue(value, series.column)
    }

    fun bestText(series: ChartSeries): String {
        if (series.points.isEmpty()) return ""
        var value = Float.NEGATIVE_INFINITY
        for (point in series.points) {
            if (point.y > value) value = point.y
        }
        if (value == Float.NEGATIVE_INFINITY) return ""
        return formatChartValue(value, series.column)
    }

    private fun chartLabel(column: ResultRecordColumn): String {
        // For example, name "Weight" with units "kg" becomes "Weight (kg)".
        if (column.units.isBlank()) return column.name
        return "${column.name} (${column.units})"
    }

    // Time values like "1h 2m 3s" are converted to a number of seconds
    private fun chartValue(raw: String, column: ResultRecordColumn): Float? = when {
        column.unitType == ResultUnitInputType.time -> timerDurationRegex.find(raw)?.let { match ->
            val groupValues = match.groupValues.drop(1)
            // A blank or whitespace-only string still matches with all groups empty, so it yields
            // null instead of zero.
            if (groupValues.all { value -> value.isBlank() }) return@let null

            // toIntOrNull returns null for digit runs beyond Int range, so the whole value is
            // rejected; for example, "1h 2m 3s" gives 3600 + 120 + 3 = 3723.
            val hours = groupValues[0].ifBlank { "0" }.toIntOrNull() ?: return@let null
            val minutes = groupValues[1].ifBlank { "0" }.toIntOrNull() ?: return@let null
            val seconds = groupValues[2].ifBlank { "0" }.toIntOrNull() ?: return@let null
            ((hours * 3600) + (minutes * 60) + seconds).toFloat()
        }
        else -> raw.toFloatOrNull()
    }

    private fun formatChartValue(value: Float, column: ResultRecordColumn): String = when (column.unitType) {
        ResultUnitInputType.time -> timerFormat(value.toInt())
        // int_ truncates, so an average of 7.6 is shown as "7".
        ResultUnitInputType.int_ -> value.toInt().toString()
        else -> value.roundedToNearestHundredth()
            .toString()
            .trimEnd('0')
            .trimEnd('.')
    }

    private val xAxisFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val date = Date(value.toLong())
            // The first line shows the day and short month, and the second shows an apostrophe
            // (escaped as '') followed by the two-digit year.
            return SimpleDateFormat("d MMM\n''yy", Locale.getDefault()).format(date)
        }
    }

    /**
     * The whole string must match, with h, m and s each optional but in that fixed order, so "3s
     * 1m" doesn't match and yields null.
     */
    private val timerDurationRegex = Regex("""^\s*(?:(\d+)h\s*)?(?:(\d+)m\s*)?(?:(\d+)s)?\s*$""")

    private fun valueFormatter(column: ResultRecordColumn): ValueFormatter? {
        if (column.unitType != ResultUnitInputType.time) return null
        return object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = timerFormat(value.toInt())
        }
    }

    private fun chartDataSet(
        context: Context,
        entries: List<Entry>,
        label: String,
        colorResId: Int
    ): LineDataSet {
        val color = ContextCompat.getColor(context, colorResId)
        return LineDataSet(entries, label).apply {
            this.color = color
            lineWidth = 3f
            setDrawCircles(false)
            setDrawValues(false)
            setDrawFilled(true)
            // The gradient under the line fades from 22% to 4% of the line colour, top to bottom.
            fillDrawable = chartFillDrawable(color)
            mode = LineDataSet.Mode.LINEAR
        }
    }

    private fun chartFillDrawable(color: Int) = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            color.withAlpha(0.22f),
            color.withAlpha(0.04f)
        )
    )

    /**
     * The range runs from the start of the earlier day to the last millisecond of the later day,
     * in the default time zone, and both ends are inclusive; passing the dates in reverse order
     * gives the same range.
     */
    private fun Date.isInSelectedRange(startDate: Date, endDate: Date): Boolean {
        val startOfRange = Calendar.getInstance().apply {
            time = if (startDate.before(endDate)) startDate else endDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        val endOfRange = Calendar.getInstance().apply {
            time = if (startDate.after(endDate)) startDate else endDate
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.time
        return !before(startOfRange) && !after(endOfRange)
    }

    internal fun formatMarkerValue(value: Float, column: ResultRecordColumn): String {
        val formattedValue = formatChartValue(value, column)
        // Units are appended only for non-time columns, giving for example "72.5 kg"; time values
        // are shown as timerFormat renders them.
        return if (column.unitType != ResultUnitInputType.time && column.units.isNotBlank()) {
            "$formattedValue ${column.units}"
        } else {
            formattedValue
        }
    }
}
