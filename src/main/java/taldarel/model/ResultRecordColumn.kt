package taldarel.model

import java.io.Serializable

/**
 * One measured column of a result table, e.g. "Weight" in "kg". Records refer to it by id.
 */
data class ResultRecordColumn(
    var id: String,
    var name: String,
    var units: String,
    var units_id: Int?,
    var input_type: String?,
    var position: Int
) : Serializable {
    /**
     * An unknown or missing input_type is entered as text.
     */
    val unitType: ResultUnitInputType
        get() = ResultUnitInputType.values().firstOrNull { it.type == input_type } ?: ResultUnitInputType.string
}
