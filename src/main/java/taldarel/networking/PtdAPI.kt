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
import taldarel.model.FoodDiaryDrink
import taldarel.model.FoodDiaryPayload
import taldarel.model.FoodDiaryUpdate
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

    /** The week (Monday to Sunday) of the diary that holds date; type "fd" is the food diary. */
    @GET("trainers/{trainer}/clients/{client}/food-diary")
    fun getFoodDiary(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("date") date: String,
        @Query("type") type: String
    ): Call<FoodDiaryPayload>

    @Multipart
    @POST("trainers/{trainer}/clients/{client}/food-diary/entries")
    fun foodDiaryAddEntryPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("date") date: String,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("food_items") foodItems: RequestBody,
        @Part photo: MultipartBody.Part
    ): Call<FoodDiaryUpdate>

    /** body: a multipart form with the fields name, description and food_items. */
    @POST("trainers/{trainer}/clients/{client}/food-diary/entries")
    fun foodDiaryAddEntry(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("date") date: String,
        @Body body: RequestBody
    ): Call<FoodDiaryUpdate>

    @Multipart
    @POST("trainers/{trainer}/clients/{client}/food-diary/entries/{entry}")
    fun foodDiaryEditEntryPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("entry") entry: Int,
        @Query("date") date: String,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("food_items") foodItems: RequestBody,
        @Part photo: MultipartBody.Part
    ): Call<FoodDiaryUpdate>

    @POST("trainers/{trainer}/clients/{client}/food-diary/entries/{entry}")
    fun foodDiaryEditEntry(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("entry") entry: Int,
        @Query("date") date: String,
        @Body body: RequestBody
    ): Call<FoodDiaryUpdate>

    @DELETE("trainers/{trainer}/clients/{client}/food-diary/entries/{entry}")
    fun deleteFoodDiaryEntry(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("entry") entry: Int
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/food-diary/feedback")
    fun foodDiaryAddFeedback(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Field("date") date: String,
        @Field("comment") comment: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/food-diary/feedback/{entry}")
    fun foodDiaryEditFeedback(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("entry") entry: Int,
        @Field("date") date: String,
        @Field("comment") comment: String
    ): Call<ResponseBody>

    /** Replaces the counts of drinks.date. */
    @POST("trainers/{trainer}/clients/{client}/food-diary/drinks")
    fun saveFoodDiaryDrinks(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Body drinks: FoodDiaryDrink
    ): Call<ResponseBody>

    // Calorie counter, custom food items and dishes

    // Barcode

    // Messenger

    // Coaching documents, guides and attachments

    // Assessments and forms

    // Schedule and settings

    // Dashboard and trainer dashboard
}
