/*
 * Sealed base giving each typed field value a set flag and display text.
 */
package taldarel.model

sealed class ResultTrackingFieldValue {
    abstract val hasValue: Boolean
    abstract val text: String
}
