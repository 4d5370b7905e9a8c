/*
 * Opens a dialog with hour, minute and second pickers, fills them from the text element's current
 * value, and on Done writes the picked values back as "Xh Ym Zs". Cancel closes the dialog and
 * leaves the element unchanged. The text format written on Done is the same one the prefill step
 * parses.
 */
package taldarel.application.workout.results.add

import android.content.Context
import android.text.TextUtils
import android.widget.NumberPicker
import com.taldarel.ptd.R
import com.seldato.kformmaster.model.FormSingleLineEditTextElement
import taldarel.model.ResultRecordColumn

/**
 * Shows a dialog to pick a duration and writes it to the text input.
 */
internal class DurationPickerDialog(
    private val context: Context,
    private val element: FormSingleLineEditTextElement,
    private val column: ResultRecordColumn,
) : () -> Unit {
    override fun invoke() {
        val customLayout: android.view.View = android.view.LayoutInflater.from(context)
            .inflate(R.layout.form_element_duration, null)
        customLayout.findViewById<android.widget.NumberPicker>(R.id.hour).minValue = 0
        customLayout.findViewById<android.widget.NumberPicker>(R.id.hour).maxValue= 59
        customLayout.findViewById<android.widget.NumberPicker>(R.id.minute).minValue = 0
        customLayout.findViewById<android.widget.NumberPicker>(R.id.minute).maxValue = 59
        customLayout.findViewById<android.widget.NumberPicker>(R.id.second).minValue = 0
        customLayout.findViewById<android.widget.NumberPicker>(R.id.second).maxValue = 59
        // Stripping every character that is not a digit or a space turns "1h 5m 30s" into "1 5
        // 30", which splits into three parts.
        val regex = Regex("[^0-9 ]")
        element.value?.let {
            val parts = regex.replace(it, "").split(" ")

            // Any other part count leaves all pickers at their initial values, e.g. "90s" gives
            // the single part "90".
            if(parts.size == 3) {
                // The length check skips empty parts, such as those produced by doubled spaces, so
                // each picker is set only from a non-empty run of digits.
                if (parts[0].length > 0 && TextUtils.isDigitsOnly(parts[0])) {
                    customLayout.findViewById<NumberPicker>(R.id.hour)
                        .value = parts[0].toInt()
                }
                if (parts[1].length > 0 && TextUtils.isDigitsOnly(parts[1])) {
                    customLayout.findViewById<NumberPicker>(R.id.minute)
                        .value = parts[1].toInt()
                }
                if (parts[2].length > 0 && TextUtils.isDigitsOnly(parts[2])) {
                    customLayout.findViewById<NumberPicker>(R.id.second)
                        .value = parts[2].toInt()
                }
            }
        }
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle(column.name)
        builder.setView(customLayout)
        // %s adds no zero padding, so 1, 5 and 30 become "1h 5m 30s", which the parsing above
        // reads back.
        builder.setPositiveButton("Done") { _, _ ->
            val duration = String.format(
                "%sh %sm %ss",
                customLayout.findViewById<android.widget.NumberPicker>(R.id.hour).value,
                customLayout.findViewById<android.widget.NumberPicker>(R.id.minute).value,
                customLayout.findViewById<android.widget.NumberPicker>(R.id.second).value
            )
            element.value = duration
        }
        builder.setNeutralButton("Cancel") { _, _ -> }
        val dialog = builder.create()
        dialog.show()
    }
}
