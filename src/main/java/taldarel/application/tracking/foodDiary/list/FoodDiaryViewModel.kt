/*
 * Shows one day of a client's food diary: the selected date, meal entries, drink counts, feedback,
 * comments, totals and entry dates, each held in LiveData, with visibility flags stored as
 * View.VISIBLE or View.GONE. Picking a date with setCurrentDate leads to update. When the date is
 * inside the cached Monday-to-Sunday range, update re-reads the cached diary; otherwise it calls
 * fetchFoodDiary. A successful fetch replaces the cached diary and the mfp data, and each get
 * method then filters that cache by the selected date's server-format string. increaseDrink and
 * decreaseDrink change drink counts in place, and only saveDrinks sends them to the API.
 */
package taldarel.application.tracking.foodDiary.list

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.Date

import kotlin.ranges.ClosedRange

import okhttp3.ResponseBody

import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

import taldarel.model.FoodDiary
import taldarel.model.FoodDiaryDrink
import taldarel.model.FoodDiaryDrinkType
import taldarel.model.FoodDiaryEntry
import taldarel.model.FoodDiaryMacros
import taldarel.model.FoodDiaryNotification
import taldarel.model.FoodDiaryPayload
import taldarel.model.MyFitnessPal
import taldarel.model.MyFitnessPalMeals
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.longDayNameDate
import taldarel.shared.helpers.serverDate
import taldarel.store.UserPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FoodDiaryViewModel(
    application: Application,
    var didSelectAddMeal: (date: Date) -> Unit,
    var didSelectEditMeal: (meal: FoodDiaryEntry) -> Unit,
    var didSelectAddFeedback: (date: Date) -> Unit,
    var didSelectEditFeedback: (feedback: FoodDiaryEntry) -> Unit,
    var didSelectAddComment: (feedback: FoodDiaryEntry?, notification: FoodDiaryDrink?) -> Unit,
    var didSelectMyFitnessPal: (meals: MyFitnessPalMeals) -> Unit,
    var didSelectMyFitnessPalTotals: () -> Unit,
    var didSelectEditDrinks: () -> Unit,
    var displayOnboarding: () -> Unit
): AndroidViewModel(application) {


    /**
     * Each instance gets its API client from NetworkProvider once, at construction.
     */
    private val api: PtdAPI = NetworkProvider.ptdApi()
    /**
     * Cache of the last successful fetch, read by every getter; until a fetch succeeds they return
     * empty, null or default values.
     */
    private var diary: FoodDiary? = null
    private var mfp: MyFitnessPal? = null
    /**
     * Monday-to-Sunday week around the date last fetched; null means nothing is cached or the last
     * fetch failed, so update must fetch.
     */
    private var diaryDateRange: ClosedRange<Date>? = null

    /**
     * The visibility fields of this type hold View.VISIBLE or View.GONE, not booleans, so the view
     * can apply them directly.
     */
    var loading = MutableLiveData<Int>()
    var saving = MutableLiveData<Int>()
    var displayEmpty = MutableLiveData<Int>()
    /**
     * Must be assigned before any date is selected, because fetchFoodDiary calls it when no date
     * is set or a request fails; calling it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayLoadingError: () -> Unit
    var trainerName = MutableLiveData<String>()

    //----------------------------------------------------------------------------------------------
    // Current Date
    //----------------------------------------------------------------------------------------------

    private val _currentDate = MutableLiveData<String>()
    val currentDate: LiveData<String> = _currentDate

    private val _selectedDate = MutableLiveData<Date>()
    val selectedDate: LiveData<Date> = _selectedDate

    /**
     * setDrinks only checks whether this equals 0; it starts null, which hides the drink comment
     * input until something sets it to 0.
     */
    var isTrainer = MutableLiveData<Int>()

    /**
     * The selected date is stored before update runs, because update and every getter read
     * selectedDate rather than the argument.
     */
    fun setCurrentDate(date: Date) {
        _selectedDate.value = date
        _currentDate.value = date.longDayNameDate()
        update(date)
    }

    //----------------------------------------------------------------------------------------------
    // Meal List
    //----------------------------------------------------------------------------------------------

    private val _meals = MutableLiveData<List<FoodDiaryEntry>>()
    val meals: LiveData<List<FoodDiaryEntry>> = _meals

    fun setMeals(meals: List<FoodDiaryEntry>) {
        _meals.value = meals
    }

    //----------------------------------------------------------------------------------------------
    // Update Drinks
    //----------------------------------------------------------------------------------------------

    private val _drinks = MutableLiveData<FoodDiaryDrink>()
    val drinks: LiveData<FoodDiaryDrink> = _drinks

    var hasDrinks = MutableLiveData<Int>()
    var displayDrinksComment = MutableLiveData<Int>()
    var displayDrinksCommentInput = MutableLiveData<Int>()

    /**
     * All three drink flags are worked out again on each call, so callers that change the current
     * drink object in place must pass it back through here.
     */
    fun setDrinks(drinks: FoodDiaryDrink) {

        _drinks.value = drinks

        hasDrinks.value = if (drinks.hasDrinks) {
            View.VISIBLE
        } else {
            View.GONE
        }

        displayDrinksComment.value = if (drinks.hasDrinks && drinks.hasComment) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The input shows only when there are drinks, no comment yet and isTrainer is exactly 0;
        // for example hasDrinks true, hasComment false and isTrainer 0 give input VISIBLE and
        // comment GONE, while isTrainer 1 or null hides both.
        displayDrinksCommentInput.value = if (drinks.hasDrinks && !drinks.hasComment) {
            val trainer = isTrainer.value
            if (trainer != null && trainer == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
    }

    //----------------------------------------------------------------------------------------------
    // Feedback
    //----------------------------------------------------------------------------------------------

    private val _feedback = MutableLiveData<FoodDiaryEntry?>()
    val feedback: LiveData<FoodDiaryEntry?> = _feedback
    var hasFeedback = MutableLiveData<Int>()

    /**
     * A null entry means the day has no feedback and hides its section.
     */
    fun setFeedback(feedback: FoodDiaryEntry?) {
        _feedback.value = feedback
        hasFeedback.value = if (feedback != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    //----------------------------------------------------------------------------------------------
    // Feedback Comments
    //----------------------------------------------------------------------------------------------

    private val _comments = MutableLiveData<List<FoodDiaryNotification>>()
    val comments: LiveData<List<FoodDiaryNotification>> = _comments

    fun setComments(comments: List<FoodDiaryNotification>) {
        _comments.value = comments
    }

    //----------------------------------------------------------------------------------------------
    // Date Bar
    //----------------------------------------------------------------------------------------------

    private val _entryDates = MutableLiveData<List<Date>>()
    val entryDates: LiveData<List<Date>> = _entryDates

    fun setEntryDate(dates: List<Date>) {
        _entryDates.value = dates
    }

    //----------------------------------------------------------------------------------------------
    // MFP
    //----------------------------------------------------------------------------------------------

    private val _myFitnessPal = MutableLiveData<MyFitnessPalMeals?>()
    val myFitnessPal: LiveData<MyFitnessPalMeals?> = _myFitnessPal

    fun setMFP(mfp: MyFitnessPalMeals?) {
        _myFitnessPal.value = mfp

        // When the day already has meals, the mfp data is stored and the method stops here.
        if ((_meals.value?.count() ?: 0) > 0) {
            return
        }

        if (mfp?.meals?.isEmpty() == false) {
        }
    }

    //----------------------------------------------------------------------------------------------
    // Totals
    //----------------------------------------------------------------------------------------------

    private val _totals = MutableLiveData<FoodDiaryMacros?>()
    val totals: LiveData<FoodDiaryMacros?> = _totals

    /**
     * The listed flags start as GONE so the screen shows nothing before the first load; other
     * flags, such as the drink comment ones, stay null until setDrinks runs.
     */
    init {
        loading.value = View.GONE
        saving.value = View.GONE
        displayEmpty.value = View.GONE
        hasDrinks.value = View.GONE
        hasFeedback.value = View.GONE
    }

    //----------------------------------------------------------------------------------------------
    // Getters
    //----------------------------------------------------------------------------------------------

    fun getMealsForCurrentDate(): List<FoodDiaryEntry> {
        // Keeps entries whose date_string equals the selected date in server format, whose
        // is_feedback is false or null, and whose food_items list is null or empty; with no cached
        // diary the result is an empty list.
        val date = diary?.diary?.filter {

            val currentDate = selectedDate.value?.serverDate()
            val dateMatch = it.date_string == currentDate

            val items = it.food_items ?: listOf()

            return@filter dateMatch && it.is_feedback != true && items.isEmpty()
        }

        return date ?: listOf()
    }

    /**
     * Returns the first drinks record for the selected date. When none exists it returns a new
     * record with that date and zero counts, so the increase and decrease controls still have an
     * object to edit.
     */
    fun getDrinksForCurrentDate(): FoodDiaryDrink {
        val drinks = diary?.drinks?.filter {
            val currentDate = selectedDate.value?.serverDate()
            return@filter it.date == currentDate
        }?.firstOrNull()

        return drinks ?: FoodDiaryDrink(
            selectedDate.value?.serverDate() ?: "", 0, 0, 0, 0, 0, 0, 0, 0, null
        )
    }

    /**
     * A feedback entry is one whose is_feedback is true; when several match the date, only the
     * first is returned.
     */
    fun getFeedbackForCurrentDate(): FoodDiaryEntry? {
        val feedback = diary?.diary?.filter {

            val currentDate = selectedDate.value?.serverDate()
            val dateMatch = it.date_string == currentDate

            return@filter dateMatch && (it.is_feedback ?: false)

        }?.firstOrNull()

        return feedback
    }

    /**
     * mfp_meals is keyed by server-format date string, so this filter acts as a key lookup; the
     * result is null when no data is cached or the date has no key.
     */
    fun getMfpForCurrentDate(): MyFitnessPalMeals? {
        return mfp?.mfp_meals?.filter { it.key == selectedDate.value?.serverDate() }?.values?.firstOrNull()
    }

    /**
     * Picks the first totals record whose date matches, or null, which goes to the view unchanged.
     */
    fun getTotalsForCurrentDate(): FoodDiaryMacros? {
        val totals = diary?.total_macros?.filter {
            val currentDate = selectedDate.value?.serverDate()
            return@filter it.date == currentDate
        }?.firstOrNull()

        return totals
    }

    /**
     * Chooses between cache and network: a date inside diaryDateRange is served from the cached
     * diary. Any other date, including the first call when the range is null, triggers
     * fetchFoodDiary and returns.
     */
    private fun update(date: Date) {

        val range = diaryDateRange
        if (range != null) {
            if (!range.contains(date)) {
                fetchFoodDiary()
                return
            }
        } else {
            fetchFoodDiary()
            return
        }

        // Unlike the fetch path, this path does not refresh comments, so they keep whatever the
        // last fetch set.
        setMeals(getMealsForCurrentDate())
        setDrinks(getDrinksForCurrentDate())
        setFeedback(getFeedbackForCurrentDate())
        setEntryDate(diary?.entryDates ?: listOf())
        _totals.value = getTotalsForCurrentDate()

        // The empty state shows only when the day has no meals, no drinks and no feedback; any one
        // of them hides it.
        if ((meals.value?.count() ?: 0) > 0 || ((drinks.value?.hasDrinks) ?: false) || feedback.value != null) {
            displayEmpty.value = View.GONE
        } else {
            displayEmpty.value = View.VISIBLE
        }
    }

    /**
     * This always goes to the network, even for a date inside the cached week.
     */
    fun reloadSelectedDate() {
        fetchFoodDiary()
    }

    //----------------------------------------------------------------------------------------------
    // API
    //----------------------------------------------------------------------------------------------

    private fun fetchFoodDiary() {

        // The range is set before the request is sent, so an update for another day of the same
        // week during the request reads the cache; the failure paths clear it again.
        val date = selectedDate.value
        if (date != null) {
            createDateRange(date)
        }

        // With no selected date there is nothing to request, so the error callback runs instead.
        val currentDate = selectedDate.value?.serverDate()
        if (currentDate == null) {
            displayLoadingError()
            return
        }

        // identifiers supplies the trainer and client ids used in the request.
        val identifiers = UserPreferences().identifiers

        loading.value = View.VISIBLE
        if (identifiers == null) {
            return
        }

        // Requests the diary for the selected date in server format, passing the "fd" argument as
        // it stands.
        api.getFoodDiary(identifiers.trainer, identifiers.client, selectedDate.value?.serverDate()!!, "fd").enqueue(object : Callback<FoodDiaryPayload> {

            // Retrofit on Android calls these callbacks on the main thread by default, which
            // setting LiveData.value requires.
            override fun onResponse(call: Call<FoodDiaryPayload>, response: Response<FoodDiaryPayload>) {
                if (response.isSuccessful) {

                    val payload = response.body()
                    if (payload != null) {
                        // A successful response with no body keeps the previous cache, and the
                        // screen is then refilled from it.
                        diary = FoodDiary(payload)
                        mfp = payload.mfp_data
                    }

                    setMeals(getMealsForCurrentDate())
                    setDrinks(getDrinksForCurrentDate())
                    setFeedback(getFeedbackForCurrentDate())
                    setEntryDate(diary?.entryDates ?: listOf())

                    // Comments come only from the fetched diary's notification data and are not
                    // filtered by date here.
                    setComments(diary?.notifications_data?.notification_activity_feedback ?: listOf())

                    _totals.value = getTotalsForCurrentDate()

                    if ((meals.value?.count() ?: 0) > 0 || ((drinks.value?.hasDrinks) ?: false) || feedback.value != null) {
                        displayEmpty.value = View.GONE
                    } else {
                        displayEmpty.value = View.VISIBLE
                    }

                    loading.value = View.GONE

                } else {
                    // Clearing the range makes the next date selection fetch again rather than
                    // read a cache that may not cover it.
                    diaryDateRange = null
                    loading.value = View.GONE
                    displayLoadingError()
                }
            }

            override fun onFailure(call: Call<FoodDiaryPayload>, t: Throwable) {
                diaryDateRange = null
                loading.value = View.GONE
                displayLoadingError()
            }
        })
    }

    /**
     * Works out the cached week from the selected date in the device's time zone.
     * with(DayOfWeek.MONDAY) and with(DayOfWeek.SUNDAY) move within the Monday-based week, so a
     * Wednesday gives the Monday two days before and the Sunday four days after.
     */
    private fun createDateRange(date: Date) {
        val targetDate = Instant.ofEpochMilli(date.time).atZone(
                ZoneId.systemDefault()).toLocalDate()

        val startOfWeek = targetDate.with(DayOfWeek.MONDAY)
        val endOfWeek = targetDate.with(DayOfWeek.SUNDAY)

        // java.sql.Date.valueOf reads the ISO text of each LocalDate and gives midnight of that
        // day in the default time zone, so both bounds sit at the start of their day.
        val startDate: Date = java.sql.Date.valueOf(startOfWeek.toString())
        val endDate: Date = java.sql.Date.valueOf(endOfWeek.toString())

        diaryDateRange=startDate.rangeTo(endDate)
    }

    /**
     * Sends the current drink object for the trainer and client from UserPreferences; it returns
     * without calling complete when there are no drinks or no selected date.
     */
    fun saveDrinks(complete: (result: Result<Boolean>) -> Unit) {
        val drinks = _drinks.value ?: return
        val date = selectedDate.value?.serverDate() ?: return
        val identifiers = UserPreferences().identifiers

        saving.value = View.VISIBLE
        if (identifiers == null) {
            return
        }

        api.saveFoodDiaryDrinks(identifiers.trainer, identifiers.client, drinks).enqueue(object: Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    saving.value = View.GONE
                    // On success the empty state is hidden if the day now has content; otherwise
                    // it is left as it was.
                    if ((meals.value?.count() ?: 0) > 0 || (this@FoodDiaryViewModel.drinks.value?.hasDrinks ?: false) || feedback.value != null) {
                        displayEmpty.value = View.GONE
                    }
                    // complete reports the outcome: success here, the response message for an
                    // unsuccessful status, or the thrown error on failure.
                    complete(Result.success(true))
                } else {
                    saving.value = View.GONE
                    complete(Result.failure(Exception(response.message())))
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                saving.value = View.GONE
                complete(Result.failure(t))
            }
        })
    }

    /**
     * Changes the LiveData's own object in place, then passes it to setDrinks to refresh the flags
     * and notify observers; nothing reaches the server until saveDrinks.
     */
    fun increaseDrink(type: FoodDiaryDrinkType) {
        val drinks = _drinks.value ?: return

        when (type) {
            FoodDiaryDrinkType.water -> {
                drinks.water += 1
            }
            FoodDiaryDrinkType.coffee -> {
                drinks.coffee += 1
            }
            FoodDiaryDrinkType.tea -> {
                drinks.tea += 1
            }
            FoodDiaryDrinkType.juice -> {
                drinks.juice += 1
            }
            FoodDiaryDrinkType.milk -> {
                drinks.milk += 1
            }
            FoodDiaryDrinkType.alcohol -> {
                drinks.alcohol += 1
            }
            FoodDiaryDrinkType.fizzy -> {
                drinks.fizzy += 1
            }
            FoodDiaryDrinkType.cordial -> {
                drinks.cordial += 1
            }
        }

        this.setDrinks(drinks)
    }

    /**
     * Each count stops at zero, so decreasing a drink already at 0 leaves it at 0.
     */
    fun decreaseDrink(type: FoodDiaryDrinkType) {
        val drinks = _drinks.value ?: return

        when (type) {
            FoodDiaryDrinkType.water -> {
                if (drinks.water > 0) {
                    drinks.water -= 1
                }
            }
            FoodDiaryDrinkType.coffee -> {
                if (drinks.coffee > 0) {
                    drinks.coffee -= 1
                }
            }
            FoodDiaryDrinkType.tea -> {
                if (drinks.tea > 0) {
                    drinks.tea -= 1
                }
            }
            FoodDiaryDrinkType.juice -> {
                if (drinks.juice > 0) {
                    drinks.juice -= 1
                }
            }
            FoodDiaryDrinkType.milk -> {
                if (drinks.milk > 0) {
                    drinks.milk -= 1
                }
            }
            FoodDiaryDrinkType.alcohol -> {
                if (drinks.alcohol > 0) {
                    drinks.alcohol -= 1
                }
            }
            FoodDiaryDrinkType.fizzy -> {
                if (drinks.fizzy > 0) {
                    drinks.fizzy -= 1
                }
            }
            FoodDiaryDrinkType.cordial -> {
                if (drinks.cordial > 0) {
                    drinks.cordial -= 1
                }
            }
        }

        // This is the same instance as before, so observers see the new counts through the
        // assignment in setDrinks.
        this.setDrinks(drinks)
    }
}
