/*
 * Validates a video and wraps it as a PreparedVideo on the IO dispatcher, returning failures
 * inside Result instead of throwing them. The URI overload accepts only video/mp4 and copies the
 * stream into a temp file in a cache subdirectory. Both overloads then run prepareFile, which
 * requires a non-empty file with a readable duration no longer than MAX_DURATION_MS. pruneCache
 * separately deletes cached copies older than a day.
 */
package taldarel.application.assessments.video

import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AssessmentVideoFilePreparer(
    private val contentResolver: ContentResolver,
    private val cacheDirectory: File,
) {
    suspend fun prepare(uri: Uri): Result<PreparedVideo> =
        withContext(Dispatchers.IO) {
            runCatching {
                val mimeType = contentResolver.getType(uri) ?: throw UnsupportedVideoFormatException()
                if (mimeType != MP4_MIME_TYPE) throw UnsupportedVideoFormatException()
                val directory = File(cacheDirectory, CACHE_DIRECTORY).apply { mkdirs() }
                val file = File.createTempFile("assessment-", DOT_MP4, directory)
                try {
                    contentResolver.openInputStream(uri)?.use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    } ?: throw UnreadableVideoException()
                    prepareFile(file, mimeType)
                } catch (error: Throwable) {
                    // A failed copy or check deletes the temp file, so rejected videos do not pile
                    // up in the cache.
                    file.delete()
                    throw error
                }
            }
        }

    /**
     * The MIME type is assumed to be MP4 without inspection, and the file is kept if a check
     * fails.
     */
    suspend fun prepare(file: File): Result<PreparedVideo> =
        withContext(Dispatchers.IO) {
            runCatching { prepareFile(file, MP4_MIME_TYPE) }
        }

    companion object {
        /**
         * Five minutes is 5 × 60 × 1,000 = 300,000 ms, and a duration of exactly 300,000 still
         * passes.
         */
        const val MAX_DURATION_MS: Long = 5L * 60 * 1_000
        private const val CACHE_DIRECTORY = "assessment-videos"
        private const val CACHE_MAX_AGE_MS = 24L * 60 * 60 * 1_000
        private const val MP4_MIME_TYPE = "video/mp4"
        private const val DOT_MP4 = ".mp4"
    }

    fun pruneCache() {
        val cutoff = System.currentTimeMillis() - CACHE_MAX_AGE_MS
        File(cacheDirectory, CACHE_DIRECTORY).listFiles()?.filter { it.lastModified() < cutoff }?.forEach { it.delete() }
    }

    private fun prepareFile(file: File, mimeType: String): PreparedVideo {
        // Rejects missing, directory or zero-byte files before a MediaMetadataRetriever is
        // created.
        if (!file.isFile || file.length() <= 0) throw UnreadableVideoException()
        val durationMs = MediaMetadataRetriever().run {
            try {
                setDataSource(file.absolutePath)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: throw UnreadableVideoException()
            } catch (error: Throwable) {
                // Preparation exceptions pass through unchanged, and any other retriever error
                // becomes UnreadableVideoException.
                if (error is VideoPreparationException) throw error else throw UnreadableVideoException()
            } finally {
                release()
            }
        }
        if (durationMs > MAX_DURATION_MS) throw VideoTooLongException()
        return PreparedVideo(file, durationMs, file.length(), mimeType)
    }
}
