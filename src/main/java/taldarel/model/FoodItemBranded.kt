package taldarel.model

/**
 * A branded product among the food search's results; nix_item_id identifies it for its nutrients.
 */
data class FoodItemBranded(
    val food_name: String,
    val nix_item_id: String?,
    val serving_unit: String?,
    val serving_qty: Double?,
    val nf_calories: Double?,
    val photo: FoodItemPhoto
)
