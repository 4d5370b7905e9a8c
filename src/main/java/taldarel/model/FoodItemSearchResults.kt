package taldarel.model

/**
 * The food search's answer: the client's own (custom) foods, generic foods and branded products
 * that match the query.
 */
data class FoodItemSearchResults(
    val custom: List<FoodItemCustom>?,
    val common: List<FoodItemCommon>?,
    val branded: List<FoodItemBranded>?
) {
    /**
     * Every result as a FoodItem: custom foods first, then common, then branded.
     */
    val all: List<FoodItem>
        get() = custom.orEmpty().map { FoodItem(it) } +
                common.orEmpty().map { FoodItem(it) } +
                branded.orEmpty().map { FoodItem(it) }
}
