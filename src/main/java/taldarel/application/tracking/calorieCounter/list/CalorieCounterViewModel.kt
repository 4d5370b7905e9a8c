/*
 * Holds the calorie-counter screen state: it fetches a week of food-diary data for the selected
 * date and exposes per-day meals, feedback, totals and visibility flags as LiveData. Selecting a
 * date through setCurrentDate either reuses the cached diary, when the date falls inside the
 * cached Monday–Sunday range, or starts a network fetch. Each successful fetch replaces diary and
 * then calls update, which derives every per-day value from it. Navigation is delegated to the
 * callbacks passed into the constructor, and displayLoadingError must be assigned before any fetch
 * runs.
 */
package taldarel.application.tracking.calorieCounter.list

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Date
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import taldarel.model.CalorieCounter
import taldarel.model.CalorieCounterEntry
import taldarel.model.CalorieCounterPayload
import taldarel.model.FoodDiaryNotification
import taldarel.model.FoodDiaryTotals
import taldarel.model.MyFitnessPalMeals
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.longDayNameDate
import taldarel.shared.helpers.serverDate
import taldarel.shared.helpers.strServerDate
import taldarel.store.UserPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The function-typed parameters are hooks supplied by the host screen, so this class triggers
 * navigation without holding a reference to it.
 */
class CalorieCounterViewModel(
    application: Application,
    var didSelectDailySummary: () -> Unit,
    var didSelectMfp: () -> Unit,
    var didSelectAddMeal: (date: Date) -> Unit,
    var didSelectEditMeal: (date: Date, model: CalorieCounterEntry) -> Unit,
    var didSelectDishes: () -> Unit,
    var didSelectCustomFoods: () -> Unit,
    var displayOnboarding: () -> Unit,
    var displayBarcodeOnboarding: () -> Unit
) : AndroidViewModel(application) {

    private val api: PtdAPI = NetworkProvider.ptdApi()
    /**
     * Being lateinit, calling it before assignment throws, and fetchFoodDiary calls it on every
     * error path.
     */
    lateinit var displayLoadingError: () -> Unit

    /**
     * Last diary payload received; every per-day value in update is derived from it, so it must be
     * set before update runs.
     */
    var diary: CalorieCounter? = null
    /**
     * Week covered by diary; null forces the next date selection to refetch.
     */
    private var diaryDateRange: ClosedRange<Date>? = null


    /**
     * These Int holders carry View visibility constants (VISIBLE or GONE) rather than counts.
     */
    var loading = MutableLiveData<Int>()
    var saving = MutableLiveData<Int>()
    var displayEmpty = MutableLiveData<Int>()
    var displaySummaryBtn = MutableLiveData<Int>()

    var displayMfp = MutableLiveData<Int>()

    var trainerName = MutableLiveData<String>()
    var mfpCalsTotal = MutableLiveData<String>()

    var isTrainer = MutableLiveData<Int>()

    var totalCals = MutableLiveData<String>()
    var averageCals = MutableLiveData<String>()

    var hasFeedback = MutableLiveData<Int>()

    private val _currentDate = MutableLiveData<String>()
    val currentDate: LiveData<String> = _currentDate

    private val _selectedDate = MutableLiveData<Date>()
    val selectedDate: LiveData<Date> = _selectedDate

    /**
     * The selected date and its label are published before any refetch, because fetchFoodDiary and
     * update both read selectedDate.value.
     */
    fun setCurrentDate(date: Date) {
        _selectedDate.value = date
        _currentDate.value = longDayNameDate(date)

        if (diaryDateRange != null) {
            if (!diaryDateRange!!.contains(date)) {
                fetchFoodDiary()
            } else update(date)
        } else fetchFoodDiary()
    }

    private val _meals = MutableLiveData<List<CalorieCounterEntry>>()
    val meals: LiveData<List<CalorieCounterEntry>> = _meals

    private fun setMeals(meals: List<CalorieCounterEntry>) {
        _meals.value = meals
    }

    private val _feedback = MutableLiveData<CalorieCounterEntry>()
    val feedback: LiveData<CalorieCounterEntry> = _feedback

    private fun setFeedback(feedback: CalorieCounterEntry?) {
        _feedback.value = feedback
    }

    private val _comments = MutableLiveData<List<FoodDiaryNotification>>()
    val comments: LiveData<List<FoodDiaryNotification>> = _comments

    fun setComments(comments: List<FoodDiaryNotification>) {
        _comments.value = comments
    }

    private val _entryDates = MutableLiveData<List<Date>>()
    val entryDates: LiveData<List<Date>> = _entryDates

    private fun setEntryDate(dates: List<Date>) {
        _entryDates.value = dates
    }

    private val _myFitnessPal = MutableLiveData<MyFitnessPalMeals>()
    val myFitnessPal: LiveData<MyFitnessPalMeals> = _myFitnessPal

    /**
     * Shows the block and its calorie label only when the meals map is non-empty; null or empty
     * hides it and resets the label to "0 Cals".
     */
    fun setMFP(mfp: MyFitnessPalMeals?) {
        _myFitnessPal.value = mfp
        if (!mfp?.meals.isNullOrEmpty()) {
            displayMfp.value = View.VISIBLE
            mfpCalsTotal.value = "%s Cals".format(mfp!!.total.calories)
        } else {
            displayMfp.value = View.GONE
            mfpCalsTotal.value = "0 Cals"
        }
    }

    private val _totals = MutableLiveData<FoodDiaryTotals>()
    val totals: LiveData<FoodDiaryTotals> = _totals

    /**
     * Falls back to 0 when no totals exist for the day, for example when macros or calories were
     * missing.
     */
    private fun getTotalCalories(): Int = totals.value?.calories?.all_calories?.toInt() ?: 0

    /**
     * Counts distinct calendar days, so two entries on the same day count once; returns 1 instead
     * of 0 so that the average division never divides by zero.
     */
    private fun getDaysWithEntries(): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val dates = diary?.entryDatesCalorieCounter?.map { sdf.format(it) }?.distinct() ?: emptyList()
        return dates.count().takeIf { it != 0 } ?: 1
    }

    /**
     * Keys are server date strings, so both sides are normalised through serverDate before
     * comparison; returns null if no key matches or a key fails to parse.
     */
    fun getMfpForCurrentDate(): MyFitnessPalMeals? {
        val meals = diary?.mfp_data?.mfp_meals?.filter {
            val date = strServerDate(it.key)
            date?.let { d -> serverDate(d) } == selectedDate.value?.let { d -> serverDate(d) }
        }
        return meals?.values?.firstOrNull()
    }


    /**
     * Every visibility flag starts hidden until the first update decides what to show.
     */
    init {
        loading.value = View.GONE
        saving.value = View.GONE
        displayEmpty.value = View.GONE
        displaySummaryBtn.value = View.GONE
        hasFeedback.value = View.GONE
        displayMfp.value = View.GONE
    }

    private fun update(day: Date) {
        setMeals(
            diary?.diary?.filter {
                // A meal is listed only for the selected day, when it is not feedback and has at
                // least one food or dish item.
                it.date_string == selectedDate.value?.let { d -> serverDate(d) } &&
                        !it.is_feedback && (it.food_items.isNullOrEmpty() == false ||
                        it.dish_items.isNullOrEmpty() == false)
            } ?: emptyList()
        )

        setFeedback(diary?.diary?.filter { it.date_string == selectedDate.value?.let { d -> serverDate(d) } && it.is_feedback }?.firstOrNull())

        setEntryDate(diary?.entryDatesCalorieCounter ?: emptyList())

        if (diary?.using_mfp == true) setMFP(getMfpForCurrentDate())
        else setMFP(null)

        // Macro rows with a zero total are ignored, so a day with no logged macros yields no
        // totals.
        val macros =
                diary?.total_macros?.filter { it.date == serverDate(day) && it.total > 0 }?.firstOrNull()
        val calories = diary?.calories?.filter { it.date == serverDate(day) }?.firstOrNull()
        // Totals are published only when both macros and calories exist for the day; otherwise
        // observers receive null.
        _totals.value = if (macros != null && calories != null) {
            FoodDiaryTotals(
                    date = serverDate(day),
                    macros = macros,
                    calories = calories
            )
        } else null
        totalCals.value = "%s Cal".format(getTotalCalories())
        // Integer average over days with entries: calories of 1800 and 2200 on two distinct days
        // give "2000".
        averageCals.value = "%s".format((diary?.calories?.sumOf { it.all_calories?.toInt() ?: 0 } ?: 0) / getDaysWithEntries())

        // When only mfp meals exist, the empty view is hidden, but the summary button and feedback
        // flags keep their previous values.
        if (!meals.value.isNullOrEmpty()) {
            displayEmpty.value = View.GONE
            displaySummaryBtn.value = View.VISIBLE
            if (feedback.value == null) hasFeedback.value = View.GONE
            else hasFeedback.value = View.VISIBLE
        } else if (!myFitnessPal.value?.meals.isNullOrEmpty()) {
            displayEmpty.value = View.GONE
        } else {
            displayEmpty.value = View.VISIBLE
            displaySummaryBtn.value = View.GONE
            hasFeedback.value = View.GONE
        }
    }

    fun reloadSelectedDate() {
        fetchFoodDiary()
    }


    /**
     * The range is computed before the request so that selections in the same week skip
     * refetching; error paths clear it again.
     */
    private fun fetchFoodDiary() {
        if (selectedDate.value != null) {
            createDateRange(selectedDate.value!!)
        }

        if (selectedDate.value?.let { serverDate(it) } != null) {
            val model = UserPreferences().getIdentifiers()
            loading.value = View.VISIBLE
            // The request is sent only when stored identifiers exist.
            if (model != null) {
                api.getCalorieCounter(
                        model.trainer,
                        model.client,
                        selectedDate.value?.let { serverDate(it) }!!, "cc"
                ).enqueue(object : Callback<CalorieCounterPayload> {
                    override fun onResponse(
                            call: Call<CalorieCounterPayload>,
                            response: Response<CalorieCounterPayload>
                    ) {
                        if (response.isSuccessful) {
                            // A successful response with no body keeps the previous diary.
                            response.body()?.let { diary = CalorieCounter(it) }
                            setComments(diary?.notifications_data?.notification_activity_feedback ?: emptyList())
                            update(selectedDate.value!!)
                            if (diary?.using_mfp == true) {
                                setMFP(getMfpForCurrentDate())
                            }
                            loading.value = View.GONE
                        } else {
                            // Clearing the range makes the next setCurrentDate call retry the
                            // fetch instead of reading stale data.
                            diaryDateRange = null
                            loading.value = View.GONE
                            displayLoadingError()
                        }
                    }

                    override fun onFailure(call: Call<CalorieCounterPayload>, t: Throwable) {
                        diaryDateRange = null
                        loading.value = View.GONE
                        displayLoadingError()
                    }
                })
            }
        } else displayLoadingError()
    }

    // Range spanning the Monday to Sunday week that contains the given date
    private fun createDateRange(date: Date) {
        // Converts to a local date in the device time zone so that the week boundaries match the
        // user's calendar.
        val localDate = Instant.ofEpochMilli(date.time)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
        // ISO weeks start on Monday, so a Wednesday maps to the Monday two days earlier and the
        // Sunday four days later.
        val firstDayWeek = localDate.with(DayOfWeek.MONDAY)
        val lastDayWeek = localDate.with(DayOfWeek.SUNDAY)

        // Both bounds are built from ISO date strings, so each is midnight at the start of its
        // day.
        diaryDateRange =
                java.sql.Date.valueOf(firstDayWeek.toString())..java.sql.Date.valueOf(
                        lastDayWeek.toString()
                )
    }

}
