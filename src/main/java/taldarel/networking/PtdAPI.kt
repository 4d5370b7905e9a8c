package taldarel.networking

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import taldarel.model.AppVersion
import taldarel.model.Attachment
import taldarel.model.Guides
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

    // Barcode

    // Messenger

    // Coaching documents, guides and attachments

    @GET("trainers/{trainer}/clients/{client}/coaching/pdfs")
    fun getCoachingPdfs(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<Attachment>>

    @GET("trainers/{trainer}/clients/{client}/coaching/spreadsheets")
    fun getCoachingSpreadsheets(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<Attachment>>

    @GET("trainers/{trainer}/clients/{client}/guides")
    fun getGuides(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<Guides>

    // Assessments and forms

    // Schedule and settings

    // Dashboard and trainer dashboard
}
