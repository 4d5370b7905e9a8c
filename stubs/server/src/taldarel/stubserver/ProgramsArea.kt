// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import java.time.LocalDate

/**
 * Programs and workouts: the clients' programs with their workouts, the exercises' result columns,
 * the sets each client records, form videos and workout check-ins.
 */
class ProgramsArea(server: StubServer) : Area(server) {

    class Column(val id: String, val name: String, val units: String, val units_id: Int?, val input_type: String, val position: Int)
    class ExerciseInfo(
        val exercise_id: Int, val name: String, val has_video: Boolean, val video_url: String,
        val exDescription: String, val recordsets: List<Column>
    )
    class Prescription(
        val exercise_id: Int, val detail_id: Int, val position: Int, val section: String, val sets: String,
        val reps: String, val time: String, val tempo: String, val intensity: String, val rest: String,
        val circuit_connection_state: String?
    )
    class Section(val title: String, val note: String)
    class Workout(val id: Int, val title: String, val note: String?, val position: Int, val sections: List<Section>, val exercises: List<Prescription>)
    class Attachment(val name: String?, val type: String?, val url: String?, val body: String?, val attachment_id: String?)
    class Program(
        val id: Int, val trainer: Int, val client: Int, val name: String, val description: String?,
        val instructions: String?, val can_prompt_for_review: Boolean, val attachments: List<Attachment>,
        val workouts: List<Workout>
    )

    /** One recorded set of an exercise: its day, its number within the day and its column values. */
    class Record(
        val id: Int, val client: Int, val exercise_id: Int, var workout: Int, var date: String,
        var set_number: Int, var notes: String, var values: Map<String, String>
    )
    class CheckIn(val client: Int, val workout: Int, val program_id: Int?, val event_id: Int?, val date: String)

    val exercises: Map<Int, ExerciseInfo>
    val programs: List<Program>
    val records = mutableListOf<Record>()
    /** Form video URLs by client, then exercise. */
    val formVideos = mutableMapOf<Int, MutableMap<Int, String>>()
    val checkIns = mutableListOf<CheckIn>()
    private var nextRecordId = 1

    init {
        val seed = server.data("programs")
        exercises = seed.getAsJsonArray("exercises").map { server.gson.fromJson(it, ExerciseInfo::class.java) }.associateBy { it.exercise_id }
        programs = seed.getAsJsonArray("programs").map { server.gson.fromJson(it, Program::class.java) }
        val today = LocalDate.now()
        seed.getAsJsonArray("results").map { it.asJsonObject }.forEach { json ->
            addRecord(
                json.get("client").asInt, json.get("exercise_id").asInt, json.get("workout").asInt,
                today.minusDays(json.get("days_ago").asLong).toString(), null, json.get("note").asString,
                json.getAsJsonObject("records").entrySet().associate { it.key to it.value.asString }
            )
        }
    }

    override fun register() {
        val base = "trainers/{trainer}/clients/{client}"
        server.route("GET", "$base/programs") { request ->
            server.auth.forClient(request) { trainer, client ->
                Reply.json(server, programsOf(trainer, client).map {
                    mapOf("id" to it.id, "name" to it.name, "description" to it.description, "workout_count" to it.workouts.size)
                })
            }
        }
        server.route("GET", "$base/programs/{program}") { request ->
            server.auth.forClient(request) { trainer, client ->
                val program = programsOf(trainer, client).firstOrNull { it.id == request.intParam("program") }
                if (program == null) Reply.status(404) else Reply.json(server, programJson(program, client))
            }
        }
        server.route("GET", "$base/workouts/{workout}") { request ->
            withWorkout(request, request.intParam("workout")) { client, _, workout ->
                Reply.json(server, workoutJson(workout, client, true))
            }
        }
        server.route("POST", "$base/workouts/{workout}/checkin") { request ->
            withWorkout(request, request.intParam("workout")) { client, program, workout ->
                val checkIn = CheckIn(client, workout.id, request.form["program_id"]?.toIntOrNull() ?: program.id,
                    request.form["event_id"]?.toIntOrNull(), LocalDate.now().toString())
                synchronized(checkIns) { checkIns.add(checkIn) }
                Reply.json(server, checkIn, 201)
            }
        }
        server.route("GET", "$base/exercises/{exercise}/results") { request ->
            withExercise(request) { client, exercise ->
                val workout = request.query["workout"]?.toIntOrNull()
                val programOnly = request.query["program_only"] == "true"
                val inProgram = workout?.let { id -> programsOf(request.intParam("trainer"), client).firstOrNull { p -> p.workouts.any { it.id == id } } }
                if (programOnly && inProgram == null) {
                    Reply.status(404)
                } else {
                    val workouts = inProgram?.workouts?.map { it.id }?.toSet()
                    Reply.json(server, resultJson(exercise, client) { !programOnly || it.workout in workouts.orEmpty() })
                }
            }
        }
        server.route("POST", "$base/exercises/{exercise}/results") { request ->
            withExercise(request) { client, exercise ->
                val workout = request.query["workout"]?.toIntOrNull() ?: throw BadRequest("no workout")
                withWorkout(request, workout) { _, _, _ ->
                    val body = request.json().asJsonObject
                    val record = addRecord(client, exercise.exercise_id, workout, dateOf(body.get("date")?.asString),
                        null, body.get("notes")?.takeUnless { it.isJsonNull }?.asString ?: "", valuesOf(body, exercise))
                    Reply.json(server, recordJson(record), 201)
                }
            }
        }
        server.route("PUT", "$base/exercises/{exercise}/results") { request ->
            withExercise(request) { client, exercise ->
                val body = request.json().asJsonObject
                val setNumber = body.get("set_number")?.takeUnless { it.isJsonNull }?.asInt ?: throw BadRequest("set_number is required")
                val record = synchronized(records) {
                    records.firstOrNull { it.client == client && it.exercise_id == exercise.exercise_id && it.date == dateOf(request.query["date"]) && it.set_number == setNumber }
                }
                if (record == null) {
                    Reply.status(404)
                } else {
                    val date = dateOf(body.get("date")?.asString)
                    val values = valuesOf(body, exercise)
                    synchronized(records) {
                        // A set moved to another day becomes that day's next set.
                        if (date != record.date) {
                            record.set_number = nextSetNumber(client, exercise.exercise_id, date)
                            record.date = date
                        }
                        record.notes = body.get("notes")?.takeUnless { it.isJsonNull }?.asString ?: ""
                        record.values = values
                    }
                    Reply.json(server, recordJson(record))
                }
            }
        }
        server.route("DELETE", "$base/exercises/{exercise}/results") { request ->
            withExercise(request) { client, exercise ->
                val date = dateOf(request.query["date"])
                val setNumber = request.query["set_number"]?.toIntOrNull() ?: throw BadRequest("no set_number")
                val removed = synchronized(records) {
                    records.removeIf { it.client == client && it.exercise_id == exercise.exercise_id && it.date == date && it.set_number == setNumber }
                }
                if (removed) Reply.json(server, mapOf("deleted" to true)) else Reply.status(404)
            }
        }
        server.route("POST", "$base/exercises/{exercise}/form-video") { request ->
            withExercise(request) { client, exercise ->
                val part = request.parts["exercise_form_video"] ?: throw BadRequest("no exercise_form_video part")
                if (part.bytes.isEmpty()) throw BadRequest("the video is empty")
                val url = server.storeFile(part.bytes, part.contentType ?: "video/mp4", "mp4")
                synchronized(formVideos) { formVideos.getOrPut(client) { mutableMapOf() }[exercise.exercise_id] = url }
                Reply.json(server, resultJson(exercise, client) { true }, 201)
            }
        }
    }

    /** A workout of one of the client's programs with this trainer, else 404. */
    private fun withWorkout(request: Request, id: Int, handler: (client: Int, program: Program, workout: Workout) -> Reply): Reply =
        server.auth.forClient(request) { trainer, client ->
            val program = programsOf(trainer, client).firstOrNull { p -> p.workouts.any { it.id == id } }
            if (program == null) Reply.status(404) else handler(client, program, program.workouts.first { it.id == id })
        }

    private fun withExercise(request: Request, handler: (client: Int, exercise: ExerciseInfo) -> Reply): Reply =
        server.auth.forClient(request) { _, client ->
            val exercise = exercises[request.intParam("exercise")]
            if (exercise == null) Reply.status(404) else handler(client, exercise)
        }

    private fun programsOf(trainer: Int, client: Int) = programs.filter { it.trainer == trainer && it.client == client }

    private fun addRecord(client: Int, exercise: Int, workout: Int, date: String, setNumber: Int?, notes: String, values: Map<String, String>): Record =
        synchronized(records) {
            Record(nextRecordId++, client, exercise, workout, date, setNumber ?: nextSetNumber(client, exercise, date), notes, values)
                .also { records.add(it) }
        }

    private fun nextSetNumber(client: Int, exercise: Int, date: String) =
        (records.filter { it.client == client && it.exercise_id == exercise && it.date == date }.maxOfOrNull { it.set_number } ?: 0) + 1

    /** A server date, or the day of a server date-time ("2024-05-01 18:30:00"). */
    private fun dateOf(text: String?): String {
        val day = text?.take(10) ?: throw BadRequest("no date")
        return try {
            LocalDate.parse(day).toString()
        } catch (e: Exception) {
            throw BadRequest("$text is not a date")
        }
    }

    /** The set's values by column; every column must be the exercise's and one value is needed. */
    private fun valuesOf(body: com.google.gson.JsonObject, exercise: ExerciseInfo): Map<String, String> {
        val values = body.getAsJsonArray("records")?.map { it.asJsonObject }.orEmpty().associate {
            it.get("recordset_id").asString to (it.get("record")?.takeUnless { r -> r.isJsonNull }?.asString ?: "")
        }
        val unknown = values.keys - exercise.recordsets.map { it.id }.toSet()
        if (unknown.isNotEmpty()) throw BadRequest("unknown columns $unknown")
        if (values.values.all { it.isBlank() }) throw BadRequest("a result needs at least one value")
        return values
    }

    private fun recordJson(record: Record) = mapOf(
        "id" to record.id, "date" to record.date, "set_number" to record.set_number, "notes" to record.notes,
        "records" to setRecords(record)
    )

    private fun setRecords(record: Record) = record.values.map { (column, value) ->
        mapOf("id" to record.id, "recordset_id" to column, "record" to value, "set_number" to record.set_number)
    }

    private fun resultJson(exercise: ExerciseInfo, client: Int, keep: (Record) -> Boolean): Map<String, Any?> {
        val own = synchronized(records) { records.filter { it.client == client && it.exercise_id == exercise.exercise_id && keep(it) } }
        return mapOf(
            "recordsets" to exercise.recordsets,
            "records_by_day" to own.groupBy { it.date }.toSortedMap().map { (date, sets) ->
                mapOf("date" to date, "sets" to sets.sortedBy { it.set_number }.map {
                    mapOf("set_number" to it.set_number, "note" to it.notes, "note_id" to null, "records" to setRecords(it))
                })
            },
            "form_video_url" to synchronized(formVideos) { formVideos[client]?.get(exercise.exercise_id) }
        )
    }

    private fun workoutJson(workout: Workout, client: Int, withResults: Boolean) = mapOf(
        "id" to workout.id, "title" to workout.title, "note" to workout.note, "position" to workout.position,
        "sections" to workout.sections,
        "exercises" to workout.exercises.mapNotNull { p ->
            val exercise = exercises[p.exercise_id] ?: return@mapNotNull null
            mapOf(
                "name" to exercise.name, "thumb_url" to "", "poster_url" to null, "video_url" to exercise.video_url,
                "has_video" to exercise.has_video, "position" to p.position, "section" to p.section,
                "section_position" to workout.sections.indexOfFirst { it.title == p.section }.coerceAtLeast(0),
                "workout" to workout.id, "sets" to p.sets, "reps" to p.reps, "time" to p.time, "tempo" to p.tempo,
                "intensity" to p.intensity, "rest" to p.rest, "exercise_id" to exercise.exercise_id,
                "detail_id" to p.detail_id, "description" to 0, "exDescription" to exercise.exDescription,
                "form_video_url" to synchronized(formVideos) { formVideos[client]?.get(exercise.exercise_id) },
                "set_index" to null, "circuit_connection_state" to (p.circuit_connection_state ?: "none"),
                "exResults" to if (withResults) resultJson(exercise, client) { true } else null
            )
        }
    )

    private fun programJson(program: Program, client: Int) = mapOf(
        "id" to program.id, "name" to program.name, "instructions" to program.instructions,
        "can_prompt_for_review" to program.can_prompt_for_review, "attachments" to program.attachments,
        "workouts" to program.workouts.map { workoutJson(it, client, false) },
        // The client's results for the program's exercises, by exercise id.
        "results" to program.workouts.flatMap { it.exercises }.mapNotNull { exercises[it.exercise_id] }.distinct()
            .associate { it.exercise_id.toString() to resultJson(it, client) { true } }
    )
}
