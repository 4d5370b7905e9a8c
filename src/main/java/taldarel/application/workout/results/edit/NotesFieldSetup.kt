/*
 * Configures the optional notes area with up to four lines, prefilled from the set's note, or
 * empty when the set or its note is null.
 */
package taldarel.application.workout.results.edit

import com.seldato.kformmaster.model.FormMultiLineEditTextElement
import taldarel.model.ResultSet

internal class NotesFieldSetup(private val set: ResultSet?): (FormMultiLineEditTextElement) -> Unit {

    override fun invoke(e: FormMultiLineEditTextElement) {
        e.title = "Notes"
        e.value = set?.note ?: ""
        e.maxLines = 4
        e.isRequired = false
        e.isEnabled = true
    }
}
