package taldarel.model

/**
 * A day's calories, in all and split by macro.
 */
data class FoodDiaryCalories(
    var date: String,
    var all_calories: Double,
    var carbs: Macro,
    var protein: Macro,
    var fat: Macro
) {
    /**
     * grams of the macro and the share of the day's calories it gave, in percent.
     */
    data class Macro(
        var grams: Double,
        var calories_percent: Double
    )
}
