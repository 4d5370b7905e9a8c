/*
 * Handles value changes by rewriting commas as dots, so a decimal typed with a comma takes the dot
 * form.
 */
package taldarel.application.workout.results.edit

import android.widget.EditText
import com.seldato.kformmaster.model.BaseFormElement

internal object CommaToDecimalSeparator: (String?, BaseFormElement<String>) -> Unit {
    override fun invoke(p1: String?, p2: BaseFormElement<String>) {
        if (p1 != null) {
            if (p1.contains(",")) {
                // Commas swap one for one, so the old length still puts the cursor at the end.
                p2.setValue(p1.replace(",", "."))
                (p2.editView as EditText).setSelection(p1.length)
            }
        }
    }
}
