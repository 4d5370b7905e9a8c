package taldarel.application.workout.results.add

import com.seldato.kformmaster.model.FormMultiLineEditTextElement

/**
 * Moves cursor to end of multi line text input.
 */
internal class TextAreaCursorToEnd(
    private val element: FormMultiLineEditTextElement,
    private val presetValue: String
)  : () -> Unit {
    override fun invoke() {
        val editText: android.widget.EditText = element.editView!! as android.widget.EditText
        // The cursor goes to the current text's length, e.g. text "Felt easy"
        // puts it at 9.
        editText.setSelection(editText.text.length)
    }
}
