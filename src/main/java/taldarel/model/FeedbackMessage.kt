package taldarel.model

import com.taldarel.ptd.R

/**
 * The feedback item a feedback message points to: its title, its type, the page that shows it
 * and, for schedule feedback, the entry it is about. The icons are drawable resources chosen by
 * type; a client's results icon is small and sits on a background.
 */
data class FeedbackMessage(
    val title: String?,
    val feedbackType: FeedbackType?,
    val web_path: String?,
    val calendar_entry: FeedbackCalendarEntry?
) {
    val clientIcon: Int?
        get() = when (feedbackType) {
            FeedbackType.RESULTS -> R.drawable.icon_logbook
            FeedbackType.SCHEDULE -> R.drawable.feedback_schedule
            null -> null
        }

    val clientIconBackground: Boolean
        get() = feedbackType == FeedbackType.RESULTS

    val trainerIcon: Int?
        get() = clientIcon
}

data class FeedbackCalendarEntry(val title: String?)
