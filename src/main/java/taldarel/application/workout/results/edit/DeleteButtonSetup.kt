package taldarel.application.workout.results.edit

import com.seldato.kformmaster.model.FormButtonElement

/**
 * The button under the form that deletes the set, after a confirmation.
 */
internal class DeleteButtonSetup(private val fragment: WorkoutResultEditFragment) : (FormButtonElement) -> Unit {

    override fun invoke(e: FormButtonElement) {
        e.value = "Delete Result"
        e.valueObservers.add(DeleteConfirmation(fragment))
    }
}
