/*
 * Handles the delete button by asking first: it ignores both arguments and shows a dialog whose
 * Delete button calls the fragment's deleteRecord, while Cancel just closes it.
 */
package taldarel.application.workout.results.edit

import android.app.AlertDialog
import com.seldato.kformmaster.model.BaseFormElement

internal class DeleteConfirmation(private val fragment: WorkoutResultEditFragment) : (String?, BaseFormElement<String>) -> Unit {

    override fun invoke(p1: String?, p2: BaseFormElement<String>) {

        val dialog = AlertDialog.Builder(fragment.context)
        dialog.setTitle("Delete Result?")
        dialog.setMessage("This will permanently remove the selected result.")
        dialog.setPositiveButton("Delete") { _, _ ->
            fragment.deleteRecord()
        }
        dialog.setNeutralButton("Cancel") { _, _ -> }
        dialog.create().show()
    }
}
