package taldarel.networking

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import taldarel.model.AdminForm
import taldarel.model.AppVersion
import taldarel.model.Assessment
import taldarel.model.AssessmentVideo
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

    // Assessments and forms

    @GET("trainers/{trainer}/clients/{client}/assessments")
    fun getAssessments(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<Assessment>>

    @GET("trainers/{trainer}/clients/{client}/assessments/sheets/{sheet}/tests/{test}/video")
    fun getAssessmentsVideo(
        @Path("trainer") profileId: Int,
        @Path("client") clientId: Int,
        @Path("test") testId: String,
        @Path("sheet") assessmentId: String
    ): Call<AssessmentVideo>

    @Multipart
    @POST("trainers/{trainer}/clients/{client}/assessments/sheets/{sheet}/tests/{test}/video")
    fun uploadAssessmentVideo(
        @Path("trainer") profileId: Int,
        @Path("client") clientId: Int,
        @Path("sheet") exerciseId: String,
        @Path("test") testId: String,
        @Part multipart: MultipartBody.Part
    ): Call<AssessmentVideo>

    @GET("trainers/{trainer}/clients/{client}/forms")
    fun getForms(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<AdminForm>>

    // Schedule and settings

    // Dashboard and trainer dashboard
}
