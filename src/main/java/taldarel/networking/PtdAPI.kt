package taldarel.networking

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import taldarel.model.AdherenceChart
import taldarel.model.AppVersion
import taldarel.model.ResultRecord
import taldarel.model.ResultTracking
import taldarel.model.ResultTrackingPostResult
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

    @GET("trainers/{trainer}/clients/{client}/results-tracking")
    fun getResultsTracking(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int
    ): Call<List<ResultTracking>>

    @GET("trainers/{trainer}/clients/{client}/results-tracking/{id}")
    fun getResultsTrackingItem(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("id") id: Int
    ): Call<ResultTracking?>

    @POST("trainers/{trainer}/clients/{client}/results-tracking/{id}/records")
    fun resultTrackingItemAddRecord(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("id") id: Int,
        @Body record: ResultRecord
    ): Call<ResultTrackingPostResult>

    @PUT("trainers/{trainer}/clients/{client}/results-tracking/{id}/records")
    fun resultTrackingItemEditRecord(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("id") id: Int,
        @Body record: ResultRecord
    ): Call<ResultTrackingPostResult>

    @DELETE("trainers/{trainer}/clients/{client}/results-tracking/{id}/records/{date}/{set_number}")
    fun resultTrackingItemDeleteRecord(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("id") id: Int,
        @Path("date") date: String,
        @Path("set_number") setNumber: Int
    ): Call<ResponseBody>

    @GET("trainers/{trainer}/clients/{client}/adherence")
    fun getAdherenceChart(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("date") date: String
    ): Call<AdherenceChart>

    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/adherence/{item}")
    fun rateAdherenceItem(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("item") item: Int,
        @Field("date") date: String,
        @Field("rating") rating: String
    ): Call<AdherenceChart>

    // Habits and progress photos

    // Food diary

    // Calorie counter, custom food items and dishes

    // Barcode

    // Messenger

    // Coaching documents, guides and attachments

    // Assessments and forms

    // Schedule and settings

    // Dashboard and trainer dashboard
}
