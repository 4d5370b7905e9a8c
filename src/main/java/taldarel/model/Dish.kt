/*
 * Holds one dish together with its food items, and turns it into a DishPayload whose name fields
 * both come from getDishName.
 */
package taldarel.model

data class Dish(
    val id: Int,
    val name: String?,
    val servings: Int,
    val clientOrTrainer: String?,
    val clientTrainerID: Int?,
    val dish_image: String?,
    val dish_items: List<DishFoodItem>,
    var is_dish: Int? = 1,
    var serving_unit: String? = "serving",
    val food_id: String?,
    val quantity: Double?,
    val dish_servings: Int?,
    val measurement_unit: String?,
    val food_name: String?,
    val photo_url: String?,
    val photo_thumb_url: String?
) {
    fun getDishName(): String {
        // Uses name first, then food_name, and returns an empty string when both are null.
        return name ?: food_name ?: ""
    }

    fun getTotalCalories(): Double {
        // Adds up totalCalories for each item, so an empty dish_items list gives 0.0.
        var total = 0.0
        for (item in dish_items) {
            total += item.totalCalories
        }
        return total
    }

    fun getDishPayload(): DishPayload {
        // Copies servings into servings, dish_servings and dish_position alike, and fills
        // dish_image from photo_url, not from the dish_image field.
        return DishPayload(
            id = id,
            name = getDishName(),
            food_name = getDishName(),
            servings = servings,
            dish_servings = servings,
            dish_position = servings,
            clientOrTrainer = clientOrTrainer,
            clientTrainerID = clientTrainerID,
            dish_image = photo_url,
            dish_items = dish_items,
        )
    }
}
