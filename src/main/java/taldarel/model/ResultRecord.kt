package taldarel.model

/**
 * A set as sent to the server when a result is added or edited. A null set_number adds a new set.
 */
data class ResultRecord(
    var date: String,
    var notes: String?,
    var id: Int?,
    var records: List<ResultSetRecord>,
    var set_number: Int?
) {
    /**
     * The stored value for column, or "" when the set has none.
     */
    fun value(column: ResultRecordColumn): String =
        records.firstOrNull { it.recordset_id == column.id }?.record ?: ""

    /**
     * Columns with a value, each with its units, e.g. "80 kg, 10 reps".
     */
    fun values(columns: List<ResultRecordColumn>): String =
        columns.mapNotNull { column ->
            value(column).takeIf { it.isNotBlank() }?.let { "$it ${column.units}".trim() }
        }.joinToString(", ")
}
