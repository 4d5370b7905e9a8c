package taldarel.model

/**
 * A user profile as the server sends it: the signed-in user, or a trainer's client. `has` says
 * which parts of the app the user's coaching includes.
 */
data class User(
    val id: Int,
    val user_type: UserType?,
    val fullname: String?,
    val email: String?,
    var profile_image: String?,
    val has: UserFeatures?
)

data class UserFeatures(
    val has_programs: Boolean,
    val has_coaching: Boolean,
    val has_tracking: Boolean,
    val has_forms: Boolean,
    val has_assessments: Boolean,
    val tracking: TrackingFeatures?
)

data class TrackingFeatures(
    val has_food_diary: Boolean,
    val has_calorie_counter: Boolean,
    val has_progress_photo_sheet: Boolean,
    val has_results_tracking_sheet: Boolean,
    val has_habits: Boolean,
    val has_adherence_chart: Boolean
)
