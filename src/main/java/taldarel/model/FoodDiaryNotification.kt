package taldarel.model

/**
 * A trainer's comment on a diary entry; content_id is the entry's id.
 */
data class FoodDiaryNotification(
    var content_id: Int,
    var text: String
)
