/*
 * Holds a decimal field's raw text, which counts as set unless blank.
 */
package taldarel.model

data class ResultTrackingDecimalValue(override val text: String = ""): ResultTrackingFieldValue() {
    override val hasValue: Boolean
        get() = text.isNotBlank()
}
