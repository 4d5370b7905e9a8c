/*
 * Builds a form field from a result record column and an optional stored string. It maps the
 * column's unit type to a field type and turns the stored text into the matching value type.
 * Integer, decimal and text values keep the raw text, and an empty string is used when nothing is
 * stored.
 */
package taldarel.application.tracking.resultsTracking.addEdit

import java.util.Date
import taldarel.model.ResultRecordColumn
import taldarel.model.ResultTrackingDateValue
import taldarel.model.ResultTrackingDecimalValue
import taldarel.model.ResultTrackingFieldType
import taldarel.model.ResultTrackingFieldValue
import taldarel.model.ResultTrackingIntegerValue
import taldarel.model.ResultTrackingTextValue
import taldarel.model.ResultTrackingTimeValue
import taldarel.model.ResultUnitInputType
import taldarel.shared.helpers.strServerDate

object ResultTrackingFieldFactory {
    fun makeField(column: ResultRecordColumn, storedValue: String? = null): ResultTrackingFormField {
        val type = when (column.unitType) {
            ResultUnitInputType.int_ -> ResultTrackingFieldType.Integer
            ResultUnitInputType.decimal -> ResultTrackingFieldType.Decimal
            ResultUnitInputType.string -> ResultTrackingFieldType.Text
            ResultUnitInputType.time -> ResultTrackingFieldType.Time
            ResultUnitInputType.date -> ResultTrackingFieldType.Date
        }

        val value: ResultTrackingFieldValue = when (type) {
            ResultTrackingFieldType.Integer -> ResultTrackingIntegerValue(storedValue.orEmpty())
            ResultTrackingFieldType.Decimal -> ResultTrackingDecimalValue(storedValue.orEmpty())
            ResultTrackingFieldType.Text -> ResultTrackingTextValue(storedValue.orEmpty())
            ResultTrackingFieldType.Time -> parseTime(storedValue)
            // If nothing is stored, or the conversion gives null, the date defaults to the current
            // moment.
            ResultTrackingFieldType.Date -> ResultTrackingDateValue(storedValue?.strServerDate() ?: Date())
        }

        return ResultTrackingFormField(
            id = column.id,
            title = column.name,
            units = column.units,
            type = type,
            value = value
        )
    }

    // Parses stored values such as "1h 2m 3s"; missing parts count as zero.
    private fun parseTime(storedValue: String?): ResultTrackingTimeValue {
        if (storedValue.isNullOrBlank()) return ResultTrackingTimeValue()

        // Each unit is optional but must carry its suffix and come in the order h, m, s. For
        // example, "2h 5s" gives 2, 0 and 5, while a bare "90" does not match and gets the default
        // value.
        val match = Regex("""^\s*(?:(\d+)h\s*)?(?:(\d+)m\s*)?(?:(\d+)s)?\s*$""")
            .find(storedValue) ?: return ResultTrackingTimeValue()

        // Digit runs too large for an Int make toIntOrNull return null, so that unit counts as 0.
        return ResultTrackingTimeValue(
            hours = match.groupValues[1].ifBlank { "0" }.toIntOrNull() ?: 0,
            minutes = match.groupValues[2].ifBlank { "0" }.toIntOrNull() ?: 0,
            seconds = match.groupValues[3].ifBlank { "0" }.toIntOrNull() ?: 0
        )
    }
}
