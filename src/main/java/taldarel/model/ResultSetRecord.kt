package taldarel.model

import java.io.Serializable

/**
 * One column's value in a set; recordset_id is the column id.
 */
data class ResultSetRecord(
    var id: Int?,
    var recordset_id: String,
    var record: String,
    var set_number: Int?
) : Serializable
