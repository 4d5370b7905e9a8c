package taldarel.application.tracking.foodDiary.add

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import taldarel.model.FoodDiaryDrink
import taldarel.model.FoodDiaryEntry

/**
 * The comment screen for one meal or one day's drinks, whichever was given. The section of each
 * shows only when it was given (and, for drinks, when any were counted).
 */
class FoodDiaryAddCommentViewModel(
    val meal: FoodDiaryEntry?,
    drink: FoodDiaryDrink?,
    var onDismiss: () -> Unit
) : ViewModel() {

    var title = MutableLiveData<String>()
    var hasMeal = MutableLiveData<Int>()
    var hasDrinks = MutableLiveData<Int>()

    private val _drinks = MutableLiveData<FoodDiaryDrink>()
    val drinks: LiveData<FoodDiaryDrink> = _drinks

    init {
        title.value = if (meal != null) "Comment on ${meal.name}" else "Comment on drinks"
        hasMeal.value = if (meal != null) View.VISIBLE else View.GONE
        hasDrinks.value = if (drink?.hasDrinks == true) View.VISIBLE else View.GONE
        _drinks.value = drink
    }
}
