/*
 * A workout as the server returns it: exercises, optionally grouped under section headings.
 */
package taldarel.model

data class Workout(
    var id: Int,
    var title: String,
    var note: String?,
    var position: Int,
    var exercises: List<Exercise>,
    var sections: List<WorkoutSection>?
)
