/*
 * Loads and uploads assessment technique videos through PtdAPI, scoping each request to the
 * trainer and client identifiers kept in UserPreferences. Both methods read those identifiers
 * first and throw AssessmentVideoSessionException before any network call when none are stored.
 * Each then passes the API call to awaitResponse and turns a non-success status into
 * AssessmentVideoHttpException carrying the HTTP code.
 */
package taldarel.application.assessments.video

import java.io.IOException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import taldarel.model.AssessmentVideo
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.store.UserPreferences

class DefaultAssessmentVideoRepository(
    private val api: PtdAPI = NetworkProvider.ptdApi(),
    private val preferences: UserPreferences = UserPreferences(),
) : AssessmentVideoRepository {

    override suspend fun loadVideo(testId: String, sheetId: String): AssessmentVideo {
        val identifiers = preferences.getIdentifiers() ?: throw AssessmentVideoSessionException()
        val response = awaitResponse(
            api.getAssessmentsVideo(
                profileId = identifiers.trainer,
                clientId = identifiers.client,
                testId = testId,
                assessmentId = sheetId,
            ),
        )

        if (!response.isSuccessful) {
            throw AssessmentVideoHttpException(response.code())
        }

        // A successful status with no body is still a failure, reported as an IOException.
        return response.body() ?: throw IOException("Assessment video response was empty")
    }

    override suspend fun uploadVideo(
        testId: String,
        sheetId: String,
        video: PreparedVideo,
    ) {
        val identifiers = preferences.getIdentifiers() ?: throw AssessmentVideoSessionException()
        // The body streams the prepared file under its own MIME type.
        val requestBody = video.file.asRequestBody(video.mimeType.toMediaType())
        // The part name is fixed and the file name is built from the ids, so sheetId "7" and
        // testId "3" give "assessment-7-3.mp4" whatever the MIME type.
        val multipart = MultipartBody.Part.createFormData(
            "assessment_technique_video",
            "assessment-$sheetId-$testId.mp4",
            requestBody,
        )

        val response = awaitResponse(
            api.uploadAssessmentVideo(
                profileId = identifiers.trainer,
                clientId = identifiers.client,
                exerciseId = sheetId,
                testId = testId,
                multipart = multipart,
            ),
        )
        // On success the response body is not read; returning normally is the only success signal.
        if (!response.isSuccessful) {
            throw AssessmentVideoHttpException(response.code())
        }
    }
}
