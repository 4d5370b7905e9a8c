/*
 * Carries an HTTP status code as an IOException with the message "HTTP <code>".
 */
package taldarel.application.assessments.video

import java.io.IOException

class AssessmentVideoHttpException(val statusCode: Int) : IOException("HTTP $statusCode")
