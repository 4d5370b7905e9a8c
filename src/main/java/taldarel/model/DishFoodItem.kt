/*
 * Holds one food entry of a dish with its nutrition and serving data, and derives per-gram
 * calories, grams per unit and a calorie total from them. totalCalories multiplies
 * caloriesPerGram, which prefers the stored calories_per_gram, by servingWeightGrams, which uses
 * the alternative measure matching measurement_unit when that differs from serving_unit, or else
 * the base serving weight per serving quantity. Missing or non-positive inputs mostly yield 0.0
 * instead of failing.
 */
package taldarel.model

data class DishFoodItem(
    val id: Int,
    val dish_id: Int,
    val quantity: Double,
    val food_name: String?,
    val type: String?,
    val brand_name: String?,
    val nix_item_id: String?,
    val photo: FoodItemPhoto?,
    val nf_calories: Double?,
    val nf_total_carbohydrate: Double?,
    val nf_total_fat: Double?,
    val nf_protein: Double?,
    val nf_cholesterol: Double?,
    val nf_sodium: Double?,
    val nf_sugars: Double?,
    val nf_dietary_fiber: Double?,
    val nf_potassium: Double?,
    val serving_unit: String,
    val serving_qty: Double?,
    val serving_weight_grams: Double?,
    val measurement_unit: String?,
    var alt_measures: List<AltMeasure>?,
    var calories_per_gram: Double?
) {
    val name: String
        get() = food_name ?: ""
        
    val isCustomFood: Boolean
        get() = type == "custom_food"
    
    val isOpenFoodFacts: Boolean
        get() = type == "openfoodfacts"
        
    val hasCustomMeasurement: Boolean
        get() = measurement_unit != null && measurement_unit != serving_unit
        
    /**
     * Returns the first alt measure whose name equals measurement_unit, or null when alt_measures
     * is null or none matches.
     */
    val customMeasurement: AltMeasure?
        get() = alt_measures?.find { it.measure == measurement_unit }
        
    /**
     * Multiplies calories per gram by the grams of one unit and by the quantity, so 4 kcal/g at
     * 120 g per unit for 2 units gives 960.
     */
    val totalCalories: Double
        get() = caloriesPerGram * servingWeightGrams * quantity
        
    val caloriesPerGram: Double
        get() {
            // First check if we have a fixed calories_per_gram value
            if (calories_per_gram != null) {
                return calories_per_gram!!
            }
            
            // Fall back to serving calories divided by serving weight
            return if (nf_calories != null && nf_calories > 0 && serving_weight_grams != null && serving_weight_grams > 0) {
                // Gives serving calories per gram of serving, so 200 kcal over 50 g gives 4.0.
                val kcal100g = (nf_calories / serving_weight_grams)
                kcal100g
            } else {
                // Zero or missing calories or weight give 0.0, which makes totalCalories 0 as
                // well.
                0.0
            }
        }
        
    /**
     * Falls back to the dish quantity when serving_qty is null.
     */
    val servingQty: Double
        get() = serving_qty ?: quantity
        
    val servingWeightGrams: Double
        get() {
            if (hasCustomMeasurement && customMeasurement != null) {
                // Gives the grams of one custom unit, so 240 g for 2 cups gives 120.
                return if (customMeasurement!!.serving_weight != null && customMeasurement!!.serving_weight!! > 0) {
                    customMeasurement!!.serving_weight!! / customMeasurement!!.qty
                } else {
                    // Fallback: assume 1 unit = 1 gram if no weight is specified
                    1.0
                }
            } else {
                // Gives the base serving grams per unit, so 100 g over a serving_qty of 2 gives
                // 50.
                return if (serving_weight_grams != null && servingQty > 0)
                    serving_weight_grams / servingQty
                else
                    0.0
            }
        }

    fun singleServingWeightGrams(unit: String): Double {
        // Gram units weigh 1 gram each, whatever alt_measures holds.
        if (unit == "g" || unit == "gram" || unit == "grams") return 1.0
        // An unknown unit, including when alt_measures is null, uses the base serving weight
        // divided by servingQty, or 0.0 when servingQty is not positive.
        val measure = alt_measures?.find { it.measure == unit }
        return if (measure != null) {
            val weight = measure.serving_weight
            if (weight != null && weight > 0) {
                weight / measure.qty  // weight for 1 unit
            } else {
                servingWeightGrams  // fallback to current unit
            }
        } else {
            // Unknown unit — fallback to current unit weight per measured quantity
            if (servingQty > 0) {
                (serving_weight_grams ?: 0.0) / servingQty
            } else 0.0
        }
    }

    fun servingQty(unit: String): Double {
        val measure = alt_measures?.find { it.measure == unit }
        // A matched measure with a positive qty supplies that qty; otherwise servingQty is used,
        // which may itself be the dish quantity.
        return if (measure != null && measure.qty > 0) measure.qty else servingQty
    }
}
