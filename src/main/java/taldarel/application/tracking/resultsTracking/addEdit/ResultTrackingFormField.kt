/*
 * Holds one editable result value together with its column id, title and units, and turns the
 * value back into its stored string form.
 */
package taldarel.application.tracking.resultsTracking.addEdit

import taldarel.model.ResultTrackingDateValue
import taldarel.model.ResultTrackingDecimalValue
import taldarel.model.ResultTrackingFieldType
import taldarel.model.ResultTrackingFieldValue
import taldarel.model.ResultTrackingIntegerValue
import taldarel.model.ResultTrackingTextValue
import taldarel.model.ResultTrackingTimeValue
import taldarel.shared.helpers.serverDate

data class ResultTrackingFormField(
    val id: String,
    val title: String,
    val units: String,
    val type: ResultTrackingFieldType,
    var value: ResultTrackingFieldValue
) {
    /**
     * For example, title "Weight" with units "kg" shows as "Weight (kg)".
     */
    val displayTitle: String
        get() = if (units.isBlank()) title else "$title ($units)"

    /**
     * Null means nothing was entered, such as blank text or a time without hasValue. Times use the
     * "1h 2m 3s" form that the factory parses back, and dates always produce a string.
     */
    val serializedValue: String?
        get() = when (val current = value) {
            is ResultTrackingIntegerValue -> current.text.takeIf { it.isNotBlank() }
            is ResultTrackingDecimalValue -> normalizeDecimal(current.text)
            is ResultTrackingTextValue -> current.text.takeIf { it.isNotBlank() }
            is ResultTrackingTimeValue -> current.takeIf { it.hasValue }?.let {
                "${it.hours}h ${it.minutes}m ${it.seconds}s"
            }
            is ResultTrackingDateValue -> current.value.serverDate()
        }

    /**
     * For example, " 1,5 " becomes "1.5".
     */
    private fun normalizeDecimal(value: String): String? {
        if (value.isBlank()) return null
        return value.replace(',', '.').trim().takeIf { it.isNotBlank() }
    }
}
