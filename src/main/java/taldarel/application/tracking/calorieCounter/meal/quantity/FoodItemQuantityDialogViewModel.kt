package taldarel.application.tracking.calorieCounter.meal.quantity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.FoodItem
import taldarel.model.FoodItemNutrientsResults
import taldarel.networking.NetworkProvider

/**
 * The state of the quantity dialog: the unit, serving weight and serving quantity chosen for the
 * food item, the index of the chosen alternative unit, and whether the item's detail is still
 * loading. Each visibility field holds View.VISIBLE or View.GONE.
 */
class FoodItemQuantityDialogViewModel : ViewModel() {

    private val nixApi = NetworkProvider.nutritionixAPI()

    var displayFoodItemLoading = MutableLiveData<Int>()
    var displayFoodItemQuantity = MutableLiveData<Int>()

    /** The unit the quantity is in, shown in the unit field. */
    val selectedFoodItemUnit = MutableLiveData<String>()
    private var selectedServingWeight = 0.0
    private var selectedFoodItemServingQty = 1.0
    /** The index of the chosen entry of the item's alt_measures; -1 while none is chosen. */
    private var selectedServingUnit = -1

    fun setSelectedFoodItemUnit(unit: String) {
        selectedFoodItemUnit.value = unit
    }

    fun getMeasureUnit(): String = selectedFoodItemUnit.value ?: ""

    fun setSelectedServingWeight(weight: Double) {
        selectedServingWeight = weight
    }

    fun getSelectedServingWeight(): Double = selectedServingWeight

    fun setSelectedFoodItemServingQty(qty: Double) {
        selectedFoodItemServingQty = qty
    }

    fun getSelectedFoodItemServingQty(): Double = selectedFoodItemServingQty

    fun setSelectedServingUnit(index: Int) {
        selectedServingUnit = index
    }

    fun getSelectedServingUnit(): Int = selectedServingUnit

    /**
     * Loads the nutrients of a food the search found: a branded product by its nix_item_id, a
     * generic food by its name. complete gets the item built from them, or a failure when the
     * request fails or the food database knows no such food.
     */
    fun loadFoodItemDetail(foodItem: FoodItem, complete: (Result<FoodItem>) -> Unit) {
        val call = if (foodItem.nix_item_id.isNullOrEmpty()) nixApi.naturalNutrients(foodItem.name)
            else nixApi.searchItem(foodItem.nix_item_id!!)
        call.enqueue(object : Callback<FoodItemNutrientsResults> {
            override fun onResponse(call: Call<FoodItemNutrientsResults>, response: Response<FoodItemNutrientsResults>) {
                val nutrients = response.body()?.foods?.firstOrNull()
                if (response.isSuccessful && nutrients != null) {
                    complete(Result.success(FoodItem(nutrients)))
                } else {
                    complete(Result.failure(Exception(response.message())))
                }
            }

            override fun onFailure(call: Call<FoodItemNutrientsResults>, t: Throwable) {
                complete(Result.failure(t))
            }
        })
    }
}
