package taldarel.shared.helpers

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates travel to and from the server as "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" in the device
 * time zone. Parsing reads the leading part only, so a date-time string also parses as a date.
 */
internal fun serverDateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

internal fun serverDateTimeFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

fun serverDate(date: Date): String = serverDateFormat().format(date)

fun serverDateTime(date: Date): String = serverDateTimeFormat().format(date)

/**
 * Null when the string does not start with a server date.
 */
fun strServerDate(str: String): Date? = serverDateFormat().parse(str, ParsePosition(0))

fun strServerDateTime(str: String): Date? = serverDateTimeFormat().parse(str, ParsePosition(0))

/**
 * For example "Monday, 5 February 2024".
 */
fun longDayNameDate(date: Date): String = SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault()).format(date)

/**
 * For example "Monday, 5 February 2024, 6:30 pm".
 */
fun longDateTime(date: Date): String = SimpleDateFormat("EEEE, d MMMM yyyy, h:mm a", Locale.getDefault()).format(date)

/**
 * Days since 1 January 1970 in the device time zone, used as the x position of a day's bar in weekly charts.
 */
fun chartDayNum(date: Date): Int = Calendar.getInstance().apply { time = date }.let {
    ((date.time + it.get(Calendar.ZONE_OFFSET) + it.get(Calendar.DST_OFFSET)) / 86_400_000L).toInt()
}
