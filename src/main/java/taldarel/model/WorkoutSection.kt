package taldarel.model

/**
 * A heading in a workout's exercise list; exercises name their section by title.
 */
data class WorkoutSection(
    var title: String,
    var note: String
)
