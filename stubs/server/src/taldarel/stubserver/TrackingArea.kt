// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeParseException

/** Tracking menu, results tracking and the adherence chart. */
class TrackingArea(server: StubServer) : Area(server) {

    class Column(val id: String, val name: String, val units: String, val units_id: Int?, val input_type: String, val position: Int)
    class SetRecord(val id: Int, val recordset_id: String, val record: String, val set_number: Int)
    class ResultSet(val set_number: Int, val note: String, val note_id: String?, val records: List<SetRecord>)

    /** A client's results tracking sheet; sets are kept by server date. */
    class Sheet(val trainer: Int, val client: Int, val id: Int, val name: String, val recordsets: List<Column>) {
        val days = sortedMapOf<String, MutableList<ResultSet>>()
    }

    class AdherenceItem(val id: Int, val name: String)

    /** A client's adherence chart: its items and their ratings by date, then item id. */
    class Adherence(val trainer: Int, val client: Int, val items: List<AdherenceItem>) {
        val ratings = sortedMapOf<String, MutableMap<Int, String>>()
    }

    val sheets = mutableListOf<Sheet>()
    val adherence = mutableListOf<Adherence>()
    private var nextRecordId = 1

    init {
        val seed = server.data("tracking")
        val today = LocalDate.now()
        seed.getAsJsonArray("result_tracking").map { it.asJsonObject }.forEach { json ->
            val sheet = Sheet(
                json.get("trainer").asInt, json.get("client").asInt, json.get("id").asInt, json.get("name").asString,
                json.getAsJsonArray("recordsets").map { server.gson.fromJson(it, Column::class.java) }
            )
            json.getAsJsonArray("sets").map { it.asJsonObject }.forEach { set ->
                val date = today.minusDays(set.get("days_ago").asLong).toString()
                val values = set.getAsJsonObject("records").entrySet().map { it.key to it.value.asString }
                addSet(sheet, date, set.get("note").asString, values)
            }
            sheets.add(sheet)
        }
        seed.getAsJsonArray("adherence").map { it.asJsonObject }.forEach { json ->
            val chart = Adherence(
                json.get("trainer").asInt, json.get("client").asInt,
                json.getAsJsonArray("items").map { server.gson.fromJson(it, AdherenceItem::class.java) }
            )
            json.getAsJsonArray("ratings").map { it.asJsonObject }.forEach { rating ->
                val date = today.minusDays(rating.get("days_ago").asLong).toString()
                chart.ratings.getOrPut(date) { mutableMapOf() }[rating.get("item").asInt] = rating.get("rating").asString
            }
            adherence.add(chart)
        }
    }

    override fun register() {
        val base = "trainers/{trainer}/clients/{client}"
        server.route("GET", "$base/results-tracking") { request ->
            withClient(request) { trainer, client ->
                Reply.json(server, sheets.filter { it.trainer == trainer && it.client == client }.map { sheetJson(it, false) })
            }
        }
        server.route("GET", "$base/results-tracking/{id}") { request ->
            withSheet(request) { sheet -> Reply.json(server, sheetJson(sheet, true)) }
        }
        server.route("POST", "$base/results-tracking/{id}/records") { request ->
            withSheet(request) { sheet ->
                val record = recordOf(request, sheet)
                val set = addSet(sheet, record.date, record.notes, record.values)
                Reply.json(server, mapOf("date" to record.date, "set_number" to set.set_number), 201)
            }
        }
        server.route("PUT", "$base/results-tracking/{id}/records") { request ->
            withSheet(request) { sheet ->
                val record = recordOf(request, sheet)
                val setNumber = record.setNumber ?: throw BadRequest("set_number is required")
                val sets = sheet.days[record.date]
                val index = sets?.indexOfFirst { it.set_number == setNumber } ?: -1
                if (sets == null || index < 0) {
                    Reply.status(404)
                } else {
                    sets[index] = ResultSet(setNumber, record.notes, sets[index].note_id, setRecords(record.values, setNumber))
                    Reply.json(server, mapOf("date" to record.date, "set_number" to setNumber))
                }
            }
        }
        server.route("DELETE", "$base/results-tracking/{id}/records/{date}/{set_number}") { request ->
            withSheet(request) { sheet ->
                val date = request.param("date")
                val sets = sheet.days[date]
                if (sets == null || !sets.removeIf { it.set_number == request.intParam("set_number") }) {
                    Reply.status(404)
                } else {
                    // A day without sets is no longer listed.
                    if (sets.isEmpty()) sheet.days.remove(date)
                    Reply.json(server, mapOf("deleted" to true))
                }
            }
        }
        server.route("GET", "$base/adherence") { request ->
            withChart(request) { chart -> Reply.json(server, chartJson(chart, dateOf(request.query["date"]))) }
        }
        server.route("POST", "$base/adherence/{item}") { request ->
            withChart(request) { chart ->
                val date = dateOf(request.form["date"])
                val rating = request.field("rating")
                if (rating !in RATINGS) throw BadRequest("rating must be one of $RATINGS")
                if (chart.items.none { it.id == request.intParam("item") }) {
                    Reply.status(404)
                } else {
                    chart.ratings.getOrPut(date) { mutableMapOf() }[request.intParam("item")] = rating
                    Reply.json(server, chartJson(chart, date))
                }
            }
        }
    }

    /** Runs the handler for a client the caller may see (else 403), one request at a time. */
    private fun withClient(request: Request, handler: (trainer: Int, client: Int) -> Reply): Reply =
        server.auth.forClient(request) { trainer, client -> synchronized(this) { handler(trainer, client) } }

    private fun withSheet(request: Request, handler: (Sheet) -> Reply): Reply = withClient(request) { trainer, client ->
        val id = request.intParam("id")
        sheets.firstOrNull { it.trainer == trainer && it.client == client && it.id == id }?.let(handler) ?: Reply.status(404)
    }

    private fun withChart(request: Request, handler: (Adherence) -> Reply): Reply = withClient(request) { trainer, client ->
        adherence.firstOrNull { it.trainer == trainer && it.client == client }?.let(handler) ?: Reply.status(404)
    }

    private fun addSet(sheet: Sheet, date: String, note: String, values: List<Pair<String, String>>): ResultSet {
        val sets = sheet.days.getOrPut(date) { mutableListOf() }
        val setNumber = (sets.maxOfOrNull { it.set_number } ?: 0) + 1
        return ResultSet(setNumber, note, null, setRecords(values, setNumber)).also { sets.add(it) }
    }

    private fun setRecords(values: List<Pair<String, String>>, setNumber: Int) =
        values.map { (column, value) -> SetRecord(nextRecordId++, column, value, setNumber) }

    private class PostedRecord(val date: String, val notes: String, val setNumber: Int?, val values: List<Pair<String, String>>)

    /**
     * The app's ResultRecord: a valid date, values for columns of the sheet, and at least one value
     * or a note.
     */
    private fun recordOf(request: Request, sheet: Sheet): PostedRecord {
        val json = request.json().asJsonObject
        val date = dateOf(json.get("date")?.takeIf { !it.isJsonNull }?.asString)
        val notes = json.get("notes")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val values = json.getAsJsonArray("records")?.map { it.asJsonObject }.orEmpty().map { record: JsonObject ->
            val column = record.get("recordset_id").asString
            if (sheet.recordsets.none { it.id == column }) throw BadRequest("no column $column")
            column to record.get("record").asString
        }.filter { it.second.isNotBlank() }
        if (values.isEmpty() && notes.isBlank()) throw BadRequest("nothing to save")
        val setNumber = json.get("set_number")?.takeIf { !it.isJsonNull }?.asInt
        return PostedRecord(date, notes, setNumber, values)
    }

    /** A server date (yyyy-MM-dd); the start of a date-time is accepted too. */
    private fun dateOf(value: String?): String = try {
        LocalDate.parse(value.orEmpty().take(10)).toString()
    } catch (e: DateTimeParseException) {
        throw BadRequest("date must be yyyy-MM-dd")
    }

    private fun sheetJson(sheet: Sheet, withRecords: Boolean) = mapOf(
        "id" to sheet.id,
        "name" to sheet.name,
        "recordsets" to sheet.recordsets,
        "records_by_day" to if (!withRecords) null else sheet.days.map { (date, sets) -> mapOf("date" to date, "sets" to sets) }
    )

    private fun chartJson(chart: Adherence, date: String) = mapOf(
        "date" to date,
        "items" to chart.items.map { mapOf("id" to it.id, "name" to it.name, "rating" to chart.ratings[date]?.get(it.id)) },
        "entry_dates" to chart.ratings.filterValues { it.isNotEmpty() }.keys.toList()
    )

    companion object {
        val RATINGS = listOf("yes", "partly", "no")
    }
}
