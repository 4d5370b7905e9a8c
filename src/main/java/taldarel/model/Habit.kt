package taldarel.model

/**
 * A habit the trainer set the client, with its scheduled check-ins in date order.
 */
data class Habit(
    val title: String,
    val scheduled_events: List<HabitEvent>
)
