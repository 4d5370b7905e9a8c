package taldarel.model

import com.taldarel.ptd.R

/**
 * The trackers of the tracking menu, each with its row title and icon (a drawable resource id).
 */
enum class TrackingMenuItem(val title: String, val icon: Int) {
    FoodDiary("Food Diary", R.drawable.schedule_nutrition),
    CalorieCounter("Calorie Counter", R.drawable.icon_food),
    ProgressPhotos("Progress Photos", R.drawable.schedule_progress),
    ResultTracking("Results Tracking", R.drawable.icon_logbook),
    Habits("Habits", R.drawable.schedule_habit),
    AdherenceChart("Adherence Chart", R.drawable.checkin_on),
    Forms("Forms", R.drawable.schedule_form),
    Assessments("Assessments", R.drawable.schedule_assessment)
}
