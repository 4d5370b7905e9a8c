package taldarel.model

/**
 * The totals of one day, joined from the diary's macros and calories for that date.
 */
data class FoodDiaryTotals(
    var date: String,
    var macros: FoodDiaryMacros,
    var calories: FoodDiaryCalories
)
