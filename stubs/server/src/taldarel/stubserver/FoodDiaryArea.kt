// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.Base64

/**
 * Food diary: a client's meals (with photos), the trainer's feedback for a day and comments on
 * meals, the day's drinks, and the daily macro totals and meals synced from MyFitnessPal. Seeded
 * from data/food_diary.json, whose days count from today (0 today, -1 yesterday ...), on the first
 * request, once the server has an address for the seeded photos.
 */
class FoodDiaryArea(server: StubServer) : Area(server) {

    class Entry(
        val client: Int,
        val id: Int,
        var name: String,
        var description: String,
        var date_string: String,
        var photo_url: String,
        val is_feedback: Boolean,
        var food_items: JsonArray
    )

    class Drinks(
        val date: String,
        val water: Int, val coffee: Int, val tea: Int, val juice: Int,
        val milk: Int, val alcohol: Int, val fizzy: Int, val cordial: Int,
        val comment: String?
    )

    class Comment(val client: Int, val content_id: Int, val text: String)

    val entries = mutableListOf<Entry>()
    val drinks = mutableMapOf<Pair<Int, String>, Drinks>()
    val comments = mutableListOf<Comment>()
    /** Per client: the daily totals, and MyFitnessPal's meals by date. */
    private val macros = mutableMapOf<Int, List<JsonObject>>()
    private val mfpMeals = mutableMapOf<Int, Map<String, JsonObject>>()
    private var nextId = 1
    private var seeded = false

    override fun register() {
        val base = "trainers/{trainer}/clients/{client}/food-diary"

        server.route("GET", base) { request ->
            withClient(request) { client ->
                val monday = day(request.query["date"]).with(DayOfWeek.MONDAY)
                val week = (0L..6L).map { monday.plusDays(it).toString() }.toSet()
                val diary = entries.filter { it.client == client && it.date_string in week }
                    .sortedWith(compareBy({ it.date_string }, { it.id }))
                val ids = diary.map { it.id }.toSet()
                Reply.json(server, mapOf(
                    "diary" to diary,
                    "drinks" to drinks.filterKeys { it.first == client && it.second in week }.values.sortedBy { it.date },
                    "total_macros" to macros[client].orEmpty().filter { it.get("date").asString in week },
                    "notifications_data" to mapOf(
                        "notification_activity_feedback" to comments.filter { it.client == client && it.content_id in ids }
                    ),
                    "mfp_data" to mfpMeals[client]?.let { meals -> mapOf("mfp_meals" to meals.filterKeys { it in week }) }
                ))
            }
        }

        server.route("POST", "$base/entries") { request ->
            withClient(request) { client ->
                val entry = Entry(client, nextId++, "", "", "", "", false, JsonArray())
                fill(entry, request)
                entries.add(entry)
                Reply.json(server, mapOf("entry" to entry))
            }
        }

        server.route("POST", "$base/entries/{entry}") { request ->
            withEntry(request, feedback = false) { entry ->
                fill(entry, request)
                Reply.json(server, mapOf("entry" to entry))
            }
        }

        // The calorie counter deletes its meals through this path too: ids the diary does not
        // hold go to CalorieCounterArea.
        server.route("DELETE", "$base/entries/{entry}") { request ->
            val reply = withEntry(request, feedback = false) { entry ->
                entries.remove(entry)
                comments.removeAll { it.client == entry.client && it.content_id == entry.id }
                Reply.json(server, mapOf("deleted" to entry.id))
            }
            val id = request.intParam("entry")
            if (reply.status == 404 && server.areas.filterIsInstance<CalorieCounterArea>().single().deleteEntry(request.intParam("client"), id))
                Reply.json(server, mapOf("deleted" to id))
            else reply
        }

        // A day holds one feedback, which only a trainer gives: adding it again replaces its text.
        server.route("POST", "$base/feedback") { request ->
            withClient(request) { client ->
                if (request.account!!.user_type != "trainer") return@withClient Reply.status(403)
                val date = day(request.field("date")).toString()
                val comment = text(request.field("comment"), "comment")
                val entry = entries.firstOrNull { it.client == client && it.is_feedback && it.date_string == date }
                    ?: Entry(client, nextId++, "Feedback", "", date, "", true, JsonArray()).also { entries.add(it) }
                entry.description = comment
                Reply.json(server, mapOf("entry" to entry))
            }
        }

        server.route("POST", "$base/feedback/{entry}") { request ->
            withEntry(request, feedback = true) { entry ->
                if (request.account!!.user_type != "trainer") return@withEntry Reply.status(403)
                entry.date_string = day(request.field("date")).toString()
                entry.description = text(request.field("comment"), "comment")
                Reply.json(server, mapOf("entry" to entry))
            }
        }

        server.route("POST", "$base/drinks") { request ->
            withClient(request) { client ->
                val saved = server.gson.fromJson(request.json(), Drinks::class.java)
                val date = day(saved.date).toString()
                val counts = listOf(saved.water, saved.coffee, saved.tea, saved.juice, saved.milk, saved.alcohol, saved.fizzy, saved.cordial)
                if (counts.any { it < 0 }) throw BadRequest("a drink count is below zero")
                drinks[client to date] = saved
                Reply.json(server, saved)
            }
        }
    }

    /** Runs block for the path's client, once the caller is known to see that client's data. */
    private fun withClient(request: Request, block: (Int) -> Reply): Reply = server.auth.forClient(request) { _, client ->
        synchronized(this) {
            seed()
            block(client)
        }
    }

    private fun withEntry(request: Request, feedback: Boolean, block: (Entry) -> Reply): Reply =
        withClient(request) { client ->
            val id = request.intParam("entry")
            val entry = entries.firstOrNull { it.client == client && it.id == id && it.is_feedback == feedback }
            if (entry == null) Reply.status(404) else block(entry)
        }

    /** A meal's fields from a multipart form; the date from the query, as a day or a date and time. */
    private fun fill(entry: Entry, request: Request) {
        val parts = request.parts
        entry.name = text(parts["name"]?.text, "name")
        entry.description = parts["description"]?.text.orEmpty()
        entry.date_string = day(request.query["date"]?.substringBefore(' ')).toString()
        val items = parts["food_items"]?.text.orEmpty()
        entry.food_items = if (items.isBlank()) JsonArray() else JsonParser.parseString(items).asJsonArray
        parts["food_diary_photo"]?.let { photo ->
            entry.photo_url = server.storeFile(photo.bytes, photo.contentType ?: "image/jpeg", "jpg")
        }
    }

    private fun text(value: String?, name: String): String =
        value?.trim()?.takeIf { it.isNotEmpty() } ?: throw BadRequest("$name is empty")

    private fun day(value: String?): LocalDate =
        try {
            LocalDate.parse(value ?: throw BadRequest("no date"))
        } catch (e: DateTimeParseException) {
            throw BadRequest("date $value is not yyyy-MM-dd")
        }

    private fun seed() {
        if (seeded) return
        seeded = true
        val today = LocalDate.now()
        fun date(o: JsonObject) = today.plusDays(o.get("day").asLong).toString()
        for (client in server.data("food_diary").getAsJsonArray("clients").map { it.asJsonObject }) {
            val id = client.get("client").asInt
            for (e in client.getAsJsonArray("entries").map { it.asJsonObject }) {
                val photo = e.get("photo_png")?.asString?.let {
                    server.storeFile(Base64.getDecoder().decode(it), "image/png", "png")
                }
                val entry = Entry(id, nextId++, e.get("name").asString, e.get("description").asString, date(e),
                    photo ?: "", e.get("is_feedback")?.asBoolean ?: false, JsonArray())
                entries.add(entry)
                e.get("comment")?.let { comments.add(Comment(id, entry.id, it.asString)) }
            }
            for (d in client.getAsJsonArray("drinks").map { it.asJsonObject }) {
                d.addProperty("date", date(d))
                drinks[id to date(d)] = server.gson.fromJson(d, Drinks::class.java)
            }
            macros[id] = client.getAsJsonArray("total_macros").map { m ->
                m.asJsonObject.also { it.addProperty("date", date(it)); it.remove("day") }
            }
            client.getAsJsonArray("mfp")?.let { days ->
                mfpMeals[id] = days.map { it.asJsonObject }.associate { date(it) to it.getAsJsonObject("diary") }
            }
        }
    }
}
