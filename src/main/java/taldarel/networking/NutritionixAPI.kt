package taldarel.networking

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import taldarel.model.FoodItemNutrientsResults

/**
 * The food database's API, for the nutrients of a food the search found. Paths are relative to
 * NetworkProvider's food database address.
 */
interface NutritionixAPI {

    /** The nutrients of a generic food, by its name. */
    @FormUrlEncoded
    @POST("natural/nutrients")
    fun naturalNutrients(@Field("query") query: String): Call<FoodItemNutrientsResults>

    /** The nutrients of a branded product, by its item id. */
    @GET("search/item")
    fun searchItem(@Query("nix_item_id") nixItemId: String): Call<FoodItemNutrientsResults>
}
