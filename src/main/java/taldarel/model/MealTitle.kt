package taldarel.model

import com.taldarel.ptd.R

/**
 * The suggested meal titles. A title containing keyword (lower case) shows icon.
 */
enum class MealTitle(val label: String, val keyword: String, val icon: Int) {
    Breakfast("Breakfast", "breakfast", R.drawable.meal_breakfast),
    Lunch("Lunch", "lunch", R.drawable.meal_lunch),
    Dinner("Dinner", "dinner", R.drawable.meal_dinner),
    Snack("Snack", "snack", R.drawable.meal_snack);

    companion object {
        val allCases: List<MealTitle>
            get() = values().toList()
    }
}
