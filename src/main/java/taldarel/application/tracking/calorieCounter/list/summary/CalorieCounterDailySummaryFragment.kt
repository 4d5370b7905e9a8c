/*
 * Shows a full-screen dialog that summarises one food diary from a shared view model. It has three
 * macro charts, a bar chart of calories per diary day and a table of nutrient totals. The view
 * model is fetched from CalorieCounterCoordinator when the view is inflated. onActivityCreated
 * then reads its current totals, diary and MyFitnessPal values once to fill the views, and nothing
 * re-runs when they change. The bar chart is styled by formatChart before its data is attached,
 * and the formatter field turns its x values back into day-of-month labels.
 */
package taldarel.application.tracking.calorieCounter.list.summary

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.util.ULocale
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCalorieCounterDailySummaryBinding

import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.JvmStatic

import taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.CalorieCounter
import taldarel.model.FoodDiaryTotals
import taldarel.shared.helpers.chartDayNum
import taldarel.shared.helpers.strServerDate
import taldarel.shared.ui.WindowInsetsHelper

class CalorieCounterDailySummaryFragment : DialogFragment() {
    private lateinit var binding: FragmentCalorieCounterDailySummaryBinding
    private lateinit var viewModel: CalorieCounterViewModel
    /**
     * Assigned in onActivityCreated; formatChart reads it, so that lookup must come before any
     * call to formatChart.
     */
    private lateinit var weekSummaryChart: BarChart
    // Labels each bar with its day number
    private var formatter: IndexAxisValueFormatter = object : IndexAxisValueFormatter() {
        // Labels a bar, placed at its chartDayNum, with its day of the month instead of looking up
        // a label list.
        override fun getFormattedValue(value: Float): String = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            .apply { timeInMillis = value.toLong() * 86_400_000L }.get(Calendar.DAY_OF_MONTH).toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the dialog is built after onCreate, so the full-screen theme takes
        // effect; onStart then stretches the window itself.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calorie_counter_daily_summary, container, false)
        // Taken from a shared coordinator, so this fragment shows whatever view model the
        // coordinator holds at inflation time.
        viewModel = CalorieCounterCoordinator.calorieCounterViewModel

        binding.viewModel = viewModel
        // Lets the data-bound layout observe lifecycle-aware values in the view model according to
        // this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs only when totals already holds a value; if it is null, the three macro charts are
        // left unconfigured. Each chart gets a title, the macro's share of calories and its grams.
        viewModel.totals.value?.let { totals: FoodDiaryTotals ->
            requireView().findViewById<CalorieCounterDailySummaryChartView>(R.id.carbs_chart).configureView(
                "Carbs",
                totals.calories.carbs.calories_percent,
                totals.calories.carbs.grams)

            requireView().findViewById<CalorieCounterDailySummaryChartView>(R.id.protein_chart).configureView(
                "Protein",
                totals.calories.protein.calories_percent,
                totals.calories.protein.grams)

            requireView().findViewById<CalorieCounterDailySummaryChartView>(R.id.fat_chart).configureView(
                "Fat",
                totals.calories.fat.calories_percent,
                totals.calories.fat.grams)
        }

        // Bar Chart
        weekSummaryChart = requireView().findViewById(R.id.week_chart)
        weekSummaryChart.setDrawBarShadow(false)
        weekSummaryChart.description.isEnabled = false
        weekSummaryChart.setScaleXEnabled(false)
        weekSummaryChart.setScaleYEnabled(false)
        weekSummaryChart.setDragYEnabled(false)
        // With both scale axes off and only horizontal drag on, the user can pan across days but
        // cannot zoom.
        weekSummaryChart.setDragXEnabled(true)
        weekSummaryChart.legend.isEnabled = false
        weekSummaryChart.setDrawGridBackground(false)
        weekSummaryChart.setDrawBorders(false)
        weekSummaryChart.setDrawValueAboveBar(false)
        // Must follow the findViewById above, since formatChart reads weekSummaryChart.
        formatChart()

        // Data
        val entries = ArrayList<BarEntry>()
        // A null diary or calories list leaves entries empty, giving a chart with no bars. Sorting
        // by date adds the bars in date order.
        viewModel.diary?.calories?.sortedBy { it.date }?.forEach { day ->
            val count = day.all_calories.toFloat()
            // When either step yields null, the bar falls back to x = 0, the epoch's own day,
            // which the formatter labels 1.
            val position = strServerDate(day.date)?.let { chartDayNum(it) }?.toFloat() ?: 0f

            entries.add(BarEntry(position, count))
        }

        BarDataSet(entries, "").let { set: BarDataSet ->
            set.setDrawIcons(false)
            // Hides per-bar values and icons. The empty label is never shown because the legend is
            // disabled above.
            set.setDrawValues(false)
            set.color = requireContext().getColor(R.color.colorLightGrey)

            // barWidth is in x units, and one unit is one day under the formatter, so each bar
            // fills a quarter of its day slot.
            BarData(set).let { data: BarData ->
                data.barWidth = 0.25f
                weekSummaryChart.data = data
            }
        }

        // Needs the view to exist, which is why it runs here and not inside onCreateView before
        // the root is returned.
        populateBreakdown()
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Copied into a local val so the null check smart-casts. The dialog is null when the
        // fragment is not shown as a dialog.
        val dialog = dialog
        if (dialog != null) {
            // Done in onStart because the dialog and its window exist only after onCreate.
            // MATCH_PARENT on both sides makes it fill the screen.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    // MARK: Helpers
    private fun formatChart() {
        val x = weekSummaryChart.xAxis
        x.setDrawAxisLine(false)
        x.setDrawGridLines(false)
        x.setCenterAxisLabels(false)
        // Granularity 1, once enabled, keeps labels on whole x values, so each label stands for
        // one whole day.
        x.granularity = 1f
        x.isGranularityEnabled = true
        x.position = XAxis.XAxisPosition.BOTTOM
        x.textColor = requireContext().getColor(R.color.colorSlate)
        x.yOffset = 0f
        // The formatter reads x as whole days since the Unix epoch in UTC. For example, x = 31
        // gives 31 × 86,400,000 = 2,678,400,000 ms, which is the first day of the following month,
        // so the label is 1.
        x.valueFormatter = formatter

        val y = weekSummaryChart.axisLeft
        y.setTextColor(requireContext().getColor(R.color.colorSlate))
        y.setDrawAxisLine(false)
        y.setDrawGridLines(true)
        y.gridColor = requireContext().getColor(R.color.colorBrightGrey)

        // The right axis is fully hidden, leaving the left axis as the only scale.
        weekSummaryChart.axisRight.let { right: YAxis ->
            right.setDrawLabels(false)
            right.setDrawAxisLine(false)
            right.setDrawGridLines(false)
        }
    }

    /**
     * Each missing total or macro falls back to 0 through the Elvis operator, so its field shows a
     * zero amount instead of staying blank. Saturated fat is always shown as "n/a".
     */
    private fun populateBreakdown() {
        // ENGLISH locale with SHORT width gives text such as "12 g" or "300 mg" regardless of the
        // device language.
        val measureFormat = MeasureFormat.getInstance(ULocale.ENGLISH, MeasureFormat.FormatWidth.SHORT)

        (requireView().findViewById<TextView>(R.id.total_fat)).text = measureFormat.format(Measure(viewModel.totals.value?.macros?.fat ?: 0, MeasureUnit.GRAM))
        (requireView().findViewById<TextView>(R.id.saturated_fat)).text = "n/a"
        (requireView().findViewById<TextView>(R.id.cholestorol)).text = measureFormat.format(Measure(viewModel.totals.value?.macros?.cholesterol ?: 0, MeasureUnit.MILLIGRAM))
        (requireView().findViewById<TextView>(R.id.sodium)).text = measureFormat.format(Measure(viewModel.totals.value?.macros?.sodium ?: 0, MeasureUnit.MILLIGRAM))
        (requireView().findViewById<TextView>(R.id.total_carbs)).text = measureFormat.format(Measure(viewModel.totals.value?.macros?.carbohydrates ?: 0, MeasureUnit.GRAM))
        (requireView().findViewById<TextView>(R.id.dietry_fibre)).text = measureFormat.format(Measure(viewModel.totals.value?.macros?.fiber ?: 0, MeasureUnit.GRAM))
        (requireView().findViewById<TextView>(R.id.sugars)).text = measureFormat.format(Measure(viewModel.totals.value?.macros?.sugar ?: 0, MeasureUnit.GRAM))
        (requireView().findViewById<TextView>(R.id.protein)).text = measureFormat.format(Measure(viewModel.totals.value?.macros?.protein ?: 0, MeasureUnit.GRAM))

        // MyFitnessPal rows are written only when the diary is set and using_mfp is true;
        // otherwise they keep the layout's own text. Missing MyFitnessPal values again become 0.
        viewModel.diary?.let { diary: CalorieCounter ->
            if (diary.using_mfp) {
                (requireView().findViewById<TextView>(R.id.mfp_total_fat)).text = measureFormat.format(Measure(viewModel.myFitnessPal.value?.total?.fat ?: 0, MeasureUnit.GRAM))
                (requireView().findViewById<TextView>(R.id.mfp_cholestorol)).text = measureFormat.format(Measure(viewModel.myFitnessPal.value?.total?.cholesterol ?: 0, MeasureUnit.MILLIGRAM))
                (requireView().findViewById<TextView>(R.id.mfp_sodium)).text = measureFormat.format(Measure(viewModel.myFitnessPal.value?.total?.sodium ?: 0, MeasureUnit.MILLIGRAM))
                (requireView().findViewById<TextView>(R.id.mfp_total_carbs)).text = measureFormat.format(Measure(viewModel.myFitnessPal.value?.total?.carbohydrates ?: 0, MeasureUnit.GRAM))
                (requireView().findViewById<TextView>(R.id.mfp_dietry_fibre)).text = measureFormat.format(Measure(viewModel.myFitnessPal.value?.total?.fiber ?: 0, MeasureUnit.GRAM))
                (requireView().findViewById<TextView>(R.id.mfp_sugars)).text = measureFormat.format(Measure(viewModel.myFitnessPal.value?.total?.sugar ?: 0, MeasureUnit.GRAM))
                (requireView().findViewById<TextView>(R.id.mfp_protein)).text = measureFormat.format(Measure(viewModel.myFitnessPal.value?.total?.protein ?: 0, MeasureUnit.GRAM))
            }
        }
    }

    companion object {
        /**
         * Lets Java callers reach newInstance directly on the class.
         */
        @JvmStatic
        fun newInstance() = CalorieCounterDailySummaryFragment().apply {
            // The arguments bundle is empty, and nothing in this class reads it.
            arguments = Bundle().apply {}
        }
   }
}
