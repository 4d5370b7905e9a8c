package taldarel.model

/**
 * How long before a schedule event its alert goes off. The settings store the choice as its
 * position in this list (UserPreferences.scheduleEventTime).
 */
enum class AlertTime(val label: String, val minutes: Int) {
    AtTime("At time of event", 0),
    FiveMinutes("5 minutes before", 5),
    FifteenMinutes("15 minutes before", 15),
    ThirtyMinutes("30 minutes before", 30),
    OneHour("1 hour before", 60),
    OneDay("1 day before", 24 * 60);

    companion object {
        val labels: List<String>
            get() = values().map { it.label }

        /**
         * An id outside the list gives the first entry.
         */
        fun alertTimeForId(id: Int): AlertTime = values().getOrElse(id) { AtTime }
    }
}
