// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Dashboard and trainer dashboard. A client's dashboard is computed from the schedule's events
 * (ScheduleSettingsArea): today's events, and a progress card for each kind of event this week
 * (Monday to Sunday) that counts the events checked in as done (complete), those checked in
 * otherwise or past without a check-in (missed), and the rest (upcoming). The trainers' bios come
 * from stubs/server/data/dashboard.json. A trainer gets one-time tokens for the admin website, a
 * page of this server that takes each token once.
 */
class DashboardArea(server: StubServer) : Area(server) {

    private val seed by lazy { server.data("dashboard") }
    private val dateTime get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private val day get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /** Admin tokens not used yet, with the account each was given to. */
    val adminTokens = mutableMapOf<String, Int>()

    /** The progress cards, in this order, by event type. */
    private val cards = linkedMapOf(
        "program" to "Workouts",
        "habit" to "Habits",
        "assessment" to "Assessments",
        "form" to "Forms",
        "update_progress" to "Progress updates",
        "coaching" to "Coaching",
        "nutrition" to "Nutrition"
    )

    override fun register() {
        server.route("GET", "trainers/{trainer}/clients/{client}/dashboard") { request ->
            server.auth.forClient(request) { trainer, client ->
                val schedule = server.areas.filterIsInstance<ScheduleSettingsArea>().first()
                val events = synchronized(schedule.events) { schedule.events.filter { it.trainer == trainer && it.client == client } }
                val now = dateTime.format(Date())
                val monday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) + 5) % 7)) }
                val weekStart = day.format(monday.time)
                val weekEnd = day.format(monday.apply { add(Calendar.DAY_OF_MONTH, 6) }.time)
                val week = events.filter { it.date.take(10) in weekStart..weekEnd }
                val widgets = cards.mapNotNull { (type, title) ->
                    val ofType = week.filter { it.seed.get("type").asString == type }
                    if (ofType.isEmpty()) return@mapNotNull null
                    mapOf(
                        "title" to title,
                        "complete" to ofType.count { it.checkedInAs == "yes" },
                        "missed" to ofType.count { it.checkedInAs == "no" || it.checkedInAs == "missed" || (it.checkedInAs == null && it.date < now) },
                        "upcoming" to ofType.count { it.checkedInAs == null && it.date >= now }
                    )
                }
                Reply.json(server, mapOf(
                    "can_move_events" to schedule.mayMove(request.account!!, client),
                    "events" to events.filter { it.date.take(10) == now.take(10) }.sortedBy { it.date }.map { schedule.json(it) },
                    "widgets" to widgets,
                    "trainer_bio" to seed.getAsJsonObject("trainer_bios").get(trainer.toString())?.asString
                ))
            }
        }
        server.route("GET", "user/admin-token") { request ->
            val account = request.account!!
            if (account.user_type != "trainer") return@route Reply.status(403)
            val token = UUID.randomUUID().toString()
            synchronized(adminTokens) { adminTokens[token] = account.id }
            Reply.json(server, mapOf("token" to token))
        }
        server.route("GET", "admin", authenticated = false) { request ->
            val id = synchronized(adminTokens) { request.query["token"]?.let { adminTokens.remove(it) } }
            val account = id?.let { server.auth.account(it) }
            if (account == null) {
                Reply(401, "<html><body><h1>Admin</h1><p>Please sign in.</p></body></html>".toByteArray(), "text/html")
            } else {
                Reply(200, "<html><body><h1>Admin</h1><p>Signed in as ${account.fullname}.</p></body></html>".toByteArray(), "text/html")
            }
        }
    }
}
