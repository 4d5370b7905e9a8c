package taldarel.application.workout.results.add

import com.seldato.kformmaster.model.FormNumberEditTextElement

/**
 * Moves cursor to end of decimal input.
 */
internal class DecimalCursorToEnd(
    private val element: FormNumberEditTextElement,
    private val presetValue: String
)  : () -> Unit {
    override fun invoke() {
        val editText: android.widget.EditText = element.editView!! as android.widget.EditText
        // The cursor goes to the preset's length, e.g. preset "62.5" puts it at 4.
        editText.setSelection(presetValue.length)
    }
}
