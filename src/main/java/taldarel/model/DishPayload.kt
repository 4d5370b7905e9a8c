package taldarel.model

/**
 * A dish as the app sends it back to the server.
 */
data class DishPayload(
    val id: Int,
    val name: String,
    val food_name: String,
    val servings: Int,
    val dish_servings: Int,
    val dish_position: Int,
    val clientOrTrainer: String?,
    val clientTrainerID: Int?,
    val dish_image: String?,
    val dish_items: List<DishFoodItem>
)
