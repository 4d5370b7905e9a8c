package taldarel.model

import com.taldarel.ptd.R

import java.io.Serializable

/**
 * One entry of the client's schedule. date is a server date-time; checked_in_as holds a
 * CheckInState type, or null before any check-in.
 */
data class ScheduleEvent(
    var id: Int,
    var type: String,
    var sub_type: String,
    var title: String,
    var note: String?,
    var date: String,
    var checked_in_as: String?,
    var linked_item: ScheduleEventLinkedItem?
) : Serializable {

    /**
     * Null for a type this app does not know.
     */
    val eventType: ScheduleEventType?
        get() = ScheduleEventType.values().firstOrNull { it.type == type }

    val checkedIn: CheckInState?
        get() = CheckInState.values().firstOrNull { it.type == checked_in_as }

    val isComplete: Boolean
        get() = checkedIn == CheckInState.Yes

    val heading: String
        get() = title

    val icon: Int
        get() = when (eventType) {
            ScheduleEventType.Program -> R.drawable.schedule_program
            ScheduleEventType.Assessment -> R.drawable.schedule_assessment
            ScheduleEventType.FillForm -> R.drawable.schedule_form
            ScheduleEventType.ViewCoaching -> R.drawable.schedule_coaching
            ScheduleEventType.Nutrition -> R.drawable.schedule_nutrition
            ScheduleEventType.UpdateProgress -> R.drawable.schedule_progress
            ScheduleEventType.Habit -> R.drawable.schedule_habit
            null -> R.drawable.icon_event
        }

    val checkedInIcon: Int
        get() = if (isComplete) R.drawable.checkin_on else R.drawable.checkin_off

    /**
     * The label of the single action button; empty for types that have none.
     */
    val actionButtonLabel: String
        get() = when (eventType) {
            ScheduleEventType.Program -> "Start workout"
            ScheduleEventType.Assessment -> "Start assessment"
            ScheduleEventType.FillForm -> "Fill in form"
            ScheduleEventType.ViewCoaching, ScheduleEventType.Nutrition -> "View"
            else -> ""
        }

    /**
     * The label of an update-progress button for one tracker.
     */
    fun actionButtonLabel(item: ScheduleEventLogbookType): String = "Update ${item.label}"
}
