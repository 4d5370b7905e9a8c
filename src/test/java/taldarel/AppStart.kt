package taldarel

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taldarel.networking.NetworkProvider
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

/**
 * Starts the app as its host would, for the start runner and the job tests: grants the
 * permissions the manifest asks for (a user accepting the prompts), optionally signs an account in
 * (stores the user, trainer and token as the login does), launches the launcher activity and
 * follows each activity it starts. The stand-in server must be running, with
 * NetworkProvider.baseUrl pointing at it.
 */
object AppStart {

    fun grantPermissions() {
        val app = RuntimeEnvironment.getApplication()
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*requested.orEmpty())
    }

    fun signIn(email: String, password: String) {
        val api = NetworkProvider.ptdApi()
        val token = api.login(email, password, "com.example.trainer").execute().body()
            ?: throw AssertionError("the server refused $email")
        JWTToken(RuntimeEnvironment.getApplication()).token = token.token
        val prefs = UserPreferences()
        prefs.currentUser = api.getUserProfile().execute().body()
        prefs.selectedTrainer = api.getTrainers().execute().body()?.firstOrNull()
    }

    /**
     * Launches the launcher activity and each one it starts (up to five); returns the last, or
     * null when the launcher is not in the build.
     */
    fun launch(): Activity? {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity? = null
        for (hop in 0 until 5) {
            val cls = try {
                Class.forName(intent.component!!.className)
            } catch (e: ClassNotFoundException) {
                println("${intent.component!!.className} is not in the build yet (see left-out.txt and README.md).")
                break
            }
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
            settle()
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        return activity
    }

    /** Lets the app's requests reach the server and their answers the main thread. */
    fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
