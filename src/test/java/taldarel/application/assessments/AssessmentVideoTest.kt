/*
 * Drives AssessmentVideoViewModel against StubServer through load, prepared, upload and discard,
 * and checks the UI state it settles in after each step. It also checks
 * AssessmentVideoFilePreparer's limits on format, duration and readability. Each test signs a
 * client in, builds a fresh view model for the same test and sheet, and hands it PreparedVideo
 * files written to the app's cache directory. Server-side limits are changed through the
 * AssessmentsArea that the server holds in its areas list.
 */
package taldarel.application.assessments

import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import taldarel.App
import taldarel.ServerTest
import taldarel.application.assessments.video.AssessmentVideoFailureReason
import taldarel.application.assessments.video.AssessmentVideoFilePreparer
import taldarel.application.assessments.video.AssessmentVideoRecovery
import taldarel.application.assessments.video.AssessmentVideoUiState
import taldarel.application.assessments.video.AssessmentVideoViewModel
import taldarel.application.assessments.video.DefaultAssessmentVideoRepository
import taldarel.application.assessments.video.PreparedVideo
import taldarel.application.assessments.video.RetryAction
import taldarel.application.assessments.video.UnreadableVideoException
import taldarel.application.assessments.video.UnsupportedVideoFormatException
import taldarel.application.assessments.video.VideoTooLongException
import taldarel.store.UserPreferences
import taldarel.stubserver.AssessmentsArea

@RunWith(RobolectricTestRunner::class)
class AssessmentVideoTest : ServerTest() {

    /** Push-ups (test 11) on the latest record sheet (102) of Sam's fitness assessment. */
    private fun viewModel(testId: String = "11", sheetId: String = "102") =
        AssessmentVideoViewModel(testId, sheetId, DefaultAssessmentVideoRepository())

    /**
     * Writes the bytes to a new temp file in the cache directory and wraps it with a fixed 4,200
     * ms duration and the file's real length, so the size the server checks is exactly bytes.size.
     */
    private fun video(bytes: ByteArray, mimeType: String = "video/mp4"): PreparedVideo {
        val file = File.createTempFile("candidate", ".mp4", App.appContext.cacheDir)
        file.writeBytes(bytes)
        return PreparedVideo(file, 4_200, file.length(), mimeType)
    }

    /** The start of an MP4 file: its ftyp box, then some media data. */
    private val mp4 = byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + ByteArray(200) { it.toByte() }

    /**
     * Returns the first state that is neither Loading nor Uploading, so Failed, Reviewing and
     * ShowingExisting all end the wait. waitFor throws after ten seconds if no such state arrives.
     */
    private fun AssessmentVideoViewModel.settled(): AssessmentVideoUiState {
        waitFor { state.value !is AssessmentVideoUiState.Loading && state.value !is AssessmentVideoUiState.Uploading }
        return state.value!!
    }

    /**
     * Runs the whole screen path on one view model: the initial load settles before the candidate
     * is handed over, then the upload runs. It returns the state the upload settles in.
     */
    private fun AssessmentVideoViewModel.uploadCandidate(video: PreparedVideo): AssessmentVideoUiState {
        load()
        settled()
        prepared(video)
        upload()
        return settled()
    }

    /**
     * A second, fresh view model for the same test and sheet shows the video as existing. The
     * video therefore lives on the server, and its URL points at the server's base URL.
     */
    @Test
    fun anUploadedVideoShowsNextTime() {
        signInClient("sam@client.test", 1)
        viewModel().uploadCandidate(video(mp4))

        val again = viewModel()
        again.load()
        val existing = again.settled() as AssessmentVideoUiState.ShowingExisting
        assertTrue(existing.video.hasVideo)
        assertTrue(existing.video.url.startsWith(server.url))
    }

    @Test
    fun videosTheServerRefusesOfferAnotherAndKeepTheCandidateForRetry() {
        signInClient("sam@client.test", 1)
        // Drops the server's size limit to 100 bytes. The mp4 sample is 4 + 8 + 200 = 212 bytes,
        // so the first upload fails as TOO_LARGE.
        server.areas.filterIsInstance<AssessmentsArea>().single().maxVideoBytes = 100

        val tooLarge = video(mp4)
        val failed = viewModel().uploadCandidate(tooLarge) as AssessmentVideoUiState.Failed
        assertEquals(AssessmentVideoFailureReason.TOO_LARGE, failed.failure.reason)
        assertEquals(AssessmentVideoRecovery.CHOOSE_ANOTHER, failed.failure.recovery)
        assertEquals(RetryAction.UPLOAD, failed.retry)
        // The failure keeps the candidate: resumeState is the Reviewing state with the same
        // PreparedVideo, so a retry uploads it again without choosing it anew.
        assertEquals(AssessmentVideoUiState.Reviewing(tooLarge, null), failed.resumeState)

        // Fifty bytes of value 7 fit under the 100-byte limit but have no ftyp header, so this
        // upload fails as UNSUPPORTED_FORMAT rather than TOO_LARGE.
        val notMp4 = viewModel().uploadCandidate(video(ByteArray(50) { 7 })) as AssessmentVideoUiState.Failed
        assertEquals(AssessmentVideoFailureReason.UNSUPPORTED_FORMAT, notMp4.failure.reason)

        val unknownTest = viewModel(testId = "99").apply { load(); settled() }
        // copyOf(60) keeps the sample's header and cuts it to 60 bytes, under the limit. Only the
        // unknown test id 99 is left to be refused, which gives REJECTED.
        unknownTest.prepared(video(mp4.copyOf(60)))
        unknownTest.upload()
        val rejected = unknownTest.settled() as AssessmentVideoUiState.Failed
        assertEquals(AssessmentVideoFailureReason.REJECTED, rejected.failure.reason)

        // After the too-large failure, chooseAnotherAfterFailure goes back to AwaitingSource with
        // no candidate and deletes the candidate's file.
        val vm = viewModel()
        vm.uploadCandidate(tooLarge)
        vm.chooseAnotherAfterFailure()
        assertEquals(AssessmentVideoUiState.AwaitingSource(null), vm.state.value)
        assertFalse(tooLarge.file.exists())
    }

    @Test
    fun aCandidateDiscardedWhileUploadingStaysDiscarded() {
        signInClient("sam@client.test", 1)
        val vm = viewModel().apply { load(); settled() }
        vm.prepared(video(mp4))
        vm.upload()
        vm.discardCandidate()
        // Watches the state for two seconds. An upload answer applied after the discard would end
        // the wait early with another state, so the assertion passes only if AwaitingSource(null)
        // holds for the whole window.
        val end = System.currentTimeMillis() + 2_000
        waitFor { System.currentTimeMillis() > end || vm.state.value != AssessmentVideoUiState.AwaitingSource(null) }
        assertEquals(AssessmentVideoUiState.AwaitingSource(null), vm.state.value)
    }

    @Test
    fun loadFailuresOfferRetryExceptAnEndedSessionWhichOffersSignIn() {
        signInClient("sam@client.test", 1)
        // Sheet 999 is unknown to the server. The load fails as REJECTED with RETRY recovery, and
        // the retry action repeats the load rather than an upload.
        val unknownSheet = viewModel(sheetId = "999")
        unknownSheet.load()
        val failed = unknownSheet.settled() as AssessmentVideoUiState.Failed
        assertEquals(AssessmentVideoFailureReason.REJECTED, failed.failure.reason)
        assertEquals(AssessmentVideoRecovery.RETRY, failed.failure.recovery)
        assertEquals(RetryAction.LOAD, failed.retry)

        // A trainer Sam doesn't have: the server refuses (403), as it does a token it no longer takes.
        signInClient("sam@client.test", 2)
        // With trainer 2 selected the server answers 403, which the view model reports as
        // SESSION_EXPIRED with SIGN_IN recovery instead of RETRY.
        val refused = viewModel()
        refused.load()
        val signIn = refused.settled() as AssessmentVideoUiState.Failed
        assertEquals(AssessmentVideoFailureReason.SESSION_EXPIRED, signIn.failure.reason)
        assertEquals(AssessmentVideoRecovery.SIGN_IN, signIn.failure.recovery)

        // After reset there is no stored session, and the load also ends in SIGN_IN recovery.
        UserPreferences().reset()
        val noSession = viewModel()
        noSession.load()
        assertEquals(AssessmentVideoRecovery.SIGN_IN, (noSession.settled() as AssessmentVideoUiState.Failed).failure.recovery)
    }

    /**
     * Maps a Result to its exception's class, or to null on success, so assertEquals can compare
     * failure kinds.
     */
    private fun failure(result: Result<PreparedVideo>) = result.exceptionOrNull()?.let { it::class }

    @Test
    fun preparationRejectsWhatCannotBeUploaded() = runBlocking {
        val preparer = AssessmentVideoFilePreparer(App.appContext.contentResolver, App.appContext.cacheDir)
        // A content URI ending in .mov is refused with UnsupportedVideoFormatException.
        assertEquals(UnsupportedVideoFormatException::class, failure(preparer.prepare(Uri.parse("content://com.example.files/clip.mov"))))

        // Writes the mp4 sample to a temp file. When a duration is given, it registers that
        // duration with ShadowMediaMetadataRetriever under the file's path; null leaves the file
        // with no duration metadata.
        fun clip(durationMs: Long?): File {
            val file = File.createTempFile("clip", ".mp4", App.appContext.cacheDir)
            file.writeBytes(mp4)
            durationMs?.let { ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, it.toString()) }
            return file
        }
        // The limit is inclusive. A clip of exactly MAX_DURATION_MS prepares into a PreparedVideo
        // of 300,000 ms and 212 bytes, while one millisecond more fails as VideoTooLongException.
        val fiveMinutes = clip(AssessmentVideoFilePreparer.MAX_DURATION_MS)
        val prepared = preparer.prepare(fiveMinutes).getOrThrow()
        assertEquals(PreparedVideo(fiveMinutes, 300_000, mp4.size.toLong(), "video/mp4"), prepared)
        assertEquals(VideoTooLongException::class, failure(preparer.prepare(clip(AssessmentVideoFilePreparer.MAX_DURATION_MS + 1))))
        // A clip without duration metadata and an empty file both fail as
        // UnreadableVideoException.
        assertEquals(UnreadableVideoException::class, failure(preparer.prepare(clip(null))))
        val empty = File.createTempFile("empty", ".mp4", App.appContext.cacheDir)
        assertEquals(UnreadableVideoException::class, failure(preparer.prepare(empty)))
    }
}
