/*
 * Shows a full-screen dialog with one food item's serving breakdown: its name, serving size and
 * weight, calories and eight nutrient values. A boolean argument read in onCreate picks which of
 * two shared view models, fetched from the coordinator, supplies the selected item. Once the
 * activity is created the item's fields are written into the bound layout, and the dialog
 * dismisses itself if no item is selected. Numbers show at most two decimals, and missing
 * nutrients show "n/a".
 */
package taldarel.application.tracking.calorieCounter.meal.quantity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCalorieCounterServingBreakdownBinding
import java.text.DecimalFormat
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel
import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.FoodItem
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.shared.ui.setSingleTapOnClickListener

class CalorieCounterServingBreakdownFragment : DialogFragment() {
	
	/**
	 * The pattern keeps at least one integer digit and at most two fraction digits, dropping
	 * trailing zeros: 2.5 prints "2.5", 0.333 prints "0.33" and 3.0 prints "3".
	 */
	val decimalFormatter by lazy { DecimalFormat("#0.##") }
	
	private lateinit var viewModel: CalorieCounterEntryFormViewModel
	private lateinit var dishesViewModel: CalorieCounterDishesViewModel
	private lateinit var binding: FragmentCalorieCounterServingBreakdownBinding
	
	/**
	 * newInstance supplies an empty Bundle, so this stays false, and the entry form's item is
	 * used, unless a caller adds the key to the arguments.
	 */
	private var isDishFoodItem = false
	private fun getSelectedFoodItem(): FoodItem? =
		if (isDishFoodItem) dishesViewModel.selectedFoodItem.value else viewModel.selectedFoodItem.value
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
		
		// getBoolean gives false when the key is absent, and the elvis operator covers a null
		// arguments Bundle.
		isDishFoodItem = arguments?.getBoolean("isDishFoodItem") ?: false
		viewModel = CalorieCounterCoordinator.getCalorieCounterEntryViewModel()
		dishesViewModel = CalorieCounterCoordinator.getDishesViewModel()
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding =
			DataBindingUtil.inflate(
				inflater,
				R.layout.fragment_calorie_counter_serving_breakdown,
				container,
				false
			)
		binding.lifecycleOwner = this
		// Only the entry form view model is bound to the layout, even when a dish item is shown.
		binding.viewModel = viewModel
		
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		WindowInsetsHelper.applyToDialogFragment(this, binding.root)
	}
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		
		val selectedFoodItem = getSelectedFoodItem()
		
		// With no item to show, the dialog closes before any view is filled.
		if (selectedFoodItem == null) {
			dismiss()
			return
		}
		
		// Show the name with its first letter in title case.
		binding.itemName.text = selectedFoodItem.name.run {
			// For example, "apple pie" becomes "Apple pie"; an empty name skips indexing, which
			// would throw.
			if (this.isNotEmpty()) return@run "${this[0].titlecase()}${this.substring(1)}"
			return@run this
		}
		
		// The serving unit wins over the measurement unit, else the unit is blank: servingQty 1.5
		// with no serving unit and a measurement unit of "cup" gives "1.5 cup".
		binding.servingSize.text =
			"${decimalFormatter.format(selectedFoodItem.servingQty)} ${selectedFoodItem.serving_unit ?: (selectedFoodItem.measurement_unit ?: "")}"
		
		selectedFoodItem.serving_weight_grams?.let {
			binding.servingGrams.text = "${decimalFormatter.format(it)} g"
		} ?: run {
			binding.servingGrams.text = "n/a"
		}
		
		binding.servingCals.text = "${decimalFormatter.format(selectedFoodItem.calories)} kcal"
		
		// Each optional nutrient shows its value with a unit when non-null and "n/a" otherwise;
		// fat, carbs, fibre, sugar and protein are in grams, while cholesterol, sodium and
		// potassium are in milligrams.
		selectedFoodItem.fat?.let {
			binding.totalFat.text = "${decimalFormatter.format(it)} g"
		} ?: run {
			binding.totalFat.text = "n/a"
		}
		
		selectedFoodItem.cholesterol?.let {
			binding.cholestorol.text = "${decimalFormatter.format(it)} mg"
		} ?: run {
			binding.cholestorol.text = "n/a"
		}
		
		selectedFoodItem.sodium?.let {
			binding.sodium.text = "${decimalFormatter.format(it)} mg"
		} ?: run {
			binding.sodium.text = "n/a"
		}
		
		selectedFoodItem.carbs?.let {
			binding.totalCarbs.text = "${decimalFormatter.format(it)} g"
		} ?: run {
			binding.totalCarbs.text = "n/a"
		}
		
		selectedFoodItem.fiber?.let {
			binding.dietryFibre.text = "${decimalFormatter.format(it)} g"
		} ?: run {
			binding.dietryFibre.text = "n/a"
		}
		
		selectedFoodItem.sugar?.let {
			binding.sugars.text = "${decimalFormatter.format(it)} g"
		} ?: run {
			binding.sugars.text = "n/a"
		}
		
		selectedFoodItem.protein?.let {
			binding.protein.text = "${decimalFormatter.format(it)} g"
		} ?: run {
			binding.protein.text = "n/a"
		}
		
		selectedFoodItem.potassium?.let {
			binding.potassium.text = "${decimalFormatter.format(it)} mg"
		} ?: run {
			binding.potassium.text = "n/a"
		}
		
		// Closing only dismisses the dialog; no view model state is changed here.
		binding.close.setSingleTapOnClickListener { dismiss() }
	}
	
	override fun onStart() {
		super.onStart()
		val dialog: Dialog? = dialog
		// The size is set in onStart, once the dialog's window exists, so the dialog fills the
		// screen instead of wrapping its content.
		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
	}
	
	companion object {
		/**
		 * Creates the fragment with an empty arguments Bundle, so isDishFoodItem reads as false.
		 */
		@JvmStatic
		fun newInstance() = CalorieCounterServingBreakdownFragment().apply { arguments = Bundle() }
	}
}
