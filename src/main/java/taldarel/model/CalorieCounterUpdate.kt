package taldarel.model

import com.google.gson.internal.LinkedTreeMap

/**
 * The server's answer to a saved calorie counter meal: the entries of the meal's day.
 */
data class CalorieCounterUpdate(
    var diary: List<LinkedTreeMap<String, Any>>?
) {
    val entries: List<CalorieCounterEntry>
        get() = diary.orEmpty().map { CalorieCounterEntry(it) }
}
