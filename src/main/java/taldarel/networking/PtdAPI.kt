package taldarel.networking

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import taldarel.model.AppVersion
import taldarel.model.CalorieCounterPayload
import taldarel.model.CalorieCounterUpdate
import taldarel.model.Dish
import taldarel.model.FoodItemCustom
import taldarel.model.FoodItemSearchResults
import taldarel.model.Token
import taldarel.model.Trainer
import taldarel.model.User

/**
 * The app's server API. Paths are relative to NetworkProvider's base URL; the endpoints of a
 * client's data take the selected trainer and the client as path segments:
 * trainers/{trainer}/clients/{client}/...
 */
interface PtdAPI {

    // Sign-in and the signed-in user

    @FormUrlEncoded
    @POST("auth/login")
    fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("bundle") bundle: String
    ): Call<Token>

    @GET("auth/refresh")
    fun jwtRefresh(): Call<Token>

    @FormUrlEncoded
    @POST("auth/password-reset")
    fun resetPassword(@Field("email") email: String): Call<ResponseBody>

    @GET("user/profile")
    fun getUserProfile(): Call<User>

    @GET("user/trainers")
    fun getTrainers(): Call<List<Trainer>>

    @GET("user/clients")
    fun getClients(): Call<List<User>>

    @FormUrlEncoded
    @POST("user/notification-token")
    fun registerNotificationToken(
        @Field("platform") platform: String,
        @Field("token") token: String
    ): Call<ResponseBody>

    @GET("app/version/android")
    fun latestAndroidAppVersion(): Call<AppVersion>

    // Programs and workouts

    // Tracking menu, results tracking and adherence chart

    // Habits and progress photos

    // Food diary

    // Calorie counter, custom food items and dishes

    /** The week (Monday to Sunday) of the calorie counter that holds date; type "cc" is the calorie counter. */
    @GET("trainers/{trainer}/clients/{client}/calorie-counter")
    fun getCalorieCounter(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("date") date: String,
        @Query("type") type: String
    ): Call<CalorieCounterPayload>

    @Multipart
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/entries")
    fun calorieCounterAddEntryPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("date") date: String,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("food_items") foodItems: RequestBody,
        @Part photo: MultipartBody.Part
    ): Call<CalorieCounterUpdate>

    /** body: a multipart form with the fields name, description and food_items. */
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/entries")
    fun calorieCounterAddEntry(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("date") date: String,
        @Body body: RequestBody
    ): Call<CalorieCounterUpdate>

    @Multipart
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/entries/{entry}")
    fun calorieCounterEditEntryPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("entry") entry: Int,
        @Query("date") date: String,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("food_items") foodItems: RequestBody,
        @Part photo: MultipartBody.Part
    ): Call<CalorieCounterUpdate>

    @POST("trainers/{trainer}/clients/{client}/calorie-counter/entries/{entry}")
    fun calorieCounterEditEntry(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("entry") entry: Int,
        @Query("date") date: String,
        @Body body: RequestBody
    ): Call<CalorieCounterUpdate>

    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/feedback")
    fun calorieCounterAddFeedback(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Field("date") date: String,
        @Field("comment") comment: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/feedback/{entry}")
    fun calorieCounterEditFeedback(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("entry") entry: Int,
        @Field("date") date: String,
        @Field("comment") comment: String
    ): Call<ResponseBody>

    /** The client's custom foods and the food database's foods that match query. */
    @GET("trainers/{trainer}/clients/{client}/calorie-counter/food-search")
    fun searchFoodItem(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("query") query: String
    ): Call<FoodItemSearchResults>

    @GET("trainers/{trainer}/clients/{client}/calorie-counter/dishes")
    fun getDishes(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int
    ): Call<List<Dish>>

    /** body: a multipart form with the fields name, servings and dish_items (JSON). */
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/dishes")
    fun dishesAddDish(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @Multipart
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/dishes")
    fun dishesAddDishPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Part("name") name: RequestBody,
        @Part("servings") servings: RequestBody,
        @Part("dish_items") dishItems: RequestBody,
        @Part photo: MultipartBody.Part
    ): Call<ResponseBody>

    @POST("trainers/{trainer}/clients/{client}/calorie-counter/dishes/{dish}")
    fun dishesEditDish(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("dish") dish: Int,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @Multipart
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/dishes/{dish}")
    fun dishesEditDishPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("dish") dish: Int,
        @Part("name") name: RequestBody,
        @Part("servings") servings: RequestBody,
        @Part("dish_items") dishItems: RequestBody,
        @Part photo: MultipartBody.Part
    ): Call<ResponseBody>

    /** removePhoto 1 drops the dish's photo. */
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/dishes/{dish}")
    fun dishesEditDishRemovePhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("dish") dish: Int,
        @Query("remove_photo") removePhoto: Int,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @DELETE("trainers/{trainer}/clients/{client}/calorie-counter/dishes/{dish}")
    fun calorieCounterDeleteDish(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("dish") dish: Int
    ): Call<ResponseBody>

    @GET("trainers/{trainer}/clients/{client}/calorie-counter/custom-foods")
    fun getCustomFoodItems(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int
    ): Call<List<FoodItemCustom>>

    /**
     * body: a multipart form with the fields food_name, barcode_number, serving_qty, serving_unit
     * and the nutrients (nf_calories, nf_total_fat ...), and optionally the photo food_image.
     */
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/custom-foods")
    fun addCustomFoodItem(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Body body: RequestBody
    ): Call<FoodItemCustom>

    @POST("trainers/{trainer}/clients/{client}/calorie-counter/custom-foods/{food}")
    fun editCustomFoodItem(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("food") food: Int,
        @Body body: RequestBody
    ): Call<FoodItemCustom>

    @DELETE("trainers/{trainer}/clients/{client}/calorie-counter/custom-foods/{food}")
    fun deleteCustomFoodItem(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("food") food: Int
    ): Call<ResponseBody>

    // Barcode

    // Messenger

    // Coaching documents, guides and attachments

    // Assessments and forms

    // Schedule and settings

    // Dashboard and trainer dashboard
}
