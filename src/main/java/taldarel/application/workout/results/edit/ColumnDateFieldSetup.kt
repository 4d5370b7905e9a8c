/*
 * Configures a required, enabled date picker for one result column, titled with the column name
 * and shown as day/month/year.
 */
package taldarel.application.workout.results.edit

import com.seldato.kformmaster.model.FormPickerDateElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import taldarel.model.ResultRecordColumn
import taldarel.shared.helpers.strServerDate

internal class ColumnDateFieldSetup(
    private val column: ResultRecordColumn,
    private val entryValue: String?
) : (FormPickerDateElement) -> Unit {

    override fun invoke(e: FormPickerDateElement) {
        e.title = column.name
        // A stored value is parsed with strServerDate; with no stored value the picker starts at
        // the current date.
        e.dateValue = entryValue?.let { strServerDate(it) } ?: Date()
        e.dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        e.isRequired = true
        e.isEnabled = true
    }
}
