package taldarel.model

/**
 * The prescription fields of an Exercise: path names the String property, label heads it in the
 * parameter summary.
 */
sealed class ExerciseParam(val label: String, val path: String) {
    object Sets : ExerciseParam("Sets", "sets")
    object Reps : ExerciseParam("Reps", "reps")
    object Time : ExerciseParam("Time", "time")
    object Tempo : ExerciseParam("Tempo", "tempo")
    object Intensity : ExerciseParam("Intensity", "intensity")
    object Rest : ExerciseParam("Rest", "rest")

    companion object {
        val allCases: List<ExerciseParam>
            get() = listOf(Sets, Reps, Time, Tempo, Intensity, Rest)
    }
}
