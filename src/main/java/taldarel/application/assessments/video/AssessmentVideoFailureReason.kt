/*
 * Enumerates the possible causes held in an AssessmentVideoFailure's reason field.
 */
package taldarel.application.assessments.video

enum class AssessmentVideoFailureReason {
    TOO_LONG,
    UNREADABLE,
    UNSUPPORTED_FORMAT,
    OFFLINE,
    TIMEOUT,
    SESSION_EXPIRED,
    TOO_LARGE,
    REJECTED,
    SERVER,
    UNKNOWN,
}
