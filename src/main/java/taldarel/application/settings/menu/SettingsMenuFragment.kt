/*
 * A full-screen settings dialog shows a profile's image, name and email, the event-schedule switch
 * and alert time, links for feedback, privacy, rating and logout, and the app version. Preferences
 * are read and written directly through UserPreferences, while navigation actions and the image
 * upload go to the SettingsMenuViewModel shared by SettingsCoordinator. Tapping the image runs
 * chooseMediaDialog, which checks or requests camera or storage permission. It then starts the
 * camera or a picker, and onActivityResult turns the result into a multipart part for
 * uploadProfileImage. The upload callback saves the returned URL into the current user, reloads
 * the image and invokes didUpdateProfileImage, so that callback must be assigned before any upload
 * completes. The fragment must be created with an arguments bundle, as newInstance does, because
 * viewAsTrainer reads it through requireArguments.
 */
package taldarel.application.settings.menu

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.taldarel.ptd.R

import java.io.ByteArrayOutputStream

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import taldarel.application.authentication.trainer.TrainerIntroductionFragment
import taldarel.coordinators.SettingsCoordinator
import taldarel.model.AlertTime
import taldarel.model.UserType
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that results routed through
 * onRequestPermissionsResult come back as onPermissionsGranted or onPermissionsDenied with the
 * request code passed to requestPermissions.
 */
class SettingsMenuFragment : DialogFragment(), EasyPermissions.PermissionCallbacks {
    /**
     * Read from the arguments on every access rather than cached; requireArguments throws if the
     * fragment has no arguments bundle, and a missing key yields false.
     */
    private val viewAsTrainer: Boolean
        get() = requireArguments().getBoolean("viewAsTrainer")
    /**
     * Activity request codes for startActivityForResult, matched in onActivityResult; they are
     * separate from the permission request codes 201 and 203 used with EasyPermissions.
     */
    private val SELECT_FILE = 100
    private val REQUEST_PHOTO = 101
    /**
     * Permissions already requested from this dialog, so the first tap asks the system before
     * any settings dialog is offered.
     */
    private val askedPermissions = mutableSetOf<String>()

    //Outlets
    private lateinit var profileImage: ImageView
    private lateinit var alertContainer: LinearLayout
    private lateinit var scheduleSwitch: Switch
    private lateinit var selectedAlert: TextView
    private lateinit var feedbackContainer: LinearLayout

    //Api
    internal lateinit var viewModel: SettingsMenuViewModel

    /**
     * Assigned in onActivityCreated; every listener set up there reads and writes preferences
     * through this one instance.
     */
    private lateinit var prefs: UserPreferences

    //Callback
    lateinit var didUpdateProfileImage: (() -> Unit)

    /**
     * Holds the intro dialog created by showTrainerIntro so its onDismiss can be assigned after
     * show.
     */
    private var trainerIntro: TrainerIntroductionFragment? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment adds the returned view to its own
        // dialog.
        return inflater.inflate(R.layout.fragment_settings_menu, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ModalDialog)
        // Taken from the coordinator rather than built here, so the actions forwarded below reach
        // whatever the coordinator set up; it must be assigned before any click listener fires.
        viewModel = SettingsCoordinator.settingsViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.let { WindowInsetsHelper.applyToDialogFragment(this, it) }

        prefs = UserPreferences()

        profileImage = requireView().findViewById(R.id.profile_image)
        scheduleSwitch = requireView().findViewById(R.id.schedule_switch)
        selectedAlert = requireView().findViewById(R.id.alert_selected)
        alertContainer = requireView().findViewById(R.id.alert_container)
        feedbackContainer = requireView().findViewById(R.id.feedback_container)

        // Clips the image to its background's outline, so the loaded picture takes the outline's
        // shape.
        profileImage.clipToOutline = true

        // The tinted icon is shown while Glide loads and stays when the profile URL is null.
        val placeholder = ContextCompat.getDrawable(requireContext(), R.drawable.icon_user_large)
        placeholder?.setTint(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        // Chooses whose profile to show: a trainer viewing as trainer and a client both see
        // currentUser, and every other case, such as a trainer with viewAsTrainer false, sees
        // trainerViewingAsClient.
        if (prefs.userType == UserType.trainer && viewAsTrainer) {
            val me = prefs.currentUser

            Glide.with(profileImage)
                    .load(me?.profile_image)
                    .transform(CenterCrop())
                    .placeholder(placeholder)
                    .into(profileImage)

            requireView().findViewById<TextView>(R.id.settings_name).text = me?.fullname
            requireView().findViewById<TextView>(R.id.settings_email).text = me?.email

        } else if (prefs.userType == UserType.client) {
            val client = prefs.currentUser

            Glide.with(profileImage)
                    .load(client?.profile_image)
                    .transform(CenterCrop())
                    .placeholder(placeholder)
                    .into(profileImage)

            requireView().findViewById<TextView>(R.id.settings_name).text = client?.fullname
            requireView().findViewById<TextView>(R.id.settings_email).text = client?.email

        } else {
            val trainer = prefs.trainerViewingAsClient

            Glide.with(profileImage)
                    .load(trainer?.profile_image)
                    .transform(CenterCrop())
                    .placeholder(placeholder)
                    .into(profileImage)

            requireView().findViewById<TextView>(R.id.settings_name).text = trainer?.fullname
            requireView().findViewById<TextView>(R.id.settings_email).text = trainer?.email
        }

        //Load preferences
        scheduleSwitch.isChecked = prefs.scheduleEvents
        // The stored preference is an index; the same value is the checked position in the picker
        // opened from alertContainer.
        selectedAlert.text = AlertTime.alertTimeForId(prefs.scheduleEventTime).label

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        // Menu item clicks are consumed by returning true but trigger no action.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            return@setOnMenuItemClickListener true
        }

        profileImage.setOnClickListener {
            chooseMediaDialog()
        }

        // Set after the switch's isChecked was loaded from prefs, so that initial assignment does
        // not fire this listener and write the preference back.
        scheduleSwitch.setOnCheckedChangeListener { _, _ ->
            prefs.scheduleEvents = scheduleSwitch.isChecked
        }

        requireView().findViewById<Button>(R.id.log_out_btn).setOnClickListener {
            viewModel.didSelectLogout()
        }

        alertContainer.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Select Alert Time")

            // The chosen position is saved as scheduleEventTime and passed to alertTimeForId, so
            // list positions and alert ids are treated as the same numbers; choosing the third
            // label, for example, stores 2.
            builder.setSingleChoiceItems(AlertTime.labels.toTypedArray(), prefs.scheduleEventTime) { dialog, which ->
                prefs.scheduleEventTime = which
                selectedAlert.text = AlertTime.alertTimeForId(prefs.scheduleEventTime).label
                dialog.dismiss()
            }

            val alert = builder.create()
            alert.show()
        }

        feedbackContainer.setOnClickListener {
            viewModel.didSelectAppFeedback()
        }

        requireView().findViewById<LinearLayout>(R.id.privacy_container).setOnClickListener {
            viewModel.didSelectPrivacyPolicy()
        }

        requireView().findViewById<ConstraintLayout>(R.id.appRating).setOnClickListener {
            openAppRating()
        }

        // Hidden by default; only the trainer branch below can make the blocker visible.
        requireView().findViewById<ConstraintLayout>(R.id.contentBlocker).visibility = View.GONE

        // Trainers get the settings panel hidden, or blocked when not viewing as trainer
        if (prefs.userType == UserType.trainer) {
            // A trainer viewing as trainer gets no settings panel, while a trainer viewing as
            // client sees the blocker, whose alert opens the trainer introduction when tapped.
            if (viewAsTrainer) {
                requireView().findViewById<LinearLayout>(R.id.settingsPanel).visibility = View.GONE

            } else {
                requireView().findViewById<ConstraintLayout>(R.id.contentBlocker).visibility = View.VISIBLE

                requireView().findViewById<ConstraintLayout>(R.id.disabledAlert).setOnClickListener {
                    showTrainerIntro()
                }
            }
        }

        val versionName = getAppVersionName(requireContext())
        val versionCode = getAppVersionCode(requireContext())

        // Produces text such as "2.3.1 (45)"; if the package lookups fail, the helpers give
        // "Unknown" and -1.
        requireView().findViewById<TextView>(R.id.version).text = java.lang.String.format("%s (%s)", versionName, versionCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are handled; a cancelled camera or picker leaves everything
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                // SELECT_FILE path: the picked content URI is read through the content resolver,
                // and a null URI or stream skips the upload.
                val fileUri = data?.data

                fileUri?.let { uri ->
                    val inputStream = requireActivity().contentResolver.openInputStream(uri)

                    inputStream?.let { stream ->
                        val requestBody = stream.readBytes().toRequestBody("image/jpeg".toMediaType())
                        val imageTag = "image".toRequestBody("text/plain".toMediaType())
                        // The image goes in form field "user_image" with filename
                        // "user_image.jpg", and a separate text part "image" is passed as the tag.
                        val imageTagBody = MultipartBody.Part.createFormData("user_image", "user_image.jpg", requestBody)

                        // On success the URL is written into currentUser and saved back to prefs;
                        // if currentUser is null, null is stored and the reload below falls back
                        // to no image.
                        viewModel.uploadProfileImage(imageTagBody, imageTag) { url ->
                            val currentUser = prefs.currentUser
                            currentUser?.profile_image = url
                            prefs.currentUser = currentUser

                            // The refreshed image uses a circle crop, while the initial load in
                            // onActivityCreated used CenterCrop.
                            Glide.with(profileImage)
                                    .load(prefs.currentUser?.profile_image)
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(profileImage)

                            // Throws if the lateinit callback was never assigned, so callers must
                            // set it before opening this dialog.
                            didUpdateProfileImage.invoke()
                        }
                    }
                }
            } else if (requestCode == REQUEST_PHOTO) {
                // ACTION_IMAGE_CAPTURE was started without an output URI, so the camera returns a
                // small bitmap in the "data" extra; the cast throws if that extra is missing.
                val bmp: Bitmap = data?.extras?.get("data") as Bitmap

                val byteStream = ByteArrayOutputStream()
                // Compresses to JPEG at quality 90 into memory before building the request body.
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, byteStream)
                val byteArray = byteStream.toByteArray()

                val requestBody = byteArray.toRequestBody("image/jpeg".toMediaType())
                val imageTag = "image".toRequestBody("text/plain".toMediaType())
                val imageTagBody = MultipartBody.Part.createFormData("user_image", "user_image.jpg", requestBody)

                viewModel.uploadProfileImage(imageTagBody, imageTag) { url ->
                    val currentUser = prefs.currentUser
                    currentUser?.profile_image = url
                    prefs.currentUser = currentUser

                    Glide.with(profileImage)
                            .load(prefs.currentUser?.profile_image)
                            .apply(RequestOptions.circleCropTransform())
                            .into(profileImage)

                    didUpdateProfileImage.invoke()
                }

                // Safe to recycle here because the upload lambda uses only the copied byte array
                // and the returned URL, not the bitmap.
                bmp.recycle()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards the system result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A denial does nothing; the next tap goes back through the askedPermissions check in
     * chooseMediaDialog.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Codes match those passed to requestPermissions in chooseMediaDialog: 201 for storage or
        // media images and 203 for the camera.
        when (requestCode) {
            201 -> {
                showMediaLibrary()
            }
            203 -> {
                showPhotoCamera()
            }
        }
    }

    /**
     * Offers camera or library; each option either opens its source directly when permission is
     * held, requests it, or shows a dialog leading to the app's system settings page.
     */
    private fun chooseMediaDialog() {
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle("Edit Profile Image")

        val options = arrayOf<CharSequence>("Take Photo", "Choose from Library")
        builder.setItems(options) { _, item ->
            when (item) {
                0 -> {
                    if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
                        showPhotoCamera()

                    } else {
                        // shouldShowRequestPermissionRationale is false both before the first
                        // request and after a permanent denial, so the first request from this
                        // dialog asks through EasyPermissions, as does the rationale case; later
                        // ones land on the dialog that opens this app's settings screen.
                        if (askedPermissions.add(Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                            // Request code 203 makes onPermissionsGranted open the camera once the
                            // permission is granted.
                            EasyPermissions.requestPermissions(
                                    this,
                                    "Camera access is required so that you can capture photos & videos to share with your trainer.",
                                    203,
                                    Manifest.permission.CAMERA
                            )

                        } else {
                            // Shown when the permission was already asked from this dialog and no
                            // rationale applies; it has only an Open Settings button, so back or
                            // an outside tap dismisses it.
                            val permissionBuilder = android.app.AlertDialog.Builder(context)
                            permissionBuilder.setTitle("Camera Permissions")
                            permissionBuilder.setMessage("Camera access is required so that you can capture photos & videos to share with your trainer.")

                            permissionBuilder.setPositiveButton("Open Settings") { dialog, which ->
                                val intent = Intent()

                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // A "package" URI with this app's package name opens this app's
                                // own details page in system settings.
                                intent.data = Uri.fromParts("package", requireContext().packageName, null)

                                startActivity(intent)
                            }

                            val permissionAlert = permissionBuilder.create()
                            permissionAlert.show()
                        }
                    }
                }
                1 -> {
                    // Either permission counts as granted, so devices on either storage model go
                    // straight to the picker.
                    if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) || EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
                        showMediaLibrary()

                    } else {

                        // From Android 13 image access is requested as READ_MEDIA_IMAGES, and on
                        // earlier releases as READ_EXTERNAL_STORAGE; both use request code 201.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (askedPermissions.add(Manifest.permission.READ_MEDIA_IMAGES) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                                EasyPermissions.requestPermissions(
                                        this,
                                        "Storage access is required so that you can save photos and videos and share with your trainer.",
                                        201,
                                        Manifest.permission.READ_MEDIA_IMAGES
                                )
                            } else {
                                val permissionBuilder = android.app.AlertDialog.Builder(context)
                                permissionBuilder.setTitle("Storage Permissions")
                                permissionBuilder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")

                                permissionBuilder.setPositiveButton("Open Settings") { dialog, which ->
                                    val intent = Intent()

                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.data = Uri.fromParts("package", requireContext().packageName, null)

                                    startActivity(intent)
                                }

                                val permissionAlert = permissionBuilder.create()
                                permissionAlert.show()
                            }
                        } else {
                            if (askedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                EasyPermissions.requestPermissions(
                                        this,
                                        "Storage access is required so that you can save photos and videos and share with your trainer.",
                                        201,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            } else {
                                val permissionBuilder = android.app.AlertDialog.Builder(context)
                                permissionBuilder.setTitle("Storage Permissions")
                                permissionBuilder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")

                                permissionBuilder.setPositiveButton("Open Settings") { dialog, which ->
                                    val intent = Intent()

                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.data = Uri.fromParts("package", requireContext().packageName, null)

                                    startActivity(intent)
                                }

                                val permissionAlert = permissionBuilder.create()
                                permissionAlert.show()
                            }
                        }
                    }
                }
            }
        }

        // The neutral Cancel button has an empty handler and only dismisses, the same as a cancel
        // by back or an outside tap.
        builder.setCancelable(true)
        builder.setNeutralButton("Cancel") { _, _ -> }

        val alert = builder.create()
        alert.show()
    }

    private fun showPhotoCamera() {
        // No EXTRA_OUTPUT is supplied, so the result comes back as the thumbnail bitmap read in
        // onActivityResult.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO)
    }

    private fun showMediaLibrary() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The broad type is narrowed by EXTRA_MIME_TYPES, so the picker offers images and videos.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(intent, SELECT_FILE)
    }

    private fun showTrainerIntro() {
        // Added to the back stack so back pops the intro; show(transaction, tag) commits the
        // transaction.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)

        trainerIntro = TrainerIntroductionFragment()

        trainerIntro?.show(transaction, "trainerIntro")
        trainerIntro?.onDismiss = { }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen; this runs in onStart because the dialog
        // window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    /**
     * Every path ends on the Play Store page except a failed launch: after the review flow
     * completes, when the request fails, when it throws, or when it is cancelled.
     */
    private fun openAppRating() {
        // ReviewManagerFactory provides a ReviewManager object, which can be used to trigger
        // the review flow and the in-app review dialog.
        val reviewManager = ReviewManagerFactory.create(requireActivity())

        val requestReviewFlow = reviewManager.requestReviewFlow()
        requestReviewFlow.addOnCompleteListener { request ->
            try {
                if (request.isSuccessful) {
                    // Get the ReviewInfo object
                    val reviewInfo = request.result as ReviewInfo
                    // The review flow's completion does not say whether a review was left, so the
                    // store page is opened right after it in every case.
                    val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                    flow.addOnCompleteListener {
                        // Revert to app store page.
                        Log.i("app rating", "In-app review returned.")
                        Log.i("app rating", request.isSuccessful.toString())
                        openGooglePlayStorePage(requireContext())
                    }
                    flow.addOnFailureListener {
                        Log.i("app rating", "In-app review failed.")
                        Log.i("app rating", it.toString())
                    }
                } else {
                    Log.i("app rating", "not successful")
                    openGooglePlayStorePage(requireContext())
                }
            } catch (ex: Exception) {
                Log.i("app rating", "Exception from openReview():", ex)
                openGooglePlayStorePage(requireContext())
            }
        }
        requestReviewFlow.addOnCanceledListener {
            openGooglePlayStorePage(requireContext())
        }
    }

    private fun openGooglePlayStorePage(context: Context) {
        // Tries the market scheme first and falls back to the web URL when no activity can handle
        // it; FLAG_ACTIVITY_NEW_TASK lets a non-activity context start either.
        val uri: Uri = Uri.parse("market://details?id=" + "com.example.trainerapp")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            val webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.trainerapp")
            val myAppLinkToWebUrl = Intent(Intent.ACTION_VIEW, webUri)
            myAppLinkToWebUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(myAppLinkToWebUrl)
        }
    }

    /**
     * Looks up this app's own package with flags 0 and returns "Unknown" if the lookup throws.
     */
    private fun getAppVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(
                    context.packageName,
                    0
            ).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            "Unknown"
        }
    }

    private fun getAppVersionCode(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

            // longVersionCode exists from API 28; older releases only have the int versionCode,
            // widened here to Long so both paths return the same type, and -1 is returned on
            // failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()

            -1
        }
    }

    /**
     * newInstance is the way to create this fragment, because it supplies the arguments bundle
     * that viewAsTrainer requires.
     */
    companion object {
        @JvmStatic
        fun newInstance(trainer: Boolean) =
                SettingsMenuFragment().apply {
                    // Kept in the arguments, so the fragment rebuilt after a restore has it too.
                    arguments = Bundle().apply {
                        putBoolean("viewAsTrainer", trainer)
                    }
                }
    }
}
