package taldarel.shared.helpers

/*
 * All three formats take a whole number of seconds; negative values show as zero.
 */

/**
 * Countdown style: "05:09" below an hour, "1:02:03" from an hour up.
 */
@JvmName("timerFormatOf")
fun timerFormat(seconds: Int): String {
    val s = seconds.coerceAtLeast(0)
    return if (s >= 3600) {
        "%d:%02d:%02d".format(s / 3600, s % 3600 / 60, s % 60)
    } else {
        "%02d:%02d".format(s / 60, s % 60)
    }
}

fun Int.timerFormat(): String = timerFormat(this)

/**
 * Always shows hours, for example "00:05:09".
 */
fun Int.stopwatchFormat(): String {
    val s = coerceAtLeast(0)
    return "%02d:%02d:%02d".format(s / 3600, s % 3600 / 60, s % 60)
}

/**
 * Minutes and seconds only; minutes keep counting past an hour, for example "75:00".
 */
fun Int.intervalFormat(): String {
    val s = coerceAtLeast(0)
    return "%02d:%02d".format(s / 60, s % 60)
}
