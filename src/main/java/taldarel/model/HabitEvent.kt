package taldarel.model

/**
 * One scheduled day of a habit. date is a server date-time; checked_in_as holds a CheckInState
 * type, or null before any check-in.
 */
data class HabitEvent(
    val id: Int,
    val date: String,
    var checked_in_as: String?
) {
    val checkedIn: CheckInState?
        get() = CheckInState.values().firstOrNull { it.type == checked_in_as }
}
