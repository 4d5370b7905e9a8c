package taldarel.shared.helpers

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.serverDate(): String = serverDate(this)

/**
 * Null when the string does not start with a server date. The result keeps Java's unchecked
 * nullability, so callers may treat it as a Date or test it for null.
 */
fun String.strServerDate() = serverDateFormat().parse(this, ParsePosition(0))

fun String.strServerDateTime(): Date? = strServerDateTime(this)

fun Date.longDayNameDate(): String = longDayNameDate(this)

/**
 * For example "5 Feb 2024".
 */
fun Date.shortDate(): String = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(this)

val Date.shortDate: String
    get() = shortDate()

/**
 * For example "05/02/2024", the form the chart range fields show.
 */
fun Date.chartDate(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this)
