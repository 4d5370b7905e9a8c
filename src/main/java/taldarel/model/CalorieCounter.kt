package taldarel.model

import java.util.Date

/**
 * A loaded week of the calorie counter, its entries parsed from the payload's maps.
 */
class CalorieCounter(payload: CalorieCounterPayload) {
    val diary: List<CalorieCounterEntry> = payload.diary.orEmpty().map { CalorieCounterEntry(it) }
    val total_macros: List<FoodDiaryMacros>? = payload.total_macros
    val calories: List<FoodDiaryCalories>? = payload.calories
    val using_mfp: Boolean = payload.using_mfp ?: false
    val mfp_data: CalorieCounterPayload.MfpData? = payload.mfp_data
    val notifications_data: CalorieCounterPayload.NotificationsData? = payload.notifications_data

    /**
     * The days that hold a meal with food items or dishes, once each, for the calendar to mark.
     */
    val entryDatesCalorieCounter: List<Date>
        get() = diary.filter { !it.is_feedback && (it.food_items.isNotEmpty() || it.dish_items.isNotEmpty()) }
            .map { it.entryDate }
            .distinct()
}
