package taldarel.application.workout.results.edit

import com.seldato.kformmaster.model.FormSingleLineEditTextElement
import taldarel.model.ResultRecordColumn

/**
 * A required time column, prefilled with the set's value; a tap opens the duration pickers.
 */
internal class DurationColumnSetup(
    private val column: ResultRecordColumn,
    private val entryValue: String?,
    private val fragment: WorkoutResultEditFragment
) : (FormSingleLineEditTextElement) -> Unit {

    override fun invoke(e: FormSingleLineEditTextElement) {
        e.title = column.name
        e.value = entryValue ?: ""
        e.isRequired = true
        e.isEnabled = true
        e.onClick = DurationPickerAction(fragment, e, column)
    }
}
