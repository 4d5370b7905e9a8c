/*
 * Shows an AlertDialog with hour, minute and second NumberPickers preset from currentValue. Done
 * reads the pickers and passes a new ResultTrackingTimeValue to onPicked; Cancel closes without
 * calling it.
 */
package taldarel.application.tracking.resultsTracking.addEdit

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import com.taldarel.ptd.R
import taldarel.model.ResultTrackingTimeValue

class ResultTrackingDurationPickerDialog(
    private val activity: FragmentActivity,
    private val currentValue: ResultTrackingTimeValue,
    private val onPicked: (ResultTrackingTimeValue) -> Unit
) {
    fun show() {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.form_element_duration, null)
        // Ranges go in before the preset values because a NumberPicker fits each value to its
        // current range, and with the default range a preset such as 45 minutes would not hold.
        dialogView.findViewById<NumberPicker>(R.id.hour).minValue = 0
        dialogView.findViewById<NumberPicker>(R.id.hour).maxValue = 99
        dialogView.findViewById<NumberPicker>(R.id.minute).minValue = 0
        dialogView.findViewById<NumberPicker>(R.id.minute).maxValue = 59
        dialogView.findViewById<NumberPicker>(R.id.second).minValue = 0
        dialogView.findViewById<NumberPicker>(R.id.second).maxValue = 59
        dialogView.findViewById<NumberPicker>(R.id.hour).value = currentValue.hours
        dialogView.findViewById<NumberPicker>(R.id.minute).value = currentValue.minutes
        dialogView.findViewById<NumberPicker>(R.id.second).value = currentValue.seconds

        AlertDialog.Builder(activity)
            .setTitle("Duration")
            .setView(dialogView)
            .setPositiveButton("Done") { _, _ ->
                val hours = dialogView.findViewById<NumberPicker>(R.id.hour).value
                val minutes = dialogView.findViewById<NumberPicker>(R.id.minute).value
                val seconds = dialogView.findViewById<NumberPicker>(R.id.second).value
                onPicked(ResultTrackingTimeValue(hours, minutes, seconds))
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
