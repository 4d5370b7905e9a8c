package taldarel.model

/**
 * A generic food (no brand) among the food search's results.
 */
data class FoodItemCommon(
    val food_name: String,
    val serving_unit: String?,
    val serving_qty: Double?,
    val photo: FoodItemPhoto
)
