// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import com.google.gson.JsonObject

/**
 * Assessments and forms. An assessment has tests and dated record sheets holding a value per
 * test; its page (loaded by the app's web view) shows one sheet's values, saves them, switches
 * sheets, and asks the app for a test's technique video. Videos are uploaded per sheet and test
 * and checked on the way in. A form's page takes an answer per question; a form with all its
 * answers is signed. Seeded from data/assessments.json.
 */
class AssessmentsArea(server: StubServer) : Area(server) {

    /** The largest technique video accepted, in bytes. */
    var maxVideoBytes: Long = 100L * 1024 * 1024

    private val seed by lazy { server.data("assessments") }
    private val assessments: List<AssessmentRecord> by lazy {
        seed.getAsJsonArray("assessments").map { server.gson.fromJson(it, AssessmentRecord::class.java) }
    }
    private val forms: List<FormRecord> by lazy {
        seed.getAsJsonArray("forms").map { server.gson.fromJson(it, FormRecord::class.java) }
    }
    /** Uploaded technique videos' URLs by record sheet and test. */
    private val videos = mutableMapOf<Pair<Int, Int>, String>()
    /** The attachments' files are stored on first use, once the server has its address. */
    private val attachmentUrls: Map<AttachmentSeed, String?> by lazy {
        assessments.flatMap { it.attachments }.associateWith { attachment ->
            attachment.content?.let {
                server.storeFile(it.toByteArray(Charsets.ISO_8859_1), attachment.content_type ?: "application/octet-stream", attachment.extension ?: "bin")
            }
        }
    }

    override fun register() {
        server.route("GET", "trainers/{trainer}/clients/{client}/assessments") { request ->
            access(request) {
                Reply.json(server, assessmentsOf(request).map { assessmentJson(request, it) })
            }
        }
        server.route("GET", "trainers/{trainer}/clients/{client}/assessments/{id}/page") { request ->
            access(request) {
                val assessment = assessmentsOf(request).firstOrNull { it.id == request.intParam("id") }
                if (assessment == null) Reply.status(404) else html(assessmentPage(request, assessment))
            }
        }
        server.route("POST", "trainers/{trainer}/clients/{client}/assessments/{id}/sheets/{sheet}") { request ->
            access(request) {
                val assessment = assessmentsOf(request).firstOrNull { it.id == request.intParam("id") }
                val sheet = assessment?.record_sheets?.firstOrNull { it.id == request.intParam("sheet") }
                if (assessment == null || sheet == null) {
                    Reply.status(404)
                } else {
                    val values = request.json().asJsonObject.getAsJsonObject("values") ?: JsonObject()
                    assessment.tests.forEach { test ->
                        values.get(test.id.toString())?.asString?.let { sheet.values[test.id.toString()] = it }
                    }
                    // The sheet saved last comes first, as the app selects the first sheet after a save.
                    assessment.record_sheets.remove(sheet)
                    assessment.record_sheets.add(0, sheet)
                    Reply.json(server, mapOf("saved" to true, "sheets" to assessment.record_sheets.map { sheetJson(it) }))
                }
            }
        }
        val video = "trainers/{trainer}/clients/{client}/assessments/sheets/{sheet}/tests/{test}/video"
        server.route("GET", video) { request ->
            access(request) {
                val key = videoKey(request)
                if (key == null) Reply.status(404) else videoJson(videos[key])
            }
        }
        server.route("POST", video) { request ->
            access(request) {
                val key = videoKey(request)
                val part = request.parts["assessment_technique_video"]
                when {
                    key == null -> Reply.status(404)
                    part == null || part.bytes.isEmpty() -> Reply.status(400, "no video")
                    part.contentType != "video/mp4" || !isMp4(part.bytes) -> Reply.status(415)
                    part.bytes.size > maxVideoBytes -> Reply.status(413)
                    else -> {
                        val url = server.storeFile(part.bytes, "video/mp4", "mp4")
                        videos[key] = url
                        videoJson(url)
                    }
                }
            }
        }

        server.route("GET", "trainers/{trainer}/clients/{client}/forms") { request ->
            access(request) {
                Reply.json(server, formsOf(request).map { formJson(request, it) })
            }
        }
        server.route("GET", "trainers/{trainer}/clients/{client}/forms/{id}/page") { request ->
            access(request) {
                val form = formsOf(request).firstOrNull { it.id == request.intParam("id") }
                if (form == null) Reply.status(404) else html(formPage(request, form))
            }
        }
        server.route("POST", "trainers/{trainer}/clients/{client}/forms/{id}") { request ->
            access(request) {
                val form = formsOf(request).firstOrNull { it.id == request.intParam("id") }
                val answers = request.json().asJsonObject.getAsJsonObject("answers") ?: JsonObject()
                val given = form?.questions.orEmpty().associate { it.id to answers.get(it.id)?.asString?.trim().orEmpty() }
                when {
                    form == null -> Reply.status(404)
                    // A signed form can't be changed, and every question needs an answer.
                    form.answers != null || given.values.any { it.isEmpty() } -> Reply.json(server, mapOf("saved" to false))
                    else -> {
                        form.answers = given
                        Reply.json(server, mapOf("saved" to true))
                    }
                }
            }
        }
    }

    private fun access(request: Request, handler: () -> Reply): Reply =
        server.auth.forClient(request) { _, _ -> synchronized(this) { handler() } }

    private fun assessmentsOf(request: Request) =
        assessments.filter { it.trainer == request.intParam("trainer") && it.client == request.intParam("client") }

    private fun formsOf(request: Request) =
        forms.filter { it.trainer == request.intParam("trainer") && it.client == request.intParam("client") }

    private fun clientPath(request: Request) =
        "${server.url}trainers/${request.intParam("trainer")}/clients/${request.intParam("client")}"

    /** The sheet and test of a video path, when the sheet is one of this client's and the test is on it. */
    private fun videoKey(request: Request): Pair<Int, Int>? {
        val sheet = request.param("sheet").toIntOrNull()
        val test = request.param("test").toIntOrNull()
        val assessment = assessmentsOf(request).firstOrNull { a -> a.record_sheets.any { it.id == sheet } }
        return if (sheet != null && test != null && assessment != null && assessment.tests.any { it.id == test }) sheet to test else null
    }

    /** An MP4 file starts with its "ftyp" box. */
    private fun isMp4(bytes: ByteArray) = bytes.size >= 12 && String(bytes, 4, 4, Charsets.ISO_8859_1) == "ftyp"

    private fun videoJson(url: String?) = Reply.json(server, mapOf("hasVideo" to (url != null), "url" to (url ?: "")))

    private fun sheetJson(sheet: SheetRecord) = mapOf("id" to sheet.id, "name" to sheet.name, "dated_string" to sheet.dated_string)

    private fun assessmentJson(request: Request, assessment: AssessmentRecord) = mapOf(
        "id" to assessment.id,
        "name" to assessment.name,
        "url" to "${clientPath(request)}/assessments/${assessment.id}/page",
        "instructions" to assessment.instructions,
        "record_sheets" to assessment.record_sheets.map { sheetJson(it) },
        "attachments" to assessment.attachments.map {
            mapOf("name" to it.name, "type" to it.type, "url" to attachmentUrls[it], "body" to it.body)
        }
    )

    private fun formJson(request: Request, form: FormRecord) = mapOf(
        "name" to form.name,
        "url" to "${clientPath(request)}/forms/${form.id}/page",
        "signed" to (form.answers != null),
        "first_live_date" to form.first_live_date,
        "first_scheduled_date" to form.first_scheduled_date
    )

    private fun html(page: String) = Reply(200, page.toByteArray(Charsets.UTF_8), "text/html; charset=utf-8")

    /** The page's data as a script literal; "</" is escaped so no value can end the script. */
    private fun script(value: Any) = server.gson.toJson(value).replace("</", "<\\/")

    private fun page(title: String, body: String, state: Any, code: String) = """
        <!DOCTYPE html>
        <html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1">
        <title>${title.replace("<", "&lt;")}</title>
        <style>
        body { font-family: sans-serif; margin: 16px; color: #333840; }
        label { display: block; margin-top: 16px; }
        input, textarea { box-sizing: border-box; width: 100%; margin-top: 4px; padding: 8px; font-size: 16px; }
        button { margin-top: 8px; padding: 8px 12px; }
        </style></head>
        <body>$body
        <script>
        var state = ${script(state)};
        function post(message) { window.androidApp.postMessage(JSON.stringify(message)); }
        function send(url, body) {
          return fetch(url, { method: 'POST', body: JSON.stringify(body),
            headers: { 'Authorization': 'Bearer ' + state.token, 'Content-Type': 'application/json' } })
            .then(function (response) { return response.ok ? response.json() : { saved: false }; });
        }
        $code
        </script></body></html>
    """.trimIndent()

    private fun assessmentPage(request: Request, assessment: AssessmentRecord) = page(
        assessment.name,
        """<h2 id="sheet-title"></h2><form id="sheet"></form>""",
        mapOf(
            "token" to server.auth.issue(request.account!!),
            "saveUrl" to "${clientPath(request)}/assessments/${assessment.id}/sheets/",
            "tests" to assessment.tests,
            "sheets" to assessment.record_sheets
        ),
        """
        var current = state.sheets[0];
        function render() {
          document.getElementById('sheet-title').textContent = current.dated_string || current.name || '';
          var form = document.getElementById('sheet');
          form.innerHTML = '';
          state.tests.forEach(function (test) {
            var label = document.createElement('label');
            label.textContent = test.name + ' (' + test.unit + ')';
            var input = document.createElement('input');
            input.name = String(test.id);
            input.value = current.values[test.id] || '';
            label.appendChild(input);
            var video = document.createElement('button');
            video.type = 'button';
            video.textContent = 'Technique video';
            video.onclick = function () { post({ event: 'recordVideo', testId: String(test.id), sheetId: String(current.id) }); };
            form.appendChild(label);
            form.appendChild(video);
          });
        }
        var PTD = { appAPI: {
          changeRecordSheet: function (id) {
            current = state.sheets.filter(function (sheet) { return sheet.id === id; })[0] || current;
            render();
          },
          saveRecordSheet: function () {
            var values = {};
            state.tests.forEach(function (test) { values[test.id] = document.querySelector('[name="' + test.id + '"]').value; });
            send(state.saveUrl + current.id, { values: values }).then(function (answer) {
              if (answer.saved) {
                current.values = values;
                var byId = {};
                state.sheets.forEach(function (sheet) { byId[sheet.id] = sheet; });
                state.sheets = answer.sheets.map(function (sheet) { return byId[sheet.id]; });
                current = state.sheets[0];
                render();
              }
              post({ event: 'sheetSaved', saved: answer.saved === true, sheets: state.sheets });
            }).catch(function () { post({ event: 'sheetSaved', saved: false, sheets: state.sheets }); });
          }
        } };
        render();
        """
    )

    private fun formPage(request: Request, form: FormRecord) = page(
        form.name,
        """<h2>${form.name.replace("<", "&lt;")}</h2><form id="answers"></form>""",
        mapOf(
            "token" to server.auth.issue(request.account!!),
            "saveUrl" to "${clientPath(request)}/forms/${form.id}",
            "questions" to form.questions,
            "answers" to form.answers
        ),
        """
        var form = document.getElementById('answers');
        state.questions.forEach(function (question) {
          var label = document.createElement('label');
          label.textContent = question.label;
          var answer = document.createElement('textarea');
          answer.name = question.id;
          answer.value = state.answers ? state.answers[question.id] || '' : '';
          answer.disabled = state.answers != null;
          label.appendChild(answer);
          form.appendChild(label);
        });
        var PTD = { appAPI: {
          saveForm: function () {
            var answers = {};
            state.questions.forEach(function (question) { answers[question.id] = document.querySelector('[name="' + question.id + '"]').value; });
            send(state.saveUrl, { answers: answers })
              .then(function (answer) { post({ event: 'formSaved', saved: answer.saved === true }); })
              .catch(function () { post({ event: 'formSaved', saved: false }); });
          }
        } };
        """
    )

    private class TestRecord(val id: Int, val name: String, val unit: String)
    private class SheetRecord(val id: Int, val name: String?, val dated_string: String?, val values: MutableMap<String, String>)
    private class AttachmentSeed(
        val name: String,
        val type: String,
        val body: String?,
        val content: String?,
        val content_type: String?,
        val extension: String?
    )
    private class AssessmentRecord(
        val id: Int,
        val trainer: Int,
        val client: Int,
        val name: String,
        val instructions: String?,
        val tests: List<TestRecord>,
        val record_sheets: MutableList<SheetRecord>,
        val attachments: List<AttachmentSeed>
    )
    private class Question(val id: String, val label: String)
    private class FormRecord(
        val id: Int,
        val trainer: Int,
        val client: Int,
        val name: String,
        val first_live_date: String,
        val first_scheduled_date: String?,
        val questions: List<Question>,
        var answers: Map<String, String>?
    )
}
