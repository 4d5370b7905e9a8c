/*
 * Holds one habit's scheduled events and exposes them as LiveData. It exposes the events inside a
 * chosen date range, the Yes, No and Missed counts for that range, and the Yes percentage.
 * allEvents keeps the full list. Every change to it, or to either date bound, reruns
 * getFilteredEvents and updateProgress, so the derived values stay in step. postCheckin sends a
 * check-in to the server and, on success, applies it to the local list through update.
 */
package taldarel.application.tracking.habits.detail

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Calendar
import java.util.Date

import taldarel.model.CheckInState
import taldarel.model.Habit
import taldarel.model.HabitEvent
import taldarel.model.HabitPostResult
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.chartDate
import taldarel.shared.helpers.strServerDateTime
import taldarel.store.UserPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HabitDetailViewModel(habit: Habit) : ViewModel() {
    var habit: Habit
    private val api: PtdAPI = NetworkProvider.ptdApi()
    var saving = MutableLiveData<Int>()
    var displayEmpty = MutableLiveData<Int>()
    private val allEvents: MutableLiveData<List<HabitEvent>> = MutableLiveData()
    var events: MutableLiveData<List<HabitEvent>> = MutableLiveData()
    var startDate: MutableLiveData<String> = MutableLiveData()
    /**
     * _startDate and _endDate are the bounds used for filtering; startDate and endDate carry their
     * display text.
     */
    var _startDate: Date = Date()
    var endDate: MutableLiveData<String> = MutableLiveData()
    var _endDate: Date = Date()

    var yes: MutableLiveData<String> = MutableLiveData()
    var no: MutableLiveData<String> = MutableLiveData()
    var missed: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()

    init {
        this.habit = habit
        saving.setValue(View.GONE)
        displayEmpty.setValue(View.GONE)

        // Runs before the dates are set, so both bounds are still the construction time.
        // setStartDate and setEndDate then refilter events and recompute the counts and progress.
        updateEvents(habit.scheduled_events)
        // The default range is the last seven days: 7 * 24 * 3600 * 1000 is 604,800,000 ms, which
        // still fits in an Int.
        setStartDate(Date(System.currentTimeMillis() - 7 * 24 * 3600 * 1000))
        setEndDate(Date())
    }

    fun getAllEvents() = allEvents
    private fun updateEvents(events: List<HabitEvent>) {
        allEvents.value = events
        this.events.value = getFilteredEvents()
        // This tests the full list, so the empty state shows only when the habit has no events at
        // all, not when the range holds none.
        displayEmpty.value = if (events.isEmpty()) View.VISIBLE else View.GONE
        updateProgress()
    }

    fun setStartDate(date: Date) {
        this._startDate = date
        this.startDate.value = date.chartDate()
        this.events.value = getFilteredEvents()
        updateProgress()
    }

    fun setEndDate(date: Date) {
        this._endDate = date
        this.endDate.value = date.chartDate()
        this.events.value = getFilteredEvents()
        updateProgress()
    }

    fun get_yes(): Int {
        return getFilteredEvents().filter { it.checkedIn == CheckInState.Yes }.count()
    }
    fun get_no(): Int {
        return getFilteredEvents().filter { it.checkedIn == CheckInState.No }.count()
    }
    fun get_missed(): Int {
        return getFilteredEvents().filter { it.checkedIn == CheckInState.Missed }.count()
    }
    fun getTotal() = (get_yes() + get_no() + get_missed()).toFloat()

    fun update(event: Int, checkin: String) {
        val events = allEvents.value?: listOf()

        // map is used only for its side effect: each event with a matching id gets checked_in_as
        // set in place, and the same list is passed on.
        events.map { if (it.id == event) it.checked_in_as = checkin }

        updateEvents(events)
    }

    fun postCheckin(event: Int, state: String, complete: (Result<Boolean>) -> Unit) {
        val ids = UserPreferences().identifiers
        // Without stored identifiers, nothing is sent, saving stays GONE and complete is not
        // called.
        if (ids != null) saving.value = View.VISIBLE
        ids?.let {
            api.habitCheckIn(it.trainer, it.client, event.toString(), state)
                .enqueue(object: Callback<HabitPostResult> {
                    override fun onResponse(
                        call: Call<HabitPostResult>,
                        response: Response<HabitPostResult>
                    ) {
                        // Retrofit on Android runs these callbacks on the main thread, which
                        // setValue needs. On success only the local update runs; complete is
                        // called only on failure.
                        if (response.isSuccessful()) {
                            saving.value = View.GONE
                            update(event, state)
                        } else {
                            saving.value = View.GONE
                            complete(Result.failure(Exception(response.message())))
                        }
                    }

                    override fun onFailure(call: Call<HabitPostResult>, t: Throwable) {
                        saving.value = View.GONE
                        complete(Result.failure(t))
                    }
                })
        }
    }

    private fun updateProgress() {
        yes.value = get_yes().toString()
        no.value = get_no().toString()
        missed.value = get_missed().toString()

        // getTotal is a Float, so this is not integer division. With no events in range it
        // computes 0/0f, which is NaN and is shown as 0%. For example, 3 Yes, 1 No and 0 Missed
        // give 0.75, shown as 75%.
        val p = (get_yes() / getTotal())

        if (p.isNaN())
            progress.value = "0%"
        else
            progress.value = String.format("%.0f%%", (p) * 100)
    }

    private fun getFilteredEvents(): List<HabitEvent> {
        // An event is kept when its date lies strictly between the bounds or falls on the same
        // calendar day as either bound. Events whose date gives null from strServerDateTime are
        // dropped. For example, with the end bound at noon today, an event at 18:00 today is still
        // kept.
        return allEvents.value?.filter {
            val date = it.date.strServerDateTime()
            date?.let {
                (it.after(_startDate) && it.before(_endDate))
                        || isSameDay(it, _endDate)
                        || isSameDay(it, _startDate)
            }?: false
        }?: listOf()
    }

    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = date1

        val calendar2 = Calendar.getInstance()
        calendar2.time = date2

        // This compares year and day of year in the default time zone, so any two times on the
        // same local day match.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR))
    }
}
