/*
 * Lets the user edit a custom food item in a full-screen dialog, save it through the shared
 * CustomFoodViewModel and attach a front image from the camera or the media library. Image picking
 * first checks permissions. Granted requests go straight to the picker. Otherwise EasyPermissions
 * asks with a rationale, or a dialog offers the app's system settings. A camera shot is written to
 * a temp file whose content URI is kept in imgFilePath until the TakePicture callback hands it to
 * the view model. A library pick returns through onActivityResult. Every dismissal posts a
 * fragment result to the parent.
 */
package taldarel.application.tracking.calorieCounter.custom.edit

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCustomFoodItemEditBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that EasyPermissions can report granted
 * permissions back to onPermissionsGranted.
 */
class CustomFoodItemEditFragment : DialogFragment(), EasyPermissions.PermissionCallbacks {

    private lateinit var binding: FragmentCustomFoodItemEditBinding
    /**
     * Assigned in onCreate from the coordinator and handed to the layout binding, so it must be
     * set before onCreateView runs.
     */
    lateinit var viewModel: CustomFoodViewModel
    val prefs: UserPreferences = UserPreferences()

    /**
     * Request code for the library picker; onActivityResult acts only on results carrying this
     * code.
     */
    private val SELECT_FILE = 100
    /**
     * TakePicture reports only a success flag, so the target URI is remembered here between
     * launching the camera and its callback.
     */
    private var imgFilePath: Uri? = null
    /**
     * Permissions already requested from this dialog, so the first request shows the system prompt.
     */
    private val requestedPermissions = mutableSetOf<String>()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the STARTED state.
     */
    val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->

            if (isSaved) {

                // Only a successful capture updates the image; on failure or cancel the view model
                // is not told about the file.
                viewModel.setNewFrontImage(imgFilePath)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set before the dialog is built, which is why it is done in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // The instance comes from the coordinator rather than being created here, so this dialog
        // works on the view model instance the coordinator supplies.
        viewModel = CalorieCounterCoordinator.customFoodViewModel
        imgFilePath = savedInstanceState?.getParcelable<Uri>("imgFilePath")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imgFilePath", imgFilePath)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the DialogFragment places the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_custom_food_item_edit,
            container,
            false
        )
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout observe changes for as long as this view lives.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Closing via the toolbar goes through dismiss, so onDismiss still posts the dismissal
        // result.
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.editFoodSave.setOnClickListener {
            // Hides the keyboard before saving so it does not stay over the screen if the save
            // closes the dialog.
            it.hideKeyboard()
            viewModel.saveFoodItem(true)
        }

        binding.addEditImage.setSingleTapOnClickListener {
            chooseMediaDialog()
        }

        // On a successful save the view model calls back here, and dismissing in turn fires the
        // fragment result in onDismiss.
        viewModel.setOnFoodItemCreated {
            dismiss()
        }

        // The error dialog's retry action simply runs the same save call again.
        viewModel.setDisplaySavingError {
            activity?.let { host ->
                ErrorDialog.displayError(host, ErrorType.Saving) {
                    viewModel.saveFoodItem(true)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored. If a result has no data, a null URI is passed to the view
        // model.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                val selectedImageUri: Uri? = data?.data

                viewModel.setNewFrontImage(selectedImageUri)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whether from the toolbar, a successful save or the back
        // button. A listener registered under the "dialogDismissed" key on the parent fragment
        // manager receives {"dismissed": true}.
        parentFragmentManager.setFragmentResult("dialogDismissed", bundleOf("dismissed" to true))
    }

    private fun showPhotoCamera() {

        // If the temp file cannot be created, the error is only printed, the camera is not
        // launched and imgFilePath keeps its previous value.
        try {
            val uri = createImageFile()
            // Stored before launch so the TakePicture callback can pass the same URI on to the
            // view model.
            imgFilePath = uri
            takePicture.launch(uri)
        } catch (e: IOException) {
            println(e.localizedMessage)
        }
    }

    private fun showMediaLibrary() {

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        val mimeTypes = arrayOf("image/*", "video/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // The picked item comes back in onActivityResult under SELECT_FILE.
        startActivityForResult(intent, SELECT_FILE)

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog's window exists by onStart, so its size and animation are set here.
        // MATCH_PARENT in both directions makes the dialog fill the screen.
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setWindowAnimations(com.taldarel.ptd.R.style.AppTheme_Slide)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions,
            grantResults, this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // The codes match those passed to EasyPermissions.requestPermissions in onMediaChoice: 203
        // for the camera and 201 for storage or media images.
        when (requestCode) {
            // Camera request
            203 -> {
                showPhotoCamera()
            }
            // Library request
            201 -> {
                showMediaLibrary()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    private fun chooseMediaDialog() {

        // The item order matters: index 0 and index 1 are the values onMediaChoice switches on.
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Add photo")
        val items = arrayOf<CharSequence>("Take Photo", "Choose from Library")

        builder.setItems(items) { _, which ->
            onMediaChoice(which)
        }
        // Tapping outside the dialog or pressing back closes it without choosing an item.
        builder.setCancelable(true)
        builder.setNeutralButton("Cancel") { _, _ ->
            // Cancel is clicked. Do nothing
        }
        val alert = builder.create()
        alert.show()
    }

    private fun onMediaChoice(which: Int) {

        // Each branch follows the same pattern. If the permission is held, the picker opens. If
        // the system says a rationale should be shown (or this dialog has not asked for it yet),
        // EasyPermissions requests the permission with that message. Otherwise a dialog offers to
        // open the app's settings page.
        when (which) {

            // Take Photo
            0 -> {
                if (EasyPermissions.hasPermissions(
                        requireContext(),
                        android.Manifest.permission.CAMERA
                    )
                ) {
                    showPhotoCamera()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        android.Manifest.permission.CAMERA
                    ) || isFirstRequest(android.Manifest.permission.CAMERA)
                ) {
                    EasyPermissions.requestPermissions(
                        this,
                        "Camera access is required so that you can capture photos & videos to share with your trainer.",
                        203,
                        android.Manifest.permission.CAMERA
                    )
                } else {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Camera Permissions")
                    builder.setMessage("Camera access is required so that you can capture photos & videos to share with your trainer.")

                    builder.setPositiveButton("Open Settings") { _, _ ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A "package" URI built from this app's package name makes the settings
                        // screen open the details page for this app.
                        val uri = Uri.fromParts("package", requireContext().packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                    val alert = builder.create()
                    alert.show()
                }
            }

            // Choose from Library
            1 -> {
                // Either storage permission is enough. READ_MEDIA_IMAGES exists from Android 13
                // (TIRAMISU), and READ_EXTERNAL_STORAGE applies on earlier versions.
                if (EasyPermissions.hasPermissions(
                        requireContext(),
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ) || EasyPermissions.hasPermissions(
                        requireContext(),
                        android.Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    showMediaLibrary()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            android.Manifest.permission.READ_MEDIA_IMAGES
                        ) || isFirstRequest(android.Manifest.permission.READ_MEDIA_IMAGES)
                    ) {
                        EasyPermissions.requestPermissions(
                            this,
                            "Storage access is required so that you can save photos and videos and share with your trainer.",
                            201,
                            android.Manifest.permission.READ_MEDIA_IMAGES
                        )
                    } else {
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("Storage Permissions")
                        builder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")

                        builder.setPositiveButton("Open Settings") { _, _ ->
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", requireContext().packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                        val alert = builder.create()
                        alert.show()
                    }
                } else {
                    // Below Android 13 the check and the request both use READ_EXTERNAL_STORAGE.
                    if (EasyPermissions.hasPermissions(
                            requireContext(),
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        showMediaLibrary()
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        ) || isFirstRequest(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    ) {
                        EasyPermissions.requestPermissions(
                            this,
                            "Storage access is required so that you can save photos and videos and share with your trainer.",
                            201,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    } else {
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("Storage Permissions")
                        builder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")

                        builder.setPositiveButton("Open Settings") { _, _ ->
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", requireContext().packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                        val alert = builder.create()
                        alert.show()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): Uri {
        // createTempFile adds a random part between the prefix and ".jpg", so two shots taken in
        // the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // An app-specific external directory, which needs no storage permission. If it returns
        // null, File.createTempFile falls back to the default temp directory.
        val storageDir: File? =
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile: File = File.createTempFile(imageFileName, ".jpg", storageDir)

        // Wraps the file in a content URI that the camera app can write to. The authority is the
        // package name plus ".fileprovider" and must match a FileProvider declared for this app.
        return FileProvider.getUriForFile(
            requireContext(), "%s.fileprovider".format(
                requireContext().packageName
            ), imageFile
        )
    }

    private fun isFirstRequest(permission: String): Boolean = requestedPermissions.add(permission)

    /**
     * Uses the view's window token, so it must be called on a view that is currently attached.
     */
    private fun View.hideKeyboard() {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    companion object {

        /**
         * Returns a new fragment with an empty arguments bundle. The view model itself is taken
         * from the coordinator in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CustomFoodItemEditFragment().apply {
                arguments = Bundle()
            }
    }
}
