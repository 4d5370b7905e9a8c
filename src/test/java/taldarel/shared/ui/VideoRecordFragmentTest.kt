/*
 * Shows a VideoRecordFragment subclass in a Robolectric activity, reads the permission request it
 * makes, and feeds back a partial refusal. RecordingScreen starts in the Recording state, does
 * nothing on upload and logs each hook it receives into calls. The test expects the camera to be
 * requested before the microphone. Showing the screen alone must not report a failure, and one
 * denial out of two results must reach only the denial hook.
 */
package taldarel.shared.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The recording screen asks for the camera and the microphone, and reports a refusal through its
 * hook.
 */
@RunWith(RobolectricTestRunner::class)
class VideoRecordFragmentTest {

    class RecordingScreen : VideoRecordFragment() {
        val calls = mutableListOf<String>()
        override var viewState: ViewState = ViewState.Recording
        override fun uploadVideo() = Unit
        override fun onRecordingFailed() { calls.add("failed") }
        override fun onVideoPermissionsDenied() { calls.add("denied") }
    }

    /**
     * Idling the looper lets the fragment attach and issue its permission request before the
     * activity and screen are returned. The caller then reads that request from the activity's
     * shadow.
     */
    private fun show(): Pair<AppCompatActivity, RecordingScreen> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = RecordingScreen()
        screen.show(activity.supportFragmentManager, "record")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to screen
    }

    @Test
    fun refusedPermissionsAreReported() {
        val (activity, screen) = show()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        assertFalse(screen.calls.contains("failed"))

        // The result goes back through the activity under the same request code, with the camera
        // granted and the microphone denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one entry is expected, so a refusal is reported as a denial and not also as a
        // recording failure.
        assertEquals(listOf("denied"), screen.calls)
    }
}
