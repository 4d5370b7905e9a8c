/*
 * Lets the user give a photo of a product label, from the camera or the image library, and hands
 * it to the shared CustomFoodViewModel for processing, or skips straight to manual entry. A photo
 * choice goes through chooseMediaDialog, which either opens the source at once or asks for
 * permission through EasyPermissions with code 201 for storage or 203 for camera. A grant is
 * routed on to showMediaLibrary or showPhotoCamera, and a permanent denial leads to an app
 * Settings alert. Both capture paths end the same way: the shimmer starts, viewModel.frontImage is
 * set and processImage is called. The view model reports failures back through three callbacks
 * that are set in onActivityCreated and reset to no-ops in onDestroyView.
 */
package taldarel.application.tracking.calorieCounter.barcode

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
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
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentBarcodeProductInstructionsBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences
import pub.devrel.easypermissions.EasyPermissions

class BarcodeProductInstructionsFragment : DialogFragment(), EasyPermissions.PermissionCallbacks {

    companion object {

        /**
         * Attaches an empty arguments Bundle, since the dialog takes no parameters.
         */
        @JvmStatic
        fun newInstance(): BarcodeProductInstructionsFragment {
            val fragment = BarcodeProductInstructionsFragment()
            fragment.arguments = Bundle()
            return fragment
        }

        /**
         * Backs the layout's "frontImage" attribute. A null Uri shows the placeholder drawable,
         * and any other Uri is loaded by Glide asynchronously into the view.
         */
        @JvmStatic
        @BindingAdapter("frontImage")
        fun loadImage(view: ImageView, url: Uri?) {
            if (url != null) {
                Glide.with(view.context)
                    .load(url)
                    .into(view)
            } else {
                view.setImageResource(R.drawable.food_item_front_)
            }
        }
    }

    private lateinit var binding: FragmentBarcodeProductInstructionsBinding
    /**
     * Taken from the coordinator rather than created per fragment, so the same instance is shared
     * with other screens and keeps any callbacks this fragment assigns to it.
     */
    val viewModel: CustomFoodViewModel = CalorieCounterCoordinator.customFoodViewModel

    /**
     * Content Uri of the file the camera is asked to write into. It is set before the camera
     * launches and read in the takePicture callback, and it is saved in the instance state because
     * the fragment may be recreated while the camera app is in front.
     */
    private var imgFilePath: Uri? = null
    val prefs = UserPreferences()

    /**
     * Request code for the library picker, matched in onActivityResult.
     */
    private val SELECT_FILE = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // Null on first creation, and also when no camera file was made before recreation.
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
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_barcode_product_instructions,
            container,
            false
        )
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared view model outlives this view, so its alert callbacks are cleared here.
        viewModel.foodNotFound = {}
        viewModel.unsuccessfulImageRead = {}
        viewModel.showProcessingTimeoutAlert = {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // postValue applies the reset on the main thread later, not at once.
        viewModel.isProcessingImage.postValue(false)
        // Built with autoStart off and stopped right away, so the placeholder only shimmers once
        // one of the processing paths calls startShimmer.
        val shimmer = Shimmer.AlphaHighlightBuilder()
            .setBaseAlpha(1f)
            .setHighlightAlpha(0.5f)
            .setDuration(1500)
            .setDropoff(10f)
            .setIntensity(0.3f)
            .setTilt(35f)
            .setAutoStart(false)
            .build()
        binding.processing.setShimmer(shimmer)
        binding.processing.stopShimmer()

        binding.frontImage.setImageResource(R.drawable.food_item_front_)

        binding.toolbar.title = "Product details"

        val toolbarDismiss = binding.toolbar

        // Close the dialog from the toolbar's navigation icon
        toolbarDismiss.setNavigationOnClickListener {
            dismiss()
        }

        binding.takePhoto.setSingleTapOnClickListener {
            chooseMediaDialog()
        }

        binding.manual.setSingleTapOnClickListener {
            // The manual path drops any earlier photo so the form opens without one.
            viewModel.clearFrontImage()
            viewModel.displayProductForm.invoke()
        }

        // These lambdas capture this fragment, which is why onDestroyView replaces them.
        viewModel.foodNotFound = {
            foodNotFoundAlert()
        }

        viewModel.unsuccessfulImageRead = {
            unsuccessfulImageReadAlert()
        }

        viewModel.showProcessingTimeoutAlert = {
            processingTimeoutAlert()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves everything unchanged and starts no shimmer.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SELECT_FILE -> {
                    // The picker may return no data. frontImage is still assigned, possibly null,
                    // but processImage runs only with a non-null Uri.
                    val path: Uri? = data?.data
                    binding.processing.startShimmer()

                    viewModel.frontImage = path
                    path?.let { viewModel.processImage(it, true) }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions calls back into onPermissionsGranted or onPermissionsDenied with the
        // same request code.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            // 201: storage request, 203: camera request
            201 -> showMediaLibrary()
            203 -> showPhotoCamera()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial sends the user to app Settings.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) return
        // A plain, non-permanent denial returns silently, so the user can pick the option again
        // and be asked again.
        when (requestCode) {
            201 -> showSettingsAlert(
                "Storage Permissions",
                "Storage access is required so that you can save photos and videos and share with your trainer."
            )
            203 -> showSettingsAlert(
                "Camera Permissions",
                "Camera access is required so that you can capture photos & videos to share with your trainer."
            )
        }
    }

    /**
     * Open Settings opens this package's app details screen. There is no negative button, so the
     * alert is closed with back or a tap outside.
     */
    private fun showSettingsAlert(title: String, message: String) {
        val builder =
            AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("Open Settings") { dialog: DialogInterface, which: Int ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data =
                Uri.fromParts("package", requireContext().packageName, null)
            this.startActivity(intent)
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun chooseMediaDialog() {
        val builder =
            AlertDialog.Builder(context)
        builder.setTitle("Add photo")
        builder.setItems(arrayOf("Take Photo", "Choose from Library")) { di: DialogInterface, i: Int ->
            when (i) {
                // Camera choice either opens the camera or asks through EasyPermissions with code
                // 203 (routed back by onPermissionsGranted). A permanent denial sends the user to
                // app Settings from onPermissionsDenied.
                0 -> if (EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.CAMERA
                    )
                ) {
                    showPhotoCamera()
                } else {
                    EasyPermissions.requestPermissions(
                        this,
                        "Camera access is required so that you can capture photos & videos to share with your trainer.",
                        203,
                        Manifest.permission.CAMERA
                    )
                }
                // Either storage permission counts as enough. If neither is held,
                // READ_MEDIA_IMAGES is requested on API 33 and above, and READ_EXTERNAL_STORAGE
                // below it, both with code 201.
                1 -> if (EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) || EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    showMediaLibrary()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    EasyPermissions.requestPermissions(
                        this,
                        "Storage access is required so that you can save photos and videos and share with your trainer.",
                        201,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else if (EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    showMediaLibrary()
                } else {
                    EasyPermissions.requestPermissions(
                        this,
                        "Storage access is required so that you can save photos and videos and share with your trainer.",
                        201,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }
        }
        builder.setCancelable(true)
        // The handler is empty because AlertDialog dismisses itself when any of its buttons is
        // pressed.
        builder.setNeutralButton("Cancel") { dialog: DialogInterface?, which: Int -> }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires. success is false when no
     * picture was saved, and then nothing changes.
     */
    val takePicture: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            binding.processing.startShimmer()
            viewModel.frontImage = imgFilePath

            imgFilePath?.let {
                viewModel.processImage(it, true)
            }
        }
    }

    /**
     * The target file is created first and its Uri is stored in imgFilePath so that the result
     * callback can use it. An IOException from file creation is printed, and the camera is not
     * launched.
     */
    private fun showPhotoCamera() {
        try {
            imgFilePath = createImageFile()
            takePicture.launch(imgFilePath)
        } catch (e: IOException) {
            System.out.println(e.localizedMessage)
        }
    }

    private fun showMediaLibrary() {
        val mimeTypes = arrayOf("image/*")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(intent, SELECT_FILE)
    }

    //region Helper
    @Throws(IOException::class)
    private fun createImageFile(): Uri {
        // The name becomes "JPEG_" plus the timestamp and an underscore. createTempFile then adds
        // a unique suffix and ".jpg", so two shots taken in the same second still get distinct
        // files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // This is an app-specific Pictures directory, which the app writes to without any storage
        // permission.
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        )

        // getUriForFile needs a FileProvider registered under "<package>.fileprovider" whose paths
        // cover storageDir. The content Uri it returns is what the camera app writes to.
        val authority = String.format("%s.fileprovider", requireContext().packageName)
        return FileProvider.getUriForFile(
            requireContext(),
            authority,
            image
        )
    }

    /**
     * This alert cannot be cancelled, so the user has to pick a button. Retake Photo only closes
     * it, and Enter Manually opens the form while keeping the current front image.
     */
    private fun foodNotFoundAlert() {
        val builder =
            AlertDialog.Builder(context)
        builder.setTitle("Hmm, we couldn't read that label")
        builder.setMessage("Make sure the full nutrition label is in view, flat, and well lit. If the packaging is too hard to read, you can enter the info manually instead.")
        builder.setCancelable(false)
        builder.setPositiveButton("Retake Photo") { dialog: DialogInterface?, which: Int -> }
        builder.setNeutralButton("Enter Manually") { dialog: DialogInterface?, which: Int ->
            viewModel.displayProductForm.invoke()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Unlike foodNotFoundAlert, Retake Photo here reopens the source chooser directly, and Enter
     * Manually clears the front image before opening the form.
     */
    private fun unsuccessfulImageReadAlert() {
        AlertDialog.Builder(context)
            .setTitle("Hmm, we couldn’t read that label")
            .setMessage("Make sure the full nutrition label is in view, flat, and well lit. If the packaging is too hard to read, you can enter the info manually instead.")
            .setPositiveButton("Retake Photo") { dialog, _ ->
                chooseMediaDialog()
                dialog.dismiss()
            }
            .setNegativeButton("Enter Manually") { dialog, _ ->
                viewModel.clearFrontImage()
                viewModel.displayProductForm.invoke()
                dialog.dismiss()
            }
            .setCancelable(true)
            .show()
    }

    private fun processingTimeoutAlert() {
        AlertDialog.Builder(context)
            .setTitle("Processing Timeout")
            .setMessage("The image processing took too long. Please try again or enter the details manually.")
            .setPositiveButton("Retry") { dialog, _ ->
                // Retry reprocesses the current front image, from the camera or the library. It
                // calls processImage only when frontImage is set.
                viewModel.frontImage?.let {
                    // The shimmer restarts only when there is an image to reprocess.
                    binding.processing.startShimmer()
                    viewModel.processImage(it, true)
                }
                dialog.dismiss()
            }
            .setNegativeButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .show()
    }

    //endregion

    override fun onStart() {
        // The dialog window exists by this point, so the full-screen size and the slide animation
        // are applied to it here after super.onStart.
        super.onStart()
        val dialog = dialog
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_SlideHorizontal)
    }
}
