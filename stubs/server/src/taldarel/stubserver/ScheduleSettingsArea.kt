// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Schedule and settings. The schedule's events (stubs/server/data/schedule.json) are dated
 * relative to the day the server starts, so a week of them lies around today; each links by id
 * to an item (workout, assessment, form or results tracker) that its area holds. Settings keep
 * the ratings, rating prompts and feedback that users send, and profile images replace the
 * account's image.
 */
class ScheduleSettingsArea(server: StubServer) : Area(server) {

    class Event(val id: Int, val trainer: Int, val client: Int, var date: String, val seed: JsonObject) {
        var checkedInAs: String? = seed.get("checked_in_as")?.takeUnless { it.isJsonNull }?.asString
    }

    class Rating(val account: Int, val rating: Int, val storeReview: Boolean)
    class Feedback(val account: Int, val rating: Int, val feedback: String)

    private val seed by lazy { server.data("schedule") }
    private val dateTime get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { isLenient = false }
    private val day get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }

    val events: MutableList<Event> by lazy {
        seed.getAsJsonArray("events").mapIndexed { i, element ->
            val e = element.asJsonObject
            val date = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, e.get("day").asInt)
                val (hour, minute) = e.get("time").asString.split(":").map { it.toInt() }
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
            }.time
            Event(i + 1, e.get("trainer").asInt, e.get("client").asInt, dateTime.format(date), e)
        }.toMutableList()
    }
    val ratings = mutableListOf<Rating>()
    val ratingPrompts = mutableListOf<Int>()
    val feedback = mutableListOf<Feedback>()

    /** The event type that links to each kind of item, by the last segment of its path. */
    private val linkedTypes = mapOf(
        "workout" to "program",
        "assessment" to "assessment",
        "form" to "form",
        "result-tracking" to "update_progress"
    )

    override fun register() {
        server.route("GET", "trainers/{trainer}/clients/{client}/schedule") { request ->
            server.auth.forClient(request) { trainer, client ->
                val start = parseDay(request.query["start"])
                val end = parseDay(request.query["end"])
                val listed = synchronized(events) {
                    events.filter { it.trainer == trainer && it.client == client && it.date.take(10) in start..end }
                        .sortedBy { it.date }
                        .map { json(it) }
                }
                Reply.json(server, mapOf("can_move_events" to mayMove(request.account!!, client), "events" to listed))
            }
        }
        server.route("POST", "trainers/{trainer}/clients/{client}/schedule/{event}/checkin") { request ->
            withEvent(request) { event ->
                val state = request.field("state")
                if (state !in listOf("yes", "no", "missed")) throw BadRequest("unknown check-in state $state")
                event.checkedInAs = state
                Reply.json(server, json(event))
            }
        }
        server.route("POST", "trainers/{trainer}/clients/{client}/schedule/{event}/move") { request ->
            withEvent(request) { event ->
                if (!mayMove(request.account!!, event.client)) return@withEvent Reply.status(403)
                val date = request.field("date")
                try {
                    dateTime.parse(date)
                } catch (e: ParseException) {
                    throw BadRequest("not a date: $date")
                }
                event.date = date
                Reply.json(server, json(event))
            }
        }
        server.route("DELETE", "trainers/{trainer}/clients/{client}/schedule/{event}") { request ->
            withEvent(request) { event ->
                synchronized(events) { events.remove(event) }
                Reply.json(server, mapOf("deleted" to event.id))
            }
        }
        server.route("GET", "trainers/{trainer}/clients/{client}/schedule/{event}/{kind}") { request ->
            val type = linkedTypes[request.param("kind")] ?: return@route Reply.status(404)
            withEvent(request) { event ->
                val id = event.seed.getAsJsonObject("linked_item").get("id").asInt
                val linked = if (event.seed.get("type").asString != type) null else when (type) {
                    "program" -> fetch(request, "workouts/$id")
                    "update_progress" -> fetch(request, "results-tracking/$id")
                    "assessment" -> fetch(request, "assessments")?.asJsonArray?.firstOrNull { it.asJsonObject.get("id").asInt == id }
                    // The forms area names a form by its page's path.
                    else -> fetch(request, "forms")?.asJsonArray?.firstOrNull { it.asJsonObject.get("url").asString.endsWith("/forms/$id/page") }
                }
                if (linked == null) Reply.status(404) else Reply.json(server, linked)
            }
        }

        server.route("POST", "user/profile-image") { request ->
            val image = request.parts["user_image"] ?: throw BadRequest("no image")
            if (image.bytes.isEmpty()) throw BadRequest("empty image")
            val account = request.account!!
            account.profile_image = server.storeFile(image.bytes, image.contentType ?: "image/jpeg", "jpg")
            Reply.json(server, server.areas.filterIsInstance<AuthArea>().first().profile(account))
        }
        server.route("POST", "user/app-rating") { request ->
            val rating = rating(request)
            val storeReview = request.field("store_review").toBooleanStrictOrNull() ?: throw BadRequest("store_review is not a boolean")
            synchronized(ratings) { ratings.add(Rating(request.account!!.id, rating, storeReview)) }
            Reply.json(server, mapOf("rating" to rating, "store_review" to storeReview))
        }
        server.route("POST", "user/app-rating/prompt") { request ->
            synchronized(ratingPrompts) { ratingPrompts.add(request.account!!.id) }
            Reply.json(server, mapOf("recorded" to true))
        }
        server.route("POST", "user/app-feedback") { request ->
            val rating = rating(request)
            val text = request.field("feedback").trim()
            if (text.isEmpty()) throw BadRequest("no feedback")
            synchronized(feedback) { feedback.add(Feedback(request.account!!.id, rating, text)) }
            Reply.json(server, mapOf("received" to true))
        }
        server.route("GET", "privacy-policy", authenticated = false) {
            Reply(200, seed.get("privacy_policy").asString.toByteArray(), "text/html")
        }
    }

    /** Trainers may move their clients' events; a client only when the seed allows it. */
    fun mayMove(account: Account, client: Int): Boolean =
        account.user_type == "trainer" || seed.getAsJsonArray("clients_may_move_events").any { it.asInt == client }

    private fun withEvent(request: Request, handle: (Event) -> Reply): Reply = server.auth.forClient(request) { trainer, client ->
        val id = request.intParam("event")
        val event = synchronized(events) { events.firstOrNull { it.id == id && it.trainer == trainer && it.client == client } }
        if (event == null) Reply.status(404) else handle(event)
    }

    /**
     * What the area that holds an item answers for path under the request's trainer and client,
     * asked as the caller, so that an event's item is that area's one copy; null when it refuses.
     */
    private fun fetch(request: Request, path: String): JsonElement? {
        val url = URL("${server.url}trainers/${request.param("trainer")}/clients/${request.param("client")}/$path")
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer ${server.auth.issue(request.account!!)}")
        if (connection.responseCode != 200) return null
        return connection.inputStream.reader().use { JsonParser.parseReader(it) }
    }

    fun json(event: Event) = mapOf(
        "id" to event.id,
        "type" to event.seed.get("type").asString,
        "sub_type" to event.seed.get("sub_type").asString,
        "title" to event.seed.get("title").asString,
        "note" to event.seed.get("note")?.takeUnless { it.isJsonNull }?.asString,
        "date" to event.date,
        "checked_in_as" to event.checkedInAs,
        "linked_item" to event.seed.get("linked_item")
    )

    private fun parseDay(text: String?): String {
        try {
            return day.format(day.parse(text ?: throw BadRequest("no date")) as Date)
        } catch (e: ParseException) {
            throw BadRequest("not a date: $text")
        }
    }

    private fun rating(request: Request): Int =
        request.field("rating").toIntOrNull()?.takeIf { it in 0..5 } ?: throw BadRequest("rating must be 0 to 5")
}
