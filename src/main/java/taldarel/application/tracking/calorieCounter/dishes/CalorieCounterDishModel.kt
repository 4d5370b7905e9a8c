package taldarel.application.tracking.calorieCounter.dishes

import taldarel.model.Dish

/**
 * A dish in a meal: amount servings of it, and the calories they hold.
 */
data class CalorieCounterDishModel(
    val dish: Dish,
    var amount: Double
) {
    /**
     * The dish's calories shared out over its servings, times amount; for example 2 of a 4-serving
     * dish of 1000 Cal gives 500.
     */
    val calories: Double
        get() = dish.getTotalCalories() / dish.servings * amount
}
