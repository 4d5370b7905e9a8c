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
        // The cursor goes to the current text's length, e.g. text "62.5" puts it at 4.
        editText.setSelection(editText.text.length)
    }
}
