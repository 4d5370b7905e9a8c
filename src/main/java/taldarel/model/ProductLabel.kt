package taldarel.model

/**
 * What the server read on the photo of a product's label: the name on its front, the serving and
 * nutrients per serving on its nutrition label. What it did not read is null.
 */
data class ProductLabel(
    val food_name: String?,
    val serving_qty: Double?,
    val serving_unit: String?,
    val nf_calories: Double?,
    val nf_total_fat: Double?,
    val nf_total_carbohydrate: Double?,
    val nf_dietary_fiber: Double?,
    val nf_sugars: Double?,
    val nf_protein: Double?,
    val nf_cholesterol: Double?,
    val nf_sodium: Double?,
    val nf_potassium: Double?
)
