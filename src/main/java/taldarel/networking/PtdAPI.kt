package taldarel.networking

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import taldarel.model.AppVersion
import taldarel.model.MessageHistory
import taldarel.model.MessengerChannelContainer
import taldarel.model.RealtimeEvent
import taldarel.model.RealtimeEvents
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

    @GET("messenger/channels")
    fun getMessengerChannels(): Call<MessengerChannelContainer>

    @GET("messenger/channels/{channel}/history")
    fun getMessengerChannelHistory(@Path("channel") channel: String): Call<MessageHistory>

    @Multipart
    @POST("messenger/channels/{channel}/media")
    fun uploadMessengerMedia(
        @Path("channel") channel: String,
        @Part("message_key") key: RequestBody,
        @Part("media_type") mimeType: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<ResponseBody>

    @POST("messenger/channels/{channel}/messages/{key}/transcribe")
    fun audioTranscribe(@Path("channel") channel: String, @Path("key") key: String): Call<ResponseBody>

    /** The chat's realtime channel (AblyManager): publish an event, and wait for new ones. */
    @POST("messenger/realtime/{channel}")
    fun publishRealtimeEvent(@Path("channel") channel: String, @Body event: RealtimeEvent): Call<ResponseBody>

    @GET("messenger/realtime/{channel}")
    fun getRealtimeEvents(@Path("channel") channel: String, @Query("after") after: Long?): Call<RealtimeEvents>

    // Coaching documents, guides and attachments

    // Assessments and forms

    // Schedule and settings

    // Dashboard and trainer dashboard
}
