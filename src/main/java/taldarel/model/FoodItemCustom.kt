package taldarel.model

/**
 * A food item the client or trainer made themselves (a custom food), with its nutrients per
 * serving.
 */
data class FoodItemCustom(
    val id: Int,
    val type: String?,
    val food_name: String,
    val brand_name: String?,
    val barcode_number: Long?,
    val photo: FoodItemPhoto,
    val nf_calories: Double,
    val nf_total_carbohydrate: Double?,
    val nf_total_fat: Double?,
    val nf_protein: Double?,
    val nf_sodium: Double?,
    val nf_sugars: Double?,
    val nf_potassium: Double?,
    val nf_dietary_fiber: Double?,
    val serving_unit: String?,
    val serving_qty: Double?,
    val serving_weight_grams: Double?,
    val calories_per_gram: Double?
)
