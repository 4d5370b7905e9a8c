// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import com.google.gson.JsonObject
import java.util.Base64

/**
 * Coaching documents, guides and attachments: each trainer's documents (PDFs, spreadsheets, text
 * documents, videos) and the guide folders that group them, from data/coaching.json. A document's
 * file is stored with the server on the first request, once the server has an address, and the
 * document's url is where it is served; a text document carries its HTML as body.
 */
class CoachingArea(server: StubServer) : Area(server) {

    class Document(val attachment_id: String, val name: String, val type: String, val url: String?, val body: String?)

    class FolderItem(val id: Int, val folder_id: Int, val attachment_id: Int)

    class Folder(val id: Int, val name: String, val type: String, val items: List<FolderItem>)

    /** Per trainer: the documents and the folders. */
    private val documents = mutableMapOf<Int, List<Document>>()
    private val folders = mutableMapOf<Int, List<Folder>>()
    private var seeded = false

    override fun register() {
        val base = "trainers/{trainer}/clients/{client}"

        server.route("GET", "$base/coaching/pdfs") { request ->
            withTrainer(request) { trainer -> Reply.json(server, documents[trainer].orEmpty().filter { it.type == "pdf" }) }
        }
        server.route("GET", "$base/coaching/spreadsheets") { request ->
            withTrainer(request) { trainer -> Reply.json(server, documents[trainer].orEmpty().filter { it.type == "spreadsheet" }) }
        }
        server.route("GET", "$base/guides") { request ->
            withTrainer(request) { trainer ->
                Reply.json(server, mapOf("folders" to folders[trainer].orEmpty(), "files" to documents[trainer].orEmpty()))
            }
        }
    }

    private fun withTrainer(request: Request, block: (Int) -> Reply): Reply = server.auth.forClient(request) { trainer, _ ->
        synchronized(this) {
            seed()
            block(trainer)
        }
    }

    private fun seed() {
        if (seeded) return
        seeded = true
        val data = server.data("coaching")
        val files = data.getAsJsonObject("files")
        val urls = mutableMapOf<String, String>()
        fun url(name: String): String = urls.getOrPut(name) {
            val file = files.getAsJsonObject(name) ?: throw IllegalStateException("no seed file $name")
            val bytes = file.get("base64")?.let { Base64.getDecoder().decode(it.asString) }
                ?: file.get("text").asString.toByteArray(Charsets.ISO_8859_1)
            server.storeFile(bytes, file.get("content_type").asString, name.substringAfterLast('.'))
        }
        for ((key, value) in data.getAsJsonObject("trainers").entrySet()) {
            val trainer = key.toInt()
            val seed = value.asJsonObject
            documents[trainer] = seed.getAsJsonArray("documents").map { it.asJsonObject }.map { d ->
                Document(d.get("attachment_id").asString, d.get("name").asString, d.get("type").asString,
                    d.get("file")?.asString?.let { url(it) }, d.get("body")?.asString)
            }
            folders[trainer] = seed.getAsJsonArray("folders").map { it.asJsonObject }.map { f -> folder(f) }
        }
    }

    private fun folder(f: JsonObject): Folder {
        val id = f.get("id").asInt
        val items = f.getAsJsonArray("attachments").mapIndexed { i, a -> FolderItem(id * 100 + i + 1, id, a.asInt) }
        return Folder(id, f.get("name").asString, f.get("type").asString, items)
    }
}
