/*
 * Sealed IOException base, so a `when` over its cases can be exhaustive.
 */
package taldarel.application.assessments.video

import java.io.IOException

sealed class VideoPreparationException : IOException()
