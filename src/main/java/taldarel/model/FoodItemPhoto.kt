package taldarel.model

/**
 * A food's photo as the food search sends it: a thumbnail and a large image.
 */
data class FoodItemPhoto(
    val thumb: String?,
    val highres: String?
)
