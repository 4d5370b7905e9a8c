/*
 * Fills the inherited items with eight fixed rows from a FoodDiaryMacros, each to one decimal. Six
 * rows are in grams; cholesterol and sodium are in milligrams.
 */
package taldarel.application.tracking.foodDiary.mfp

import taldarel.model.FoodDiaryMacros

/**
 * A day's macro totals, one nutrient a row.
 */
class MyFitnessPalTotalsAdapter : MyFitnessPalItemAdapter() {

    /**
     * Like its parent, this does not notify, so call it before attaching the adapter or refresh
     * afterwards.
     */
    fun setItem(macros: FoodDiaryMacros) {
        items = listOf(
            "Total" to grams(macros.total),
            "Protein" to grams(macros.protein),
            "Carbohydrates" to grams(macros.carbohydrates),
            "Fat" to grams(macros.fat),
            "Fiber" to grams(macros.fiber),
            "Sugar" to grams(macros.sugar),
            "Cholesterol" to "%.1f mg".format(macros.cholesterol),
            "Sodium" to "%.1f mg".format(macros.sodium)
        )
    }

    /**
     * Adds the gram unit after one decimal; for example, 42.06 becomes "42.1 g".
     */
    private fun grams(value: Double) = "%.1f g".format(value)
}
