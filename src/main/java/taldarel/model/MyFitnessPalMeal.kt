package taldarel.model

/**
 * One MyFitnessPal meal (e.g. "Breakfast") and the foods logged in it.
 */
data class MyFitnessPalMeal(
    var name: String,
    var foods: List<Food>?
) {
    /**
     * nutrients maps a nutrient's name to its amount, e.g. "protein" to 12.0.
     */
    data class Food(
        var name: String,
        var nutrients: Map<String, Double>?
    )
}
