// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Barcode products, and the reading of product labels.
 *
 * The product list (data/barcode.json) gives each barcode a branded food of the calorie counter's
 * food list (data/calorie-counter.json); a lookup answers with that food's nutrients, in the food
 * database's form. Barcodes compare as numbers, so a UPC-A code finds its EAN-13 product.
 *
 * Labels: this stand-in for a label reader recognises no text in the pixels of a photo. It reads
 * the text the photo carries (a JPEG comment, a PNG text chunk) the way a label reads: on a front,
 * the first line is the product's name; on a nutrition label, "Serving size 1 bar (42g)",
 * "Calories 190", "Total Fat 7g" and the other nutrients by their names. Nothing read answers 404,
 * bytes that are no JPEG or PNG 422.
 */
class BarcodeArea(server: StubServer) : Area(server) {

    private val foods by lazy {
        server.data("calorie-counter").getAsJsonObject("foods").getAsJsonArray("branded").map { it.asJsonObject }
    }
    private val products by lazy {
        server.data("barcode").getAsJsonObject("products").entrySet().associate { it.key.toLong() to it.value.asString }
    }

    override fun register() {
        val base = "trainers/{trainer}/clients/{client}/calorie-counter/barcode"

        server.route("GET", "$base/{barcode}") { request -> access(request) {
            val id = request.param("barcode").toLongOrNull()?.let { products[it] }
            val food = foods.firstOrNull { it.get("nix_item_id").asString == id } ?: return@access Reply.status(404)
            // The food list has no photos: an empty one, as the food database sends.
            Reply.json(server, JsonObject().apply { add("foods", JsonArray().apply { add(food.deepCopy().apply { add("photo", JsonObject()) }) }) })
        } }

        server.route("POST", "$base/labels") { request -> access(request) {
            val image = request.parts["image"] ?: throw BadRequest("no image")
            val front = when (request.parts["side"]?.text) {
                "front" -> true
                "nutrition" -> false
                else -> throw BadRequest("side is front or nutrition")
            }
            val text = labelText(image.bytes) ?: return@access Reply.status(422, "not a JPEG or PNG image")
            val reading = if (front) readFront(text) else readNutrition(text)
            if (reading == null) Reply.status(404) else Reply.json(server, reading)
        } }
    }

    private fun access(request: Request, handler: () -> Reply): Reply = server.auth.forClient(request) { _, _ -> handler() }

    /** The text carried by a JPEG or PNG image, empty when it has none; null for other bytes. */
    private fun labelText(bytes: ByteArray): String? {
        fun u16(i: Int) = (bytes[i].toInt() and 0xff shl 8) or (bytes[i + 1].toInt() and 0xff)
        fun text(from: Int, length: Int) = String(bytes, from, minOf(length, bytes.size - from).coerceAtLeast(0), Charsets.UTF_8)
        val lines = StringBuilder()
        if (bytes.size >= 2 && u16(0) == 0xFFD8) {
            // Segments up to the image data: marker, length, content; FFFE is a comment.
            var i = 2
            while (i + 4 <= bytes.size && u16(i) != 0xFFDA && bytes[i] == 0xFF.toByte()) {
                if (u16(i) == 0xFFFE) lines.appendLine(text(i + 4, u16(i + 2) - 2))
                i += 2 + u16(i + 2)
            }
            return lines.toString()
        }
        if (bytes.size > 8 && bytes.copyOfRange(0, 8).contentEquals(PNG)) {
            // Chunks: length, type, data, CRC; a tEXt chunk's data is a keyword, a 0 byte, the text.
            var i = 8
            while (i + 8 <= bytes.size) {
                val length = (u16(i) shl 16) or u16(i + 2)
                if (String(bytes, i + 4, 4, Charsets.ISO_8859_1) == "tEXt") lines.appendLine(text(i + 8, length).substringAfter('\u0000'))
                i += 12 + length
            }
            return lines.toString()
        }
        return null
    }

    private fun readFront(text: String): JsonObject? {
        val name = text.lines().map { it.trim() }.firstOrNull { it.isNotEmpty() } ?: return null
        return JsonObject().apply { addProperty("food_name", name) }
    }

    private fun readNutrition(text: String): JsonObject? {
        val label = text.lowercase()
        fun amount(name: String) = Regex("""\b$name\s+(\d+(?:\.\d+)?)""").find(label)?.groupValues?.get(1)?.toDouble()
        val calories = amount("calories") ?: return null
        return JsonObject().apply {
            Regex("""serving size\s+(\d+(?:\.\d+)?)\s*([^(\n]*)""").find(label)?.let {
                addProperty("serving_qty", it.groupValues[1].toDouble())
                addProperty("serving_unit", it.groupValues[2].trim())
            }
            addProperty("nf_calories", calories)
            NUTRIENTS.forEach { (name, key) -> amount(name)?.let { addProperty(key, it) } }
        }
    }

    companion object {
        private val PNG = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)

        /** A nutrition label's names for the nutrients, and the food database's. */
        private val NUTRIENTS = listOf(
            "total fat" to "nf_total_fat", "cholesterol" to "nf_cholesterol", "sodium" to "nf_sodium",
            "total carbohydrate" to "nf_total_carbohydrate", "dietary fiber" to "nf_dietary_fiber",
            "sugars" to "nf_sugars", "protein" to "nf_protein", "potassium" to "nf_potassium"
        )
    }
}
