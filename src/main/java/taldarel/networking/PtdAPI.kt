package taldarel.networking

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import taldarel.model.AppVersion
import taldarel.model.ExerciseResult
import taldarel.model.Habit
import taldarel.model.HabitPostResult
import taldarel.model.Program
import taldarel.model.ProgramListItem
import taldarel.model.ProgressPhoto
import taldarel.model.ResultRecord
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

    @GET("trainers/{trainer}/clients/{client}/programs")
    fun getPrograms(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<ProgramListItem>>

    @GET("trainers/{trainer}/clients/{client}/programs/{program}")
    fun getProgram(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("program") program: Int
    ): Call<Program>

    @GET("trainers/{trainer}/clients/{client}/workouts/{workout}")
    fun getWorkout(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("workout") workout: Int
    ): Call<Workout>

    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/workouts/{workout}/checkin")
    fun workoutCheckIn(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("workout") workout: Int,
        @Field("program_id") program: Int?,
        @Field("event_id") event: Int?
    ): Call<ResponseBody>

    /** programOnly keeps the results recorded in the program that holds workout. */
    @GET("trainers/{trainer}/clients/{client}/exercises/{exercise}/results")
    fun getExerciseResults(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("exercise") exercise: Int,
        @Query("workout") workout: Int,
        @Query("program_only") programOnly: Boolean
    ): Call<ExerciseResult>

    /** A record without set_number becomes the next set of its day. */
    @POST("trainers/{trainer}/clients/{client}/exercises/{exercise}/results")
    fun exerciseAddRecord(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("exercise") exercise: Int,
        @Query("workout") workout: Int,
        @Body record: ResultRecord
    ): Call<ResultRecord>

    /** Replaces the set record.set_number of the day date with record. */
    @PUT("trainers/{trainer}/clients/{client}/exercises/{exercise}/results")
    fun exerciseEditRecord(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("exercise") exercise: Int,
        @Query("date") date: String,
        @Body record: ResultRecord
    ): Call<ResultRecord>

    @DELETE("trainers/{trainer}/clients/{client}/exercises/{exercise}/results")
    fun exerciseDeleteRecord(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("exercise") exercise: Int,
        @Query("date") date: String,
        @Query("set_number") setNumber: Int
    ): Call<ResponseBody>

    @Multipart
    @POST("trainers/{trainer}/clients/{client}/exercises/{exercise}/form-video")
    fun uploadWorkoutExerciseVideo(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("exercise") exercise: Int,
        @Part video: MultipartBody.Part
    ): Call<ExerciseResult>

    // Tracking menu, results tracking and adherence chart

    // Habits and progress photos

    @GET("trainers/{trainer}/clients/{client}/habits")
    fun getHabits(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<Habit>>

    /** state is a CheckInState type. */
    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/habits/events/{event}/checkin")
    fun habitCheckIn(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("event") event: String,
        @Field("checked_in_as") state: String
    ): Call<HabitPostResult>

    @GET("trainers/{trainer}/clients/{client}/progress-photos")
    fun getProgressPhotos(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<ProgressPhoto>>

    /** date is a server date; the text parts go as JSON strings (the Gson converter's form). */
    @Multipart
    @POST("trainers/{trainer}/clients/{client}/progress-photos")
    fun uploadProgressPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Part("date") date: String,
        @Part("text") caption: String,
        @Part photo: MultipartBody.Part
    ): Call<ResponseBody>

    @DELETE("trainers/{trainer}/clients/{client}/progress-photos/{photo}")
    fun deleteProgressPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("photo") photo: Int
    ): Call<ResponseBody>

    // Food diary

    // Calorie counter, custom food items and dishes

    // Barcode

    // Messenger

    // Coaching documents, guides and attachments

    // Assessments and forms

    // Schedule and settings

    // Dashboard and trainer dashboard
}
