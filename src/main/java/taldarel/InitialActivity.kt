/*
 * Starts the Pushy push listener, asks for storage and media permissions when the storage
 * permission is missing, and then opens the first real screen. The choice of screen rests on the
 * stored user, the JWT token and the trainer's viewing-as-client state. Routing happens either
 * straight from onCreate or from onRequestPermissionsResult, so loadActivity runs once per launch
 * on either path.
 */
package taldarel

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import me.pushy.sdk.Pushy

import taldarel.application.authentication.AuthenticationActivity
import taldarel.application.dashboard.trainer.TrainerDashboardActivity
import taldarel.application.main.MainActivity
import taldarel.model.UserType
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

class InitialActivity : AppCompatActivity() {
    /**
     * Read only in loadActivity, to pick the screen from the saved user, user type and
     * trainer-as-client state.
     */
    private val user = UserPreferences()
    /**
     * Built from the application context during construction, so App.appContext must already be
     * set when this activity is created.
     */
    private val jwt = JWTToken(App.appContext)

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, InitialActivity::class.java)
        }
    }

    private var retryPushConnection: Boolean = true
   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

       Log.d("PTD", "Pushy: setAppId")
       // The app id is set before listen is called.
       Pushy.setAppId("YOUR_PUSHY_APP_ID", this)
       Pushy.listen(this)

       // Whether the storage permission (READ_MEDIA_AUDIO from API 33, WRITE_EXTERNAL_STORAGE below it)
       // is granted decides the path: when it is, routing happens at once; otherwise routing waits for
       // onRequestPermissionsResult.
       val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
           Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.WRITE_EXTERNAL_STORAGE
       if (ContextCompat.checkSelfPermission(applicationContext, storagePermission) !=
           PackageManager.PERMISSION_GRANTED){
           // Both branches use request code 0, which is the only code onRequestPermissionsResult
           // acts on. On API 33 and later the request asks for the three media permissions plus
           // write access; below API 33 it asks for read and write external storage.
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               ActivityCompat.requestPermissions(
                   this,
                   arrayOf(
                       Manifest.permission.READ_MEDIA_AUDIO,
                       Manifest.permission.READ_MEDIA_IMAGES,
                       Manifest.permission.READ_MEDIA_VIDEO,
                       Manifest.permission.WRITE_EXTERNAL_STORAGE
                   ),
                   0
               )
           } else {
               ActivityCompat.requestPermissions(
                   this,
                   arrayOf(
                       Manifest.permission.READ_EXTERNAL_STORAGE,
                       Manifest.permission.WRITE_EXTERNAL_STORAGE
                   ),
                   0
               )
            }

       } else {
           loadActivity()
       }
   }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
        // Only logs the resume event.
        Log.e("lifecycle event", "ON_RESUME")
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 0 matches both requests above. loadActivity runs whatever the user answered,
        // so the app is entered even when a permission is denied or the request is dismissed.
        if (requestCode == 0) {
            loadActivity()
        }
    }


    private fun loadActivity() {
        // If either the saved user or the token is missing, sign-in opens, whatever the stored
        // user type is.
        if (user.currentUser == null || jwt.token == null) {
            startActivity(AuthenticationActivity.newIntent(this))
        } else {
            // A trainer who has not picked a client gets the trainer dashboard. A trainer who has
            // picked one (trainerViewingAsClient is non-null) gets the client screen,
            // MainActivity, opened without a transition.
            if (user.userType == UserType.trainer && user.trainerViewingAsClient == null) {
                startActivity(TrainerDashboardActivity.newIntent(this))
            } else if (user.userType == UserType.trainer) {
                val intent = MainActivity.newIntent(this)
                // Together with FLAG_ACTIVITY_NO_ANIMATION on the intent, this is meant to
                // suppress the transition animation.
                overridePendingTransition(0, 0)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                startActivity(intent)
            } else {
                // Any user type other than trainer opens MainActivity with the default transition.
                startActivity(MainActivity.newIntent(this))
            }
        }
    }
}
