package taldarel.application.workout.intro

import androidx.lifecycle.ViewModel
import taldarel.model.Workout

/**
 * The overview of a workout before it starts: each section's title followed by its exercises with
 * their prescription, e.g. "Squat – Sets: 3, Reps: 10".
 */
class WorkoutIntroViewModel(val workout: Workout) : ViewModel() {

    val overview: String
        get() {
            val exercises = workout.exercises.sortedBy { it.position }
            val sections = workout.sections.orEmpty()
            val titles = sections.map { it.title }.toSet()
            val lines = mutableListOf<String>()
            fun add(list: List<taldarel.model.Exercise>) = list.forEach {
                lines.add(if (it.parameters.isEmpty()) it.name else "${it.name} – ${it.parameters}")
            }
            add(exercises.filter { it.section !in titles })
            sections.forEach { section ->
                lines.add("")
                lines.add(section.title.uppercase())
                add(exercises.filter { it.section == section.title })
            }
            return lines.joinToString("\n").trim()
        }
}
