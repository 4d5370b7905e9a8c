package taldarel.model

/**
 * A client's dashboard as the server sends it: today's events (can_move_events as for the
 * schedule), the week's progress cards and the trainer's bio.
 */
data class Dashboard(
    val can_move_events: Boolean,
    val events: List<ScheduleEvent>,
    val widgets: List<DashboardProgress>,
    val trainer_bio: String?
)
