/*
 * Holds a video file ready to upload, with its duration, size and MIME type.
 */
package taldarel.application.assessments.video

import java.io.File

data class PreparedVideo(
    val file: File,
    val durationMs: Long,
    val byteCount: Long,
    val mimeType: String,
)
