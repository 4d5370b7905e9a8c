package taldarel.model

/**
 * The meal types offered when logging a meal. id is the type's position in labels, so a list
 * position and an id can be used in place of each other.
 */
enum class FoodDiaryMealType(val id: Int, val label: String) {
    breakfast(0, "Breakfast"),
    lunch(1, "Lunch"),
    dinner(2, "Dinner"),
    snack(3, "Snack"),
    other(4, "Other");

    companion object {
        val labels: List<String>
            get() = values().map { it.label }

        /**
         * An unknown id gives other.
         */
        fun foodTypeForId(id: Int): FoodDiaryMealType = values().firstOrNull { it.id == id } ?: other
    }
}
