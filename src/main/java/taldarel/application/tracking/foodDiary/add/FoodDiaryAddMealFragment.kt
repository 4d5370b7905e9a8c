/*
 * Shows a full-screen dialog for adding or editing one food diary meal. Its fields are bound to a
 * view model taken from FoodDiaryCoordinator. onActivityCreated wires the date, meal type,
 * description and photo controls, and prefills them when the view model already holds an entry.
 * The date and meal type fields cannot be typed into: they open pickers that write back into the
 * view model. The photo button goes through runtime permission checks to the camera or a content
 * picker, and both results end in setPhoto. Save shows an overlay, builds the meal type and
 * description strings and calls saveFoodDiaryEntry, dismissing only when the result succeeds.
 */
package taldarel.application.tracking.foodDiary.add

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.textfield.TextInputLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentFoodDiaryAddMealBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import taldarel.coordinators.FoodDiaryCoordinator
import taldarel.model.FoodDiaryMealType
import taldarel.shared.helpers.serverDate
import taldarel.shared.helpers.strServerDate
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.SavingOverlay
import taldarel.shared.ui.WindowInsetsHelper
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that onRequestPermissionsResult can route
 * grants back to onPermissionsGranted by request code.
 */
class FoodDiaryAddMealFragment : DialogFragment(), EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in onCreate from the coordinator, so it must not be read earlier; entry, photo,
     * meal type and date live there rather than in this fragment.
     */
    lateinit var viewModel: FoodDiaryAddMealViewModel
    /**
     * Request code passed to startActivityForResult in showMediaLibrary and checked again in
     * onActivityResult.
     */
    private val SELECT_FILE = 100
    /**
     * Holds the FileProvider URI handed to the camera; it is kept in a field because the
     * takePicture callback only receives a boolean.
     */
    private var imgFilePath: Uri? = null
    /**
     * Permissions already requested from this dialog, so the first tap asks the system before
     * any settings dialog is offered.
     */
    private val askedPermissions = mutableSetOf<String>()
    /**
     * Checked position for the meal type dialog. The dialog stores its chosen position here and
     * passes it to foodTypeForId, and edit mode stores an entry's id here, so positions in labels
     * and ids are used interchangeably.
     */
    private var selectedMealType = 0
    private lateinit var binding: FragmentFoodDiaryAddMealBinding
    private lateinit var save: Button
    /**
     * Overlay made visible while a save is in flight and hidden again on success or after the
     * error dialog closes.
     */
    lateinit var loadingSpinner: SavingOverlay
    private lateinit var mealType: TextInputLayout
    private lateinit var mealImage: ImageView
    private lateinit var photoAddRemoveButton: Button

    companion object {
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun loadImage(view: ImageView, url: Uri?) {
            if (url != null) {
                val req = Glide.with(view.context).load(url).transform(CenterCrop())
                req.into(view)
            } else {
                val req = Glide.with(view.context)
                req.clear(view)
            }
        }

        @JvmStatic
        fun newInstance() = FoodDiaryAddMealFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen dialog style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // Takes the shared view model, so an entry set on it before this dialog opens switches the
        // screen into edit mode.
        viewModel = FoodDiaryCoordinator.foodDiaryAddMealViewModel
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
            inflater, R.layout.fragment_food_diary_add_meal, container, false
        )

        // Lets LiveData bound in the layout update the views while this fragment is alive.
        binding.lifecycleOwner = this

        // Resizes the dialog window when the keyboard opens, so lower fields stay reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, binding.root)

        // Bound only here, after the view exists, so layout bindings resolve against the view
        // model from this point on.
        binding.viewModel = viewModel

        loadingSpinner = requireView().findViewById(R.id.savingOverlay)
        loadingSpinner.visibility = View.INVISIBLE

        save = requireView().findViewById(R.id.food_diary_add_meal_save)
        // The keyboard is hidden first so it does not stay over the saving overlay.
        save.setOnClickListener { view ->
            hideKeyboard(view)
            submitForm()
        }

        // TYPE_NULL plus a null keyListener stop typing and the soft keyboard. Both click and
        // focus open the picker, because the first tap may only give the field focus.
        requireView().findViewById<TextInputLayout>(R.id.meal_date).editText?.inputType =
            InputType.TYPE_NULL
        requireView().findViewById<TextInputLayout>(R.id.meal_date).editText?.keyListener = null
        requireView().findViewById<TextInputLayout>(R.id.meal_date).editText?.setOnClickListener {
            openDatePicker()
        }
        requireView().findViewById<TextInputLayout>(R.id.meal_date).editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openDatePicker()
            }
        }

        // The hint is cleared while focused and restored on blur only when the field is still
        // empty, so it never overlaps typed text.
        requireView().findViewById<TextInputLayout>(R.id.meal_description).editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<TextInputLayout>(R.id.meal_description).hint = ""
            } else if (requireView().findViewById<TextInputLayout>(R.id.meal_description).editText?.text.isNullOrEmpty()) {
                requireView().findViewById<TextInputLayout>(R.id.meal_description).hint =
                    "What did you eat?"
            }
        }

        // Meal type uses the same non-typing treatment as the date, opening the single-choice
        // dialog instead.
        mealType = requireView().findViewById(R.id.meal_type)
        mealType.editText?.inputType = InputType.TYPE_NULL
        mealType.editText?.keyListener = null
        mealType.editText?.setOnClickListener {
            openMealTypeDialog()
        }
        mealType.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openMealTypeDialog()
            }
        }

        // Same hint handling as the description for the free-text meal type used with Other.
        requireView().findViewById<TextInputLayout>(R.id.meal_type_other).editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<TextInputLayout>(R.id.meal_type_other).hint = ""
            } else if (requireView().findViewById<TextInputLayout>(R.id.meal_type_other).editText?.text.isNullOrEmpty()) {
                requireView().findViewById<TextInputLayout>(R.id.meal_type_other).hint = "Meal type"
            }
        }

        mealImage = requireView().findViewById(R.id.food_diary_meal_image)
        // Clips the image to its view's outline, so a shaped background also shapes the photo.
        mealImage.clipToOutline = true

        photoAddRemoveButton = requireView().findViewById(R.id.food_diary_meal_add_photo)
        // One button toggles: with no photo in the view model it offers to add one, otherwise it
        // removes the current photo.
        photoAddRemoveButton.setOnClickListener {
            if (viewModel.photo.value == null) {
                chooseMediaDialog()
            } else {
                removeMealPhoto()
            }
        }

        // The delete button is always hidden on this screen, in both add and edit modes.
        requireView().findViewById<Button>(R.id.food_diary_meal_delete).visibility = View.GONE

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        // Edit mode: fields are prefilled from the existing entry.
        if (viewModel.entry != null) {
            // Enabled at once because the entry already has a meal type; in add mode the only
            // place that enables save is the meal type dialog.
            save.isEnabled = true

            requireView().findViewById<Toolbar>(R.id.toolbar).title = "Edit Food"

            // A date_string that is null or that strServerDate cannot turn into a date leaves the
            // view model's current date untouched.
            viewModel.entry?.date_string?.let {
                strServerDate(it)?.let { date ->
                    viewModel.setCurrentDate(date)
                }
            }
            // A known type shows its label and id. Other, or a null type, shows the Other label
            // and puts the entry's name in the free-text field; for example, an entry of type
            // other named Brunch shows Brunch there.
            if (viewModel.entry?.mealType != null && viewModel.entry?.mealType != FoodDiaryMealType.other) {
                viewModel.setMealType(viewModel.entry!!.mealType.label)
                selectedMealType = viewModel.entry!!.mealType.id
            } else {
                viewModel.setMealType(FoodDiaryMealType.other.label)
                selectedMealType = FoodDiaryMealType.other.id
                requireView().findViewById<TextInputLayout>(R.id.meal_type_other).hint = ""
                requireView().findViewById<TextInputLayout>(R.id.meal_type_other).editText?.setText(
                    viewModel.entry!!.name
                )
            }

            // The hint is empty when a description exists, so it does not sit on top of the
            // prefilled text.
            requireView().findViewById<TextInputLayout>(R.id.meal_description).hint =
                if (viewModel.entry?.description.isNullOrEmpty()) {
                    "What did you eat?"
                } else {
                    ""
                }
            requireView().findViewById<TextInputLayout>(R.id.meal_description).editText?.setText(
                viewModel.entry?.description ?: ""
            )

            // The stored photo URL is parsed into a Uri and set only when it is non-empty.
            if (!viewModel.entry?.photo_url.isNullOrEmpty()) {
                viewModel.setPhoto(Uri.parse(viewModel.entry!!.photo_url))
            }
        } else {
            // Add mode shows a placeholder label, while selectedMealType points at breakfast so
            // the dialog opens with that item checked.
            viewModel.setMealType("Select meal type")
            selectedMealType = FoodDiaryMealType.breakfast.id
        }
    }

    internal fun submitForm() {
        // Shown before the asynchronous save and hidden only in its callback.
        loadingSpinner.visibility = View.VISIBLE
        // When the view model's meal type equals the literal string Other, the free-text field is
        // sent instead of the label, with empty text becoming an empty string.
        val mealTypeVal =
            if (viewModel.mealType.value == "Other") requireView().findViewById<TextInputLayout>(R.id.meal_type_other).editText?.text?.toString()
                ?: "" else viewModel.mealType.value ?: ""
        val mealDesc =
            requireView().findViewById<TextInputLayout>(R.id.meal_description).editText?.text.toString()

        // selectedDate is formatted by serverDate before it is passed to the view model.
        viewModel.saveFoodDiaryEntry(
            requireContext(),
            serverDate(viewModel.selectedDate),
            mealTypeVal,
            mealDesc
        ) { meal ->
            if (meal.isSuccess) {
                loadingSpinner.visibility = View.INVISIBLE
                dismiss()
            } else {
                activity?.let { host ->
                    ErrorDialog.displayError(host, ErrorType.Saving) {
                        loadingSpinner.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only successful results for SELECT_FILE are handled; an intent without data passes
            // null to setPhoto.
            if (requestCode == SELECT_FILE) {
                val selectedImageUri: Uri? = data?.data
                viewModel.setPhoto(selectedImageUri)
            }
        }
    }

    private fun openDatePicker() {
        // The picker always opens on today's date, not on the date already chosen. This one
        // Calendar is reused by both callbacks below.
        val c = Calendar.getInstance()
        val currentDate = Date()
        c.time = currentDate

        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val dpd = object : DatePickerDialog(
            requireActivity(),
            R.style.DatePickerTheme,
            DatePickerDialog.OnDateSetListener { _, chosenYear, chosenMonth, chosenDay ->
                c.set(chosenYear, chosenMonth, chosenDay)
                viewModel.setCurrentDate(c.time)
            }, year, month, day
        ) {
            // Overriding onDateChanged stores the date and closes the picker as soon as a day is
            // tapped; the OnDateSetListener above covers the OK button.
            override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                super.onDateChanged(view, year, month, dayOfMonth)
                c.set(year, month, dayOfMonth)

                viewModel.setCurrentDate(c.time)

                this.dismiss()
            }
        }
        // Weeks in the calendar start on Monday.
        dpd.datePicker.firstDayOfWeek = Calendar.MONDAY

        dpd.show()
    }

    private fun openMealTypeDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select Meal Type")

        // Items are shown in the order of FoodDiaryMealType.labels, and the tapped position goes
        // straight to foodTypeForId.
        val allMealTypes = FoodDiaryMealType.labels.toTypedArray()

        builder.setSingleChoiceItems(
            allMealTypes,
            selectedMealType
        ) { dialog, which ->
            save.isEnabled = true
            selectedMealType = which
            viewModel.setMealType(FoodDiaryMealType.foodTypeForId(selectedMealType).label)
            dialog.dismiss()
        }
        val alertMealTypeDialog = builder.create()
        alertMealTypeDialog.show()
    }

    private fun hideKeyboard(view: View) {
        // Hides the soft keyboard using the window token of the tapped view.
        val `in` = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        `in`.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // These codes match the requestPermissions calls in chooseMediaDialog: 201 for the library
        // and 203 for the camera.
        when (requestCode) {
            // photo library request
            201 -> {
                showMediaLibrary()
            }

            // camera request
            203 -> {
                showPhotoCamera()
            }
        }
    }

    /**
     * A denial does nothing; the user can tap the photo button again to retry.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}

    private fun removeMealPhoto() {
        // Clears the photo in the view model and also clears Glide's load on the image view, so
        // the old picture disappears at once.
        viewModel.setPhoto(null)

        val req = Glide.with(mealImage.context)
        req.clear(mealImage)
    }

    private fun chooseMediaDialog() {
        // Uses the platform AlertDialog builder, unlike the AppCompat one used for meal types.
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle("Add photo")

        builder.setItems(arrayOf("Take Photo", "Choose from Library")) { _, which ->
            when (which) {
                // Camera: if permission is already held the camera opens. If it was not yet asked
                // from this dialog, or the system says a rationale should be shown,
                // EasyPermissions asks with code 203. Otherwise a dialog offers to open the
                // app's settings.
                0 -> {
                    if (EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.CAMERA
                        )
                    ) {
                        showPhotoCamera()
                    } else if (askedPermissions.add(Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        )
                    ) {
                        EasyPermissions.requestPermissions(
                            this,
                            "Camera access is required so that you can capture photos & videos to share with your trainer.",
                            203,
                            Manifest.permission.CAMERA
                        )
                    } else {
                        val builder = android.app.AlertDialog.Builder(context)
                        builder.setTitle("Camera Permissions")
                        builder.setMessage("Camera access is required so that you can capture photos & videos to share with your trainer.")
                        builder.setPositiveButton("Open Settings") { _, _ ->
                            val intent = Intent()
                            // Opens the system app-details settings screen for this package,
                            // identified by a package: URI.
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            val uri: Uri = Uri.fromParts(
                                "package",
                                requireContext().packageName, null
                            )
                            intent.data = uri
                            startActivity(intent)
                        }

                        val dialog = builder.create()
                        dialog.show()
                    }
                }
                // Library: holding either storage permission is enough. Otherwise API 33 and above
                // asks for READ_MEDIA_IMAGES, and older versions ask for READ_EXTERNAL_STORAGE.
                1 -> {
                    if (EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) || EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        showMediaLibrary()
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (askedPermissions.add(Manifest.permission.READ_MEDIA_IMAGES) || ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        ) {
                            EasyPermissions.requestPermissions(
                                this,
                                "Storage access is required so that you can save photos and videos and share with your trainer.",
                                201,
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        } else {
                            val builder = android.app.AlertDialog.Builder(context)
                            builder.setTitle("Storage Permissions")
                            builder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")
                            builder.setPositiveButton("Open Settings") { _, _ ->
                                val intent = Intent()
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                val uri: Uri = Uri.fromParts(
                                    "package",
                                    requireContext().packageName, null
                                )
                                intent.data = uri
                                startActivity(intent)
                            }

                            val dialog = builder.create()
                            dialog.show()
                        }

                    } else {
                        // Before API 33 the storage permission is checked again on its own, with
                        // the same three outcomes as the camera branch.
                        if (EasyPermissions.hasPermissions(
                                requireContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            showMediaLibrary()
                        } else if (askedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            EasyPermissions.requestPermissions(
                                this,
                                "Storage access is required so that you can save photos and videos and share with your trainer.",
                                201,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        } else {
                            val builder = android.app.AlertDialog.Builder(context)
                            builder.setTitle("Storage Permissions")
                            builder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")
                            builder.setPositiveButton("Open Settings") { _, _ ->
                                val intent = Intent()
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                val uri: Uri = Uri.fromParts(
                                    "package",
                                    requireContext().packageName, null
                                )
                                intent.data = uri
                                startActivity(intent)
                            }

                            val dialog = builder.create()
                            dialog.show()
                        }
                    }
                }
            }
        }

        // Cancel has an empty handler; tapping it, or outside the dialog, only closes the chooser.
        builder.setCancelable(true)
        builder.setNeutralButton("Cancel") { _, _ ->
        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun showPhotoCamera() {
        try {
            // The file is created and its URI stored before launch, so the camera callback can
            // find it. An IOException is only printed, and the camera does not open.
            val uri = createImageFile()
            imgFilePath = uri

            takePicture.launch(uri)
        } catch (e: IOException) {
            println(e.localizedMessage)
        }
    }

    private fun showMediaLibrary() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The wildcard type with EXTRA_MIME_TYPES limits the picker to images and videos; the
        // result arrives in onActivityResult under SELECT_FILE.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(intent, SELECT_FILE)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed. When no picture was taken, the photo stays unchanged.
     */
    val takePicture: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { isTaken ->
        if (isTaken) {
            viewModel.setPhoto(imgFilePath)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): Uri {
        // The timestamp is only part of the name; createTempFile adds its own unique part between
        // prefix and suffix.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val file = File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        )
        // The authority is the package name plus .fileprovider; FileProvider.getUriForFile needs a
        // provider declared with that authority.
        val authority = String.format("%s.fileprovider", requireContext().packageName)

        return FileProvider.getUriForFile(requireContext(), authority, file)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The window size and animation are set in onStart, when the dialog's window exists, so
        // the dialog fills the screen and slides in.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
