/*
 * Holds a duration as hours, minutes and seconds, which counts as set when any part is positive.
 */
package taldarel.model

data class ResultTrackingTimeValue(
    val hours: Int = 0,
    val minutes: Int = 0,
    val seconds: Int = 0,
    val showHours: Boolean = true,
    val showMinutes: Boolean = true,
    val showSeconds: Boolean = true
): ResultTrackingFieldValue() {
    override val hasValue: Boolean
        get() = hours > 0 || minutes > 0 || seconds > 0

        /**
         * Prints all three parts whatever the show flags hold, so 1, 5 and 0 give "1h 5m 0s".
         */
        override val text: String
        get() = "${hours}h ${minutes}m ${seconds}s"
}
