// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.zip.CRC32
import java.util.zip.Deflater

/**
 * Habits and progress photos. A habit is scheduled on some weekdays at a time; its events run from
 * some weeks back to some days ahead of the day the server starts, the past ones checked in from
 * the seed's history pattern (y, n, m: yes, no, missed), today's and later ones not yet. Progress
 * photos keep their image bytes in the server's files; the seed's are small solid PNGs made here.
 */
class HabitsPhotosArea(server: StubServer) : Area(server) {

    class Event(val id: Int, val date: String, var checked_in_as: String?)
    class Habit(val id: Int, val trainer: Int, val client: Int, val title: String, val scheduled_events: List<Event>)
    class Photo(val id: Int, val trainer: Int, val client: Int, val date: String, val text: String, val url: String)

    private val seed = server.data("habits_photos")
    val habits = mutableListOf<Habit>()
    private var nextPhotoId = 1

    /** Made on first use: the files' URLs need the server's port, known once it has started. */
    val photos: MutableList<Photo> by lazy {
        val today = LocalDate.now()
        seed.getAsJsonArray("photos").map { it.asJsonObject }.map { json ->
            val image = solidPng(json.get("color").asString.toInt(16))
            newPhoto(
                json.get("trainer").asInt, json.get("client").asInt,
                today.minusDays(json.get("days_ago").asLong).toString(), json.get("text").asString,
                server.storeFile(image, "image/png", "png")
            )
        }.toMutableList()
    }

    init {
        val today = LocalDate.now()
        val first = today.minusWeeks(seed.get("habit_weeks_back").asLong)
        val last = today.plusDays(seed.get("habit_days_ahead").asLong)
        var nextEventId = 1
        seed.getAsJsonArray("habits").map { it.asJsonObject }.forEachIndexed { index, json ->
            val weekdays = json.getAsJsonArray("weekdays").map { it.asInt }
            val history = json.get("history").asString
            val events = generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }
                .filter { weekdays.contains(it.dayOfWeek.value) }
                .mapIndexed { n, day ->
                    val state = if (day.isBefore(today)) STATES[history[n % history.length]] else null
                    Event(nextEventId++, "$day ${json.get("time").asString}:00", state)
                }.toList()
            habits.add(Habit(index + 1, json.get("trainer").asInt, json.get("client").asInt, json.get("title").asString, events))
        }
    }

    override fun register() {
        val base = "trainers/{trainer}/clients/{client}"
        server.route("GET", "$base/habits") { request ->
            server.auth.forClient(request) { trainer, client ->
                Reply.json(server, synchronized(habits) { habits.filter { it.trainer == trainer && it.client == client }.map { habitJson(it) } })
            }
        }
        server.route("POST", "$base/habits/events/{event}/checkin") { request ->
            server.auth.forClient(request) { trainer, client ->
                val state = request.field("checked_in_as")
                if (state !in STATES.values) throw BadRequest("checked_in_as is not yes, no or missed")
                synchronized(habits) {
                    val event = habits.filter { it.trainer == trainer && it.client == client }
                        .flatMap { it.scheduled_events }.firstOrNull { it.id.toString() == request.param("event") }
                    if (event == null) Reply.status(404) else {
                        event.checked_in_as = state
                        Reply.json(server, event)
                    }
                }
            }
        }
        server.route("GET", "$base/progress-photos") { request ->
            server.auth.forClient(request) { trainer, client ->
                Reply.json(server, synchronized(photos) {
                    photos.filter { it.trainer == trainer && it.client == client }
                        .sortedWith(compareByDescending<Photo> { it.date }.thenByDescending { it.id })
                        .map { photoJson(it) }
                })
            }
        }
        server.route("POST", "$base/progress-photos") { request ->
            server.auth.forClient(request) { trainer, client ->
                val image = request.parts["progress_photo"]?.takeIf { it.bytes.isNotEmpty() } ?: throw BadRequest("no progress_photo part")
                val date = textPart(request, "date")
                try {
                    LocalDate.parse(date)
                } catch (e: DateTimeParseException) {
                    throw BadRequest("date is not yyyy-MM-dd")
                }
                val url = server.storeFile(image.bytes, image.contentType ?: "image/jpeg", "jpg")
                val photo = synchronized(photos) { newPhoto(trainer, client, date, textPart(request, "text"), url).also { photos.add(it) } }
                Reply.json(server, photoJson(photo), 201)
            }
        }
        server.route("DELETE", "$base/progress-photos/{photo}") { request ->
            server.auth.forClient(request) { trainer, client ->
                val removed = synchronized(photos) {
                    photos.removeIf { it.trainer == trainer && it.client == client && it.id.toString() == request.param("photo") }
                }
                if (removed) Reply.status(204) else Reply.status(404)
            }
        }
    }

    /** A text part; the app's Gson converter sends text parts as JSON strings. */
    private fun textPart(request: Request, name: String): String {
        val part = request.parts[name] ?: throw BadRequest("no $name part")
        return if (part.contentType?.contains("json") == true) server.gson.fromJson(part.text, String::class.java) else part.text
    }

    private fun newPhoto(trainer: Int, client: Int, date: String, text: String, url: String) =
        Photo(nextPhotoId++, trainer, client, date, text, url)

    private fun habitJson(habit: Habit) = mapOf("id" to habit.id, "title" to habit.title, "scheduled_events" to habit.scheduled_events)

    /** One stored image serves as both the thumbnail and the original. */
    private fun photoJson(photo: Photo) =
        mapOf("id" to photo.id, "date" to photo.date, "text" to photo.text, "photo_url" to photo.url, "original_url" to photo.url)

    companion object {
        private val STATES = mapOf('y' to "yes", 'n' to "no", 'm' to "missed")

        /** A 60 x 80 PNG of one colour (0xRRGGBB). */
        fun solidPng(rgb: Int, width: Int = 60, height: Int = 80): ByteArray {
            val row = ByteArray(1 + width * 3)
            for (x in 0 until width) {
                row[1 + x * 3] = (rgb shr 16).toByte()
                row[2 + x * 3] = (rgb shr 8).toByte()
                row[3 + x * 3] = rgb.toByte()
            }
            val raw = ByteArrayOutputStream().apply { repeat(height) { write(row) } }.toByteArray()
            val deflater = Deflater().apply { setInput(raw); finish() }
            val compressed = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
            val header = ByteArrayOutputStream().apply {
                writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0))
            }.toByteArray()
            return ByteArrayOutputStream().apply {
                write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
                chunk("IHDR", header)
                chunk("IDAT", compressed.toByteArray())
                chunk("IEND", ByteArray(0))
            }.toByteArray()
        }

        private fun ByteArrayOutputStream.writeInt(value: Int) =
            write(byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte()))

        private fun ByteArrayOutputStream.chunk(type: String, data: ByteArray) {
            writeInt(data.size)
            val typed = type.toByteArray(Charsets.US_ASCII) + data
            write(typed)
            writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
    }
}
