/*
 * Shows a full-screen dialog for editing a food diary meal, bound to a view model taken from a
 * shared coordinator rather than one created for this fragment. A photo can be taken with the
 * camera or picked from a content chooser once the needed permission is granted, and it can also
 * be removed. The view model's photo value decides what the add/remove button does, and through
 * the imageUrl binding adapter it also decides which image is shown. Saving validates the form,
 * reads the field values by tag and calls the view model with the saving overlay shown, while
 * deleting asks for confirmation first. The camera target Uri is kept in imgFilePath and in the
 * saved instance state, so the capture result can still be used after the fragment is recreated.
 */
package taldarel.application.tracking.foodDiary.edit

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentFoodDiaryAddMealBinding
import com.seldato.kformmaster.helper.FormBuildHelper

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealViewModel
import taldarel.coordinators.FoodDiaryCoordinator
import taldarel.shared.helpers.serverDateTime
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.SavingOverlay
import taldarel.shared.ui.WindowInsetsHelper

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the EasyPermissions callbacks so that permission results come back to
 * onPermissionsGranted, using request code 203 for the camera and 201 for the media library.
 */
class FoodDiaryEditMealFragment : DialogFragment(), EasyPermissions.PermissionCallbacks {

    private lateinit var binding: FragmentFoodDiaryAddMealBinding
    private lateinit var formBuilder: FormBuildHelper
    private lateinit var viewModel: FoodDiaryAddMealViewModel
    lateinit var loadingSpinner: SavingOverlay
    private lateinit var photoAddRemoveButton: Button
    private lateinit var mealImage: ImageView
    private lateinit var deleteButton: Button
    /**
     * Request code for the content chooser, matched again in onActivityResult.
     */
    private val SELECT_FILE = 100
    /**
     * Uri of the file the camera app writes into; set in showPhotoCamera and read back in the
     * takePicture callback.
     */
    private var imgFilePath: Uri? = null
    /**
     * Holds the permissions already requested by this fragment instance. add returns true only the
     * first time, and that is what sends the first request to the system prompt.
     */
    private val requestedPermissions = mutableSetOf<String>()

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. On success it passes imgFilePath, because TakePicture returns
     * only a Boolean. On cancel or failure the photo is left unchanged.
     */
    val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
        if (success) {
            viewModel.setPhoto(imgFilePath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built so the full-screen theme takes effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // The view model object is shared through the coordinator, so any photo or entry state it
        // holds is also seen by other screens that use it.
        viewModel = FoodDiaryCoordinator.foodDiaryAddMealViewModel
        imgFilePath = savedInstanceState?.getParcelable<Uri>("imgFilePath")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imgFilePath", imgFilePath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner lets LiveData values in the layout, such as the photo, update the
        // views as they change.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_diary_add_meal, container, false)
        binding.lifecycleOwner = this
        // Adjust-resize shrinks the dialog when the keyboard opens, so the form fields stay
        // reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, binding.root)

        binding.viewModel = viewModel

        loadingSpinner = requireView().findViewById(R.id.savingOverlay)
        // Stays hidden until a save or delete starts.
        loadingSpinner.visibility = View.INVISIBLE

        mealImage = requireView().findViewById(R.id.food_diary_meal_image)
        // Clips the image to its background outline so the rounded shape also applies to the
        // loaded photo.
        mealImage.clipToOutline = true

        photoAddRemoveButton = requireView().findViewById(R.id.food_diary_meal_add_photo)
        // Acts as a toggle: when there is no photo it offers camera or library, and when there is
        // a photo it removes it.
        photoAddRemoveButton.setOnClickListener {
            if (viewModel.photo.value == null) {
                chooseMediaDialog()
            } else {
                removeMealPhoto()
            }
        }

        // Pre-fills the photo from the existing entry's photo_url. If there is no entry, or the
        // url is null or empty, the photo is left as it is.
        if (!viewModel.entry?.photo_url.isNullOrEmpty()) {
            val url = Uri.parse(viewModel.entry!!.photo_url)
            viewModel.setPhoto(url)
        }

        deleteButton = requireView().findViewById(R.id.food_diary_meal_delete)
        deleteButton.setOnClickListener {
            // Confirmation dialog where only the positive button deletes; Cancel just closes the
            // dialog.
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Delete Meal?")
            builder.setMessage("This will permanently remove the selected food diary meal.")
            builder.setPositiveButton("Delete") { dialog, which ->
                deleteEntry()
            }
            builder.setNeutralButton("Cancel") { dialog, which ->

            }

            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.save_action)
        // Any menu item triggers a save, and returning true marks the click as handled.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            submitForm()
            true
        }
    }

    /**
     * Ordinals must match the tags set on the form fields: Date 0, Name 1, Description 2.
     * Reordering these entries changes which field feeds which value.
     */
    private enum class Tag {
        Date, Name, Description
    }

    /**
     * Marks every invalid field with the same required message and returns the form's overall
     * validity. Errors on fields that are now valid are not cleared here.
     */
    private fun validate(): Boolean {
        if (!formBuilder.isValidForm) {
            for (field in formBuilder.elements) {
                if (!field.isValid) {
                    field.error = "This field is required."
                }
            }
        }
        return formBuilder.isValidForm
    }

    /**
     * Date defaults to the current time in server format, and name and description default to
     * empty when no field carries their tag. If two fields share a tag, the later one wins.
     */
    internal fun submitForm() {
        if (this.validate()) {
            var date = serverDateTime(Date())
            var name = ""
            var description = ""

            val iterator = formBuilder.elements.iterator()
            while (iterator.hasNext()) {
                val field = iterator.next()
                when (field.tag) {
                    Tag.Name.ordinal -> name = field.valueAsString
                    Tag.Description.ordinal -> description = field.valueAsString
                    Tag.Date.ordinal -> date = field.valueAsString
                }
            }

            // spin activity indicator for saving
            loadingSpinner.visibility = View.VISIBLE

            // On failure the overlay stays visible and the error dialog's retry calls submitForm
            // again, which validates and reads the fields afresh. If the fragment has no activity,
            // no dialog is shown.
            viewModel.saveFoodDiaryEntry(requireContext(), date, name, description) { result ->
                if (result.isSuccess) {
                    loadingSpinner.visibility = View.INVISIBLE
                    dismiss()
                } else {
                    activity?.let { ErrorDialog.displayError(it, ErrorType.Saving) { submitForm() } }
                }
            }
        }
    }

    /**
     * Handles only the library chooser, since the camera result uses the contract. A RESULT_OK
     * with no data passes null, which clears the photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_FILE) {
            val url = data?.data
            viewModel.setPhoto(url)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Retries the action that asked for the permission: 203 opens the camera and 201 opens the
     * library.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            203 -> {
                showPhotoCamera()
            }
            201 -> {
                showMediaLibrary()
            }
        }
    }

    /**
     * Nothing happens on denial. A later tap, once no rationale is due, leads to the settings
     * dialog instead of a new request.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Item 0 is the camera and item 1 is the library. Each path opens the target at once if
     * allowed, otherwise asks for the permission or points the user to settings.
     */
    private fun chooseMediaDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Edit Profile Image")
        val options = arrayOf("Take Photo", "Choose from Library")
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> {
                    if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
                        showPhotoCamera()
                    } else {
                        // The first request in this dialog always goes to the system prompt; later
                        // ones without a rationale point the user at app settings instead.
                        if(ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA) || requestedPermissions.add(Manifest.permission.CAMERA)) {
                            EasyPermissions.requestPermissions(
                                this,
                                "Camera access is required so that you can capture photos & videos to share with your trainer.",
                                203,
                                Manifest.permission.CAMERA
                            )
                        } else {
                            // Has only an Open Settings button, which opens this package's app
                            // details screen so the permission can be granted by hand.
                            val builder = AlertDialog.Builder(context)
                            builder.setTitle("Camera Permissions")
                            builder.setMessage("Camera access is required so that you can capture photos & videos to share with your trainer.")
                            builder.setPositiveButton("Open Settings") { dialog, which ->
                                var intent = Intent()
                                intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                                startActivity(intent)
                            }

                            val dialog: AlertDialog = builder.create()
                            dialog.show()
                        }
                    }
                }
                1 -> {
                    // either storage permission is enough to open the library
                    val hasLibraryPermissions = EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)

                    if (hasLibraryPermissions) {
                        showMediaLibrary()
                    } else {
                        // From API 33 on, photo access is asked for as READ_MEDIA_IMAGES, and
                        // below that as READ_EXTERNAL_STORAGE. For example, on API 34 with neither
                        // granted, the first tap requests READ_MEDIA_IMAGES with code 201.
                        if (Build.VERSION.SDK_INT >= 33) {
                            if(ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) || requestedPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)) {
                                EasyPermissions.requestPermissions(
                                    this,
                                    "Storage access is required so that you can save photos and videos and share with your trainer.",
                                    201,
                                    Manifest.permission.READ_MEDIA_IMAGES
                                )
                            } else {
                                val builder = AlertDialog.Builder(context)
                                builder.setTitle("Storage Permissions")
                                builder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")
                                builder.setPositiveButton("Open Settings") { dialog, which ->
                                    var intent = Intent()
                                    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.data = Uri.fromParts("package", requireContext().packageName, null)
                                    startActivity(intent)
                                }

                                val dialog: AlertDialog = builder.create()
                                dialog.show()
                            }
                        } else {
                            // Below API 33 only READ_EXTERNAL_STORAGE is checked and requested,
                            // with the same first-request-then-settings routing as the camera.
                            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                showMediaLibrary()
                            } else {
                                if(ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) || requestedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    EasyPermissions.requestPermissions(
                                        this,
                                        "Storage access is required so that you can save photos and videos and share with your trainer.",
                                        201,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                                } else {
                                    val builder = AlertDialog.Builder(context)
                                    builder.setTitle("Storage Permissions")
                                    builder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")
                                    builder.setPositiveButton("Open Settings") { dialog, which ->
                                        var intent = Intent()
                                        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        intent.data = Uri.fromParts("package", requireContext().packageName, null)
                                        startActivity(intent)
                                    }

                                    val dialog: AlertDialog = builder.create()
                                    dialog.show()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Tapping outside or pressing back closes the chooser without acting.
        builder.setCancelable(true)
        builder.setNeutralButton("Cancel") { dialog, which ->

        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Creates a fresh target file for each capture, so an earlier photo's file is never reused.
     */
    private fun showPhotoCamera() {
        try {
            // imgFilePath must be assigned before launch, because the result callback reads it. If
            // file creation throws, the error is printed and shown, and the camera is not opened.
            imgFilePath = createImageFile()
            takePicture.launch(imgFilePath)
        } catch (e: IOException) {
            println(e.localizedMessage)
            Toast.makeText(requireContext(), "Unable to create a file for the photo.", Toast.LENGTH_LONG).show()
        }
    }

    private fun showMediaLibrary() {
        // The wildcard type together with EXTRA_MIME_TYPES limits the chooser to images and
        // videos. The picked Uri arrives in onActivityResult under SELECT_FILE.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        val types = arrayOf("image/*", "video/*") // allow both images and videos
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types)
        startActivityForResult(intent, SELECT_FILE)
    }

    private fun createImageFile(): Uri {
        // The prefix becomes JPEG_<yyyyMMdd_HHmmss>_, and createTempFile adds a unique number and
        // the .jpg suffix, so two captures in the same second still get different names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // This can be null when external storage is unavailable, and createTempFile then falls
        // back to the default temporary directory.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg",storageDir)
        // FileProvider resolves the Uri only when this authority, built as the package name plus
        // .fileprovider, matches a declared provider.
        val authority = String.format("%s.fileprovider", requireContext().packageName)
        // Returns a content Uri, so the camera app can write the file without needing file-system
        // access of its own.
        return FileProvider.getUriForFile(requireContext(), authority, image)
    }

    private fun removeMealPhoto() {
        // Clearing the view model value flips the button back to "add". The Glide clear also
        // empties the view directly, in case the binding has not updated yet.
        viewModel.setPhoto(null)
        Glide.with(mealImage.context).clear(mealImage)
    }

    /**
     * Uses the same overlay and retry pattern as submitForm; on failure the retry calls
     * deleteEntry again.
     */
    internal fun deleteEntry() {
        loadingSpinner.visibility = View.VISIBLE

        viewModel.deleteFoodDiaryEntry { result ->
            if (result.isSuccess) {
                loadingSpinner.visibility = View.INVISIBLE
                dismiss()
            } else {
                activity?.let { ErrorDialog.displayError(it, ErrorType.Delete) { deleteEntry() } }
            }
        }
    }

    /**
     * The dialog window exists only once the dialog has been created, so the full-screen size and
     * slide animation are applied here rather than in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog!!.window?.setLayout(width, height)
        }
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FoodDiaryEditMealFragment {
            val fragment = FoodDiaryEditMealFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * Runs for any layout view bound with imageUrl. A non-null Uri loads with a center crop,
         * and null clears any earlier or pending load so an old image does not stay on screen.
         */
        @BindingAdapter(value = ["imageUrl"])
        @JvmStatic
        fun loadImage(view: ImageView, url: Uri?) {
            if(url != null) {
                Glide.with(view.context)
                    .load(url)
                    .transform(CenterCrop())
                    .into(view)
            } else {
                Glide.with(view.context).clear(view)
            }
        }
    }
}
