package taldarel.application.workout.results.edit

import com.seldato.kformmaster.model.FormNumberEditTextElement
import taldarel.model.ResultRecordColumn

/**
 * A required decimal column, prefilled with the set's value; a typed comma becomes a dot.
 */
internal class DecimalColumnSetup(
    private val column: ResultRecordColumn,
    private val entryValue: String?
) : (FormNumberEditTextElement) -> Unit {

    override fun invoke(e: FormNumberEditTextElement) {
        e.title = column.name
        e.value = entryValue ?: ""
        e.isRequired = true
        e.isEnabled = true
        e.valueObservers.add(CommaToDecimalSeparator)
    }
}
