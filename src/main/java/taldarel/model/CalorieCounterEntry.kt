/*
 * Builds a meal entry from a map that Gson produced from JSON, turning numeric fields, which
 * arrive as Double, into Int and splitting one "food_items" list into foods and dishes by the
 * "is_dish" flag. Each item map is written back to JSON and parsed into its typed class. Computed
 * properties give the entry date, a calorie total over the foods and a fallback description built
 * from item names.
 */
package taldarel.model

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import java.util.Date
import taldarel.shared.helpers.strServerDate

data class CalorieCounterEntry(var id: Int,
                               var name: String,
                               var description: String,
                               var time_added: Int,
                               var is_feedback: Boolean,
                               var date_string: String,
                               var photo_url: String,
                               var food_items: List<FoodItem>,
                               var dish_items: List<Dish>,
                               var comment: String?,
                               var meal_calories: Double) {

    companion object {
        /**
         * Lets callers write CalorieCounterEntry(map); each cast throws if its key is missing or
         * holds another type, and comment is always set to an empty string.
         */
        operator fun invoke(data: LinkedTreeMap<String, Any>): CalorieCounterEntry {
            // Gson stores JSON numbers as Double in a LinkedTreeMap, so an id of 42 arrives as
            // 42.0 and toInt gives 42.
            val id = (data["id"] as Double).toInt()
            val name = data["name"] as String
            val description = data["description"] as String
            val time_added = (data["time_added"] as Double).toInt()
            val is_feedback = data["is_feedback"] as Boolean
            val date_string = data["date_string"] as String
            val photo_url = data["photo_url"] as String

            // Foods and dishes share the "food_items" list and are told apart by "is_dish"
            val food_items = parseFoodItems(data["food_items"] as ArrayList<LinkedTreeMap<String, Any>>)
            val dish_items = parseDishItems(data["food_items"] as ArrayList<LinkedTreeMap<String, Any>>)

            val meal_calories = data["meal_calories"] as Double

            return CalorieCounterEntry(id, name, description, time_added, is_feedback, date_string,
                    photo_url, food_items, dish_items, "", meal_calories)
        }

        private fun parseFoodItems(data: ArrayList<LinkedTreeMap<String, Any>>): List<FoodItem> {
            val gson = Gson()
            return data.map {
                // Items flagged 0.0 become FoodItem; any other flag maps to null and is dropped by
                // filterNotNull.
                return@map if (it["is_dish"] as Double == 0.0)
                    gson.fromJson<FoodItem>(gson.toJson(it), FoodItem::class.java)
                else null
            }.filterNotNull()
        }

        private fun parseDishItems(data: ArrayList<LinkedTreeMap<String, Any>>): List<Dish> {
            val gson = Gson()
            return data.map {
                // Only a flag of exactly 1.0 makes a dish, so a flag other than 0.0 or 1.0 lands
                // in neither list.
                return@map if (it["is_dish"] as Double == 1.0)
                    gson.fromJson<Dish>(gson.toJson(it), Dish::class.java)
                else null
            }.filterNotNull()
        }
    }

    val entryDate: Date
        get() {
            return date_string.strServerDate()
        }

    val totalCalories: Double
        get() {
            // Only food_items are summed; dish_items and meal_calories are not included, so foods
            // of 100 and 250 give 350.0.
            var total = 0.0
            for (foodItem in food_items) {
                total += foodItem.totalCalories
            }
            return total
        }

    val desc: String
        get() {
            if (description.isEmpty()) {
                val foodItemNames = food_items.map { it.name }
                // Foods come first: "Egg", "Toast" plus dish "Salad" give "Egg, Toast, Salad".
                val dishItemNames = dish_items.mapNotNull { it.getDishName() }
                // Dishes whose getDishName returns null were skipped above, so they add no empty
                // entries.
                return (foodItemNames + dishItemNames)

                        .joinToString(", ", transform = { it })
            } else {
                return description
            }
        }
}
