package taldarel.application.dashboard

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taldarel.ptd.R
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.AdminForm
import taldarel.model.Assessment
import taldarel.model.CheckInState
import taldarel.model.Dashboard
import taldarel.model.DashboardProgress
import taldarel.model.MessengerChannelContainer
import taldarel.model.ScheduleEvent
import taldarel.model.User
import taldarel.model.Workout
import taldarel.networking.NetworkProvider
import taldarel.shared.helpers.serverDateTime
import taldarel.store.UserPreferences

/**
 * Behind the client's dashboard: today's schedule events and the week's progress cards of the
 * selected trainer's client (the signed-in client, or the client a trainer is viewing as), and
 * the unread message count. Check-ins and moves go to the server, and the dashboard is loaded
 * again with the saved state. Opening an event's workout, assessment or form, the messenger, the
 * profile, the trainer's profile, the guides and the client switch go to the callbacks its
 * coordinator passes in.
 */
class DashboardViewModel(
    application: Application,
    private val showConversation: () -> Unit,
    private val showProfile: () -> Unit,
    private val showTrainerProfile: (String) -> Unit,
    private val showGuidesMenu: () -> Unit,
    private val showAssessment: (Assessment) -> Unit,
    private val showForm: (AdminForm) -> Unit,
    private val showWorkout: (Workout, ScheduleEvent) -> Unit,
    private val trainerViewingAsClient: () -> User?,
    private val showClientSelect: () -> Unit,
    private val exitTrainerViewingAsClient: () -> Unit
) : AndroidViewModel(application) {

    val loading = MutableLiveData(View.GONE)
    /** Today's events and how many of them are complete, e.g. "1 of 4 complete"; empty for none. */
    val progress = MutableLiveData("")
    val events = MutableLiveData<List<ScheduleEvent>>()
    val canMoveEvents = MutableLiveData(false)
    val widgets = MutableLiveData<List<DashboardProgress>>()
    val displaySchedule = MutableLiveData(View.GONE)
    val displayEmpty = MutableLiveData(View.GONE)
    val displayWidgets = MutableLiveData(View.GONE)
    val unreadMessageCount = MutableLiveData(0)

    /** Set when a trainer has just switched to a client; the dashboard shows who it is once. */
    var displayClientSwitchInterlude = false

    /** Set by the screen; runs when the dashboard fails to load. */
    var displayLoadingError: () -> Unit = {}

    private var trainerBio: String? = null

    /** The client a trainer is viewing the app as; null for a client. */
    val viewingAsClient: User?
        get() = trainerViewingAsClient()

    fun reload() {
        val ids = UserPreferences().getIdentifiers() ?: return
        loading.value = View.VISIBLE
        NetworkProvider.ptdApi().getDashboard(ids.trainer, ids.client).enqueue(object : Callback<Dashboard> {
            override fun onResponse(call: Call<Dashboard>, response: Response<Dashboard>) {
                loading.value = View.GONE
                val dashboard = response.body()
                if (response.isSuccessful && dashboard != null) {
                    trainerBio = dashboard.trainer_bio
                    canMoveEvents.value = dashboard.can_move_events
                    widgets.value = dashboard.widgets
                    displayWidgets.value = if (dashboard.widgets.isEmpty()) View.GONE else View.VISIBLE
                    publish(dashboard.events)
                } else {
                    displayLoadingError()
                }
            }

            override fun onFailure(call: Call<Dashboard>, t: Throwable) {
                loading.value = View.GONE
                displayLoadingError()
            }
        })
        fetchUnreadMsgCount()
    }

    private fun fetchUnreadMsgCount() {
        NetworkProvider.ptdApi().getMessengerChannels().enqueue(object : Callback<MessengerChannelContainer> {
            override fun onResponse(call: Call<MessengerChannelContainer>, response: Response<MessengerChannelContainer>) {
                if (response.isSuccessful) {
                    unreadMessageCount.value = response.body()?.channels.orEmpty().sumOf { it.unread_message_keys.size }
                }
            }

            override fun onFailure(call: Call<MessengerChannelContainer>, t: Throwable) {}
        })
    }

    /**
     * With toggle, a completed event becomes missed and any other becomes complete; without it,
     * the state already set on the event is sent. The list shows the new state at once, and the
     * dashboard is loaded again when the server answers.
     */
    fun checkin(event: ScheduleEvent, toggle: Boolean = true) {
        val ids = UserPreferences().getIdentifiers() ?: return
        if (toggle) {
            event.checked_in_as = if (event.isComplete) CheckInState.Missed.type else CheckInState.Yes.type
        }
        publish(events.value.orEmpty())
        NetworkProvider.ptdApi().scheduleEventCheckin(ids.trainer, ids.client, event.id, event.checked_in_as.orEmpty())
            .enqueue(object : Callback<ScheduleEvent> {
                override fun onResponse(call: Call<ScheduleEvent>, response: Response<ScheduleEvent>) = reload()

                override fun onFailure(call: Call<ScheduleEvent>, t: Throwable) = reload()
            })
    }

    fun move(event: ScheduleEvent, date: Date, complete: (Result<Boolean>) -> Unit) {
        val ids = UserPreferences().getIdentifiers() ?: return
        NetworkProvider.ptdApi().moveScheduleEvent(ids.trainer, ids.client, event.id, serverDateTime(date))
            .enqueue(object : Callback<ScheduleEvent> {
                override fun onResponse(call: Call<ScheduleEvent>, response: Response<ScheduleEvent>) {
                    if (response.isSuccessful) {
                        reload()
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

    fun didSelectConversation() = showConversation()

    fun didSelectProfile() = showProfile()

    fun didSelectTrainerProfile() = showTrainerProfile(trainerBio.orEmpty())

    fun didSelectGuides() = showGuidesMenu()

    fun didSelectAssessment(assessment: Assessment) = showAssessment(assessment)

    fun didSelectForm(form: AdminForm) = showForm(form)

    fun didSelectWorkout(workout: Workout, event: ScheduleEvent) = showWorkout(workout, event)

    fun didSelectClientSelect() = showClientSelect()

    fun didSelectExitViewingAsClient() = exitTrainerViewingAsClient()

    private fun publish(list: List<ScheduleEvent>) {
        val sorted = list.sortedBy { it.date }
        events.value = sorted
        displaySchedule.value = if (sorted.isEmpty()) View.GONE else View.VISIBLE
        displayEmpty.value = if (sorted.isEmpty()) View.VISIBLE else View.GONE
        progress.value = if (sorted.isEmpty()) "" else
            getApplication<Application>().getString(R.string.dashboard_progress, sorted.count { it.isComplete }, sorted.size)
    }
}
