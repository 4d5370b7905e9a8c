/*
 * Names which video request to retry: load, upload, or none.
 */
package taldarel.application.assessments.video

enum class RetryAction {
    LOAD,
    UPLOAD,
    NONE,
}
