package taldarel.model

import com.taldarel.ptd.R

/**
 * The kinds of drink a client counts in the food diary, in the order the drinks screens list them.
 */
enum class FoodDiaryDrinkType(val label: String, val icon: Int) {
    water("Water", R.drawable.drink_water),
    coffee("Coffee", R.drawable.drink_coffee),
    tea("Tea", R.drawable.drink_tea),
    juice("Juice", R.drawable.drink_juice),
    milk("Milk", R.drawable.drink_milk),
    alcohol("Alcohol", R.drawable.drink_alcohol),
    fizzy("Fizzy drinks", R.drawable.drink_fizzy),
    cordial("Cordial", R.drawable.drink_cordial)
}
