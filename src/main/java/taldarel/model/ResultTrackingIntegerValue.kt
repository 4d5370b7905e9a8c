/*
 * Holds an integer field's raw text, which counts as set unless blank.
 */
package taldarel.model

data class ResultTrackingIntegerValue(override val text: String = ""): ResultTrackingFieldValue() {
    override val hasValue: Boolean
        get() = text.isNotBlank()
}
