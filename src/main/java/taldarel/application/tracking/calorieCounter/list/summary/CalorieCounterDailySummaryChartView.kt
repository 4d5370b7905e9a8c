package taldarel.application.tracking.calorieCounter.list.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ViewCalorieCounterSummaryChartBinding
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * One macro of the day's summary: a ring whose filled part is the macro's share of the day's
 * calories, with its name, percentage and grams.
 */
class CalorieCounterDailySummaryChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewCalorieCounterSummaryChartBinding.inflate(LayoutInflater.from(context), this, true)

    /** percent is the macro's share of the day's calories (0 to 100), grams its weight. */
    fun configureView(label: String, percent: Double, grams: Double) {
        binding.chartLabel.text = label
        binding.chartPercent.text = "%d%%".format(percent.roundToInt())
        binding.chartGrams.text = "%s g".format(DecimalFormat("0.#").format(grams))

        val share = percent.coerceIn(0.0, 100.0).toFloat()
        val set = PieDataSet(listOf(PieEntry(share), PieEntry(100f - share)), label)
        set.colors = listOf(context.getColor(R.color.colorPrimary), context.getColor(R.color.colorLightGrey))
        set.setDrawValues(false)
        binding.chart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            setDrawEntryLabels(false)
            setTouchEnabled(false)
            data = PieData(set)
        }
    }
}
