package taldarel.model

/**
 * A client's schedule for a range of days, as the server sends it. can_move_events tells whether
 * the signed-in user may give an event another date.
 */
data class Schedule(
    val can_move_events: Boolean,
    val events: List<ScheduleEvent>
)
