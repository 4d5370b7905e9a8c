package taldarel.model

/**
 * Another unit a food can be measured in: qty of measure weighs serving_weight grams.
 */
data class AltMeasure(
    var measure: String,
    var qty: Double,
    var serving_weight: Double?
)
