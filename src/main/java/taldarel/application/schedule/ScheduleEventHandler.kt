/*
 * Each of the four public methods hands its own request builder to the one generic fetch, so all
 * follow the same path: read the stored trainer and client ids, enqueue the call, and route the
 * answer to success or failure. The loading callbacks are properties that the caller sets before
 * any fetch. If no ids are stored, failure runs at once and neither loading callback runs.
 */
package taldarel.application.schedule

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.AdminForm
import taldarel.model.Assessment
import taldarel.model.ResultTracking
import taldarel.model.ScheduleEvent
import taldarel.model.Workout
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * Loads what a schedule event links to (its workout, assessment, form or results tracker) from
 * the server and hands it to success; failure runs when it can't be had. displayLoading runs
 * before each request and hideLoading when it ends.
 */
class ScheduleEventHandler {

    var displayLoading: () -> Unit = {}
    var hideLoading: () -> Unit = {}

    fun workout(event: ScheduleEvent, success: (Workout) -> Unit, failure: () -> Unit) =
        fetch(success, failure) { trainer, client -> NetworkProvider.ptdApi().getScheduleEventWorkout(trainer, client, event.id) }

    fun assessment(event: ScheduleEvent, success: (Assessment) -> Unit, failure: () -> Unit) =
        fetch(success, failure) { trainer, client -> NetworkProvider.ptdApi().getScheduleEventAssessment(trainer, client, event.id) }

    fun form(event: ScheduleEvent, success: (AdminForm) -> Unit, failure: () -> Unit) =
        fetch(success, failure) { trainer, client -> NetworkProvider.ptdApi().getScheduleEventForm(trainer, client, event.id) }

    fun resultTracking(event: ScheduleEvent, success: (ResultTracking) -> Unit, failure: () -> Unit) =
        fetch(success, failure) { trainer, client -> NetworkProvider.ptdApi().getScheduleEventResultTracking(trainer, client, event.id) }

    /**
     * request gets the trainer id, then the client id, and builds the call; T is the body type
     * handed to success.
     */
    private fun <T> fetch(success: (T) -> Unit, failure: () -> Unit, request: (Int, Int) -> Call<T>) {
        val ids = UserPreferences().getIdentifiers() ?: return failure()
        displayLoading()
        request(ids.trainer, ids.client).enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // hideLoading runs first, so success or failure sees the loading state already
                // hidden.
                hideLoading()
                val item = response.body()
                // A successful status with no body still counts as failure, because success needs
                // a non-null item.
                if (response.isSuccessful && item != null) success(item) else failure()
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                hideLoading()
                failure()
            }
        })
    }
}
