package taldarel.model

/**
 * A day's nutrient totals: grams, except cholesterol and sodium in milligrams; total is the sum
 * of the macros and is 0 for a day with nothing logged.
 */
data class FoodDiaryMacros(
    var date: String,
    var total: Double,
    var protein: Double,
    var carbohydrates: Double,
    var fat: Double,
    var fiber: Double,
    var sugar: Double,
    var cholesterol: Double,
    var sodium: Double
)
