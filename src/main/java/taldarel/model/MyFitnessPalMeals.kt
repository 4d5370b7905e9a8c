package taldarel.model

/**
 * A day's MyFitnessPal diary: its meals and the day's totals.
 */
data class MyFitnessPalMeals(
    var meals: List<MyFitnessPalMeal>?,
    var total: Total
) {
    /**
     * calories in kcal; cholesterol and sodium in milligrams, the rest in grams.
     */
    data class Total(
        var calories: Int,
        var protein: Double,
        var carbohydrates: Double,
        var fat: Double,
        var fiber: Double,
        var sugar: Double,
        var cholesterol: Double,
        var sodium: Double
    )
}
