package taldarel.networking

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import taldarel.model.AdminForm
import taldarel.model.AppVersion
import taldarel.model.Assessment
import taldarel.model.ResultTracking
import taldarel.model.Schedule
import taldarel.model.ScheduleEvent
import taldarel.model.Token
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.Workout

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

    // Schedule and settings

    @GET("trainers/{trainer}/clients/{client}/schedule")
    fun getSchedule(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("start") start: String,
        @Query("end") end: String
    ): Call<Schedule>

    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/schedule/{event}/checkin")
    fun scheduleEventCheckin(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("event") event: Int,
        @Field("state") state: String
    ): Call<ScheduleEvent>

    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/schedule/{event}/move")
    fun moveScheduleEvent(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("event") event: Int,
        @Field("date") date: String
    ): Call<ScheduleEvent>

    @DELETE("trainers/{trainer}/clients/{client}/schedule/{event}")
    fun deleteScheduleEvent(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("event") event: Int
    ): Call<ResponseBody>

    @GET("trainers/{trainer}/clients/{client}/schedule/{event}/workout")
    fun getScheduleEventWorkout(@Path("trainer") trainer: Int, @Path("client") client: Int, @Path("event") event: Int): Call<Workout>

    @GET("trainers/{trainer}/clients/{client}/schedule/{event}/assessment")
    fun getScheduleEventAssessment(@Path("trainer") trainer: Int, @Path("client") client: Int, @Path("event") event: Int): Call<Assessment>

    @GET("trainers/{trainer}/clients/{client}/schedule/{event}/form")
    fun getScheduleEventForm(@Path("trainer") trainer: Int, @Path("client") client: Int, @Path("event") event: Int): Call<AdminForm>

    @GET("trainers/{trainer}/clients/{client}/schedule/{event}/result-tracking")
    fun getScheduleEventResultTracking(@Path("trainer") trainer: Int, @Path("client") client: Int, @Path("event") event: Int): Call<ResultTracking>

    @Multipart
    @POST("user/profile-image")
    fun uploadProfileImage(@Part image: MultipartBody.Part, @Part("type") type: RequestBody): Call<User>

    @FormUrlEncoded
    @POST("user/app-rating")
    fun sendAppRating(@Field("rating") rating: Int, @Field("store_review") storeReview: Boolean): Call<ResponseBody>

    @POST("user/app-rating/prompt")
    fun recordAppRatingPrompt(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("user/app-feedback")
    fun sendAppFeedback(@Field("rating") rating: Int, @Field("feedback") feedback: String): Call<ResponseBody>

    // Dashboard and trainer dashboard
}
