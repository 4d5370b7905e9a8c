/*
 * Shows a full-screen dialog that summarizes one meal entry held in a coordinator-supplied
 * entry-form view model: its food items, a title/delete menu, save, add-more, create-dish and done
 * actions, and an optional photo. The view model is fetched in onCreate, bound to the data-binding
 * layout in onCreateView, and every list and click handler is wired in onActivityCreated, so that
 * order has to hold. A photo comes either from the camera, written into a FileProvider temp file,
 * or from a content picker. Both routes put the Uri in viewModel.photo and set imageNeedsSave,
 * which saveMeal receives. Permission prompts go through EasyPermissions, whose grant callback
 * resumes the camera or library by request code, and the companion's imageUrl binding adapter
 * draws the photo with Glide.
 */
package taldarel.application.tracking.calorieCounter.meal.summary

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCalorieCounterMealSummaryBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import pub.devrel.easypermissions.EasyPermissions
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishServingDialogView
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel
import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogFragment
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.Dish
import taldarel.model.FoodItem
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.SavingOverlay
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

/**
 * Implements EasyPermissions.PermissionCallbacks so that results forwarded from
 * onRequestPermissionsResult come back here as onPermissionsGranted or onPermissionsDenied.
 */
class CalorieCounterMealSummaryFragment : DialogFragment(), EasyPermissions.PermissionCallbacks {
    /* STATE */
    val prefs = UserPreferences()

    /**
     * Assigned in onCreate; the data binding, the takePicture callback and every click handler
     * read it, so any use before onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: CalorieCounterEntryFormViewModel
    private lateinit var dishesViewModel: CalorieCounterDishesViewModel
    private lateinit var foodItemAdapter: CalorieCounterMealSummaryFoodItemAdapter
    private lateinit var foodItemList: RecyclerView
    /**
     * These references to the dialogs last shown are kept so that onPause can dismiss them.
     */
    private var quantityDialog: FoodItemQuantityDialogFragment? = null
    private var servingDialog: CalorieCounterDishServingDialogView? = null

    /**
     * Becomes true only after the camera or picker delivers a new photo, and is reset to false
     * when an existing entry's stored photo URL is loaded; saveMeal receives this flag.
     */
    internal var imageNeedsSave = false

    /* VIEW */
    private lateinit var binding: FragmentCalorieCounterMealSummaryBinding
    private lateinit var mealImage: ImageView
    private lateinit var photoAddRemoveButton: Button

    /* IMAGE */
    private val SELECT_FILE = 100
    /**
     * Registered as a property initializer because Activity Result launchers must be registered
     * before the fragment is started. The contract writes the picture into the Uri passed to
     * launch.
     */
    val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // The camera wrote into imgFilePath, the Uri showPhotoCamera set just before
                // launching, so that Uri becomes the meal photo. On cancel or failure nothing
                // changes.
                viewModel.setPhoto(imgFilePath)
                imageNeedsSave = true
            }
        }
    /**
     * Holds the Uri from createImageFile between launch and result, since the TakePicture callback
     * only reports success.
     */
    private var imgFilePath: Uri? = null
    private val requestedPermissions = mutableSetOf<String>()

    /* INITIALIZATION */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen dialog theme; onStart also stretches the window to MATCH_PARENT in both
        // directions.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // Both view models come from the coordinator instead of a ViewModelProvider. viewModel
        // must be set here, before onCreateView binds it.
        viewModel = CalorieCounterCoordinator.getCalorieCounterEntryViewModel()
        dishesViewModel = CalorieCounterCoordinator.getDishesViewModel()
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
        // attachToRoot is false because the DialogFragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_calorie_counter_meal_summary,
            container,
            false
        )
        binding.setViewModel(viewModel)
        // A lifecycle owner is needed for LiveData used in binding expressions to update the
        // views.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = binding.root
        // Applies window insets to the dialog's root view.
        WindowInsetsHelper.applyToDialogFragment(this, root)
    }

    /**
     * All wiring happens here, after the view exists, so every requireView().findViewById call
     * succeeds.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Thin separator lines in the separator grey colour between food item rows.
        dividerItemDecoration.setDrawable(ColorDrawable(resources.getColor(R.color.colorSeparatorGrey)))

        foodItemList = requireView().findViewById(R.id.item_list) as RecyclerView
        foodItemAdapter = CalorieCounterMealSummaryFoodItemAdapter()

        foodItemList.layoutManager = LinearLayoutManager(context)
        foodItemList.adapter = foodItemAdapter
        foodItemList.addItemDecoration(dividerItemDecoration)

        // The adapter hands back a row wrapper; only its foodItem goes to onSelectFoodItem.
        foodItemAdapter.didSelectFoodItem = { item -> onSelectFoodItem(item.foodItem) }
        // Removing the last item is treated as deleting the meal. For example, with 3 items the
        // tapped one is removed, but with exactly 1 the delete confirmation opens. If items has no
        // value, size?.== 1 is false and removeFoodItem runs.
        foodItemAdapter.didSelectDelete = {
            if (viewModel.items.value?.size == 1) {
                deleteAlertDialog()
            } else {
                viewModel.removeFoodItem(it)
            }
        }

        val editMenuButton = requireView().findViewById(R.id.edit_menu) as ImageButton
        // A new popup is built on each tap, with menu_edit and menu_delete from the
        // calorie_counter_meal_menu resource.
        editMenuButton.setOnClickListener { view ->
            val popup = PopupMenu(requireContext(), view)
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    // item may be null. true marks the click as handled, and any other id returns
                    // false.
                    return when (item?.itemId) {
                        R.id.menu_edit -> {
                            viewModel.editMealTitle()
                            true
                        }

                        R.id.menu_delete -> {
                            deleteAlertDialog()
                            true
                        }

                        else -> false
                    }
                }
            })
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.calorie_counter_meal_menu, popup.menu)
            popup.show()
        }

        val saveButton = requireView().findViewById(R.id.save) as Button
        saveButton.setSingleTapOnClickListener {
            // The screen closes once the meal is saved, and stays open with an error when it is
            // not; imageNeedsSave tells saveMeal whether the photo is new.
            viewModel.saveMeal(imageNeedsSave) { result ->
                if (result.isSuccess) dismiss() else activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Saving) }
            }
        }

        val addMoreItemsContainer = requireView().findViewById(R.id.add_more_items) as LinearLayout
        addMoreItemsContainer.setSingleTapOnClickListener { viewModel.addMoreFoodItems() }

        val createDishButton = requireView().findViewById(R.id.create_dish) as Button
        createDishButton.setSingleTapOnClickListener { viewModel.displayAddDish() }

        val doneButton = requireView().findViewById(R.id.done) as Button
        doneButton.setSingleTapOnClickListener {
            // The view model is notified before the dialog closes, the same order deleteEntry
            // uses.
            viewModel.onDismiss()
            dismiss()
        }

        // The saving overlay starts hidden; deleteEntry shows it while a delete is running.
        requireView().findViewById<SavingOverlay>(R.id.savingOverlay).visibility = View.GONE

        // Image
        mealImage = requireView().findViewById(R.id.food_diary_meal_image)
        // Clips the image to its view outline, so a shaped background also shapes the photo.
        mealImage.clipToOutline = true

        photoAddRemoveButton = requireView().findViewById(R.id.food_diary_meal_add_photo)
        // The add-photo button and the edit button open the same camera/library chooser.
        photoAddRemoveButton.setOnClickListener { chooseMediaDialog() }

        val imageEditButton = requireView().findViewById(R.id.meal_image_edit) as ImageButton
        imageEditButton.setOnClickListener { chooseMediaDialog() }

        // Comments
        val addCommentContainer = requireView().findViewById(R.id.comment) as LinearLayout
        // The comment section is always hidden on this screen.
        addCommentContainer.visibility = View.GONE

        // When an existing entry has a stored photo URL, the URL is shown as the photo.
        // imageNeedsSave stays false, so the stored image is not reported to saveMeal as new.
        if (viewModel.entry != null && viewModel.entry?.photo_url.isNullOrEmpty() == false) {
            val url = Uri.parse(viewModel.entry?.photo_url)
            viewModel.setPhoto(url)
            imageNeedsSave = false
        }
    }

    /**
     * Handles only the library picker started with SELECT_FILE; camera results arrive through the
     * takePicture contract instead.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                // If the result has no data, photo becomes null, which makes loadImage clear the
                // image, and imageNeedsSave is still set.
                val uri = data?.data
                viewModel.setPhoto(uri)
                imageNeedsSave = true
            }
        }
    }

    /* ACTIONS */
    private fun onSelectFoodItem(item: FoodItem) {
        // The view model's foodItem is set before the quantity dialog opens, so both refer to the
        // same item.
        viewModel.setFoodItem(item)
        quantityDialog = FoodItemQuantityDialogFragment(item, true, false)
        // The dialog is shown on the activity's fragment manager rather than this fragment's child
        // manager, which is why onPause dismisses it explicitly.
        quantityDialog!!.show(requireActivity().supportFragmentManager, "dialog")
    }

    private fun onSelectDish(item: Dish) {
        // Same pattern for dishes: the view model's dish is set first, then the serving dialog
        // opens and is kept for onPause.
        viewModel.setDish(item)
        servingDialog = CalorieCounterDishServingDialogView(item, true)
        servingDialog!!.show(requireActivity().supportFragmentManager, "dialog")
    }

    /**
     * Image handling
     */
    // Permissions
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // EasyPermissions parses the grant results and calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * A denial leaves the screen unchanged; no photo action runs.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // The request code tells which chooser option asked for the permission, so the matching
        // action resumes after the grant.
        when (requestCode) {
            GALLERY_PREMISSIONS_REQUEST_CODE -> showMediaLibrary()
            CAMERA_PREMISSIONS_REQUEST_CODE -> showPhotoCamera()
        }
    }

    // Dialogs
    private fun chooseMediaDialog() {
        // Index 0 in the item list is the camera and index 1 is the library; Cancel and outside
        // taps just close the chooser.
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Add photo")
        builder.setItems(
            arrayOf<CharSequence>(
                "Take Photo",
                "Choose from Library"
            )
        ) { dialogInterface, i ->
            when (i) {
                0 -> {
                    // Three outcomes: the permission is held, so the camera opens; a rationale is
                    // due, so EasyPermissions shows it and requests; otherwise a dialog offers the
                    // app settings page. A permission not yet requested from this screen is
                    // requested first; later, with no rationale due, the settings dialog opens.
                    if (EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.CAMERA)) {
                        showPhotoCamera()
                    } else {
                        if (requestedPermissions.add(android.Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                android.Manifest.permission.CAMERA
                            )
                        ) {
                            EasyPermissions.requestPermissions(
                                this,
                                "Camera access is required so that you can capture photos & videos to share with your trainer.",
                                CAMERA_PREMISSIONS_REQUEST_CODE,
                                android.Manifest.permission.CAMERA
                            )
                        } else {
                            AlertDialog.Builder(context)
                                .setTitle("Camera Permissions")
                                .setMessage("Camera access is required so that you can capture photos & videos to share with your trainer.")
                                .setPositiveButton("Open Settings") { dialog, which ->
                                    val intent = Intent()
                                    // A package: Uri built from this app's package name makes
                                    // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                                    // permission page.
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    val uri = Uri.fromParts(
                                        "package",
                                        requireContext().packageName,
                                        null
                                    )
                                    intent.data = uri
                                    startActivity(intent)
                                }.create().show()
                        }
                    }
                }

                1 -> {
                    // Either storage permission is enough to open the picker directly.
                    if (EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) || EasyPermissions.hasPermissions(
                            requireContext(),
                            android.Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        showMediaLibrary()
                    } else {
                        // From API 33 (TIRAMISU), image access is requested as READ_MEDIA_IMAGES;
                        // below that, READ_EXTERNAL_STORAGE is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (requestedPermissions.add(android.Manifest.permission.READ_MEDIA_IMAGES) || ActivityCompat.shouldShowRequestPermissionRationale(
                                    requireActivity(),
                                    android.Manifest.permission.READ_MEDIA_IMAGES
                                )
                            ) {
                                EasyPermissions.requestPermissions(
                                    this,
                                    "Storage access is required so that you can save photos and videos and share with your trainer.",
                                    GALLERY_PREMISSIONS_REQUEST_CODE,
                                    android.Manifest.permission.READ_MEDIA_IMAGES
                                )
                            } else {
                                AlertDialog.Builder(context)
                                    .setTitle("Storage Permissions")
                                    .setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")
                                    .setPositiveButton("Open Settings") { dialog, which ->
                                        val intent = Intent()
                                        intent.action =
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        val uri = Uri.fromParts(
                                            "package",
                                            requireContext().packageName,
                                            null
                                        )
                                        intent.data = uri
                                        startActivity(intent)
                                    }.create().show()
                            }
                        } else {
                            // On older releases the same rationale-or-settings choice is made for
                            // READ_EXTERNAL_STORAGE.
                            if (EasyPermissions.hasPermissions(
                                    requireContext(),
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            ) {
                                showMediaLibrary()
                            } else {
                                if (requestedPermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(
                                        requireActivity(),
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                                ) {
                                    EasyPermissions.requestPermissions(
                                        this,
                                        "Storage access is required so that you can save photos and videos and share with your trainer.",
                                        GALLERY_PREMISSIONS_REQUEST_CODE,
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                                } else {
                                    AlertDialog.Builder(context)
                                        .setTitle("Storage Permissions")
                                        .setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")
                                        .setPositiveButton("Open Settings") { dialog, which ->
                                            val intent = Intent()
                                            intent.action =
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            val uri = Uri.fromParts(
                                                "package",
                                                requireContext().packageName,
                                                null
                                            )
                                            intent.data = uri
                                            startActivity(intent)
                                        }.create().show()
                                }
                            }
                        }
                    }
                }
            }
        }
        // The chooser can be cancelled by Back or an outside tap as well as by its Cancel button.
        builder.setCancelable(true)
        builder.setNeutralButton("Cancel") { dialog, which ->
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * imgFilePath is set before launch because the result callback reads it. If the temp file
     * cannot be created, the IOException message is printed and no camera opens.
     */
    private fun showPhotoCamera() {
        try {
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
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(intent, SELECT_FILE)
    }

    // Helpers
    private fun createImageFile(): Uri {
        // The timestamp follows the pattern year-month-day, underscore, hour-minute-second, in the
        // default locale. With the JPEG_ prefix and trailing underscore, names read
        // JPEG_<timestamp>_<random digits>.jpg.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir is app-specific storage and can return null if storage is
        // unavailable. File.createTempFile then falls back to the default temp directory.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // createTempFile inserts unique random digits between prefix and suffix, so repeated
        // captures within the same second do not collide.
        val file = File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        )

        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException unless a FileProvider with that authority covers the file's
        // directory.
        val uri = FileProvider.getUriForFile(requireContext(),
            String.format("%s.fileprovider", requireContext().packageName),
            file
        )

        return uri
    }

    // Start up/destroy
    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        // The layout is set in onStart because the dialog window exists only by then. MATCH_PARENT
        // both ways keeps the dialog full screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The slide animation applies only when an existing entry is being shown.
        if (viewModel.entry != null) {
            dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onPause() {
        // Child dialogs live on the activity's fragment manager, so they are closed here rather
        // than being left open once this screen pauses.
        quantityDialog?.dismiss()
        servingDialog?.dismiss()

        super.onPause()
    }

    /**
     * User actions
     */
    // Delete
    internal fun deleteEntry() {
        // The overlay covers the screen while the delete runs.
        requireView().findViewById<SavingOverlay>(R.id.savingOverlay).visibility = View.VISIBLE

        viewModel.deleteEntry {
            // In the first fold branch the overlay hides and the screen closes after onDismiss. In
            // the second, the overlay hides and an error dialog appears whose retry calls
            // deleteEntry again.
            it.fold({
                requireView().findViewById<SavingOverlay>(R.id.savingOverlay).visibility =
                    View.GONE
                viewModel.onDismiss()
                dismiss()
            }, {
                view?.findViewById<SavingOverlay>(R.id.savingOverlay)?.visibility =
                    View.GONE
                activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Delete) { deleteEntry() } }
            })
        }
    }

    /**
     * Used by the menu's delete item and when the last food item is deleted.
     */
    internal fun deleteAlertDialog() {
        val builder = AlertDialog.Builder(context)

        builder.setTitle("Are you sure?")
        builder.setMessage("Deleting this food entry will erase it completely.")
        builder.setPositiveButton("Delete") { dialog, which ->
            if (viewModel.entry == null) {
                dismiss()
            } else {
                deleteEntry()
            }
        }
        builder.setNeutralButton("Cancel") { _, _ -> }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /* COMPANION OBJECT */
    companion object {
        /**
         * Distinct request codes let onPermissionsGranted tell gallery grants from camera grants.
         */
        private const val GALLERY_PREMISSIONS_REQUEST_CODE = 201
        private const val CAMERA_PREMISSIONS_REQUEST_CODE = 203

        /**
         * Data-binding adapter for the imageUrl attribute. A non-null Uri is loaded with a
         * center-crop transform. Null clears any previous load, so an earlier photo does not stay
         * on screen.
         */
        @BindingAdapter("imageUrl")
        @JvmStatic
        fun loadImage(view: ImageView, url: Uri?) {
            if (url != null) {
                Glide.with(view.context)
                    .load(url)
                    .transform(CenterCrop())
                    .into(view)
            } else {
                Glide.with(view.context)
                    .clear(view)
            }
        }

        @JvmStatic
        fun newInstance(): CalorieCounterMealSummaryFragment {
            val fragment = CalorieCounterMealSummaryFragment()

            val args = Bundle()
            fragment.setArguments(args)

            return fragment
        }
    }
}
