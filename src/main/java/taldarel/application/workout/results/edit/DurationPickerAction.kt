/*
 * Opens a dialog of three number pickers to edit a duration column. It seeds the pickers from the
 * element's current text and, on Done, writes the chosen values back in the same text shape, so a
 * saved value can be read again next time. Cancel leaves the element unchanged.
 */
package taldarel.application.workout.results.edit

import android.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import com.taldarel.ptd.R
import com.seldato.kformmaster.model.FormSingleLineEditTextElement
import taldarel.model.ResultRecordColumn

internal class DurationPickerAction(
    private val fragment: WorkoutResultEditFragment,
    private val element: FormSingleLineEditTextElement,
    private val column: ResultRecordColumn
) : () -> Unit {

    override fun invoke() {
        val root: View = LayoutInflater.from(fragment.context).inflate(R.layout.form_element_duration, null)
        // Each of the three pickers is limited to 0 through 59.
        root.findViewById<NumberPicker>(R.id.hour).minValue = 0
        root.findViewById<NumberPicker>(R.id.hour).maxValue = 59
        root.findViewById<NumberPicker>(R.id.minute).minValue = 0
        root.findViewById<NumberPicker>(R.id.minute).maxValue = 59
        root.findViewById<NumberPicker>(R.id.second).minValue = 0
        root.findViewById<NumberPicker>(R.id.second).maxValue = 59

        // Keeps only digits and spaces, so "1h 2m 30s" becomes "1 2 30" and splits into "1", "2"
        // and "30".
        val digitsOnly = Regex("[^0-9 ]")
        val timeValue = element.value?.let {
            digitsOnly.replace(it, "")
        }?.split(" ")

        // Any other piece count, such as text with extra spaces, leaves every picker at its
        // starting value.
        if (timeValue != null && timeValue.size == 3) {
            // Each piece is checked on its own, so an empty or non-digit piece skips only its own
            // picker.
            if ((timeValue[0].isNotEmpty()) && (TextUtils.isDigitsOnly(timeValue[0]))) {
                root.findViewById<NumberPicker>(R.id.hour).setValue(timeValue[0].toInt())
            }
            if ((timeValue[1].isNotEmpty()) && (TextUtils.isDigitsOnly(timeValue[1]))) {
                root.findViewById<NumberPicker>(R.id.minute).setValue(timeValue[1].toInt())
            }
            if ((timeValue[2].isNotEmpty()) && (TextUtils.isDigitsOnly(timeValue[2]))) {
                root.findViewById<NumberPicker>(R.id.second).setValue(timeValue[2].toInt())
            }
        }

        val dialog = AlertDialog.Builder(fragment.context)
        dialog.setTitle(column.name)
        dialog.setView(root)
        dialog.setPositiveButton("Done") { _, _ ->
            val hour = root.findViewById<NumberPicker>(R.id.hour).value
            val minute = root.findViewById<NumberPicker>(R.id.minute).value
            val second = root.findViewById<NumberPicker>(R.id.second).value
            // Produces "1h 2m 30s" with no zero padding, the shape the parsing above reads back.
            val displayText = String.format(
                "%sh %sm %ss", hour, minute, second
            )
            element.value = displayText
        }
        dialog.setNeutralButton("Cancel") { _, _ -> }
        dialog.create().show()
    }
}
