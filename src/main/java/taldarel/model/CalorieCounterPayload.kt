package taldarel.model

import com.google.gson.internal.LinkedTreeMap

/**
 * The server's answer for a week (Monday to Sunday) of one client's calorie counter: the week's
 * entries (meals and the trainer's feedback) as untyped maps, since each entry's food_items mixes
 * foods and dishes (see CalorieCounterEntry), each day's nutrient and calorie totals, the trainer's
 * comments on entries, and the MyFitnessPal diary when the client has one linked.
 */
data class CalorieCounterPayload(
    var diary: List<LinkedTreeMap<String, Any>>?,
    var total_macros: List<FoodDiaryMacros>?,
    var calories: List<FoodDiaryCalories>?,
    var using_mfp: Boolean?,
    var mfp_data: MfpData?,
    var notifications_data: NotificationsData?
) {
    /**
     * mfp_meals maps a server date ("yyyy-MM-dd") to that day's MyFitnessPal diary.
     */
    data class MfpData(
        var mfp_meals: Map<String, MyFitnessPalMeals>?
    )

    data class NotificationsData(
        var notification_activity_feedback: List<FoodDiaryNotification>?
    )
}
