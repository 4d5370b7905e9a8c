/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the endpoints that taldarel.networking.PtdAPI declares. It
 * keeps its data in memory, seeded from the JSON files in stubs/server/data, and computes every
 * answer from that state and the request. Tests start it in-process on a free port and point
 * NetworkProvider.baseUrl at it; the start runner does the same.
 */
package taldarel.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class StubServer(private val dataDir: File = File("stubs/server/data")) {

    val gson: Gson = GsonBuilder().serializeNulls().create()
    val auth = Auth(this)
    private val http: HttpServer = HttpServer.create()
    private val routes = mutableListOf<Route>()
    private val files = mutableMapOf<String, StoredFile>()

    /** The areas of the API; each registers its routes and keeps its own state. */
    val areas: List<Area> = listOf(
        AuthArea(this),
        ProgramsArea(this),
        TrackingArea(this),
        HabitsPhotosArea(this),
        FoodDiaryArea(this),
        CalorieCounterArea(this),
        BarcodeArea(this),
        MessengerArea(this),
        CoachingArea(this),
        AssessmentsArea(this),
        ScheduleSettingsArea(this),
        DashboardArea(this)
    )

    init {
        route("GET", "files/{name}", authenticated = false) { request ->
            val file = synchronized(files) { files[request.param("name")] }
            if (file == null) Reply.status(404) else Reply(200, file.bytes, file.contentType)
        }
        areas.forEach { it.register() }
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
    }

    fun start(port: Int = 0): StubServer {
        http.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
    }

    /** The base URL the app's NetworkProvider takes. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    /** A seed file of stubs/server/data, by name without ".json". */
    fun data(name: String): JsonObject = JsonParser.parseString(File(dataDir, "$name.json").readText()).asJsonObject

    /**
     * Adds a route. The pattern's {name} segments are path parameters; an authenticated route
     * answers 401 without a valid token.
     */
    fun route(method: String, pattern: String, authenticated: Boolean = true, handler: (Request) -> Reply) {
        routes.add(Route(method, pattern.trim('/').split('/'), authenticated, handler))
    }

    /** Keeps uploaded bytes and gives the URL at which they are served. */
    fun storeFile(bytes: ByteArray, contentType: String, extension: String): String {
        val name = synchronized(files) {
            "${files.size + 1}.$extension".also { files[it] = StoredFile(bytes, contentType) }
        }
        return "${url}files/$name"
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: BadRequest) {
            Reply.status(400, e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply.status(500, e.toString())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val segments = exchange.requestURI.path.trim('/').split('/')
        for (route in routes) {
            if (route.method != exchange.requestMethod) continue
            val params = route.match(segments) ?: continue
            val body = exchange.requestBody.use { it.readBytes() }
            val request = Request(this, exchange, params, body)
            if (route.authenticated && request.account == null) return Reply.status(401)
            return route.handler(request)
        }
        return Reply.status(404)
    }

    private class StoredFile(val bytes: ByteArray, val contentType: String)

    private class Route(
        val method: String,
        val pattern: List<String>,
        val authenticated: Boolean,
        val handler: (Request) -> Reply
    ) {
        fun match(segments: List<String>): Map<String, String>? {
            if (segments.size != pattern.size) return null
            val params = mutableMapOf<String, String>()
            for ((p, s) in pattern.zip(segments)) {
                when {
                    p.startsWith("{") -> params[p.trim('{', '}')] = java.net.URLDecoder.decode(s, "UTF-8")
                    p != s -> return null
                }
            }
            return params
        }
    }
}

/** A part of the API: its routes and its state. */
abstract class Area(val server: StubServer) {
    abstract fun register()
}

class BadRequest(message: String) : Exception(message)
