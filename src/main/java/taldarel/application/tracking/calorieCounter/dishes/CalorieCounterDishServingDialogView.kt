/*
 * A bottom sheet takes a dish and a flag saying whether its quantity is being updated. It shows
 * the dish's header and its food items, each wrapped in a FoodDiaryFoodItemViewModel with its
 * quantity. The servings field starts at 1, and every edit to it recomputes the calories, the
 * submit state and the button label. Submitting passes the typed servings to the entry view
 * model's addUpdateDish and closes the sheet.
 */
package taldarel.application.tracking.calorieCounter.dishes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentDishesQuantityDialogBinding
import com.taldarel.ptd.databinding.ListCellDishFoodItemBinding
import java.text.DecimalFormat
import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.Dish
import taldarel.model.FoodItem
import taldarel.shared.ui.setSingleTapOnClickListener

/**
 * A bottom sheet for the number of servings of a dish to add to the meal: the dish with its food
 * items and the calories of the servings chosen. Submitting adds the dish's foods to the meal
 * through the entry view model.
 */
class CalorieCounterDishServingDialogView(
    private val dish: Dish,
    private val isUpdatingQuantity: Boolean
) : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentDishesQuantityDialogBinding
    private lateinit var viewModel: CalorieCounterEntryFormViewModel
    /**
     * Shows at most two decimals and drops trailing zeros: 2.0 gives "2" and 1.456 gives "1.46".
     */
    private val decimalFormatter = DecimalFormat("0.##")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = CalorieCounterCoordinator.getCalorieCounterEntryViewModel()
        binding = FragmentDishesQuantityDialogBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dishName.text = dish.getDishName().replaceFirstChar { it.titlecase() }
        // A null or empty photo URL shows the placeholder without loading anything.
        if (dish.photo_url.isNullOrEmpty()) {
            binding.dishImage.setImageResource(R.drawable.icon_food_placeholder)
        } else {
            Glide.with(binding.dishImage).load(dish.photo_url).into(binding.dishImage)
        }
        // The plural follows the count: 1 gives "Makes 1 serving" and 4 gives "Makes 4 servings".
        binding.textView44.text = "Makes %d %s".format(dish.servings, if (dish.servings == 1) "serving" else "servings")

        binding.foodItems.layoutManager = LinearLayoutManager(context)
        // Items are wrapped the same way updateCalories wraps them, so the rows and the total come
        // from the same calorie values.
        binding.foodItems.adapter = FoodItemsAdapter(dish.dish_items.map { FoodDiaryFoodItemViewModel(FoodItem(it), it.quantity) })

        // The text is set before the watcher is added, so the first calculation is made by the
        // explicit call below.
        binding.servingQuantity.setText("1")
        binding.servingQuantity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateCalories()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        updateCalories()

        binding.close.setSingleTapOnClickListener { dismiss() }
        binding.itemSubmit.setSingleTapOnClickListener {
            // This can only be reached with more than zero servings, because updateCalories
            // disables the button otherwise.
            viewModel.addUpdateDish(servings())
            dismiss()
        }
    }

    /**
     * Empty or non-numeric text counts as 0.0 servings.
     */
    private fun servings(): Double = binding.servingQuantity.text?.toString()?.toDoubleOrNull() ?: 0.0

    /** Shows the calories of the servings typed; submitting needs more than zero servings. */
    private fun updateCalories() {
        val servings = servings()
        // The items' calories are summed again on each change. A 1200 Cal total on a 4-serving
        // dish with 1.5 typed gives 1200 / 4 × 1.5 = 450, shown as "450 Cal".
        val total = dish.dish_items.sumOf { FoodDiaryFoodItemViewModel(FoodItem(it), it.quantity).calories }
        // A dish with zero servings shows 0 instead of dividing by zero.
        binding.itemCals.text = "%s Cal".format(decimalFormatter.format(if (dish.servings > 0) total / dish.servings * servings else 0.0))
        binding.itemSubmit.isEnabled = servings > 0
        // The label compares to exactly 1.0: 1 gives "Add 1 serving" and 2.5 gives "Add 2.5
        // servings".
        binding.itemSubmit.text = if (isUpdatingQuantity) "Update servings"
            else "Add %s %s".format(decimalFormatter.format(servings), if (servings == 1.0) "serving" else "servings")
    }

    /**
     * The list is fixed when the sheet is built, and the rows use the sheet's own formatter.
     */
    private inner class FoodItemsAdapter(val items: List<FoodDiaryFoodItemViewModel>) : RecyclerView.Adapter<FoodItemsAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ListCellDishFoodItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ListCellDishFoodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.foodItemTitle.text = item.foodItem.name.replaceFirstChar { it.titlecase() }
            holder.binding.foodItemAmount.text = "%s Cal".format(decimalFormatter.format(item.calories))
            holder.binding.foodItemServing.text = "%s %s".format(decimalFormatter.format(item.amount), item.unit)
            if (item.foodItem.photo_thumb_url.isNullOrEmpty()) {
                holder.binding.foodItemImage.setImageResource(R.drawable.icon_food_placeholder)
            } else {
                Glide.with(holder.binding.foodItemImage).load(item.foodItem.photo_thumb_url).into(holder.binding.foodItemImage)
            }
        }
    }
}
