package taldarel.model

import java.util.Date
import taldarel.shared.helpers.strServerDate

/**
 * A loaded week of the food diary.
 */
class FoodDiary(payload: FoodDiaryPayload) {
    val diary: List<FoodDiaryEntry>? = payload.diary
    val drinks: List<FoodDiaryDrink>? = payload.drinks
    val total_macros: List<FoodDiaryMacros>? = payload.total_macros
    val notifications_data: FoodDiaryPayload.NotificationsData? = payload.notifications_data

    /**
     * The days that hold an entry, once each, for the calendar to mark.
     */
    val entryDates: List<Date>
        get() = diary.orEmpty().map { it.date_string }.distinct().mapNotNull { strServerDate(it) }
}
