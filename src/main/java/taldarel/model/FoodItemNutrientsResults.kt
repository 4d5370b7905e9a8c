package taldarel.model

/**
 * The food database's answer to a nutrients or item lookup: the matching foods with their
 * nutrients.
 */
data class FoodItemNutrientsResults(
    val foods: List<FoodItemNutrients>?
)
