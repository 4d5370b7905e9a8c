package taldarel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taldarel.networking.NetworkProvider
import taldarel.stubserver.StubServer
import java.io.File

/**
 * The start runner: does the host's part of starting the app, with no device. It starts the
 * stand-in server (stubs/server), boots the Application from the manifest under Robolectric,
 * starts the app as AppStart does, and prints the screen's view tree (ids, texts). With
 * -Dlaunch.email and -Dlaunch.password it signs that account in first, storing the user and token
 * as the app does. With -Drobolectric.graphicsMode=NATIVE (x86 only) it also
 * writes a PNG to -Dlaunch.out. Not a test (no "Test" in its name): run it with
 *   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun launch() {
        val server = StubServer().start()
        NetworkProvider.baseUrl = server.url
        AppStart.grantPermissions()
        System.getProperty("launch.email")?.let { AppStart.signIn(it, System.getProperty("launch.password").orEmpty()) }
        AppStart.launch()?.let { show(it) }
        server.stop()
    }

    private fun show(activity: Activity) {
        println("Launched ${activity.javaClass.name} (application ${activity.application.javaClass.name})")
        dump(activity.window.decorView, "  ")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()
            ?.forEach { fragment -> fragment.dialog?.window?.decorView?.let { println("Dialog ${fragment.javaClass.simpleName}"); dump(it, "  ") } }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File(System.getProperty("launch.out", "target/screenshots/launch.png"))
            out.absoluteFile.parentFile.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${out.absolutePath}")
        }
    }

    private fun dump(view: View, indent: String) {
        val id = try {
            if (view.id != View.NO_ID) " #" + view.resources.getResourceEntryName(view.id) else ""
        } catch (e: RuntimeException) {
            ""
        }
        val text = if (view is TextView) " \"${view.text}\"" else ""
        println("$indent${view.javaClass.simpleName}$id$text${if (view.isShown) "" else " (hidden)"}")
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
        }
    }
}
