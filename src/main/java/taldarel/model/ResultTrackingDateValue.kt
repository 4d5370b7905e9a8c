/*
 * Wraps a date field value, which always counts as set and prints via Date.toString.
 */
package taldarel.model

import java.util.Date

data class ResultTrackingDateValue(val value: Date = Date()): ResultTrackingFieldValue() {
    override val hasValue: Boolean
        get() = true;

    override val text: String
        get() = value.toString()
}
