/*
 * Shows a full-screen dialog where the user confirms a scanned product's nutrition details, bound
 * to the shared CustomFoodViewModel, and lets them attach a photo. Tapping the image opens a
 * chooser, and onMediaChoice checks permissions before starting the camera or the media picker.
 * When a permission is missing, EasyPermissions asks for it and then calls onPermissionsGranted,
 * which resumes the same action using request code 201 for the library or 203 for the camera.
 * Photos are written back to the view model, from the picker in onActivityResult and from the
 * camera in the takePicture callback. The save button either closes the dialog or tells the view
 * model to show the product confirmation.
 */
package taldarel.application.tracking.calorieCounter.barcode

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentBarcodeNutritionFormBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.store.UserPreferences
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that permission results forwarded from
 * onRequestPermissionsResult come back to onPermissionsGranted and onPermissionsDenied.
 */
class BarcodeNutritionFormFragment : DialogFragment(), EasyPermissions.PermissionCallbacks {

    companion object {

        /**
         * Data-binding adapter for the layout attribute backImageForm. When the Uri is null the
         * ImageView keeps whatever it already shows.
         */
        @BindingAdapter("backImageForm")
        @JvmStatic
        fun loadImage(view: ImageView, url: Uri?) {
            url?.let {
                Glide.with(view.context)
                    .load(url)
                    .into(view)
            }

        }

        /**
         * Starts the fragment with an empty Bundle, so arguments is never null, and isEditing
         * reads false unless the caller adds an "isEditing" entry.
         */
        @JvmStatic
        fun newInstance() = BarcodeNutritionFormFragment().apply {
                arguments = Bundle()
            }

    }

    val prefs = UserPreferences()
    private lateinit var binding: FragmentBarcodeNutritionFormBinding

    /*  **CONTROLLERS**  */
    val viewModel: CustomFoodViewModel = CalorieCounterCoordinator.customFoodViewModel
    /**
     * When true, saving only closes the dialog. When false, saving moves on to the product
     * confirmation step.
     */
    private var isEditing: Boolean = false


    /**
     * Holds the camera's output Uri between the launch and its callback. TakePicture reports only
     * a Boolean, so this field is the only way to know which file was written.
     */
    private var imgFilePath: Uri? = null
    /**
     * Request code for the media picker started with startActivityForResult. onActivityResult only
     * acts on this code.
     */
    private val SELECT_FILE = 100
    /**
     * Permissions already requested from this screen, so the first request shows the system prompt.
     */
    private val requestedPermissions = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, so that the full-screen theme is
        // applied.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        imgFilePath = savedInstanceState?.getParcelable<Uri>("imgFilePath")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imgFilePath", imgFilePath)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
         binding = DataBindingUtil.inflate<FragmentBarcodeNutritionFormBinding>(
            inflater,
            R.layout.fragment_barcode_nutrition_form,
            container,
            false
        )
            .apply {

                // Without a lifecycle owner, LiveData expressions in the layout would not refresh
                // the views.
                lifecycleOwner = this@BarcodeNutritionFormFragment
                viewModel = this@BarcodeNutritionFormFragment.viewModel

            }
        // Makes the dialog window shrink when the keyboard opens, so that the form fields and the
        // save button stay reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isEditing = arguments?.getBoolean("isEditing", false) ?: false
        binding.toolbar.title = "Confirm Nutrition Information"
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // Hides the keyboard first, so that it does not stay over the next screen after the dialog
        // closes or the confirmation appears.
        binding.productNutritionSave.setSingleTapOnClickListener{
            hideKeyboard(it)

              if(isEditing) {
                        dismiss()
               } else {
                  viewModel.displayProductConfirm.invoke()

               }
        }

        binding.addEditImage.setSingleTapOnClickListener {
            chooseMediaDialog()
        }



    }

    /**
     * Ignores cancelled picks. A successful pick from showMediaLibrary stores the chosen content
     * Uri, which may be null if the picker returned no data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                viewModel.backImage = data?.data
            }


        }



    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the raw result to EasyPermissions, which decides between onPermissionsGranted and
        // onPermissionsDenied for this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Codes are matched to the values passed in onMediaChoice: 201 is used for the storage and
        // media requests, and 203 for the camera request.
        when(requestCode) {
            201 -> showMediaLibrary()
            203 -> showPhotoCamera()
        }
    }

    private fun chooseMediaDialog() {

        val builder = AlertDialog.Builder(context)

        builder.setTitle("Add photo")


        // Item positions matter: onMediaChoice treats index 0 as the camera and index 1 as the
        // library, so reordering this array changes the behaviour.
        builder.setItems(arrayOf("Take Photo", "Choose from Library"), DialogInterface.OnClickListener { dialog, which ->
            // The "which" argument contains the position of the selected item.
            onMediaChoice(which)
        })

        builder.setCancelable(true)

        builder.setNeutralButton("Cancel") { dialog, which ->
            // Nothing to do; the dialog just closes
        }
        // Create the AlertDialog
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun onMediaChoice(index :Int) {

        when(index) {
            0 -> {
                // TAKE PICTURE
                if(!EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.CAMERA)) {

                    // On the first request from this screen, or when the system says to show a
                    // rationale, EasyPermissions asks with the explanation text. Otherwise a dialog
                    // offers to open the app's settings page instead of requesting the permission.
                    if(requestedPermissions.add(android.Manifest.permission.CAMERA) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                            android.Manifest.permission.CAMERA))
                    {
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
                        builder.setPositiveButton("Open Settings") {
                                dialog: DialogInterface,
                                which: Int ->
                            openAppSettings()
                        }
                        val dialog: AlertDialog = builder.create()
                        dialog.show()
                    }
                } else {

                    showPhotoCamera()
                }

            }

            // Either read permission is enough to open the picker. If neither is held, the
            // permission that gets requested depends on the API level: READ_MEDIA_IMAGES from
            // TIRAMISU onward, and READ_EXTERNAL_STORAGE below that.
            1 -> {
                // CHOOSE FROM LIBRARY
                if(EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) || EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.READ_MEDIA_IMAGES)) {
                    // Already have permission, do the thing
                    showMediaLibrary()

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    // Same rationale-or-settings split as the camera branch, but for
                    // READ_MEDIA_IMAGES, with result code 201.
                    if(requestedPermissions.add(android.Manifest.permission.READ_MEDIA_IMAGES) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                            android.Manifest.permission.READ_MEDIA_IMAGES))
                    {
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
                        builder.setPositiveButton("Open Settings") {
                                dialog: DialogInterface,
                                which: Int ->
                            openAppSettings()
                        }
                        val dialog: AlertDialog = builder.create()
                        dialog.show()
                    }

                } else {

                    // On older API levels this repeats the check on READ_EXTERNAL_STORAGE alone
                    // before falling through to the same rationale-or-settings handling.
                    if(EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showMediaLibrary()
                    } else {

                        if(requestedPermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                                android.Manifest.permission.READ_EXTERNAL_STORAGE))
                        {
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
                            builder.setPositiveButton("Open Settings") {
                                    dialog: DialogInterface,
                                    which: Int ->
                                openAppSettings()
                            }
                            val dialog: AlertDialog = builder.create()
                            dialog.show()
                        }
                    }
                }
            }
        }

    }




    private fun openAppSettings() {
        val i = Intent()
        // Opens the system app-details screen for this package, where the user can grant
        // permissions by hand. For example, a package a.b gives the Uri package:a.b.
        i.action= "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        i.data = uri
        startActivity(i)
    }

    private fun showPhotoCamera() {
        try {
            // The file is created and its Uri is saved before the launch, because the callback
            // needs imgFilePath. If file creation throws IOException, the message is printed and
            // the camera is not opened.
            val uri = createImageFile()
            imgFilePath = uri
            takePicture.launch(uri)
        } catch (e: IOException) {
            println(e.localizedMessage)
        }
    }

    private fun showMediaLibrary() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "image/*",
                "video/*"
            ));
        // The result comes back through onActivityResult with SELECT_FILE.
        startActivityForResult(intent, SELECT_FILE)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, which registerForActivityResult requires. On success the camera file's Uri is
     * stored as the back image. On cancel or failure the view model is left unchanged.
     */
    val takePicture: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            if(success) {
                viewModel.backImage = imgFilePath
            }
        }

    @Throws(IOException::class)
    private fun createImageFile(): Uri {
        // The timestamp keeps file names readable and sortable. File.createTempFile also inserts
        // random characters between the prefix and ".jpg", so two captures within the same second
        // still get distinct files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // Uses the app-specific external Pictures folder. If this returns null,
        // File.createTempFile falls back to the system temp directory.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )

        // The FileProvider authority is the package name plus ".fileprovider", so a package a.b
        // gives a.b.fileprovider. The camera app gets a content Uri rather than a file path.
        val authority: String = String.format("%s.fileprovider", requireContext().packageName)
        val uri = FileProvider.getUriForFile(requireContext(), authority, image)
        return uri
    }

    private fun hideKeyboard(view: View) {
        // Uses the tapped view's window token, so the keyboard is hidden for the dialog's own
        // window.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onStart() {
        super.onStart()
        // Setting the layout in onStart, after the dialog's window exists, stretches it to fill
        // the screen in both directions. The slide animation is also applied to that window.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_SlideHorizontal);
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }
}
