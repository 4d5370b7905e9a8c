// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** One request to the stub server: path parameters, query, form, JSON or multipart body, caller. */
class Request(
    private val server: StubServer,
    private val exchange: HttpExchange,
    private val params: Map<String, String>,
    val body: ByteArray
) {
    /** The signed-in account the bearer token names, or null. */
    val account: Account? by lazy {
        exchange.requestHeaders.getFirst("Authorization")
            ?.removePrefix("Bearer ")
            ?.let { server.auth.verify(it) }
    }

    fun param(name: String): String = params[name] ?: throw BadRequest("no path parameter $name")

    fun intParam(name: String): Int = param(name).toIntOrNull() ?: throw BadRequest("$name is not a number")

    val query: Map<String, String> by lazy { decode(exchange.requestURI.rawQuery) }

    /** The fields of a form-url-encoded body. */
    val form: Map<String, String> by lazy { decode(String(body, Charsets.UTF_8)) }

    fun field(name: String): String = form[name] ?: throw BadRequest("no field $name")

    fun json(): JsonElement = JsonParser.parseString(String(body, Charsets.UTF_8))

    /** The parts of a multipart body, by name. */
    val parts: Map<String, Part> by lazy {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) emptyMap() else Multipart.parse(body, boundary).associateBy { it.name }
    }

    private fun decode(text: String?): Map<String, String> =
        if (text.isNullOrEmpty()) emptyMap() else text.split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
}

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json") {
    companion object {
        fun json(server: StubServer, value: Any?, status: Int = 200) =
            Reply(status, server.gson.toJson(value).toByteArray(Charsets.UTF_8))

        fun status(status: Int, message: String? = null) =
            Reply(status, (message ?: "").toByteArray(Charsets.UTF_8), "text/plain")
    }
}

/** Splits a multipart/form-data body at its boundary. */
object Multipart {
    fun parse(body: ByteArray, boundary: String): List<Part> {
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val contentStart = start + delimiter.size
            if (contentStart + 1 < body.size && body[contentStart] == '-'.code.toByte() && body[contentStart + 1] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, contentStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), contentStart)
            val headers = String(body, contentStart, headerEnd - contentStart, Charsets.UTF_8).lines()
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
            val contentType = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            val name = Regex("""name="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: ""
            val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val bytes = body.copyOfRange(headerEnd + 4, next - 2)
            parts.add(Part(name, filename, contentType, bytes))
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}
