package taldarel.application.tracking.foodDiary.mfp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import taldarel.model.MyFitnessPalMeals
import taldarel.model.MyFitnessPalMeal

/**
 * One day of the client's MyFitnessPal diary: its meals, each with the foods logged in it.
 */
class MyFitnessPalViewModel(mfp: MyFitnessPalMeals) : ViewModel() {

    private val _meals = MutableLiveData<List<MyFitnessPalMeal>>(mfp.meals ?: emptyList())
    val meals: LiveData<List<MyFitnessPalMeal>> = _meals
}
