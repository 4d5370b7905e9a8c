package com.seldato.kformmaster.model

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A date chosen with a date picker. It starts on today's date and is shown and read (valueAsString)
 * in dateFormat.
 */
class FormPickerDateElement(tag: Int = -1) : BaseFormElement<Date>(tag) {
    var dateValue: Date?
        get() = value
        set(date) {
            value = date
        }

    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        set(format) {
            field = format
            showValue()
        }

    override val valueAsString: String
        get() = value?.let { dateFormat.format(it) } ?: ""

    init {
        value = Date()
    }
}
