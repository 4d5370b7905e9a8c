package taldarel.model

import java.io.Serializable

/**
 * The sets recorded on one server date.
 */
data class ResultRecordsDay(
    var date: String,
    var sets: List<ResultSet>
) : Serializable {
    val setsSorted: List<ResultSet>
        get() = sets.sortedBy { it.set_number }
}
