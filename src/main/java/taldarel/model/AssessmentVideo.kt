package taldarel.model

/**
 * The technique video kept for one test of a record sheet. url is where it plays; without a video
 * hasVideo is false and url is empty.
 */
data class AssessmentVideo(
    val hasVideo: Boolean,
    val url: String
)
