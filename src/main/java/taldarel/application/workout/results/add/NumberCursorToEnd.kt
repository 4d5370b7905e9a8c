package taldarel.application.workout.results.add

import com.seldato.kformmaster.model.FormNumberEditTextElement

/**
 * Moves cursor to end of integer input.
 */
internal class NumberCursorToEnd(
    private val element: FormNumberEditTextElement,
    private val presetValue: String
) : () -> Unit {
    override fun invoke() {
        val editText: android.widget.EditText = element.editView!! as android.widget.EditText
        // The cursor goes to the current text's length, e.g. text "80" puts it at 2.
        editText.setSelection(editText.text.length)
    }
}
