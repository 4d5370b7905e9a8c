/*
 * Lets the user take a photo of the nutrition label, pick one from the library, or go straight to
 * the manual form. Both image sources end in process, which puts the image on the shared view
 * model and asks it to read the label. While it reads, isProcessingImage drives a shimmer. A
 * failed read or a timeout comes back through callbacks this screen installs, and each shows an
 * alert that leads back to the photo choice or to the form. The camera asks for permission first,
 * and the camera's output file is saved so its result can still be handled after the fragment is
 * recreated.
 */
package taldarel.application.tracking.calorieCounter.barcode

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentBarcodeNutritionInstructionsBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import pub.devrel.easypermissions.EasyPermissions
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.shared.ui.setSingleTapOnClickListener

/**
 * The second step of adding a product: a photo of its nutrition label, read into the nutrition
 * form, or the form filled in by hand. Works on the shared CustomFoodViewModel.
 */
class BarcodeNutritionInstructionsFragment : DialogFragment(), EasyPermissions.PermissionCallbacks {

    companion object {

        /** Data-binding adapter for the label photo; the placeholder shows while there is none. */
        @JvmStatic
        @BindingAdapter("backImage")
        fun loadImage(view: ImageView, url: Uri?) {
            // With no photo yet the URI is null, and the placeholder drawable is shown.
            if (url != null) {
                Glide.with(view.context).load(url).into(view)
            } else {
                view.setImageResource(R.drawable.food_item_back_)
            }
        }
    }

    private lateinit var binding: FragmentBarcodeNutritionInstructionsBinding
    /**
     * Shared with the other product screens, so the image and values set here are the ones they
     * show.
     */
    val viewModel: CustomFoodViewModel = CalorieCounterCoordinator.customFoodViewModel

    /** The camera's output file, kept from the launch for its callback and for a retry. */
    private var imgFilePath: Uri? = null
    /**
     * Request code for the library pick, which uses startActivityForResult. The camera uses the
     * result API instead.
     */
    private val SELECT_FILE = 100

    /**
     * Registered as a property initializer, so it is in place before the fragment is created, as
     * the result API requires. On success the stored file is processed.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) imgFilePath?.let { process(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // The activity can be destroyed while the camera app is open. Restoring the URI here gives
        // the camera callback a file to process.
        imgFilePath = savedInstanceState?.getParcelable<Uri>("imgFilePath")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imgFilePath", imgFilePath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_nutrition_instructions, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
        // Clears the flag so a shimmer left over from an earlier read does not show when the
        // screen opens.
        viewModel.isProcessingImage.value = false
        binding.toolbar.title = "Nutrition information"
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.processing.stopShimmer()
        binding.takePhoto.setSingleTapOnClickListener { chooseMediaDialog() }
        binding.manual.setSingleTapOnClickListener { viewModel.displayNutritionForm() }
        // The product screen below set these to its own alerts; while this screen is open the
        // label's photo is read, so its alerts take over.
        viewModel.foodNotFound = { unreadLabelAlert() }
        viewModel.unsuccessfulImageRead = { unreadLabelAlert() }
        // A timeout shows the same message with its own title.
        viewModel.showProcessingTimeoutAlert = { unreadLabelAlert("Processing Timeout") }
        viewModel.isProcessingImage.observe(viewLifecycleOwner) { processing ->
            if (processing) binding.processing.startShimmer() else binding.processing.stopShimmer()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the library pick is handled here. Other results reach only super.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_FILE) {
            data?.data?.let { process(it) }
        }
    }

    private fun process(uri: Uri) {
        // Stored before processing so the backImage binding shows the chosen photo while it is
        // read.
        viewModel.backImage = uri
        viewModel.processImage(uri, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The only permission this screen requests is the camera, so a grant opens the camera
        // directly.
        showPhotoCamera()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    private fun chooseMediaDialog() {
        // Index 1 is the library. Index 0 is the camera, which checks the permission first.
        AlertDialog.Builder(context)
            .setTitle("Add photo")
            .setItems(arrayOf("Take Photo", "Choose from Library")) { _, which ->
                if (which == 1) {
                    showMediaLibrary()
                } else if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
                    showPhotoCamera()
                } else {
                    // Asks with the rationale shown. A grant continues in onPermissionsGranted.
                    EasyPermissions.requestPermissions(this,
                        "Camera access is required so that you can photograph the nutrition label.",
                        203, Manifest.permission.CAMERA)
                }
            }
            .setNeutralButton("Cancel", null)
            .show()
    }

    private fun showPhotoCamera() {
        try {
            // The timestamp in the file name keeps separate photos apart.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // Creates the file in the app's own external pictures folder. createTempFile adds a
            // unique part between the prefix and the suffix.
            val image = File.createTempFile("JPEG_${timeStamp}_", ".jpg",
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            // A content URI lets the camera app write to the file. The authority must match a
            // FileProvider declared with that name.
            val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", image)
            // Kept before the launch so the result callback, and a restored instance, know which
            // file to read.
            imgFilePath = uri
            takePicture.launch(uri)
        } catch (e: IOException) {
            // If the file cannot be created, the camera is not opened.
            println(e.localizedMessage)
        }
    }

    private fun showMediaLibrary() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, SELECT_FILE)
    }

    /**
     * The default title is for a label that was not read. The timeout passes its own title.
     */
    private fun unreadLabelAlert(title: String = "Hmm, we couldn't read that label") {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage("Make sure the full nutrition label is in view, flat, and well lit. If the packaging is too hard to read, you can enter the info manually instead.")
            .setPositiveButton("Retake Photo") { _, _ -> chooseMediaDialog() }
            .setNegativeButton("Enter Manually") { _, _ -> viewModel.displayNutritionForm() }
            .show()
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-screen size and the slide animation every time the dialog starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_SlideHorizontal)
    }
}
