package taldarel.jobs

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import taldarel.AppStart

/**
 * A user's way through the app's activities: starts each one the app starts, as AppStart.launch
 * does, and destroys the ones the app finishes, as the system would, so that their receivers stop
 * listening. Intents for other apps (the browser, the store) are left for the test to read.
 */
class Journey {
    private val app = RuntimeEnvironment.getApplication()
    private val open = mutableListOf<ActivityController<Activity>>()

    /** The launcher activity, and each one it starts; returns the last. */
    fun launch(): Activity {
        AppStart.grantPermissions()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return follow()
    }

    /**
     * Starts each activity of this app started since, letting the server's answers arrive before
     * deciding that none follows; returns the last.
     */
    fun follow(): Activity {
        while (true) {
            if (!startsApp()) AppStart.settle()
            open.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); open.remove(it) }
            if (!startsApp()) return open.last().get()
            start(shadowOf(app).nextStartedActivity)
        }
    }

    /** Builds the last activity again, as the system does when the screen turns; returns the new one. */
    fun recreate(): Activity {
        open.last().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return open.last().get()
    }

    private fun startsApp() = shadowOf(app).peekNextStartedActivity()?.component?.packageName == app.packageName

    private fun start(intent: android.content.Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        open.add(Robolectric.buildActivity(cls, intent).setup())
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * With the camera and the library refused, taps [photoButton] and picks Take Photo, then Choose
 * from Library: each first pick asks the system for its permission.
 */
fun Activity.firstPickOfEachPhotoSourceAsksTheSystem(photoButton: View) {
    for ((item, permission) in listOf(0 to Manifest.permission.CAMERA, 1 to Manifest.permission.READ_MEDIA_IMAGES)) {
        photoButton.performClick()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(item)
        assertEquals(listOf(permission), shadowOf(this).lastRequestedPermission?.requestedPermissions?.toList())
        ReflectionHelpers.setField(this, "mHasCurrentPermissionsRequest", false)
    }
}
