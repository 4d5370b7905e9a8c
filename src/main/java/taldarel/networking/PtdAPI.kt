/*
 * Declares the app's server API as a Retrofit service interface: NetworkProvider.ptdApi() creates
 * its implementation, and each method only builds a Call, which sends nothing until a caller
 * enqueues or executes it. Requests carry data in four forms: form-urlencoded @Field values,
 * @Multipart parts, model objects that the Gson converter turns into a JSON @Body, and raw
 * RequestBody bodies that callers build in full. Answers are parsed by Gson into model types,
 * except ResponseBody, which is handed over unparsed. No method declares an Authorization header,
 * because NetworkProvider's interceptor adds the stored JWT to every request.
 */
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
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import taldarel.model.AdherenceChart
import taldarel.model.AdminForm
import taldarel.model.AdminToken
import taldarel.model.AppVersion
import taldarel.model.Assessment
import taldarel.model.AssessmentVideo
import taldarel.model.Attachment
import taldarel.model.CalorieCounterPayload
import taldarel.model.CalorieCounterUpdate
import taldarel.model.Dashboard
import taldarel.model.Dish
import taldarel.model.ExerciseResult
import taldarel.model.FoodDiaryDrink
import taldarel.model.FoodDiaryPayload
import taldarel.model.FoodDiaryUpdate
import taldarel.model.FoodItemCustom
import taldarel.model.FoodItemNutrientsResults
import taldarel.model.FoodItemSearchResults
import taldarel.model.ProductLabel
import taldarel.model.Guides
import taldarel.model.Habit
import taldarel.model.HabitPostResult
import taldarel.model.MessageHistory
import taldarel.model.MessengerChannelContainer
import taldarel.model.Program
import taldarel.model.ProgramListItem
import taldarel.model.ProgressPhoto
import taldarel.model.RealtimeEvent
import taldarel.model.RealtimeEvents
import taldarel.model.ResultRecord
import taldarel.model.ResultTracking
import taldarel.model.ResultTrackingPostResult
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

    /**
     * Takes no arguments, so the current JWT reaches the server only through NetworkProvider's
     * interceptor, which adds it only when a token is stored; the answer is parsed as a fresh
     * Token.
     */
    @GET("auth/refresh")
    fun jwtRefresh(): Call<Token>

    /**
     * The email goes as a form field; the answer is a raw ResponseBody, so callers learn the
     * outcome from the HTTP status rather than from a parsed model.
     */
    @FormUrlEncoded
    @POST("auth/password-reset")
    fun resetPassword(@Field("email") email: String): Call<ResponseBody>

    /**
     * No id is sent: the profile returned belongs to the user the bearer token names, and its
     * `has` block carries the feature flags.
     */
    @GET("user/profile")
    fun getUserProfile(): Call<User>

    /**
     * Like the profile, the list belongs to the bearer token's user; each Trainer carries the
     * trainer_id.
     */
    @GET("user/trainers")
    fun getTrainers(): Call<List<Trainer>>

    /**
     * Clients come back as the same User type as the profile, so each one carries its own id and
     * `has` flags.
     */
    @GET("user/clients")
    fun getClients(): Call<List<User>>

    /**
     * Both fields are non-null Strings, so every registration sends both platform and token.
     */
    @FormUrlEncoded
    @POST("user/notification-token")
    fun registerNotificationToken(
        @Field("platform") platform: String,
        @Field("token") token: String
    ): Call<ResponseBody>

    /**
     * The platform is fixed in the path, so only the Android version record is requested.
     */
    @GET("app/version/android")
    fun latestAndroidAppVersion(): Call<AppVersion>

    // Programs and workouts

    @GET("trainers/{trainer}/clients/{client}/programs")
    fun getPrograms(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<ProgramListItem>>

    /**
     * Returns the full Program, while getPrograms returns only ProgramListItem summaries.
     */
    @GET("trainers/{trainer}/clients/{client}/programs/{program}")
    fun getProgram(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("program") program: Int
    ): Call<Program>

    /**
     * The workout id is the third path segment after the trainer and client ids.
     */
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

    /**
     * The set is named by date and set_number in the query string; a DELETE here carries no body.
     */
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

    @GET("trainers/{trainer}/clients/{client}/results-tracking")
    fun getResultsTracking(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int
    ): Call<List<ResultTracking>>

    /**
     * The nullable type argument lets a caller treat the parsed ResultTracking as possibly null.
     */
    @GET("trainers/{trainer}/clients/{client}/results-tracking/{id}")
    fun getResultsTrackingItem(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("id") id: Int
    ): Call<ResultTracking?>

    /**
     * The record is sent as a Gson JSON body; the answer is a ResultTrackingPostResult, not the
     * record itself.
     */
    @POST("trainers/{trainer}/clients/{client}/results-tracking/{id}/records")
    fun resultTrackingItemAddRecord(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("id") id: Int,
        @Body record: ResultRecord
    ): Call<ResultTrackingPostResult>

    /**
     * Unlike exerciseEditRecord, no date or set number goes in the URL, so the record to replace
     * is known only from record's own contents.
     */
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

    /**
     * date is a query parameter, and the chart returned is the one that date selects.
     */
    @GET("trainers/{trainer}/clients/{client}/adherence")
    fun getAdherenceChart(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("date") date: String
    ): Call<AdherenceChart>

    /**
     * rating is sent as a String form field, and the answer is the whole AdherenceChart, so a
     * caller can replace its chart with it.
     */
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

    /**
     * Lists the client's photos; deleteProgressPhoto takes one of their ids.
     */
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

    /**
     * The photo id is the last path segment; the answer comes back raw.
     */
    @DELETE("trainers/{trainer}/clients/{client}/progress-photos/{photo}")
    fun deleteProgressPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("photo") photo: Int
    ): Call<ResponseBody>

    // Food diary

    /** The week (Monday to Sunday) of the diary that holds date; type "fd" is the food diary. */
    @GET("trainers/{trainer}/clients/{client}/food-diary")
    fun getFoodDiary(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("date") date: String,
        @Query("type") type: String
    ): Call<FoodDiaryPayload>

    /**
     * Unlike uploadProgressPhoto's String parts, these text parts are RequestBody objects sent
     * exactly as the caller built them, so Gson adds no JSON quotes; date goes in the query
     * string, not as a part.
     */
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

    /**
     * An edit uses POST to the entry's own path, with the entry id, and sends the same parts as an
     * add.
     */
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

    /**
     * The entry is named only by its id in the path; no date is sent.
     */
    @DELETE("trainers/{trainer}/clients/{client}/food-diary/entries/{entry}")
    fun deleteFoodDiaryEntry(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("entry") entry: Int
    ): Call<ResponseBody>

    /**
     * Feedback is tied to a date, sent as a form field together with the comment.
     */
    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/food-diary/feedback")
    fun foodDiaryAddFeedback(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Field("date") date: String,
        @Field("comment") comment: String
    ): Call<ResponseBody>

    /**
     * The feedback to change is named by the id in the path; date and comment are sent again in
     * full.
     */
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

    /** The week (Monday to Sunday) of the calorie counter that holds date; type "cc" is the calorie counter. */
    @GET("trainers/{trainer}/clients/{client}/calorie-counter")
    fun getCalorieCounter(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("date") date: String,
        @Query("type") type: String
    ): Call<CalorieCounterPayload>

    /**
     * Mirrors foodDiaryAddEntryPhoto, but under calorie-counter, and parses the answer as
     * CalorieCounterUpdate.
     */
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

    /**
     * Same parts as the add with a photo, POSTed to the entry's own path.
     */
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

    /**
     * As with foodDiaryEditEntry, body must be a complete multipart form built by the caller.
     */
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/entries/{entry}")
    fun calorieCounterEditEntry(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("entry") entry: Int,
        @Query("date") date: String,
        @Body body: RequestBody
    ): Call<CalorieCounterUpdate>

    /**
     * Calorie counter feedback uses the same form fields as the food diary's.
     */
    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/feedback")
    fun calorieCounterAddFeedback(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Field("date") date: String,
        @Field("comment") comment: String
    ): Call<ResponseBody>

    /**
     * The feedback id goes in the path; date and comment are sent again in full.
     */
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

    /**
     * Lists the client's saved dishes.
     */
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

    /**
     * Sends the same name, servings and dish_items fields as dishesAddDish's form, but as separate
     * RequestBody parts together with a self-named photo part.
     */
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

    /**
     * The dish id is in the path; body must be a complete multipart form, as for dishesAddDish.
     */
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/dishes/{dish}")
    fun dishesEditDish(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("dish") dish: Int,
        @Body body: RequestBody
    ): Call<ResponseBody>

    /**
     * Replaces the dish's fields and sends a new photo in one multipart request.
     */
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

    /**
     * The dish is named only by its id in the path; the answer comes back raw.
     */
    @DELETE("trainers/{trainer}/clients/{client}/calorie-counter/dishes/{dish}")
    fun calorieCounterDeleteDish(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("dish") dish: Int
    ): Call<ResponseBody>

    /**
     * Lists the client's custom foods, parsed as FoodItemCustom.
     */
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

    /**
     * Takes the same multipart body as addCustomFoodItem, POSTed to the food's own path; the
     * answer is the updated FoodItemCustom.
     */
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/custom-foods/{food}")
    fun editCustomFoodItem(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("food") food: Int,
        @Body body: RequestBody
    ): Call<FoodItemCustom>

    /**
     * The custom food is named by its id in the path; the answer comes back raw.
     */
    @DELETE("trainers/{trainer}/clients/{client}/calorie-counter/custom-foods/{food}")
    fun deleteCustomFoodItem(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("food") food: Int
    ): Call<ResponseBody>

    // Barcode

    /** The product with this barcode, from the server's product list; 404 when it has none. */
    @GET("trainers/{trainer}/clients/{client}/calorie-counter/barcode/{barcode}")
    fun searchBarcode(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("barcode") barcode: String
    ): Call<FoodItemNutrientsResults>

    /**
     * body: a multipart form with the photo "image" of a product's front or nutrition label and
     * "side" (front or nutrition). Answers what was read on it: 404 when nothing, 422 when the
     * photo is not an image.
     */
    @POST("trainers/{trainer}/clients/{client}/calorie-counter/barcode/labels")
    fun readProductLabel(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Body body: RequestBody
    ): Call<ProductLabel>

    // Messenger

    @GET("messenger/channels")
    fun getMessengerChannels(): Call<MessengerChannelContainer>

    /**
     * Messenger channels are named by String ids with no trainer or client segment, so the bearer
     * token alone decides access.
     */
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

    /**
     * The message is named by its key in the path, a POST with no body; the answer comes back raw.
     */
    @POST("messenger/channels/{channel}/messages/{key}/transcribe")
    fun audioTranscribe(@Path("channel") channel: String, @Path("key") key: String): Call<ResponseBody>

    /** The chat's realtime channel (AblyManager): publish an event, and wait for new ones. */
    @POST("messenger/realtime/{channel}")
    fun publishRealtimeEvent(@Path("channel") channel: String, @Body event: RealtimeEvent): Call<ResponseBody>

    @GET("messenger/realtime/{channel}")
    fun getRealtimeEvents(@Path("channel") channel: String, @Query("after") after: Long?): Call<RealtimeEvents>

    // Coaching documents, guides and attachments

    @GET("trainers/{trainer}/clients/{client}/coaching/pdfs")
    fun getCoachingPdfs(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<Attachment>>

    /**
     * Spreadsheets come back as the same Attachment type as the PDFs.
     */
    @GET("trainers/{trainer}/clients/{client}/coaching/spreadsheets")
    fun getCoachingSpreadsheets(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<Attachment>>

    /**
     * Guides come back as one Guides object, not a list.
     */
    @GET("trainers/{trainer}/clients/{client}/guides")
    fun getGuides(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<Guides>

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

    /**
     * exerciseId fills {sheet} and testId fills {test}; the multipart part must carry its own
     * name, and the answer is the AssessmentVideo after the upload.
     */
    @Multipart
    @POST("trainers/{trainer}/clients/{client}/assessments/sheets/{sheet}/tests/{test}/video")
    fun uploadAssessmentVideo(
        @Path("trainer") profileId: Int,
        @Path("client") clientId: Int,
        @Path("sheet") exerciseId: String,
        @Path("test") testId: String,
        @Part multipart: MultipartBody.Part
    ): Call<AssessmentVideo>

    /**
     * Lists the client's forms as AdminForm objects.
     */
    @GET("trainers/{trainer}/clients/{client}/forms")
    fun getForms(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<List<AdminForm>>

    // Schedule and settings

    @GET("trainers/{trainer}/clients/{client}/schedule")
    fun getSchedule(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Query("start") start: String,
        @Query("end") end: String
    ): Call<Schedule>

    /**
     * state is a String form field, and the answer is the updated ScheduleEvent.
     */
    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/schedule/{event}/checkin")
    fun scheduleEventCheckin(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("event") event: Int,
        @Field("state") state: String
    ): Call<ScheduleEvent>

    /**
     * The new date is sent as a form field, and the moved event comes back as a ScheduleEvent.
     */
    @FormUrlEncoded
    @POST("trainers/{trainer}/clients/{client}/schedule/{event}/move")
    fun moveScheduleEvent(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("event") event: Int,
        @Field("date") date: String
    ): Call<ScheduleEvent>

    /**
     * Deletes the event by its id; the answer comes back raw.
     */
    @DELETE("trainers/{trainer}/clients/{client}/schedule/{event}")
    fun deleteScheduleEvent(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("event") event: Int
    ): Call<ResponseBody>

    /**
     * Returns the same Workout type as getWorkout, but reached through the schedule event's id
     * instead of the workout's.
     */
    @GET("trainers/{trainer}/clients/{client}/schedule/{event}/workout")
    fun getScheduleEventWorkout(@Path("trainer") trainer: Int, @Path("client") client: Int, @Path("event") event: Int): Call<Workout>

    /**
     * The assessment is reached through the schedule event's id.
     */
    @GET("trainers/{trainer}/clients/{client}/schedule/{event}/assessment")
    fun getScheduleEventAssessment(@Path("trainer") trainer: Int, @Path("client") client: Int, @Path("event") event: Int): Call<Assessment>

    /**
     * The form is reached through the schedule event's id.
     */
    @GET("trainers/{trainer}/clients/{client}/schedule/{event}/form")
    fun getScheduleEventForm(@Path("trainer") trainer: Int, @Path("client") client: Int, @Path("event") event: Int): Call<AdminForm>

    /**
     * The result tracking item is reached through the schedule event's id, parsed as
     * ResultTracking.
     */
    @GET("trainers/{trainer}/clients/{client}/schedule/{event}/result-tracking")
    fun getScheduleEventResultTracking(@Path("trainer") trainer: Int, @Path("client") client: Int, @Path("event") event: Int): Call<ResultTracking>

    /**
     * This sits under user/, so it needs no trainer or client ids; the answer is the updated User,
     * whose profile_image is mutable.
     */
    @Multipart
    @POST("user/profile-image")
    fun uploadProfileImage(@Part image: MultipartBody.Part, @Part("type") type: RequestBody): Call<User>

    /**
     * Retrofit turns the Boolean into the text "true" or "false" in the form body.
     */
    @FormUrlEncoded
    @POST("user/app-rating")
    fun sendAppRating(@Field("rating") rating: Int, @Field("store_review") storeReview: Boolean): Call<ResponseBody>

    /**
     * A POST with no body or arguments; the server records the prompt for the bearer token's user.
     */
    @POST("user/app-rating/prompt")
    fun recordAppRatingPrompt(): Call<ResponseBody>

    /**
     * rating and feedback both go as form fields; the answer comes back raw.
     */
    @FormUrlEncoded
    @POST("user/app-feedback")
    fun sendAppFeedback(@Field("rating") rating: Int, @Field("feedback") feedback: String): Call<ResponseBody>

    // Dashboard and trainer dashboard

    @GET("trainers/{trainer}/clients/{client}/dashboard")
    fun getDashboard(@Path("trainer") trainer: Int, @Path("client") client: Int): Call<Dashboard>

    /**
     * Takes no arguments: the user is the one the bearer token names, and the answer is parsed as
     * AdminToken.
     */
    @GET("user/admin-token")
    fun fetchAdminToken(): Call<AdminToken>
}
