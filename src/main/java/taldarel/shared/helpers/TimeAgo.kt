package taldarel.shared.helpers

import java.util.Date

/**
 * How long ago a time given in unix seconds was, as a channel list shows it: "Just now" under a
 * minute, then minutes, hours and days ("5 minutes ago", "1 hour ago", "Yesterday", "3 days ago"),
 * and the date itself from a week on (for example "5 Feb 2024").
 */
fun Long.timeAgo(): String {
    val seconds = Date().time / 1000 - this
    val minutes = seconds / 60
    val hours = minutes / 60
    val days = hours / 24
    return when {
        minutes < 1 -> "Just now"
        hours < 1 -> "$minutes ${"minute".pluralise(minutes.toInt())} ago"
        days < 1 -> "$hours ${"hour".pluralise(hours.toInt())} ago"
        days < 2 -> "Yesterday"
        days < 7 -> "$days days ago"
        else -> Date(this * 1000).shortDate()
    }
}
