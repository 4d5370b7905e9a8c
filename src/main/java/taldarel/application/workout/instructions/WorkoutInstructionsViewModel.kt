package taldarel.application.workout.instructions

import androidx.lifecycle.ViewModel
import taldarel.model.Exercise

/**
 * The exercise whose instructions and guide video are shown.
 */
class WorkoutInstructionsViewModel(val exercise: Exercise) : ViewModel()
