/*
 * Wraps one food item with a chosen amount, unit and serving quantity, derives its calories and
 * grams from them, and builds its dish payload.
 */
package taldarel.application.tracking.foodDiary.add

import taldarel.model.DishItemPayload
import taldarel.model.FoodItem
import taldarel.shared.helpers.roundedToNearestHundredth

class FoodDiaryFoodItemViewModel {
    var foodItem: FoodItem
    var amount: Double
    var unit: String
    var servingQty: Double

    constructor(item: FoodItem, amount: Double, unit: String, servingQty: Double) {
        foodItem = item
        this.amount = amount
        this.unit = unit
        this.servingQty = servingQty
    }

    constructor(item: FoodItem, quantity: Double?) {
        foodItem = item
        // A given quantity is rounded to the hundredth; without one, the item's own quantity is
        // used.
        amount = quantity?.roundedToNearestHundredth() ?: foodItem.quantity
        unit = item.measurement_unit ?: ""
        servingQty = item.customMeasurement?.qty ?: item.servingQty
    }

    val calories: Double
        get() {
            // Gram amounts use calories_per_gram when present. Otherwise a known per-unit weight
            // gives amount × weight × caloriesPerGram. Failing that, calories scale by servings:
            // 200 calories, servingQty 2 and amount 3 give 300.
            if (unit == "g") {
                foodItem.calories_per_gram?.let {
                    return amount * it
                }
            }
            val singleServing = foodItem.singleServingWeightGrams(unit)
            return if (singleServing <= 0.0) {
                (foodItem.nf_calories ?: foodItem.calories) * amount / servingQty
            } else {
                amount * singleServing * foodItem.caloriesPerGram
            }
        }

    val grams: Double
        get() {
            if (unit == "g") return amount
            val singleServing = foodItem.singleServingWeightGrams(unit)
            // Same fallback: amount 3 of a 100 g serving with servingQty 2 gives 150.
            return if (singleServing <= 0.0) {
                amount * foodItem.servingWeightGrams / servingQty
            } else {
                amount * singleServing
            }
        }

    fun dishItemPayload(): DishItemPayload {
        // An empty or missing nix_item_id marks the item "common" and is sent as an empty id.
        return DishItemPayload(
            if (foodItem.nix_item_id.isNullOrEmpty()) "common" else "branded",
            foodItem.name,
            foodItem.nix_item_id ?: "",
            amount,
            unit
        )
    }
}
