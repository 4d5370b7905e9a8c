/*
 * Shows a bottom sheet where the user picks a quantity and serving unit for one food item, then
 * adds it to, or updates it in, either a dish or a meal entry. On view creation it fills the
 * quantity, unit, serving weight and serving quantity from an existing entry or from the item's
 * defaults, and then loads fuller detail unless the item is custom, flagged isOpenFoodFacts or has
 * a barcode. isDishFoodItem picks which of the two coordinator view models receives setFoodItem,
 * addUpdateFoodItem and breakdown calls, and selectedFoodItem reads from that same one. Typing,
 * focus changes and unit choices all lead to updateServingWeightCals, which redraws grams,
 * calories and the submit label. A global layout listener on the activity content tracks the
 * keyboard and is removed in onDestroyView.
 */
package taldarel.application.tracking.calorieCounter.meal.quantity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentFoodItemQuantityDialogBinding
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel
import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.AltMeasure
import taldarel.model.FoodItem
import taldarel.shared.ui.setSingleTapOnClickListener

/**
 * dismissParent runs only after a successful submit, and onDismiss runs only from the close
 * button, so callers can tell the two exits apart.
 */
class FoodItemQuantityDialogFragment(private val foodItem: FoodItem,
                                     val isUpdatingQuantity: Boolean,
                                     var isDishFoodItem: Boolean,
                                     var dismissParent: (() -> Unit)? = null,
                                     var onDismiss: (() -> Unit)? = null): BottomSheetDialogFragment(), OnKeyboardVisibilityListener {
    //region Variables
    private lateinit var viewModel: FoodItemQuantityDialogViewModel
    private lateinit var binding: FragmentFoodItemQuantityDialogBinding
    private lateinit var image: ImageView
    private lateinit var servingUnit: TextInputLayout
    /**
     * True only while the quantity field has focus, so the text watcher reacts to the user's
     * typing and not to text set by code while the field is unfocused.
     */
    private var isQuantityEditing = false
    /**
     * Kept so onDestroyView can remove the same listener it registered.
     */
    private var globalListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private lateinit var entryViewModel: CalorieCounterEntryFormViewModel
    private lateinit var dishesViewModel: CalorieCounterDishesViewModel
    /**
     * Read fresh each time from whichever view model isDishFoodItem selects; when it is null,
     * updateServingWeightCals draws nothing.
     */
    private val selectedFoodItem: FoodItem?
    get() {
        return if (isDishFoodItem) dishesViewModel.selectedFoodItem.value else entryViewModel.selectedFoodItem.value
    }
    //endregion

    //region Class Functions
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // This view model is scoped to the fragment, while the entry and dishes view models come
        // from the coordinator and are not tied to this fragment's lifecycle.
        viewModel = ViewModelProvider(this).get(FoodItemQuantityDialogViewModel::class.java)
        entryViewModel = CalorieCounterCoordinator.getCalorieCounterEntryViewModel()
        dishesViewModel = CalorieCounterCoordinator.getDishesViewModel()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_item_quantity_dialog, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the LiveData bound in the layout, such as the loading and
        // quantity visibility, would not update the views.
        binding.lifecycleOwner = this
        // Lets the sheet resize above the soft keyboard so the quantity field and submit stay
        // visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        // Expand dialog to full height
        val dialogView = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.stfalcon.chatkit.R.id.design_bottom_sheet)
        // Forcing the expanded state shows the whole form at once instead of the sheet's partly
        // collapsed height.
        val bottomSheetBehaviour = BottomSheetBehavior.from(dialogView!!)
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        // Through onVisibilityChanged, hiding the keyboard clears focus from the quantity field.
        setKeyboardVisibilityListener(this)

        image = binding.foodItemImage

        // Set name & image if available
        image.clipToOutline = true
        var name = foodItem.name
        if (name.isNotEmpty()) {
            // Title-cases only the first character, so "apple juice" becomes "Apple juice"; an
            // empty name is skipped because name[0] would fail.
            name = Character.toTitleCase(name[0]) + name.substring(1)
        }
        binding.foodItemName.text = name

        // A null or empty thumbnail URL both fall through to the placeholder image.
        if (foodItem.photo_thumb_url?.isNotEmpty() == true) {
            Glide.with(image)
                .load(foodItem.photo_thumb_url)
                .transform(CenterCrop())
                .into(image)
        } else {
            image.setImageResource(R.drawable.icon_food_placeholder)
        }

        // Disable submit during load
        binding.itemSubmit.isEnabled = false
        // Loading stays shown and quantity hidden until one of the branches below swaps them; on a
        // failed detail load they are never swapped.
        viewModel.displayFoodItemLoading.value = View.VISIBLE
        viewModel.displayFoodItemQuantity.value = View.GONE

        if (isDishFoodItem) {
            // The item is registered before selectedFoodItemModel and the selectedFoodItem getter
            // are read below.
            dishesViewModel.setFoodItem(foodItem)

            // An existing entry restores its amount and unit, and its serving weight is the
            // single-serving weight for that unit times servingQty, e.g. 30 g × 2 = 60 g.
            val existingItem = dishesViewModel.selectedFoodItemModel()
            if (existingItem != null) {
                val quantity = existingItem.amount
                binding.quantity.setText(entryViewModel.decimalFormatter.format(quantity))
                viewModel.setSelectedFoodItemUnit(existingItem.unit)
                viewModel.setSelectedServingWeight(foodItem.singleServingWeightGrams(existingItem.unit) * existingItem.servingQty)
                viewModel.setSelectedFoodItemServingQty(existingItem.servingQty)
            } else {
                // With no existing entry, the default serving quantity is shown and the unit falls
                // back from measurement_unit to serving_unit to an empty string.
                binding.quantity.setText(entryViewModel.decimalFormatter.format(foodItem.serving_qty))
                viewModel.setSelectedFoodItemUnit(foodItem.measurement_unit ?: foodItem.serving_unit ?: "")
                viewModel.setSelectedServingWeight(foodItem.servingWeightGrams)
                viewModel.setSelectedFoodItemServingQty(foodItem.servingQty)
            }
        } else {
            // Mirrors the dish branch, using the meal entry view model.
            entryViewModel.setFoodItem(foodItem)

            val existingItem = entryViewModel.selectedFoodItemModel()
            if (existingItem != null) {
                val quantity = existingItem.amount
                binding.quantity.setText(entryViewModel.decimalFormatter.format(quantity))
                viewModel.setSelectedFoodItemUnit(existingItem.unit)
                viewModel.setSelectedServingWeight(foodItem.singleServingWeightGrams(existingItem.unit) * existingItem.servingQty)
                viewModel.setSelectedFoodItemServingQty(existingItem.servingQty)
            } else {
                binding.quantity.setText(entryViewModel.decimalFormatter.format(foodItem.serving_qty))
                viewModel.setSelectedFoodItemUnit(foodItem.measurement_unit ?: foodItem.serving_unit ?: "")
                viewModel.setSelectedServingWeight(foodItem.servingWeightGrams)
                viewModel.setSelectedFoodItemServingQty(foodItem.servingQty)
            }
        }

        // Load detail for search item converted to FoodItem, otherwise populate info
        if (foodItem.isCustomFood || foodItem.isOpenFoodFacts || (foodItem.barcode != null)) {
            viewModel.displayFoodItemLoading.postValue(View.GONE)
            viewModel.displayFoodItemQuantity.postValue(View.VISIBLE)
            // Zero means no weight was set above, so a weight restored from an existing entry is
            // kept.
            if (viewModel.getSelectedServingWeight() == 0.0) {
                viewModel.setSelectedServingWeight(foodItem.serving_weight_grams ?: 0.0)
            }

            // A null text gives 0.0, which makes grams and calories show zero.
            updateServingWeightCals(binding.quantity.text?.let { it.toString().toDouble() } ?: 0.0)
            binding.itemSubmit.isEnabled = true
        } else {
            // The callback receives a Result; on failure nothing changes, so the loading view
            // stays up and submit stays disabled.
            viewModel.loadFoodItemDetail(foodItem) {
                // Hide progress if successful & show quantity
                if (it.isSuccess) {
                    viewModel.displayFoodItemLoading.value = View.GONE
                    viewModel.displayFoodItemQuantity.value = View.VISIBLE

                    // The detailed item replaces the one in the chosen view model, so
                    // selectedFoodItem and later calculations use its values.
                    val item = it.getOrNull()

                    // Populate new info
                    item?.let {
                        if (isDishFoodItem) {
                            dishesViewModel.setFoodItem(it)
                        } else {
                            entryViewModel.setFoodItem(it)
                        }
                        var name = it.name
                        if (name.isNotEmpty()) {
                            name = Character.toTitleCase(name[0]) + name.substring(1)
                        }
                        binding.foodItemName.text = name

                        // The high-resolution photo replaces the thumbnail only when present.
                        it.photo_hires_url?.let {
                            Glide.with(image)
                                .load(it)
                                .transform(CenterCrop())
                                .into(image)
                        }

                        // Update selected serving weight if there isn't already one
                        if (viewModel.getSelectedServingWeight() == 0.0) {
                            viewModel.setSelectedServingWeight(it.serving_weight_grams ?: 0.0)
                        }

                        updateServingWeightCals(binding.quantity.text?.let { it.toString().toDouble() } ?: 0.0)
                        binding.itemSubmit.isEnabled = true
                    }
                }
            }
        }

        // Handle click listener interactions
        binding.itemInfo.setSingleTapOnClickListener {
            if (isDishFoodItem) {
                dishesViewModel.foodItemBreakdown.invoke(isUpdatingQuantity)
            } else {
                entryViewModel.foodItemBreakdown.invoke(isUpdatingQuantity)
            }
        }

        // Only onDismiss runs here; dismissParent is kept for the submit path.
        binding.close.setSingleTapOnClickListener {
            onDismiss?.invoke()
            dismiss()
        }

        // Amount comes from the field, while unit and serving quantity come from this dialog's
        // view model; afterwards dismissParent closes the caller as well.
        binding.itemSubmit.setSingleTapOnClickListener {
            binding.quantity.text?.let {
                val amount = it.toString().toDoubleOrNull() ?: viewModel.getSelectedFoodItemServingQty()
                if (isDishFoodItem) {
                    dishesViewModel.addUpdateFoodItem(amount, viewModel.getMeasureUnit(), viewModel.getSelectedFoodItemServingQty())
                } else {
                    entryViewModel.addUpdateFoodItem(amount, viewModel.getMeasureUnit(), viewModel.getSelectedFoodItemServingQty())
                }

                dismissParent?.invoke()
                dismiss()
            }
        }

        // Listeners are attached before the last recompute, so later edits and unit choices update
        // the same labels.
        setupInputFields()
        updateServingWeightCals(binding.quantity.text?.let { it.toString().toDouble() } ?: 0.0)
    }

    /**
     * Grams are the single-serving weight for the chosen unit times amount. Calories use grams ×
     * caloriesPerGram when a weight exists and the rate is non-zero, e.g. 150 g × 0.52 = 78 Cals;
     * otherwise amount × calories, e.g. 2 × 95 = 190 Cals. The submit label reads "Update
     * quantity" when updating, else e.g. "Add 2 cup".
     */
    private fun updateServingWeightCals(amount: Double) {
        selectedFoodItem?.let {
            val servingWeight = it.singleServingWeightGrams(viewModel.getMeasureUnit()) * amount
            binding.servingWeightGrams.setText(entryViewModel.decimalFormatter.format(servingWeight))

            binding.itemCals.text = if (it.serving_weight_grams != null && it.caloriesPerGram != 0.0) {
                String.format("%s Cals", entryViewModel.decimalFormatter.format((servingWeight) * it.caloriesPerGram))
            } else {
                String.format("%s Cals", entryViewModel.decimalFormatter.format(amount * it.calories))
            }

            binding.itemSubmit.text = if (isUpdatingQuantity) "Update quantity" else String.format("Add %s %s", entryViewModel.decimalFormatter.format(amount), viewModel.getMeasureUnit())
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        globalListener?.let {
            // Looks up the same content child used at registration, since removal must target the
            // observer the listener was added to.
            val contentView = requireActivity().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }

    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        val parentView = (requireActivity().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Starts false, so layouts while the keyboard is hidden report nothing until it first
            // appears.
            private var wasVisible = false

            // Report keyboard visibility only when it changes
            override fun onGlobalLayout() {
                // Null root insets count as keyboard hidden.
                val isVisible = ViewCompat.getRootWindowInsets(parentView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
                if (isVisible == wasVisible) {
                    return
                }
                wasVisible = isVisible
                onKeyboardVisibilityListener.onVisibilityChanged(isVisible)
            }
        }
        parentView.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
    }

    private fun setupInputFields() {
        binding.quantity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var editableText: CharSequence? = s

                // Ensure we fired from editText as user typed
                if (editableText != null && editableText.isNotEmpty() && isQuantityEditing) {
                    if (editableText.startsWith(".")) {
                        // A leading dot gets a zero, so ".5" becomes "0.5" before parsing.
                        editableText = ("0$editableText")
                    }

                    val currentQuantity = editableText.toString().toDouble()

                    updateServingWeightCals(currentQuantity)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // isQuantityEditing is set before the text changes, so clearing on focus is seen as empty
        // and skipped. On focus loss, the restore is not recalculated by the watcher.
        binding.quantity.setOnFocusChangeListener { v, hasFocus ->
            isQuantityEditing = hasFocus
            if (hasFocus) {
                (v as TextInputEditText).setText("")
            } else {
                val editText = v as TextInputEditText

                // Reset value if nothing entered
                if (editText.text?.length == 0) {
                    // An empty field falls back to the serving quantity, written with toString, so
                    // 1.0 shows as "1.0".
                    editText.setText(viewModel.getSelectedFoodItemServingQty().toString())
                }
            }
        }
        // Clearing focus here runs the focus-loss restore above; returning true consumes the
        // editor action.
        binding.quantity.setOnEditorActionListener { v, _, _ ->
            v.clearFocus()
            hideKeyboard(v)
            true
        }

        servingUnit = binding.servingUnit
        servingUnit.editText?.apply {
            // The unit field accepts no typing; tapping or focusing it opens the picker instead,
            // and nothing opens when alt_measures is null.
            inputType = InputType.TYPE_NULL
            keyListener = null
            setOnClickListener {
                selectedFoodItem?.alt_measures?.let { alt_measures ->
                    openServingUnitDialog(alt_measures)
                }
            }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    selectedFoodItem?.alt_measures?.let { alt_measures ->
                        openServingUnitDialog(alt_measures)
                    }
                }
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Closing the keyboard by other means, such as back, still ends editing and runs the
        // empty-field restore.
        if (!visible) {
            binding.quantity.clearFocus()
        }
    }

    /**
     * The current index from the view model is preselected. A choice stores the index first and
     * then reads unit, weight and quantity back through it, with a null serving_weight treated as
     * 0.0.
     */
    private fun openServingUnitDialog(units: List<AltMeasure>) {
        // Create the AlertDialog
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select Serving Unit")
        builder.setSingleChoiceItems(units.map {
            it.measure
        }.toTypedArray(), viewModel.getSelectedServingUnit()) { dialog, which ->
            // Handle selection
            viewModel.setSelectedServingUnit(which)
            viewModel.setSelectedFoodItemUnit(units[viewModel.getSelectedServingUnit()].measure)
            viewModel.setSelectedServingWeight(units[viewModel.getSelectedServingUnit()].serving_weight ?: 0.0)
            viewModel.setSelectedFoodItemServingQty(units[viewModel.getSelectedServingUnit()].qty)

            binding.quantity.setText(viewModel.getSelectedFoodItemServingQty().toString())
            // The field is usually unfocused here, so the watcher skips the new text and the
            // labels are recomputed explicitly.
            updateServingWeightCals(viewModel.getSelectedFoodItemServingQty())
            dialog.dismiss()
        }

        // Show the dialog
        val dialog = builder.create()
        dialog.show()
    }
    //endregion
}
