/*
 * Shows a popup above a highlighted chart entry, with its text made by the formatter passed in.
 * The same text is set as the view's content description.
 */
package taldarel.application.tracking.resultsTracking.detail.chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.taldarel.ptd.R

internal class ResultTrackingValueMarkerView(
    context: Context,
    private val valueFormatter: (Float) -> String
) : MarkerView(context, R.layout.view_result_tracking_chart_marker) {
    private val valueText: TextView = findViewById(R.id.chart_marker_value)

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        valueText.text = valueFormatter(entry.y)
        contentDescription = valueText.text
        super.refreshContent(entry, highlight)
    }

    /**
     * The popup is centred horizontally on the point and lifted above it by its own height plus
     * 8dp.
     */
    override fun getOffset() = MPPointF(-(width / 2f), -height.toFloat() - Utils.convertDpToPixel(8f))
}
