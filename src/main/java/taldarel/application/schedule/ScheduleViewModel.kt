/*
 * Behind the schedule screen and its day and week pages. It loads the events of the week (Monday
 * to Sunday) that holds the selected date, and gives the day page that date's events and the week
 * page the week's events grouped by day. Check-ins, moves and deletes go to the server and then
 * show in both lists; opening an event's workout, assessment, form or attachment goes to the
 * callbacks its coordinator passes in.
 */
package taldarel.application.schedule

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.AdminForm
import taldarel.model.Assessment
import taldarel.model.Attachment
import taldarel.model.CheckInState
import taldarel.model.Schedule
import taldarel.model.ScheduleEvent
import taldarel.model.Workout
import taldarel.networking.NetworkProvider
import taldarel.shared.helpers.longDayNameDate
import taldarel.shared.helpers.serverDate
import taldarel.shared.helpers.serverDateTime
import taldarel.shared.helpers.shortDate
import taldarel.store.UserPreferences

/**
 * One day of the week page: the day and its events in time order.
 */
data class ScheduleDay(val date: Date, val events: List<ScheduleEvent>)

class ScheduleViewModel(
    private val showWorkout: (Workout, ScheduleEvent) -> Unit,
    private val showAssessment: (Assessment) -> Unit,
    private val showForm: (AdminForm) -> Unit,
    private val showAttachment: (Attachment) -> Unit,
    private val showAddEvent: () -> Unit = {}
) : ViewModel() {

    private val api = NetworkProvider.ptdApi()

    val loading = MutableLiveData(View.VISIBLE)
    private val _selectedDate = MutableLiveData<Date>()
    val selectedDate: LiveData<Date> = _selectedDate
    /** The selected day, for example "Monday, 5 February 2024". */
    val currentDate = MutableLiveData<String>()
    /** The selected week, for example "5 Feb 2024 – 11 Feb 2024". */
    val currentWeek = MutableLiveData<String>()
    val dayEvents = MutableLiveData<List<ScheduleEvent>>()
    val weekEvents = MutableLiveData<List<ScheduleDay>>()
    val canMoveEvents = MutableLiveData<Boolean>()

    /** Set by the screen; runs when the schedule fails to load. */
    var displayLoadingError: () -> Unit = {}

    private var events: List<ScheduleEvent> = emptyList()
    /** The Monday of the week whose events were last asked for. */
    private var week: Date? = null

    fun setCurrentDate(date: Date) {
        _selectedDate.value = date
        val start = weekStart(date)
        currentDate.value = longDayNameDate(date)
        currentWeek.value = "${start.shortDate} – ${addDays(start, 6).shortDate}"
        if (start != week) reload() else publish()
    }

    fun reload() {
        val ids = UserPreferences().getIdentifiers() ?: return
        val start = weekStart(selectedDate.value ?: Date())
        week = start
        loading.value = View.VISIBLE
        api.getSchedule(ids.trainer, ids.client, serverDate(start), serverDate(addDays(start, 6)))
            .enqueue(object : Callback<Schedule> {
                override fun onResponse(call: Call<Schedule>, response: Response<Schedule>) {
                    // An answer for a week that is no longer selected is dropped.
                    if (start != week) return
                    loading.value = View.GONE
                    val schedule = response.body()
                    if (response.isSuccessful && schedule != null) {
                        events = schedule.events
                        canMoveEvents.value = schedule.can_move_events
                        publish()
                    } else {
                        displayLoadingError()
                    }
                }

                override fun onFailure(call: Call<Schedule>, t: Throwable) {
                    if (start != week) return
                    loading.value = View.GONE
                    displayLoadingError()
                }
            })
    }

    /**
     * With toggle, a completed event becomes missed and any other becomes complete; without it,
     * the state already set on the event is sent. The lists show the new state at once; if the
     * server refuses it, the schedule is loaded again.
     */
    fun checkin(event: ScheduleEvent, toggle: Boolean = true) {
        val ids = UserPreferences().getIdentifiers() ?: return
        if (toggle) {
            event.checked_in_as = if (event.isComplete) CheckInState.Missed.type else CheckInState.Yes.type
        }
        publish()
        api.scheduleEventCheckin(ids.trainer, ids.client, event.id, event.checked_in_as.orEmpty())
            .enqueue(object : Callback<ScheduleEvent> {
                override fun onResponse(call: Call<ScheduleEvent>, response: Response<ScheduleEvent>) {
                    val saved = response.body()
                    if (response.isSuccessful && saved != null) {
                        event.checked_in_as = saved.checked_in_as
                        publish()
                    } else {
                        reload()
                    }
                }

                override fun onFailure(call: Call<ScheduleEvent>, t: Throwable) {
                    reload()
                }
            })
    }

    fun move(event: ScheduleEvent, date: Date, complete: (Result<Boolean>) -> Unit) {
        val ids = UserPreferences().getIdentifiers() ?: return
        api.moveScheduleEvent(ids.trainer, ids.client, event.id, serverDateTime(date))
            .enqueue(object : Callback<ScheduleEvent> {
                override fun onResponse(call: Call<ScheduleEvent>, response: Response<ScheduleEvent>) {
                    val saved = response.body()
                    if (response.isSuccessful && saved != null) {
                        event.date = saved.date
                        publish()
                        complete(Result.success(true))
                    } else {
                        complete(Result.failure(Exception(response.code().toString())))
                    }
                }

                override fun onFailure(call: Call<ScheduleEvent>, t: Throwable) {
                    complete(Result.failure(t))
                }
            })
    }

    fun delete(event: ScheduleEvent, complete: (Result<Boolean>) -> Unit) {
        val ids = UserPreferences().getIdentifiers() ?: return
        api.deleteScheduleEvent(ids.trainer, ids.client, event.id)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        events = events.filter { it.id != event.id }
                        publish()
                        complete(Result.success(true))
                    } else {
                        complete(Result.failure(Exception(response.code().toString())))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    complete(Result.failure(t))
                }
            })
    }

    fun didSelectAddEvent() = showAddEvent()

    fun didSelectWorkout(workout: Workout, event: ScheduleEvent) = showWorkout(workout, event)

    fun didSelectAssessment(assessment: Assessment) = showAssessment(assessment)

    fun didSelectForm(form: AdminForm) = showForm(form)

    fun didSelectAttachment(attachment: Attachment) = showAttachment(attachment)

    /**
     * Fills both lists from the held events: the selected day's, and each day of the selected
     * week that has any. An event moved out of the week drops out of both.
     */
    private fun publish() {
        val start = week ?: return
        val sorted = events.sortedBy { it.date }
        val days = (0..6).map { addDays(start, it) }
        dayEvents.value = sorted.filter { it.date.startsWith(serverDate(selectedDate.value ?: start)) }
        weekEvents.value = days.mapNotNull { day ->
            sorted.filter { it.date.startsWith(serverDate(day)) }.takeIf { it.isNotEmpty() }?.let { ScheduleDay(day, it) }
        }
    }

    private fun weekStart(date: Date): Date = Calendar.getInstance().run {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        // Monday is 2 and Sunday 1, so this counts the days back to Monday.
        add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) + 5) % 7))
        time
    }

    private fun addDays(date: Date, days: Int): Date = Calendar.getInstance().run {
        time = date
        add(Calendar.DAY_OF_MONTH, days)
        time
    }
}
