/*
 * Form value observer that turns every comma in an element's text into a dot.
 */
package taldarel.application.workout.results.add

import android.widget.EditText
import com.seldato.kformmaster.model.BaseFormElement

/**
 * Replaces a decimal comma with a dot.
 */
internal object DecimalCommaFixer : (String?, BaseFormElement<String>) -> Unit {
    public override fun invoke(value: String?, element: BaseFormElement<String>) {
        val text = value ?: return
        if (!text.contains(",")) return

        // Swapping one character for one keeps the length, so "62,5" becomes "62.5" with the
        // cursor at 4.
        element.value = text.replace(",", ".")
        (element.editView as EditText).setSelection(text.length)
    }
}
