/*
 * Enumerates the recovery actions an AssessmentVideoFailure can offer.
 */
package taldarel.application.assessments.video

enum class AssessmentVideoRecovery {
    RETRY,
    CHOOSE_ANOTHER,
    SIGN_IN,
    CLOSE,
}
