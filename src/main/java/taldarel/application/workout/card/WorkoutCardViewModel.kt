package taldarel.application.workout.card

import taldarel.application.workout.WorkoutExerciseViewModel
import taldarel.model.Exercise

/**
 * One card of the card view: a set of an exercise. exercise carries the set's index; the
 * exercise's sets share exerciseViewModel.
 */
class WorkoutCardViewModel(
    val id: String,
    val exercise: Exercise,
    val exerciseViewModel: WorkoutExerciseViewModel
)
