package taldarel.model

/**
 * What a trainer's feedback is about: a client's results, or an entry of their schedule.
 */
enum class FeedbackType {
    RESULTS, SCHEDULE
}
