package taldarel.model

/**
 * The trackers an update-progress event can ask for. type is the token in the event's
 * comma-separated sub_type; label names the tracker on its action button.
 */
enum class ScheduleEventLogbookType(val type: String, val label: String) {
    Adherence("adherence", "Adherence"),
    FoodDiary("food_diary", "Food Diary"),
    ProgressPhoto("progress_photo", "Progress Photos"),
    ResultsTracking("results_tracking", "Results Tracking"),
    CalorieCounter("calorie_counter", "Calorie Counter")
}
