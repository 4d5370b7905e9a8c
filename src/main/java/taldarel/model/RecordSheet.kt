package taldarel.model

/**
 * One dated sheet of an assessment's results; the page switches to it by id.
 */
data class RecordSheet(
    var id: Int,
    var name: String?,
    var dated_string: String?
)
