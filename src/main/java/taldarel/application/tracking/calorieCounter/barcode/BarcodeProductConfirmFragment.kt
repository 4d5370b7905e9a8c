/*
 * Shows the product held in the shared CustomFoodViewModel and lets the user reopen the detail or
 * nutrition form in editing mode. showNutrition rebuilds the nutrition summary whenever any of the
 * observed values changes. Add item asks the view model to save. The view model then calls either
 * the created callback, which pops back past the instructions screen, or the saving-error
 * callback, whose retry saves again.
 */
package taldarel.application.tracking.calorieCounter.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentBarcodeProductConfirmBinding
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.shared.ui.setSingleTapOnClickListener

/**
 * The last step of adding a product: its details and nutrition as entered, each editable again.
 * Add item saves it as the client's custom food with its barcode, after which a scan finds it, and
 * closes the product screens.
 */
class BarcodeProductConfirmFragment : DialogFragment() {

    private lateinit var binding: FragmentBarcodeProductConfirmBinding
    /**
     * The same instance the earlier product screens filled in.
     */
    val viewModel: CustomFoodViewModel = CalorieCounterCoordinator.customFoodViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_product_confirm, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
        binding.toolbar.title = "Confirm product"
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // The forms opened from here change the values while this screen stays open below them.
        listOf(viewModel.serving_amount, viewModel.serving_unit, viewModel.calories, viewModel.total_fat,
            viewModel.total_carbohydrate, viewModel.dietary_fiber, viewModel.sugars, viewModel.protein,
            viewModel.cholesterol, viewModel.sodium, viewModel.potassium).forEach {
            // LiveData sends an observer the current value when it starts, so the summary is
            // filled in on opening and again after each edit.
            it.observe(viewLifecycleOwner) { showNutrition() }
        }

        binding.editProduct.setSingleTapOnClickListener {
            // Both forms open over this screen with isEditing set to true.
            findNavController().navigate(R.id.BarcodeProductDetailFormFragment, bundleOf("isEditing" to true))
        }
        binding.editNutrition.setSingleTapOnClickListener {
            findNavController().navigate(R.id.BarcodeNutritionFormFragment, bundleOf("isEditing" to true))
        }
        binding.productAddItem.setSingleTapOnClickListener { viewModel.saveFoodItem(false) }

        viewModel.setOnFoodItemCreated {
            // The pop is inclusive, so it removes the instructions screen and every product screen
            // above it, this one included.
            findNavController().popBackStack(R.id.BarcodeProductInstructionsFragment, true)
        }
        viewModel.setDisplaySavingError {
            // If the fragment is no longer attached, the dialog is skipped. Retry repeats the same
            // save.
            activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Saving) { viewModel.saveFoodItem(false) } }
        }
    }

    private fun showNutrition() {
        // A null or blank value shows a dash. For example, a total fat of "12" gives "Total fat:
        // 12 g", and null gives "Total fat: –".
        fun value(text: String?, unit: String = "") = if (text.isNullOrBlank()) "–" else "$text$unit"
        // Nulls are dropped and the rest joined with a space: "100" and "g" give "100 g". If both
        // are null the result is blank, which shows the dash.
        binding.servingSize.text = "Serving size: ${value(listOfNotNull(viewModel.serving_amount.value,
            viewModel.serving_unit.value).joinToString(" "))}"
        binding.servingCals.text = "Calories: ${value(viewModel.calories.value)}"
        binding.totalFat.text = "Total fat: ${value(viewModel.total_fat.value, " g")}"
        binding.totalCarbs.text = "Total carbohydrate: ${value(viewModel.total_carbohydrate.value, " g")}"
        binding.dietryFibre.text = "Dietary fibre: ${value(viewModel.dietary_fiber.value, " g")}"
        binding.sugars.text = "Sugars: ${value(viewModel.sugars.value, " g")}"
        binding.protein.text = "Protein: ${value(viewModel.protein.value, " g")}"
        binding.cholestorol.text = "Cholesterol: ${value(viewModel.cholesterol.value, " mg")}"
        binding.sodium.text = "Sodium: ${value(viewModel.sodium.value, " mg")}"
        binding.potassium.text = "Potassium: ${value(viewModel.potassium.value, " mg")}"
    }

    override fun onStart() {
        super.onStart()
        // Fills the screen and slides in horizontally every time the dialog starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_SlideHorizontal)
    }
}
