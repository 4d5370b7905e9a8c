/*
 * Shows a full-screen dialog with the nutrient totals for the currently selected date. The data
 * comes from the shared calorie-counter view model, not from the fragment's arguments. The
 * lifecycle splits the work into steps: `onCreate` sets the full-screen style, `onCreateView`
 * inflates the layout, and `onViewCreated` applies window insets. `onActivityCreated` then fetches
 * the view model, titles the toolbar with the date, and writes each nutrient as a localized
 * measure. `onStart` stretches the dialog window to fill the screen and gives it slide animations.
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
import androidx.fragment.app.DialogFragment

import com.taldarel.ptd.R

import taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.shared.helpers.serverDate
import taldarel.shared.ui.WindowInsetsHelper

class CalorieCounterMfpSummaryFragment : DialogFragment() {

    private lateinit var viewModel: CalorieCounterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_calorie_counter_mfp_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Values are read once here and not observed, so the text does not change if the view
        // model updates while the dialog is open.
        viewModel = CalorieCounterCoordinator.getCalorieCounterViewModel()
        view!!.findViewById<Toolbar>(R.id.toolbar).title = viewModel.selectedDate.value?.serverDate()
        view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        // Uses English with SHORT width, so a fat total of 12 shows as "12 g" and a sodium total
        // of 300 as "300 mg".
        val measurementFormat = MeasureFormat.getInstance(ULocale.ENGLISH, MeasureFormat.FormatWidth.SHORT)

        // If the summary, its total or the fat value is null, the elvis fallback uses 0, so the
        // field shows "0 g" instead of staying blank.
        view!!.findViewById<TextView>(R.id.total_fat).text = measurementFormat.format(Measure(viewModel.myFitnessPal.value?.total?.fat ?: this.run {
            0
        }, MeasureUnit.GRAM))

        // Cholesterol and sodium use milligrams, while every other nutrient here uses grams.
        view!!.findViewById<TextView>(R.id.cholestorol).text = measurementFormat.format(Measure(viewModel.myFitnessPal.value?.total?.cholesterol ?: this.run {
            0
        }, MeasureUnit.MILLIGRAM))

        view!!.findViewById<TextView>(R.id.sodium).text = measurementFormat.format(Measure(viewModel.myFitnessPal.value?.total?.sodium ?: this.run {
            0
        }, MeasureUnit.MILLIGRAM))

        view!!.findViewById<TextView>(R.id.total_carbs).text = measurementFormat.format(Measure(viewModel.myFitnessPal.value?.total?.carbohydrates ?: this.run {
            0
        }, MeasureUnit.GRAM))

        view!!.findViewById<TextView>(R.id.dietry_fibre).text = measurementFormat.format(Measure(viewModel.myFitnessPal.value?.total?.fiber ?: this.run {
            0
        }, MeasureUnit.GRAM))

        view!!.findViewById<TextView>(R.id.sugars).text = measurementFormat.format(Measure(viewModel.myFitnessPal.value?.total?.sugar ?: this.run {
            0
        }, MeasureUnit.GRAM))

        view!!.findViewById<TextView>(R.id.protein).text = measurementFormat.format(Measure(viewModel.myFitnessPal.value?.total?.protein ?: this.run {
            0
        }, MeasureUnit.GRAM))
    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists by `onStart`, and MATCH_PARENT in both directions makes it
        // cover the screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        /**
         * The arguments bundle is left empty because the fragment gets its data from the
         * coordinator's view model.
         */
        @JvmStatic
        fun newInstance() =
                CalorieCounterMfpSummaryFragment().apply {
                    arguments = Bundle().apply {
                    }
                }
    }

}
