package taldarel.model

/**
 * type is the value stored in an event's checked_in_as field.
 */
enum class CheckInState(val type: String) {
    Yes("yes"),
    No("no"),
    Missed("missed")
}
