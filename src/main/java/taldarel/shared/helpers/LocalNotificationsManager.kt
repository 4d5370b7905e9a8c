package taldarel.shared.helpers

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.taldarel.ptd.R
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.AlertTime
import taldarel.model.Schedule
import taldarel.model.ScheduleEvent
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * Reminds the client of the schedule's events with local notifications. fetchSchedule loads the
 * coming week's events and sets an alarm for each one still ahead and not yet checked in, the
 * chosen alert time (UserPreferences.scheduleEventTime, an AlertTime) before it; the alarms set
 * by the last fetch are cleared first, and with reminders turned off (UserPreferences
 * .scheduleEvents), or no client to show, none are set. An alarm goes off in Receiver, which
 * posts the notification on the channel made here.
 */
class LocalNotificationsManager(private val context: Context) {

    private val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /** The ids of the events that have an alarm. */
    private val scheduled = context.getSharedPreferences(STORE, Context.MODE_PRIVATE)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL, context.getString(R.string.notification_channel_schedule), NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    fun fetchSchedule() {
        val prefs = UserPreferences()
        val ids = prefs.getIdentifiers()
        if (ids == null || !prefs.scheduleEvents) {
            schedule(emptyList())
            return
        }
        val start = Date()
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }.time
        NetworkProvider.ptdApi().getSchedule(ids.trainer, ids.client, serverDate(start), serverDate(end))
            .enqueue(object : Callback<Schedule> {
                override fun onResponse(call: Call<Schedule>, response: Response<Schedule>) {
                    val schedule = response.body()
                    if (response.isSuccessful && schedule != null) schedule(schedule.events)
                }

                // The alarms already set stay until the schedule can be had.
                override fun onFailure(call: Call<Schedule>, t: Throwable) {}
            })
    }

    private fun schedule(events: List<ScheduleEvent>) {
        scheduled.getStringSet(KEY_EVENTS, null).orEmpty().forEach { alarms.cancel(alert(it.toInt(), null)) }
        val before = AlertTime.alertTimeForId(UserPreferences().scheduleEventTime).minutes * 60_000L
        val now = System.currentTimeMillis()
        val set = events.filter { it.checked_in_as == null }.mapNotNull { event ->
            val at = (strServerDateTime(event.date) ?: return@mapNotNull null).time - before
            if (at <= now) return@mapNotNull null
            alarms.set(AlarmManager.RTC_WAKEUP, at, alert(event.id, event))
            event.id.toString()
        }
        scheduled.edit().putStringSet(KEY_EVENTS, set.toSet()).apply()
    }

    /** The alarm of one event; alarms of the same event id are the same alarm. */
    private fun alert(id: Int, event: ScheduleEvent?): PendingIntent {
        val intent = Intent(context, Receiver::class.java).putExtra(EXTRA_ID, id)
        event?.let {
            intent.putExtra(EXTRA_TITLE, it.title)
            intent.putExtra(EXTRA_TEXT, strServerDateTime(it.date)?.let { date -> longDateTime(date) })
        }
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /** Posts an event's reminder; a tap on it opens the app. */
    class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val notification = NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.icon_event)
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(intent.getStringExtra(EXTRA_TEXT))
                .setContentIntent(open?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
                .setAutoCancel(true)
                .build()
            NotificationManagerCompat.from(context).notify(intent.getIntExtra(EXTRA_ID, 0), notification)
        }
    }

    companion object {
        private const val CHANNEL = "schedule"
        private const val STORE = "local_notifications"
        private const val KEY_EVENTS = "events"
        private const val EXTRA_ID = "id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_TEXT = "text"
    }
}
