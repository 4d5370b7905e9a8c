package taldarel.model

/**
 * type is the value the server sends in a schedule event's type field.
 */
enum class ScheduleEventType(val type: String) {
    Program("program"),
    Assessment("assessment"),
    FillForm("form"),
    ViewCoaching("coaching"),
    Nutrition("nutrition"),
    UpdateProgress("update_progress"),
    Habit("habit")
}
