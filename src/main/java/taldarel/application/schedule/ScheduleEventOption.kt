package taldarel.application.schedule

/**
 * One choice of the event dialog's option list, shown by its title.
 */
data class ScheduleEventOption(val title: String)
