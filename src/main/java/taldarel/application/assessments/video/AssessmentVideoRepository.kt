/*
 * Loads and uploads assessment videos keyed by test and sheet IDs, and loading may yield null.
 */
package taldarel.application.assessments.video

import taldarel.model.AssessmentVideo

interface AssessmentVideoRepository {
    suspend fun loadVideo(testId: String, sheetId: String): AssessmentVideo?
    suspend fun uploadVideo(testId: String, sheetId: String, video: PreparedVideo)
}
