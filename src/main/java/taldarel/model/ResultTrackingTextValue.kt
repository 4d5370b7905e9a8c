/*
 * Holds a text field's value, which counts as set unless blank.
 */
package taldarel.model

data class ResultTrackingTextValue(override val text: String = ""): ResultTrackingFieldValue() {
    override val hasValue: Boolean
        get() = text.isNotBlank()
}
