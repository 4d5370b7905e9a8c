/*
 * IOException with a fixed message reporting that no user session is active.
 */
package taldarel.application.assessments.video

import java.io.IOException

class AssessmentVideoSessionException : IOException("No active user session")
