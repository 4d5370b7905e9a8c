package taldarel.application.workout.results.add

import com.seldato.kformmaster.model.FormSingleLineEditTextElement

/**
 * Moves cursor to end of text input.
 */
internal class TextCursorToEnd(
    private val element: FormSingleLineEditTextElement,
    private val presetValue: String
) : () -> Unit {
    override fun invoke() {
        val editText: android.widget.EditText = element.editView!! as android.widget.EditText
        // The cursor goes to the end of the current text, e.g. text "Band" puts it at 4.
        editText.setSelection(editText.text.length)
    }
}
