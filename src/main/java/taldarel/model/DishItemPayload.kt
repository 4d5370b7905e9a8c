package taldarel.model

/**
 * One food of a dish as sent to the server; type is "common" or "branded".
 */
data class DishItemPayload(
    var type: String,
    var food_name: String,
    var nix_item_id: String,
    var quantity: Double,
    var measurement_unit: String
)
