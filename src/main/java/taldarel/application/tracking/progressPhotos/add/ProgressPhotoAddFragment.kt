/*
 * Shows a full-screen dialog where the user adds a progress photo by choosing or capturing an
 * image, picking a date and typing optional notes, then saving through the view model held by
 * TrackingCoordinator. Photo choice starts in chooseMediaDialog, which checks camera or storage
 * permissions and then either launches the camera into a FileProvider URI or opens a content
 * picker. Both paths end in viewModel.setPhoto, and the layout shows that URI through the imageUrl
 * binding adapter. The lateinit views are looked up in onActivityCreated, so they exist only after
 * it runs. submitForm reads the date from viewModel.selectedDate and the text from the description
 * field.
 */
package taldarel.application.tracking.progressPhotos.add

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.icu.util.Calendar
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentProgressPhotoAddBinding

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MultipartBody

import taldarel.coordinators.TrackingCoordinator
import taldarel.shared.helpers.serverDate
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.SavingOverlay
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.shared.ui.WindowInsetsHelper

import pub.devrel.easypermissions.EasyPermissions

class ProgressPhotoAddFragment : DialogFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Taken from TrackingCoordinator in onCreate instead of being built here, so photo and
     * selectedDate hold whatever state that shared instance already has.
     */
    internal lateinit var viewModel: ProgressPhotoAddViewModel
    private lateinit var binding: FragmentProgressPhotoAddBinding
    /**
     * Request code that showMediaLibrary passes to startActivityForResult and that
     * onActivityResult matches.
     */
    private val SELECT_FILE = 100
    /**
     * The TakePicture contract reports only a boolean, so the result callback reads the target URI
     * back from this field.
     */
    private var imgFilePath: Uri? = null
    /**
     * Permissions already requested from this dialog, so the first tap asks the system before
     * any settings dialog is offered.
     */
    private val askedPermissions = mutableSetOf<String>()
    private lateinit var progressImage: ImageView
    private lateinit var photoAddRemoveButton: Button
    private lateinit var saveButton: Button
    private lateinit var savingSpinner: SavingOverlay
    var photo: MultipartBody.Part? = null

    companion object {
        /**
         * A null URL clears the view, so a removed photo leaves no stale image behind. A non-null
         * URL is loaded with a center crop to fill the view.
         */
        @BindingAdapter("imageUrl")
        @JvmStatic
        fun loadImage(view: ImageView, url: Uri?) {
            url?.let {
                Glide.with(view.context).load(it)
                    .transform(CenterCrop())
                    .into(view)
            } ?: Glide.with(view.context).clear(view)
        }

        @JvmStatic
        fun newInstance() = ProgressPhotoAddFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the style to apply. onStart then
        // also stretches the window to match the parent.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        viewModel = TrackingCoordinator.getProgressPhotoAddViewModel()
        imgFilePath = savedInstanceState?.getParcelable<Uri>("imgFilePath")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imgFilePath", imgFilePath)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress_photo_add, container, false) as FragmentProgressPhotoAddBinding
        // Lets observable values bound in the layout update while this fragment's view lifecycle
        // is active.
        binding.lifecycleOwner = this
        // Resizes the window when the keyboard opens instead of covering the lower fields.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, binding.root)

        binding.viewModel = viewModel

        savingSpinner = requireView().findViewById(R.id.savingOverlay)
        // Stays hidden until submitForm shows it.
        savingSpinner.visibility = View.INVISIBLE

        progressImage = requireView().findViewById(R.id.progress_photo_image)
        // Clips the image's drawing to the view's outline, so it takes the shape of the view's
        // background.
        progressImage.clipToOutline = true

        photoAddRemoveButton = requireView().findViewById<MaterialButton>(R.id.progress_photo_add)
        photoAddRemoveButton.setOnClickListener {
            // The same button toggles. With no photo it opens the chooser, and with a photo it
            // clears it.
            if (viewModel.photo.value == null) {
                chooseMediaDialog()
            } else {
                removeMealPhoto()
            }
        }

        // TYPE_NULL together with a null key listener means no keyboard appears and typing cannot
        // change the text, so the date changes only through the picker.
        requireView().findViewById<TextInputLayout>(R.id.photo_date).editText?.inputType = InputType.TYPE_NULL
        requireView().findViewById<TextInputLayout>(R.id.photo_date).editText?.keyListener = null
        requireView().findViewById<TextInputLayout>(R.id.photo_date).editText?.setOnClickListener {
            openDatePicker()
        }
        // A first tap on an unfocused field gives it focus and fires this listener, not the click
        // listener. Later taps on the focused field fire the click listener. Between the two,
        // every tap opens the picker.
        requireView().findViewById<TextInputLayout>(R.id.photo_date).editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                openDatePicker()
            }
        }

        // Focusing clears the hint. Losing focus with empty text restores the placeholder. Losing
        // focus with text entered leaves the hint as it is.
        requireView().findViewById<TextInputLayout>(R.id.photo_description).editText?.setOnFocusChangeListener { v, hasFocus ->
            when {
                hasFocus -> requireView().findViewById<TextInputLayout>(R.id.photo_description)?.hint = ""
                requireView().findViewById<TextInputLayout>(R.id.photo_description).editText?.text.isNullOrEmpty() -> requireView().findViewById<TextInputLayout>(R.id.photo_description)?.hint = "Add any notes"
            }
        }

        saveButton = requireView().findViewById<Button>(R.id.progress_photo_add_photo)
        // Starts disabled, and nothing in this class turns it on.
        saveButton.isEnabled = false
        saveButton.setSingleTapOnClickListener {
            submitForm()
        }

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The navigation icon closes the dialog without saving.
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun openDatePicker() {
        // Seeds the picker from viewModel.selectedDate. Calendar.MONTH is zero-based, and
        // DatePickerDialog also takes zero-based months, so the value passes through unchanged
        // (March is 2 on both sides).
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = viewModel.selectedDate
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val dayOfMonth: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // Both the set listener and onDateChanged write the date. Because calendar.set only
        // changes year, month and day, the time of day from selectedDate is kept.
        val dpd = object : DatePickerDialog(requireActivity(), R.style.DatePickerTheme, DatePickerDialog.OnDateSetListener { datePicker, myYear, myMonth, myDay ->
            calendar.set(myYear, myMonth, myDay)
            viewModel.setCurrentDate(calendar.time)
        }, year, month, dayOfMonth) {
            // Fires on every selection change inside the picker, so tapping a day stores it and
            // closes the dialog at once, without needing OK.
            override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                super.onDateChanged(view, year, month, dayOfMonth)

                calendar.set(year, month, dayOfMonth)

                viewModel.setCurrentDate(calendar.time)

                dismiss()
            }
        }

        val dp = dpd.datePicker
        // Shows Monday as the first column of the calendar.
        dp.firstDayOfWeek = Calendar.MONDAY

        dpd.show()
    }

    internal fun submitForm() {
        val description: String = requireView().findViewById<TextInputLayout>(R.id.photo_description).editText?.text.toString()
        // The date is converted with serverDate before the save call. The description is taken as
        // raw text.
        val dateTaken = serverDate(viewModel.selectedDate)
        savingSpinner.visibility = View.VISIBLE
        // The overlay covers the form while the save runs. On success it is hidden and the dialog
        // closes. On failure the overlay stays up and the error dialog passes ::submitForm as the
        // retry action, so a retry reads the fields again.
        viewModel.saveProgressPhoto(requireContext(), description, dateTaken) {
            when {
                it.isSuccess -> {
                    savingSpinner.visibility = View.INVISIBLE
                    dismiss()
                }
                else -> activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Saving, ::submitForm) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for SELECT_FILE is used. If the result carries no URI, null is passed
        // on, which has the same effect as removing the photo.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                val selectedPhotoUri: Uri? = data?.data
                viewModel.setPhoto(selectedPhotoUri)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // These codes match those used in chooseMediaDialog: 201 for storage requests and 203 for
        // camera requests. Once access is granted, the action the user first chose continues.
        when (requestCode) {
            201 -> showMediaLibrary()
            203 -> showPhotoCamera()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    private fun removeMealPhoto() {
        // Clearing the photo makes the add/remove button open the chooser next time. Glide's clear
        // removes the displayed image at once.
        viewModel.setPhoto(null)
        Glide.with(progressImage.context).clear(progressImage)
    }

    private fun chooseMediaDialog() {
        // Chooser between the camera and the media library, each guarded by its permission check.
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Add photo")

        val mediaOptions = arrayOf<CharSequence>(
            "Take Photo",
            "Choose from Library"
        )
        builder.setItems(mediaOptions) { dialog, item ->
            when {
                // The branches match the tapped item by its label text, so a label changed in
                // mediaOptions must also be changed here.
                mediaOptions[item] == "Take Photo" -> {
                    when {
                        // If permission is already granted, the camera opens. If it was not yet
                        // asked from this dialog, or the system says a rationale should be shown, a
                        // request with code 203 is made. Otherwise a dialog offers to open the app
                        // settings.
                        EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.CAMERA) -> showPhotoCamera()
                        askedPermissions.add(android.Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.CAMERA) -> {
                            val permissionRationale = "Camera access is required so that you can capture photos & videos to share with your trainer."
                            val requestPermissionCode = 203
                            EasyPermissions.requestPermissions(this, permissionRationale, requestPermissionCode, android.Manifest.permission.CAMERA)
                        }
                        else -> {
                            val builder = AlertDialog.Builder(context)
                            builder.setTitle("Camera Permissions")
                            builder.setMessage("Camera access is required so that you can capture photos & videos to share with your trainer.")
                            builder.setPositiveButton("Open Settings") { _, _ ->
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // A package URI makes the settings screen open this app's details
                                // page.
                                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                                startActivity(intent)
                            }
                            val dialog = builder.create()
                            dialog.show()
                        }
                    }
                }
                mediaOptions[item] == "Choose from Library" -> {
                    // Either read permission is enough. On TIRAMISU and later the request targets
                    // READ_MEDIA_IMAGES, and on earlier versions it targets READ_EXTERNAL_STORAGE.
                    if (EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        || EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.READ_MEDIA_IMAGES)) {
                        showMediaLibrary()
                    } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        when {
                            askedPermissions.add(android.Manifest.permission.READ_MEDIA_IMAGES) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.READ_MEDIA_IMAGES) -> {
                                val permissionRationale = "Storage access is required so that you can save photos and videos and share with your trainer."
                                val requestPermissionCode = 201
                                EasyPermissions.requestPermissions(this, permissionRationale, requestPermissionCode, android.Manifest.permission.READ_MEDIA_IMAGES)
                            }
                            else -> {
                                val builder = AlertDialog.Builder(context)
                                builder.setTitle("Storage Permissions")
                                builder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")
                                builder.setPositiveButton("Open Settings") { _, _ ->
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.data = Uri.fromParts("package", requireContext().packageName, null)
                                    startActivity(intent)
                                }
                                val dialog = builder.create()
                                dialog.show()
                            }
                        }
                    } else {
                        when {
                            EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) -> showMediaLibrary()
                            askedPermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                                val permissionRationale = "Storage access is required so that you can save photos and videos and share with your trainer."
                                val requestPermissionCode = 201
                                EasyPermissions.requestPermissions(this, permissionRationale, requestPermissionCode, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                            else -> {
                                val builder = AlertDialog.Builder(context)
                                builder.setTitle("Storage Permissions")
                                builder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")
                                builder.setPositiveButton("Open Settings") { _, _ ->
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.data = Uri.fromParts("package", requireContext().packageName, null)
                                    startActivity(intent)
                                }
                                val dialog = builder.create()
                                dialog.show()
                            }
                        }
                    }
                }
            }
        }
        builder.setCancelable(true)
        // The chooser is closed by Cancel, a back press or a tap outside, and none of these takes
        // any action.
        builder.setNeutralButton("Cancel") { dialog, which ->
            //Do nothing.
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Registered during construction, since registerForActivityResult must be called before the
     * fragment is started. The launched camera writes into the URI held in imgFilePath.
     */
    val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { hasPicture ->
        if (hasPicture) {
            // When no picture is reported, the current photo is left unchanged.
            viewModel.setPhoto(imgFilePath)
        }
    }

    private fun showPhotoCamera() {
        try {
            // The file and its URI are created before launching, so the camera has a target to
            // write to. If createTempFile throws an IOException, the message is printed and the
            // camera is not launched.
            imgFilePath = createImageFile()
            takePicture.launch(imgFilePath)
        } catch (e: IOException) {
            println(e.localizedMessage)
        }
    }

    private fun showMediaLibrary() {
        val intent = Intent()
        // The broad type lets the picker accept several kinds, and EXTRA_MIME_TYPES then narrows
        // the choice to images and videos.
        intent.type = "*/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(intent, SELECT_FILE)
    }

    @Throws(IOException::class)
    private fun createImageFile(): Uri {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // createTempFile appends a generated string to this prefix, so two files made in the same
        // second still get different names.
        val imageFileName: String = "JPEG_${timeStamp}_"
        // App-specific pictures directory. If it is null, createTempFile falls back to the system
        // temporary directory.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile: File = File.createTempFile(imageFileName, ".jpg", storageDir)
        // The authority string must equal that of a FileProvider registered for this package, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(requireContext(), String.format("%s.fileprovider", requireContext().packageName), imageFile)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Setting the layout in onStart, once the window exists, makes the dialog fill the screen
        // and slide in with the given animation.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
