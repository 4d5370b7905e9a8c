package taldarel.model

/**
 * A row of the programs list: the program's id and name, with its description and workout count.
 */
data class ProgramListItem(
    var id: Int,
    var name: String,
    var description: String?,
    var workout_count: Int
)
