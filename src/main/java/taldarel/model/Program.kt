package taldarel.model

/**
 * A client's program with its workouts and attachments. results holds the client's recorded
 * results by exercise id; mapResultsToExercises puts each into the exercises that share that id.
 */
data class Program(
    var id: Int,
    var name: String,
    var instructions: String?,
    var workouts: List<Workout>?,
    var attachments: List<Attachment>?,
    var results: Map<String, ExerciseResult>?,
    var can_prompt_for_review: Boolean?
) {
    /**
     * The workouts in their program order.
     */
    val workoutsOrdered: List<Workout>
        get() = workouts.orEmpty().sortedBy { it.position }

    fun mapResultsToExercises() {
        workouts?.forEach { workout ->
            workout.exercises.forEach { it.exResults = results?.get(it.exercise_id.toString()) }
        }
    }
}
