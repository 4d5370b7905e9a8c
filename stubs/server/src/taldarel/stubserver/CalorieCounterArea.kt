// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import kotlin.math.roundToInt

/**
 * Calorie counter, custom food items and dishes, and the food database (the nutritionix/ paths,
 * which stand in for the outside food database the app looks nutrients up in).
 *
 * Each client's calorie counter holds entries (meals, and the trainer's feedback on a day) whose
 * food_items are FoodItem objects as the app sends them. On saving, every item is completed the
 * way the app reads it back: calories_per_gram from the food it came from (the food list, or the
 * client's custom food), serving_weight_grams as the weight of serving_qty of its unit, and
 * is_dish 0. What an item adds to the day is its quantity in grams times the food's nutrients per
 * gram, or, for a food without a weight, its quantity in servings times the nutrients of one.
 * Seeded from stubs/server/data/calorie-counter.json.
 */
class CalorieCounterArea(server: StubServer) : Area(server) {

    private val seed by lazy { server.data("calorie-counter") }
    private val common: List<JsonObject> by lazy { seed.getAsJsonObject("foods").getAsJsonArray("common").map { it.asJsonObject } }
    private val branded: List<JsonObject> by lazy { seed.getAsJsonObject("foods").getAsJsonArray("branded").map { it.asJsonObject } }

    private class Client {
        var usingMfp = false
        val entries = mutableListOf<JsonObject>()
        /** What each entry adds to its day, by entry id: calories and nutrients. */
        val intakes = mutableMapOf<Int, Map<String, Double>>()
        val customFoods = mutableListOf<JsonObject>()
        val dishes = mutableListOf<JsonObject>()
        /** MyFitnessPal diaries by server date. */
        val mfp = sortedMapOf<String, JsonObject>()
        /** The trainer's comments on entries: content_id and text. */
        val comments = mutableListOf<JsonObject>()
    }

    private val clients = mutableMapOf<Int, Client>()
    private var nextEntryId = 10001
    private var nextFoodId = 1
    private var nextDishId = 1
    private var nextDishItemId = 1

    override fun register() {
        val base = "trainers/{trainer}/clients/{client}/calorie-counter"

        server.route("GET", base) { request -> access(request) { client ->
            val day = date(request.query["date"])
            val monday = day.with(DayOfWeek.MONDAY)
            Reply.json(server, week(client, (0L..6L).map { monday.plusDays(it).toString() }))
        } }

        server.route("POST", "$base/entries") { request -> access(request) { client ->
            val date = date(request.query["date"]).toString()
            val entry = JsonObject().apply {
                addProperty("id", nextEntryId++)
                addProperty("is_feedback", false)
                addProperty("date_string", date)
                addProperty("time_added", System.currentTimeMillis() / 1000)
                addProperty("photo_url", "")
            }
            saveMeal(request, client, entry)
            client.entries.add(entry)
            Reply.json(server, update(client, date))
        } }

        server.route("POST", "$base/entries/{entry}") { request -> access(request) { client ->
            val entry = client.entries.firstOrNull { it.get("id").asInt == request.intParam("entry") && !it.get("is_feedback").asBoolean }
                ?: return@access Reply.status(404)
            entry.addProperty("date_string", date(request.query["date"]).toString())
            saveMeal(request, client, entry)
            Reply.json(server, update(client, entry.get("date_string").asString))
        } }

        server.route("POST", "$base/feedback") { request -> access(request) { client ->
            val entry = JsonObject().apply {
                addProperty("id", nextEntryId++)
                addProperty("name", "Feedback")
                addProperty("is_feedback", true)
                addProperty("date_string", date(request.field("date")).toString())
                addProperty("time_added", System.currentTimeMillis() / 1000)
                addProperty("photo_url", "")
                add("food_items", JsonArray())
                addProperty("meal_calories", 0.0)
            }
            entry.addProperty("description", request.field("comment"))
            client.entries.add(entry)
            Reply.json(server, entry)
        } }

        server.route("POST", "$base/feedback/{entry}") { request -> access(request) { client ->
            val entry = client.entries.firstOrNull { it.get("id").asInt == request.intParam("entry") && it.get("is_feedback").asBoolean }
                ?: return@access Reply.status(404)
            entry.addProperty("date_string", date(request.field("date")).toString())
            entry.addProperty("description", request.field("comment"))
            Reply.json(server, entry)
        } }

        server.route("GET", "$base/food-search") { request -> access(request) { client ->
            val words = (request.query["query"] ?: "").lowercase().split(' ').filter { it.isNotBlank() }
            fun matches(food: JsonObject) = words.isNotEmpty() && words.all { word ->
                listOf("food_name", "brand_name").any { food.string(it)?.lowercase()?.contains(word) == true }
            }
            Reply.json(server, JsonObject().apply {
                add("custom", JsonArray().apply { client.customFoods.filter(::matches).forEach { add(it) } })
                add("common", JsonArray().apply {
                    common.filter(::matches).forEach { food ->
                        add(JsonObject().apply {
                            listOf("food_name", "serving_unit", "serving_qty").forEach { add(it, food.get(it)) }
                            add("photo", photo(null))
                        })
                    }
                })
                add("branded", JsonArray().apply {
                    branded.filter(::matches).forEach { food ->
                        add(JsonObject().apply {
                            listOf("food_name", "nix_item_id", "serving_unit", "serving_qty", "nf_calories").forEach { add(it, food.get(it)) }
                            add("photo", photo(null))
                        })
                    }
                })
            })
        } }

        server.route("GET", "$base/dishes") { request -> access(request) { client ->
            Reply.json(server, client.dishes)
        } }

        server.route("POST", "$base/dishes") { request -> access(request) { client ->
            val dish = JsonObject().apply { addProperty("id", nextDishId++) }
            saveDish(request, client, dish)
            client.dishes.add(dish)
            Reply.json(server, dish)
        } }

        server.route("POST", "$base/dishes/{dish}") { request -> access(request) { client ->
            val dish = client.dishes.firstOrNull { it.get("id").asInt == request.intParam("dish") } ?: return@access Reply.status(404)
            saveDish(request, client, dish, removePhoto = request.query["remove_photo"] == "1")
            Reply.json(server, dish)
        } }

        server.route("DELETE", "$base/dishes/{dish}") { request -> access(request) { client ->
            if (client.dishes.removeIf { it.get("id").asInt == request.intParam("dish") }) Reply.json(server, mapOf("deleted" to true))
            else Reply.status(404)
        } }

        server.route("GET", "$base/custom-foods") { request -> access(request) { client ->
            Reply.json(server, client.customFoods)
        } }

        server.route("POST", "$base/custom-foods") { request -> access(request) { client ->
            val food = customFood(JsonObject().apply { addProperty("id", nextFoodId++) }, request.parts.mapValues { it.value.text })
            request.parts.values.firstOrNull { it.filename != null }?.let { setFoodPhoto(food, it) }
            client.customFoods.add(food)
            Reply.json(server, food)
        } }

        server.route("POST", "$base/custom-foods/{food}") { request -> access(request) { client ->
            val food = client.customFoods.firstOrNull { it.get("id").asInt == request.intParam("food") } ?: return@access Reply.status(404)
            customFood(food, request.parts.mapValues { it.value.text })
            request.parts.values.firstOrNull { it.filename != null }?.let { setFoodPhoto(food, it) }
            Reply.json(server, food)
        } }

        server.route("DELETE", "$base/custom-foods/{food}") { request -> access(request) { client ->
            if (client.customFoods.removeIf { it.get("id").asInt == request.intParam("food") }) Reply.json(server, mapOf("deleted" to true))
            else Reply.status(404)
        } }

        // The food database: the nutrients of a generic food by name, of a branded one by item id.
        server.route("POST", "nutritionix/natural/nutrients", authenticated = false) { request ->
            val query = request.field("query").trim().lowercase()
            // The query has to be a whole food name, or a part of one, and only one food comes
            // back, as stored. The food database's natural-language endpoint parses phrases such
            // as "2 eggs and toast" into several foods and scales their nutrients to the
            // quantities given, which this stub does not do. A query that includes a quantity
            // finds nothing here and gets 404.
            val food = common.firstOrNull { it.string("food_name") == query }
                ?: common.firstOrNull { it.string("food_name")!!.contains(query) }
            if (query.isEmpty() || food == null) Reply.status(404) else Reply.json(server, nutrientsAnswer(food))
        }

        server.route("GET", "nutritionix/search/item", authenticated = false) { request ->
            val food = branded.firstOrNull { it.string("nix_item_id") == request.query["nix_item_id"] }
            // Only a nix_item_id is looked up here, so a request that gives a upc instead gets
            // 404. The food database's item search also accepts a UPC barcode.
            if (food == null) Reply.status(404) else Reply.json(server, nutrientsAnswer(food))
        }
    }

    /**
     * Removes a calorie counter entry; false when the client has none with that id. The app
     * deletes its meals through the food diary's entry path (deleteFoodDiaryEntry), which hands
     * calorie counter ids over to this.
     */
    fun deleteEntry(client: Int, id: Int): Boolean = synchronized(this) {
        val state = clientState(client)
        state.intakes.remove(id)
        state.entries.removeIf { it.get("id").asInt == id }
    }

    /** Answers 403 unless the caller may see this client's data; handlers run one at a time. */
    private fun access(request: Request, handler: (Client) -> Reply): Reply =
        server.auth.forClient(request) { _, client -> synchronized(this) { handler(clientState(client)) } }

    private fun date(text: String?): LocalDate = try {
        LocalDate.parse(text ?: throw BadRequest("no date"))
    } catch (e: DateTimeParseException) {
        throw BadRequest("date is not yyyy-MM-dd")
    }

    //region Entries and days
    private fun saveMeal(request: Request, client: Client, entry: JsonObject) {
        val fields = request.parts.mapValues { it.value.text }
        val items = jsonArray(fields, "food_items")
        entry.addProperty("name", fields["name"] ?: "")
        entry.addProperty("description", fields["description"] ?: "")
        request.parts.values.firstOrNull { it.filename != null }?.let {
            entry.addProperty("photo_url", server.storeFile(it.bytes, it.contentType ?: "image/jpeg", "jpg"))
        }
        setItems(client, entry, items)
    }

    private fun jsonArray(fields: Map<String, String>, name: String): List<JsonObject> = try {
        JsonParser.parseString(fields[name] ?: throw BadRequest("no $name")).asJsonArray.map { it.asJsonObject }
    } catch (e: JsonParseException) {
        throw BadRequest("$name is not a JSON array of objects")
    } catch (e: IllegalStateException) {
        throw BadRequest("$name is not a JSON array of objects")
    }

    private fun setItems(client: Client, entry: JsonObject, items: List<JsonObject>) {
        val totals = mutableMapOf<String, Double>()
        items.forEach { item ->
            item.addProperty("is_dish", 0)
            intake(client, item).forEach { (key, value) -> totals[key] = (totals[key] ?: 0.0) + value }
        }
        entry.add("food_items", JsonArray().apply { items.forEach { add(it) } })
        entry.addProperty("meal_calories", round(totals["calories"] ?: 0.0))
        client.intakes[entry.get("id").asInt] = totals
    }

    /** The food an item came from: the client's custom food, else the food list's. */
    private fun reference(client: Client, item: JsonObject): JsonObject? =
        if (item.string("type") == "custom_food") client.customFoods.firstOrNull { it.get("id").asInt == item.int("id") }
        else item.string("nix_item_id")?.takeIf { it.isNotEmpty() }?.let { id -> branded.firstOrNull { it.string("nix_item_id") == id } }
            ?: common.firstOrNull { it.string("food_name").equals(item.string("food_name"), ignoreCase = true) }

    /**
     * Completes an item as the app reads it back, and gives what it adds to its day: calories and
     * each nutrient, from the grams eaten when the food's weight is known, else from servings.
     */
    private fun intake(client: Client, item: JsonObject): Map<String, Double> {
        val quantity = item.double("quantity") ?: 0.0
        val servingQty = item.double("serving_qty")?.takeIf { it > 0 } ?: 1.0
        val unit = item.string("measurement_unit") ?: item.string("serving_unit") ?: ""
        val alt = item.get("alt_measures")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.map { it.asJsonObject }?.firstOrNull { it.string("measure") == unit }
        val gramsPerUnit = when {
            unit == "g" || unit == "gram" || unit == "grams" -> 1.0
            alt != null && (alt.double("serving_weight") ?: 0.0) > 0 -> alt.double("serving_weight")!! / alt.double("qty")!!
            quantity > 0 -> (item.double("serving_weight_grams") ?: 0.0) / quantity
            else -> 0.0
        }
        val grams = quantity * gramsPerUnit
        item.add("serving_weight_grams", number(gramsPerUnit * servingQty))

        val ref = reference(client, item)
        val refGrams = ref?.double("serving_weight_grams")?.takeIf { it > 0 }
        if (item.double("calories_per_gram") == null && refGrams != null) {
            item.addProperty("calories_per_gram", ref.double("nf_calories")!! / refGrams)
        }
        val servings = quantity / servingQty
        return ITEM_NUTRIENTS.mapValues { (key, nutrient) ->
            when {
                key == "calories" && (item.double("calories_per_gram") ?: 0.0) > 0 && grams > 0 -> item.double("calories_per_gram")!! * grams
                ref != null && refGrams != null && grams > 0 -> (ref.double(nutrient) ?: 0.0) / refGrams * grams
                else -> (item.double(key) ?: 0.0) * servings
            }
        }
    }

    /** A week's entries, each day's totals, the comments on the entries and MyFitnessPal. */
    private fun week(client: Client, days: List<String>): JsonObject {
        val entries = client.entries.filter { it.get("date_string").asString in days }
            .sortedWith(compareBy({ it.get("date_string").asString }, { it.get("time_added").asLong }))
        val meals = entries.filter { !it.get("is_feedback").asBoolean }
        val totals = days.mapNotNull { day ->
            val dayMeals = meals.filter { it.get("date_string").asString == day }
            if (dayMeals.isEmpty()) null else day to sum(dayMeals.map { client.intakes[it.get("id").asInt].orEmpty() })
        }
        return JsonObject().apply {
            add("diary", JsonArray().apply { entries.forEach { add(it) } })
            add("total_macros", JsonArray().apply { totals.forEach { (day, total) -> add(macros(day, total)) } })
            add("calories", JsonArray().apply { totals.forEach { (day, total) -> add(calories(day, total)) } })
            addProperty("using_mfp", client.usingMfp)
            add("mfp_data", JsonObject().apply {
                add("mfp_meals", JsonObject().apply { client.mfp.filterKeys { it in days }.forEach { (day, mfp) -> add(day, mfp) } })
            })
            add("notifications_data", JsonObject().apply {
                val ids = entries.map { it.get("id").asInt }
                add("notification_activity_feedback", JsonArray().apply {
                    client.comments.filter { it.get("content_id").asInt in ids }.forEach { add(it) }
                })
            })
        }
    }

    /** The answer to a saved meal: the entries of its day. */
    private fun update(client: Client, date: String) = JsonObject().apply {
        add("diary", JsonArray().apply {
            client.entries.filter { it.get("date_string").asString == date }.forEach { add(it) }
        })
    }

    private fun sum(intakes: List<Map<String, Double>>): Map<String, Double> =
        ITEM_NUTRIENTS.keys.associateWith { key -> intakes.sumOf { it[key] ?: 0.0 } }

    private fun macros(day: String, total: Map<String, Double>) = JsonObject().apply {
        val protein = total["protein"]!!
        val carbs = total["carbs"]!!
        val fat = total["fat"]!!
        addProperty("date", day)
        addProperty("total", round(protein + carbs + fat))
        addProperty("protein", round(protein))
        addProperty("carbohydrates", round(carbs))
        addProperty("fat", round(fat))
        addProperty("fiber", round(total["fiber"]!!))
        addProperty("sugar", round(total["sugar"]!!))
        addProperty("cholesterol", round(total["cholesterol"]!!))
        addProperty("sodium", round(total["sodium"]!!))
    }

    /** Each macro's share of the calories the macros give: 4 per gram of carbs and protein, 9 of fat. */
    private fun calories(day: String, total: Map<String, Double>) = JsonObject().apply {
        val energy = mapOf("carbs" to 4 * total["carbs"]!!, "protein" to 4 * total["protein"]!!, "fat" to 9 * total["fat"]!!)
        val sum = energy.values.sum()
        addProperty("date", day)
        addProperty("all_calories", round(total["calories"]!!))
        energy.forEach { (macro, kcal) ->
            add(macro, JsonObject().apply {
                addProperty("grams", round(total[macro]!!))
                addProperty("calories_percent", if (sum > 0) round(kcal / sum * 100) else 0.0)
            })
        }
    }
    //endregion

    //region Dishes and custom foods
    private fun saveDish(request: Request, client: Client, dish: JsonObject, removePhoto: Boolean = false) {
        val fields = request.parts.mapValues { it.value.text }
        val name = fields["name"]?.trim().orEmpty()
        val servings = fields["servings"]?.toDoubleOrNull()
        if (name.isEmpty()) throw BadRequest("no name")
        if (servings == null || servings <= 0) throw BadRequest("servings must be a number above 0")
        val items = jsonArray(fields, "dish_items")
        if (removePhoto) setPhoto(dish, null)
        request.parts.values.firstOrNull { it.filename != null }?.let {
            setPhoto(dish, server.storeFile(it.bytes, it.contentType ?: "image/jpeg", "jpg"))
        }
        if (!dish.has("photo_url")) setPhoto(dish, null)
        val dishId = dish.get("id").asInt
        // Servings are whole (the app reads them as an int).
        val whole = maxOf(1, servings.roundToInt())
        dish.addProperty("name", name)
        dish.addProperty("food_name", name)
        dish.addProperty("servings", whole)
        dish.addProperty("dish_servings", whole)
        dish.addProperty("clientOrTrainer", "client")
        dish.addProperty("clientTrainerID", request.intParam("client"))
        dish.addProperty("is_dish", 1)
        dish.addProperty("serving_unit", "serving")
        dish.add("dish_items", JsonArray().apply { items.forEach { add(dishItem(client, dishId, it)) } })
    }

    private fun setPhoto(dish: JsonObject, url: String?) {
        listOf("dish_image", "photo_url", "photo_thumb_url").forEach { dish.addProperty(it, url) }
    }

    /** A food of a dish, from the FoodItem the app sends. */
    private fun dishItem(client: Client, dishId: Int, item: JsonObject): JsonObject {
        intake(client, item)
        return JsonObject().apply {
            addProperty("id", if (item.string("type") == "custom_food") item.int("id") else nextDishItemId++)
            addProperty("dish_id", dishId)
            listOf("quantity", "food_name", "type", "brand_name", "nix_item_id", "serving_qty", "serving_weight_grams",
                "measurement_unit", "alt_measures", "calories_per_gram").forEach { add(it, item.get(it) ?: JsonNull.INSTANCE) }
            addProperty("serving_unit", item.string("serving_unit") ?: item.string("measurement_unit") ?: "")
            add("photo", photo(item.string("photo_thumb_url"), item.string("photo_hires_url")))
            add("nf_calories", item.get("nf_calories")?.takeIf { !it.isJsonNull } ?: item.get("calories"))
            DISH_ITEM_NUTRIENTS.forEach { (key, nutrient) -> add(nutrient, item.get(key) ?: JsonNull.INSTANCE) }
        }
    }

    /**
     * Fills a custom food from the form: a name, a serving amount above 0 with its unit, calories,
     * and optional digits-only barcode and nutrients. Its weight is known only for gram servings.
     */
    private fun customFood(food: JsonObject, fields: Map<String, String>): JsonObject {
        fun number(name: String, required: Boolean = false): Double? {
            val text = fields[name]?.trim().orEmpty()
            if (text.isEmpty() && !required) return null
            return text.toDoubleOrNull() ?: throw BadRequest("$name is not a number")
        }
        val name = fields["food_name"]?.trim().orEmpty()
        val unit = fields["serving_unit"]?.trim().orEmpty()
        val servingQty = number("serving_qty", true)!!
        val barcode = fields["barcode_number"]?.trim().orEmpty()
        if (name.isEmpty()) throw BadRequest("no food_name")
        if (unit.isEmpty() || servingQty <= 0) throw BadRequest("serving_qty must be above 0, with a serving_unit")
        if (barcode.isNotEmpty() && !barcode.all { it.isDigit() }) throw BadRequest("barcode_number is not digits")
        val calories = number("nf_calories", true)!!
        val nutrients = CUSTOM_FOOD_NUTRIENTS.associateWith { number(it) }
        val grams = if (unit in listOf("g", "gram", "grams")) servingQty else null

        food.addProperty("type", "custom_food")
        food.addProperty("food_name", name)
        food.addProperty("brand_name", fields["brand_name"]?.trim()?.takeIf { it.isNotEmpty() })
        food.addProperty("barcode_number", barcode.takeIf { it.isNotEmpty() }?.toLong())
        food.addProperty("serving_qty", servingQty)
        food.addProperty("serving_unit", unit)
        food.addProperty("serving_weight_grams", grams)
        food.addProperty("nf_calories", calories)
        food.addProperty("calories_per_gram", grams?.let { calories / it })
        nutrients.forEach { (nutrient, value) -> food.addProperty(nutrient, value) }
        if (!food.has("photo")) food.add("photo", photo(null))
        return food
    }

    private fun setFoodPhoto(food: JsonObject, part: Part) {
        val url = server.storeFile(part.bytes, part.contentType ?: "image/jpeg", "jpg")
        food.add("photo", photo(url, url))
    }
    //endregion

    private fun nutrientsAnswer(food: JsonObject) = JsonObject().apply {
        add("foods", JsonArray().apply {
            add(food.deepCopy().apply {
                if (!has("nix_item_id")) add("nix_item_id", JsonNull.INSTANCE)
                // Here the photo's thumb and highres are always null, whereas the food database's
                // answers carry a thumbnail image URL for each food.
                add("photo", photo(null))
            })
        })
    }

    private fun photo(thumb: String?, highres: String? = thumb) = JsonObject().apply {
        addProperty("thumb", thumb)
        addProperty("highres", highres)
    }

    //region Seed
    private fun clientState(id: Int): Client = clients.getOrPut(id) {
        Client().also { client -> seed.getAsJsonObject("clients").getAsJsonObject(id.toString())?.let { seedClient(id, client, it) } }
    }

    private fun seedClient(id: Int, client: Client, data: JsonObject) {
        val today = LocalDate.now()
        client.usingMfp = data.get("using_mfp")?.asBoolean ?: false
        data.getAsJsonArray("custom_foods")?.forEach { element ->
            val fields = element.asJsonObject.entrySet().filter { !it.value.isJsonNull }.associate { it.key to it.value.asString }
            client.customFoods.add(customFood(JsonObject().apply { addProperty("id", nextFoodId++) }, fields))
        }
        data.getAsJsonArray("dishes")?.forEach { element ->
            val seedDish = element.asJsonObject
            val dishId = nextDishId++
            val name = seedDish.string("name")!!
            client.dishes.add(JsonObject().apply {
                addProperty("id", dishId)
                setPhoto(this, null)
                addProperty("name", name)
                addProperty("food_name", name)
                addProperty("servings", seedDish.int("servings"))
                addProperty("dish_servings", seedDish.int("servings"))
                addProperty("clientOrTrainer", "client")
                addProperty("clientTrainerID", id)
                addProperty("is_dish", 1)
                addProperty("serving_unit", "serving")
                add("dish_items", JsonArray().apply {
                    seedDish.getAsJsonArray("items").forEach { add(dishItem(client, dishId, seedItem(it.asJsonObject))) }
                })
            })
        }
        data.getAsJsonArray("days")?.forEach { element ->
            val day = element.asJsonObject
            val date = today.minusDays(day.get("days_ago").asLong)
            day.getAsJsonArray("meals").forEach { mealElement ->
                val meal = mealElement.asJsonObject
                val entry = JsonObject().apply {
                    addProperty("id", nextEntryId++)
                    addProperty("name", meal.string("name"))
                    addProperty("description", "")
                    addProperty("is_feedback", false)
                    addProperty("date_string", date.toString())
                    addProperty("time_added", date.atTime(LocalTime.parse(meal.string("time"))).atZone(ZoneId.systemDefault()).toEpochSecond())
                    addProperty("photo_url", "")
                }
                setItems(client, entry, meal.getAsJsonArray("items").map { seedItem(it.asJsonObject) })
                client.entries.add(entry)
                meal.string("comment")?.let { text ->
                    client.comments.add(JsonObject().apply {
                        addProperty("content_id", entry.get("id").asInt)
                        addProperty("text", text)
                    })
                }
            }
            day.string("feedback")?.let { text ->
                client.entries.add(JsonObject().apply {
                    addProperty("id", nextEntryId++)
                    addProperty("name", "Feedback")
                    addProperty("description", text)
                    addProperty("is_feedback", true)
                    addProperty("date_string", date.toString())
                    addProperty("time_added", date.atTime(21, 0).atZone(ZoneId.systemDefault()).toEpochSecond())
                    addProperty("photo_url", "")
                    add("food_items", JsonArray())
                    addProperty("meal_calories", 0.0)
                })
            }
        }
        data.getAsJsonArray("mfp")?.forEach { element ->
            val day = element.asJsonObject
            val meals = day.getAsJsonArray("meals")
            val total = JsonObject()
            MFP_NUTRIENTS.forEach { nutrient ->
                val sum = meals.flatMap { it.asJsonObject.getAsJsonArray("foods") }
                    .sumOf { it.asJsonObject.getAsJsonObject("nutrients").double(nutrient) ?: 0.0 }
                if (nutrient == "calories") total.addProperty(nutrient, sum.roundToInt()) else total.addProperty(nutrient, round(sum))
            }
            client.mfp[today.minusDays(day.get("days_ago").asLong).toString()] = JsonObject().apply {
                add("meals", meals)
                add("total", total)
            }
        }
    }

    /** A FoodItem as the app sends it, for quantity of a listed food in its serving unit. */
    private fun seedItem(seedItem: JsonObject): JsonObject {
        val name = seedItem.string("food")!!
        val food = (common + branded).firstOrNull { it.string("food_name") == name } ?: throw IllegalArgumentException("no food $name in the seed")
        val quantity = seedItem.double("quantity")!!
        val unit = food.string("serving_unit")!!
        return JsonObject().apply {
            addProperty("id", 0)
            addProperty("food_id", "")
            addProperty("quantity", quantity)
            addProperty("type", if (food.has("nix_item_id")) "branded" else "common")
            addProperty("food_name", name)
            addProperty("brand_name", food.string("brand_name") ?: "")
            addProperty("nix_item_id", food.string("nix_item_id") ?: "")
            ITEM_NUTRIENTS.forEach { (key, nutrient) -> add(key, food.get(nutrient)) }
            addProperty("nf_calories", food.double("nf_calories"))
            addProperty("measurement_unit", unit)
            addProperty("serving_unit", unit)
            addProperty("serving_qty", food.double("serving_qty"))
            addProperty("serving_weight_grams", quantity * food.double("serving_weight_grams")!! / food.double("serving_qty")!!)
            add("alt_measures", food.get("alt_measures"))
        }
    }
    //endregion

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.double(name: String): Double? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
    private fun JsonObject.int(name: String): Int? = double(name)?.toInt()

    private fun number(value: Double): JsonElement = if (value > 0) JsonPrimitive(round(value)) else JsonNull.INSTANCE

    private fun round(value: Double) = Math.round(value * 100) / 100.0

    companion object {
        /** A FoodItem's nutrients (as the app names them) and the food database's names for them. */
        private val ITEM_NUTRIENTS = mapOf(
            "calories" to "nf_calories", "fat" to "nf_total_fat", "carbs" to "nf_total_carbohydrate",
            "protein" to "nf_protein", "cholesterol" to "nf_cholesterol", "sodium" to "nf_sodium",
            "sugar" to "nf_sugars", "potassium" to "nf_potassium", "fiber" to "nf_dietary_fiber"
        )
        private val DISH_ITEM_NUTRIENTS = ITEM_NUTRIENTS - "calories"
        private val CUSTOM_FOOD_NUTRIENTS = listOf(
            "nf_total_fat", "nf_total_carbohydrate", "nf_protein", "nf_cholesterol", "nf_sodium",
            "nf_sugars", "nf_potassium", "nf_dietary_fiber"
        )
        private val MFP_NUTRIENTS = listOf("calories", "protein", "carbohydrates", "fat", "fiber", "sugar", "cholesterol", "sodium")
    }
}
