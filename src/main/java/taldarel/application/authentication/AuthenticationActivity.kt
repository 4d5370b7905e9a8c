/*
 * Runs the step after login: onCreate sets a handler on AuthenticationCoordinator.loginComplete
 * before calling start, so the handler is in place whenever the coordinator reports a finished
 * login. That handler checks the camera permission through EasyPermissions. Every outcome ends in
 * proceedToMainApp: already granted, granted, denied once, or either button of the
 * permanent-denial dialog. proceedToMainApp opens InitialActivity and starts push registration.
 * System permission results reach the EasyPermissions callbacks only because
 * onRequestPermissionsResult forwards them. Push registration runs in an AsyncTask that gets a
 * Pushy token, sends it to the API and starts Pushy listening once the server accepts it.
 */
package taldarel.application.authentication

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.provider.Settings
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.taldarel.ptd.R
import me.pushy.sdk.Pushy
import okhttp3.ResponseBody
import taldarel.InitialActivity
import taldarel.coordinators.AuthenticationCoordinator
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthenticationActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Ties EasyPermissions results back to the camera request; onPermissionsGranted and
         * onPermissionsDenied ignore any other request code.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 301

        fun newIntent(context: Context) = Intent(context, AuthenticationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)

        // loginComplete is a single shared property, so assigning it here replaces any handler set
        // earlier.
        AuthenticationCoordinator.loginComplete = {
            Log.i("PTD", "AUTH COMPLETE!!!!")
            // Check camera permission after login completes
            checkAndRequestCameraPermission()
        }

        AuthenticationCoordinator.start(this)
    }

    private fun checkAndRequestCameraPermission() {
        // When the permission is already held there is no prompt and the app moves on at once;
        // otherwise the answer arrives later through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Permission already granted
            proceedToMainApp()
        } else {
            // Request camera permission
            EasyPermissions.requestPermissions(
                this,
                "Camera access is required to capture photos and videos for your fitness tracking progress.",
                CAMERA_PERMISSION_REQUEST_CODE,
                Manifest.permission.CAMERA
            )
        }
    }

    private fun proceedToMainApp() {
        startActivity(InitialActivity.newIntent(this))
        pushRegister()
    }

    /**
     * perms lists only the permissions just granted; the request code alone decides whether to
     * continue.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Camera permission granted, proceed to main app
            proceedToMainApp()
        }
    }

    /**
     * A plain denial shows a toast and still continues, so the camera is never required to reach
     * the main app; only a permanent denial stops the flow for the dialog.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Check if user permanently denied permission
            if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CAMERA)) {
                // User clicked "Never ask again", show dialog to go to settings
                showCameraPermissionSettingsDialog()
            } else {
                // User denied but can still request again, show gentle reminder
                Toast.makeText(
                    this,
                    "Camera permission is recommended for the full experience",
                    Toast.LENGTH_LONG
                ).show()
                // Still proceed to main app
                proceedToMainApp()
            }
        }
    }

    private fun showCameraPermissionSettingsDialog() {
        // Not cancelable, so the user must press a button. The negative button continues to the
        // main app. The positive button also continues to the main app and opens this app's system
        // settings page so the permission can be enabled there.
        AlertDialog.Builder(this)
            .setTitle("Camera Permission Required")
            .setMessage("Camera access is needed to capture progress photos and videos. Please enable it in Settings.")
            .setPositiveButton("Go to Settings") { _, _ ->
                // Continue to the main app and open this app's settings page
                proceedToMainApp()
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            }
            .setNegativeButton("Continue Without Camera") { _, _ ->
                // Proceed to main app without camera permission
                proceedToMainApp()
            }
            .setCancelable(false)
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity; without this line neither callback would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun pushRegister() {
        // execute runs the task on a background thread, and the isRegistered check below runs
        // right away on the main thread. That check only writes a log line and does not decide
        // whether registration happens.
        RegisterForPushNotificationsAsync(this).execute()

        if(Pushy.isRegistered(this)) {
            Log.d("PTD", "Pushy: already registered")
        } else {
            Log.d("PTD", "Pushy: register new device")
        }
    }

    /**
     * doInBackground returns either the token string or the caught Exception, which is why the
     * result type is Any.
     */
    class RegisterForPushNotificationsAsync(var activity: AuthenticationActivity) : AsyncTask<Void, Void, Any>() {

        private val api: PtdAPI = NetworkProvider.ptdApi()

        override fun doInBackground(vararg params: Void): Any? {
            try {
                // Assign a unique token to this device
                val deviceToken = Pushy.register(activity)


                val deviceCall = api.registerNotificationToken("android", deviceToken)
                // enqueue runs the request asynchronously, so doInBackground returns the token
                // without waiting for the server's reply.
                deviceCall.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if(response.isSuccessful) {
                            // Listening starts only after the server accepts the token; a failed
                            // response or a network failure leaves it off.
                            Pushy.listen(activity)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    }

                });

                // Return the token
                return deviceToken
            }
            catch (exc: Exception) {
                // Return exc to onPostExecute
                return exc
            }
        }

        /**
         * Branches on the two result shapes doInBackground can produce.
         */
        override fun onPostExecute(result: Any) {
            if (result is Exception) {
                Log.e("PTD", "Pushy: registration failed: ${result.message}", result)
            } else {
                val msg = "Pushy device token 2: $result\n\n(copy from logcat)"
            }
        }
    }
}
