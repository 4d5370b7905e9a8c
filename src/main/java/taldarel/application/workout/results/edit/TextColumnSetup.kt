/*
 * Sets up a single-line field of the result form for one text column. The field gets the column's
 * name as its title and is prefilled with entryValue, or left empty when that is null. It is
 * required and editable.
 */
package taldarel.application.workout.results.edit

import com.seldato.kformmaster.model.FormSingleLineEditTextElement
import taldarel.model.ResultRecordColumn

/**
 * A required text column, prefilled with the set's value.
 */
internal class TextColumnSetup(
    private val column: ResultRecordColumn,
    private val entryValue: String?
) : (FormSingleLineEditTextElement) -> Unit {

    override fun invoke(e: FormSingleLineEditTextElement) {
        e.title = column.name
        e.value = entryValue ?: ""
        e.isRequired = true
        e.isEnabled = true
    }
}
