/*
 * A VideoPreparationException case with no message or extra data.
 */
package taldarel.application.assessments.video

class UnreadableVideoException : VideoPreparationException()
