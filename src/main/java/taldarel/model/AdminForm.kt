/*
 * A parcelable admin form whose date prefers the scheduled date when it parses, falls back to the
 * live date, and otherwise uses the current time.
 */
package taldarel.model

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

import taldarel.shared.helpers.strServerDate

@Parcelize
data class AdminForm(
    var name: String,
    var url: String,
    var signed: Boolean,
    var first_live_date: String,
    var first_scheduled_date: String?
    ) : Parcelable {

        val date: Date
        get() {
            var dte: Date?
            val scheduledDate = this.first_scheduled_date
            if (scheduledDate != null) {
                dte = strServerDate(scheduledDate)
                if (dte != null) {
                    return dte
                }
            }
            dte = strServerDate(this.first_live_date)
            // Because of this fallback, date is never null even when both strings fail to parse.
            return dte ?: Date()
        }
}
