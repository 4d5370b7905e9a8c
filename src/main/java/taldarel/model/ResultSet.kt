/*
 * Holds one numbered set of result records and looks up a record's display value by its recordset
 * id.
 */
package taldarel.model

import java.io.Serializable

data class ResultSet(
        var set_number: Int,
        var note: String,
        var note_id: String?,
        var records: MutableList<ResultSetRecord>
) : Serializable {
    fun recordValue(recordSetId: String): String {
        var value = this.records.firstOrNull{ rec -> rec.recordset_id == recordSetId }?.record ?: "-"

        // A missing record and a blank record both yield "-".
        if(value.isBlank()) {
            value = "-"
        }

        return value
    }
}
