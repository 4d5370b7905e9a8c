package taldarel.model

/**
 * A day's drinks: how many of each kind the client had on date (a server date), and the trainer's
 * comment on them.
 */
data class FoodDiaryDrink(
    var date: String,
    var water: Int,
    var coffee: Int,
    var tea: Int,
    var juice: Int,
    var milk: Int,
    var alcohol: Int,
    var fizzy: Int,
    var cordial: Int,
    var comment: String?
) {
    fun count(type: FoodDiaryDrinkType): Int = when (type) {
        FoodDiaryDrinkType.water -> water
        FoodDiaryDrinkType.coffee -> coffee
        FoodDiaryDrinkType.tea -> tea
        FoodDiaryDrinkType.juice -> juice
        FoodDiaryDrinkType.milk -> milk
        FoodDiaryDrinkType.alcohol -> alcohol
        FoodDiaryDrinkType.fizzy -> fizzy
        FoodDiaryDrinkType.cordial -> cordial
    }

    /**
     * True when any kind was counted at least once.
     */
    val hasDrinks: Boolean
        get() = FoodDiaryDrinkType.values().any { count(it) > 0 }

    val hasComment: Boolean
        get() = !comment.isNullOrEmpty()
}
