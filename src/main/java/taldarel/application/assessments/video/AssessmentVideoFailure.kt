/*
 * Pairs a video failure's cause with the recovery action offered for it.
 */
package taldarel.application.assessments.video

data class AssessmentVideoFailure(val reason: AssessmentVideoFailureReason, val recovery: AssessmentVideoRecovery)
