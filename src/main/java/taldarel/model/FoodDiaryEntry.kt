package taldarel.model

/**
 * A logged meal, or the trainer's feedback for the day when is_feedback is set. The meal's name is
 * its meal type's label, or free text for other meals. Only the presence of food_items is read.
 */
data class FoodDiaryEntry(
    var id: Int,
    var name: String,
    var description: String?,
    var date_string: String,
    var photo_url: String,
    var is_feedback: Boolean,
    var food_items: List<Any>?
) {
    /**
     * The type whose label equals the name, ignoring case; any other name is other.
     */
    val mealType: FoodDiaryMealType
        get() = FoodDiaryMealType.values().firstOrNull { it.label.equals(name, ignoreCase = true) }
            ?: FoodDiaryMealType.other
}
