package taldarel.model

/**
 * The server's answer for a week of one client's food diary: the week's entries (meals and the
 * trainer's feedback), drinks and daily totals, the trainer's comments on entries, and the
 * MyFitnessPal diary when the client has one linked.
 */
data class FoodDiaryPayload(
    var diary: List<FoodDiaryEntry>?,
    var drinks: List<FoodDiaryDrink>?,
    var total_macros: List<FoodDiaryMacros>?,
    var notifications_data: NotificationsData?,
    var mfp_data: MyFitnessPal?
) {
    data class NotificationsData(
        var notification_activity_feedback: List<FoodDiaryNotification>?
    )
}
