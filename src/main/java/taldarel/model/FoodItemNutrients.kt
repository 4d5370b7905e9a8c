/*
 * Holds one food item's serving size, nutrient amounts, photo and alternative measures in a
 * mutable data class, so equality and copy compare or clone every listed field.
 */
package taldarel.model

/**
 * Among the numbers, only serving_qty and nf_calories are non-null; readers must handle null for
 * weight and every other nutrient.
 */
data class FoodItemNutrients(
        var food_name: String,
        var nix_item_id: String?,
        var serving_qty: Double,
        var serving_unit: String,
        var serving_weight_grams: Double?,
        var nf_calories: Double,
        var nf_total_fat: Double?,
        var nf_saturated_fat: Double?,
        var nf_cholesterol: Double?,
        var nf_sodium: Double?,
        var nf_total_carbohydrate: Double?,
        var nf_dietary_fiber: Double?,
        var nf_sugars: Double?,
        var nf_protein: Double?,
        var nf_potassium: Double?,
        var photo: FoodItemPhoto,
        var alt_measures: List<AltMeasure>
)
