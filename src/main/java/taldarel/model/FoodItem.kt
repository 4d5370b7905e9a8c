/*
 * FoodItem holds one food entry with its nutrients and serving data, built by secondary
 * constructors from several result shapes and from another FoodItem. Calories are derived rather
 * than stored: totalCalories multiplies caloriesPerGram by servingWeightGrams, the grams in one
 * unit. That unit's weight comes from the alt measure matching measurement_unit when it differs
 * from serving_unit, and otherwise from serving_weight_grams divided by servingQty. Every field is
 * var, so these getters recompute on each read and follow any later change to the fields.
 */
package taldarel.model

data class FoodItem(
    var id: Int,
    var food_id: String,
    var quantity: Double,
    var type: String?,
    var food_name: String?,
    var brand_name: String?,
    var nix_item_id: String?,
    var barcode: String?,
    var photo_thumb_url: String?,
    var photo_hires_url: String?,
    var calories: Double,
    var carbs: Double?,
    var fat: Double?,
    var protein: Double?,
    var cholesterol: Double?,
    var sodium: Double?,
    var sugar: Double?,
    var potassium: Double?,
    var fiber: Double?,
    var measurement_unit: String?,
    var serving_unit: String?,
    var serving_qty: Double?,
    var serving_weight_grams: Double?,
    var nf_calories: Double?,
    var alt_measures: List<AltMeasure>?,
    var calories_per_gram: Double?,
    var custom_food_id: Int?,
    var custom_food_item_id: Int?
) {
    
    /**
     * Falls back to an empty string when food_name is null.
     */
    val name: String get() = food_name ?: ""
    
    val isCustomFood: Boolean
        get() = type == "custom_food"
    
    val isOpenFoodFacts: Boolean
        get() = type == "openfoodfacts"
    
    /**
     * Uses quantity only when serving_qty is null.
     */
    val servingQty: Double
        get() = serving_qty?.toDouble() ?: quantity
    
    /**
     * Both constructors that take a unit set measurement_unit and serving_unit to the same value,
     * so those objects never report a custom measurement. Objects made from a custom food have a
     * null measurement_unit and never report one either.
     */
    val hasCustomMeasurement: Boolean
        get() = measurement_unit != null && measurement_unit != serving_unit
    
    /**
     * Null when there are no alt measures or none has the same measure as measurement_unit.
     */
    val customMeasurement: AltMeasure?
        get() = alt_measures?.find { it.measure == measurement_unit }
    
    val caloriesPerGram: Double
        get() {
            // A stored calories_per_gram is returned as is, even when it is zero.
            calories_per_gram?.let { return it }
            val cal = nf_calories ?: calories
            val grams = serving_weight_grams ?: 0.0
            // For example, 200 calories over 50 g gives 4.0. The result is 0.0 when either value
            // is not positive, such as for the common and branded constructors, which store a
            // weight of 0.0.
            return if (cal > 0 && grams > 0) cal / grams else 0.0
        }
    
    val totalCalories: Double
        get() {
            // This is calories for one unit, not for quantity units. With 2 cups weighing 100 g at
            // 200 calories, caloriesPerGram is 2.0 and servingWeightGrams is 50.0, giving 100.0.
            return caloriesPerGram * servingWeightGrams
        }
    
    val servingWeightGrams: Double
        get() {
            // The alt-measure branch is used only when a matching measure exists and
            // measurement_unit differs from serving_unit. Otherwise the code falls through to the
            // serving weight.
            customMeasurement?.let { custom ->
                if (hasCustomMeasurement) {
                    val servingWeight = custom.serving_weight
                    if (servingWeight != null && servingWeight > 0) {
                        // Gives the grams per one alt unit, so a measure of 3 pieces weighing 60 g
                        // yields 20.0.
                        return servingWeight / custom.qty
                    } else {
                        return 1.0 // assume 1 gram if no weight
                    }
                }
            }
            
            // For example, 100 g over a servingQty of 2 gives 50.0. The result is 0.0 when the
            // weight is missing or servingQty is not positive.
            return if (serving_weight_grams != null && servingQty > 0) {
                (serving_weight_grams ?: 0.0) / servingQty
            } else {
                0.0
            }
        }
    
    /**
     * Copies an item for a chosen amount, unit, weight and qty. For custom foods that carry a
     * custom_food_id, that id replaces id. Nutrients and alt measures are carried over unchanged;
     * calories_per_gram keeps the item's own rate, since the new weight is not its serving's.
     */
    constructor(item: FoodItem, amount: Double, unit: String, weight: Double, qty: Double) : this(
        id = if (item.type == "custom_food" && item.custom_food_id != null) item.custom_food_id!! else item.id,
        food_id = item.food_id,
        quantity = amount,
        type = item.type,
        food_name = item.food_name,
        brand_name = item.brand_name,
        nix_item_id = item.nix_item_id,
        barcode = item.barcode,
        photo_thumb_url = item.photo_thumb_url,
        photo_hires_url = item.photo_hires_url,
        calories = item.calories,
        carbs = item.carbs,
        fat = item.fat,
        protein = item.protein,
        cholesterol = item.cholesterol,
        sodium = item.sodium,
        sugar = item.sugar,
        potassium = item.potassium,
        fiber = item.fiber,
        measurement_unit = unit,
        serving_unit = unit,
        serving_qty = qty,
        serving_weight_grams = weight,
        nf_calories = item.nf_calories,
        alt_measures = item.alt_measures,
        calories_per_gram = item.calories_per_gram ?: item.caloriesPerGram,
        custom_food_id = item.custom_food_id,
        custom_food_item_id = item.custom_food_item_id
    )
    
    /**
     * A common result gets zero nutrients and a zero weight, so caloriesPerGram and totalCalories
     * stay 0.0 while the object is in this state.
     */
    constructor(common: FoodItemCommon) : this(
        id = 0,
        food_id = "",
        quantity = 1.0,
        type = "common",
        food_name = common.food_name,
        brand_name = "",
        nix_item_id = "",
        barcode = null,
        photo_thumb_url = common.photo.thumb,
        photo_hires_url = common.photo.highres,
        calories = 0.0, carbs = 0.0, fat = 0.0, protein = 0.0, cholesterol = 0.0,
        sodium = 0.0, sugar = 0.0, potassium = 0.0, fiber = 0.0,
        measurement_unit = common.serving_unit,
        serving_unit = common.serving_unit,
        serving_qty = common.serving_qty,
        serving_weight_grams = 0.0, nf_calories = 0.0, alt_measures = null,
        calories_per_gram = null, custom_food_id = null, custom_food_item_id = null
    )
    
    /**
     * nf_calories is kept, but serving_weight_grams is 0.0, so caloriesPerGram still returns 0.0.
     */
    constructor(branded: FoodItemBranded) : this(
        id = 0,
        food_id = "",
        quantity = 1.0,
        type = "branded",
        food_name = branded.food_name,
        brand_name = "",
        nix_item_id = branded.nix_item_id ?: "",
        barcode = null,
        photo_thumb_url = branded.photo.thumb,
        photo_hires_url = branded.photo.highres,
        calories = 0.0, carbs = 0.0, fat = 0.0, protein = 0.0, cholesterol = 0.0,
        sodium = 0.0, sugar = 0.0, potassium = 0.0, fiber = 0.0,
        measurement_unit = branded.serving_unit,
        serving_unit = branded.serving_unit,
        serving_qty = branded.serving_qty,
        serving_weight_grams = 0.0, nf_calories = branded.nf_calories, alt_measures = null,
        calories_per_gram = null, custom_food_id = null, custom_food_item_id = null
    )
    
    /**
     * The type is inferred from whether nix_item_id is present. calories_per_gram is left null, so
     * caloriesPerGram is derived from nf_calories and the serving weight.
     */
    constructor(nutrients: FoodItemNutrients) : this(
        id = 0,
        food_id = "",
        quantity = 1.0,
        type = if (nutrients.nix_item_id != null) "branded" else "common",
        food_name = nutrients.food_name,
        brand_name = "",
        nix_item_id = nutrients.nix_item_id ?: "",
        barcode = null,
        photo_thumb_url = nutrients.photo.thumb,
        photo_hires_url = nutrients.photo.highres,
        calories = nutrients.nf_calories,
        carbs = nutrients.nf_total_carbohydrate, fat = nutrients.nf_total_fat, protein = nutrients.nf_protein,
        cholesterol = nutrients.nf_cholesterol, sodium = nutrients.nf_sodium, sugar = nutrients.nf_sugars,
        potassium = nutrients.nf_potassium, fiber = nutrients.nf_dietary_fiber,
        measurement_unit = nutrients.serving_unit,
        serving_unit = nutrients.serving_unit,
        serving_qty = nutrients.serving_qty,
        serving_weight_grams = nutrients.serving_weight_grams, nf_calories = nutrients.nf_calories, alt_measures = nutrients.alt_measures,
        calories_per_gram = null, custom_food_id = null, custom_food_item_id = null
    )
    
    /**
     * The dish id is kept only for custom foods. A missing type is inferred from nix_item_id.
     * measurement_unit falls back to serving_unit, which makes hasCustomMeasurement false unless
     * the dish sets a unit of its own.
     */
    constructor(dishItem: DishFoodItem) : this(
        id = if (dishItem.type == "custom_food") dishItem.id else 0,
        food_id = "",
        quantity = dishItem.quantity,
        type = dishItem.type ?: if (dishItem.nix_item_id != null) "branded" else "common",
        food_name = dishItem.food_name ?: "",
        brand_name = dishItem.brand_name ?: "",
        nix_item_id = dishItem.nix_item_id ?: "",
        barcode = null,
        photo_thumb_url = dishItem.photo?.thumb ?: "",
        photo_hires_url = dishItem.photo?.highres ?: "",
        calories = dishItem.nf_calories ?: 0.0,
        carbs = dishItem.nf_total_carbohydrate, fat = dishItem.nf_total_fat, protein = dishItem.nf_protein,
        cholesterol = dishItem.nf_cholesterol, sodium = dishItem.nf_sodium, sugar = dishItem.nf_sugars,
        potassium = dishItem.nf_potassium, fiber = dishItem.nf_dietary_fiber,
        measurement_unit = dishItem.measurement_unit ?: dishItem.serving_unit,
        serving_unit = dishItem.serving_unit,
        serving_qty = dishItem.serving_qty,
        serving_weight_grams = dishItem.serving_weight_grams, nf_calories = dishItem.nf_calories, alt_measures = dishItem.alt_measures,
        calories_per_gram = dishItem.calories_per_gram, custom_food_id = null, custom_food_item_id = null
    )
    
    /**
     * barcode_number becomes its string form. measurement_unit is null and there are no alt
     * measures, so weight always comes from serving_weight_grams and servingQty.
     */
    constructor(custom: FoodItemCustom) : this(
        id = custom.id,
        food_id = "",
        quantity = 1.0,
        type = custom.type,
        food_name = custom.food_name,
        brand_name = custom.brand_name ?: "",
        nix_item_id = "",
        barcode = custom.barcode_number.toString(),
        photo_thumb_url = custom.photo.thumb,
        photo_hires_url = null,
        calories = custom.nf_calories,
        carbs = custom.nf_total_carbohydrate, fat = custom.nf_total_fat, protein = custom.nf_protein,
        cholesterol = null, sodium = custom.nf_sodium, sugar = custom.nf_sugars,
        potassium = custom.nf_potassium, fiber = custom.nf_dietary_fiber,
        measurement_unit = null,
        serving_unit = custom.serving_unit,
        serving_qty = custom.serving_qty,
        serving_weight_grams = custom.serving_weight_grams, nf_calories = custom.nf_calories, alt_measures = null,
        calories_per_gram = custom.calories_per_gram, custom_food_id = null, custom_food_item_id = null
    )
    
    /**
     * Returns the qty of the alt measure matching unit when that qty is positive, and otherwise
     * the servingQty property.
     */
    fun servingQty(unit: String): Double {
        alt_measures?.firstOrNull { it.measure == unit }?.let { alt ->
            if (alt.qty > 0) return alt.qty
        }
        return servingQty
    }
    
    fun singleServingWeightGrams(unit: String): Double {
        // Gram units weigh 1.0 per unit without consulting any measures.
        if (unit == "g" || unit == "gram" || unit == "grams") return 1.0
        alt_measures?.firstOrNull { it.measure == unit }?.let { alt ->
            val weight = alt.serving_weight
            if (weight != null && weight > 0) return weight / alt.qty
            // A matching alt measure without a positive weight falls back to servingWeightGrams.
            // That property resolves by measurement_unit, not by the requested unit.
            return servingWeightGrams
        }
        // With no matching alt measure, the result is serving_weight_grams divided by servingQty.
        // It is 0.0 when the weight is null or servingQty is not positive.
        return serving_weight_grams?.let { if (servingQty > 0) it / servingQty else 0.0 } ?: 0.0
    }
    
}
