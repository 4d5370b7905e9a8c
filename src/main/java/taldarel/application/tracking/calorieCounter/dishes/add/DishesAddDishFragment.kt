/*
 * Shows a full-screen dialog for creating or editing a dish, where the user gives it a name, a
 * serving count, food items and an optional photo, then saves it. All dish state lives in the
 * dishes view model taken from the coordinator: the selected dish, the items, the photo and any
 * new food item to add. The fragment wires its widgets to that view model in onActivityCreated,
 * and the view model calls back through foodItemsDidUpdate so the save button is checked again
 * whenever the items change. Picking or adding a food item stores it in the view model and then
 * opens a quantity dialog. Photos come from the camera, which writes to a FileProvider URI, or
 * from a content picker, and each source is gated by a permission flow that either asks for access
 * or sends the user to the app's settings page.
 */
package taldarel.application.tracking.calorieCounter.dishes.add

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentDishesAddDishBinding

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel
import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogFragment
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.FoodItem
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.shared.ui.WindowInsetsHelper

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that EasyPermissions can route permission
 * results back into onPermissionsGranted and onPermissionsDenied.
 */
class DishesAddDishFragment : DialogFragment(),  EasyPermissions.PermissionCallbacks  {
    private lateinit var binding: FragmentDishesAddDishBinding
    private lateinit var foodItemAdapter: DishesAddDishFoodItemsAdapter

    private lateinit var foodItemList: RecyclerView
    private lateinit var dishImage: ImageView
    private lateinit var photoAddRemoveButton: Button
    private lateinit var save: Button
    private var cameraPermissionRequested = false
    private var libraryPermissionRequested = false

    private lateinit var viewModel: CalorieCounterDishesViewModel
    /**
     * Holds the quantity dialog shown most recently; each selection replaces it with a new
     * instance.
     */
    private var quantityDialog: FoodItemQuantityDialogFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog window is built, or the
        // full-screen theme does not apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // The view model comes from the coordinator, not from this fragment's own scope, so
        // selectedDish can already hold a value when the view is set up, and that value decides
        // add or edit mode.
        viewModel = CalorieCounterCoordinator.getDishesViewModel()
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dishes_add_dish, container, false)
        binding.viewModel = viewModel
        // Setting a lifecycle owner lets LiveData expressions in the layout binding update as the
        // view model changes.
        binding.lifecycleOwner = this
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the fields and the
        // save button stay reachable instead of being covered.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Every change to the view model's items runs validateForm here; onDestroy swaps in a
        // no-op so the view model stops calling into this fragment's views once it is gone.
        viewModel.foodItemsDidUpdate = { validateForm() }

        foodItemList = requireView().findViewById(R.id.dish_food_items)
        foodItemAdapter = DishesAddDishFoodItemsAdapter()
        foodItemList.layoutManager = LinearLayoutManager(context)
        foodItemList.adapter = foodItemAdapter

        val itemDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        itemDecoration.setDrawable(ColorDrawable(resources.getColor(R.color.colorSeparatorGrey)))
        foodItemList.addItemDecoration(itemDecoration)

        // A tapped row reopens the quantity dialog for its food item, and a delete tap removes the
        // row's entry through the view model, which then fires foodItemsDidUpdate.
        foodItemAdapter.setDidSelectFoodItem { this.onSelectFoodItem(it.foodItem) }
        foodItemAdapter.setDidSelectDelete { this.viewModel.removeFoodItem(it) }

        // The floating hint is cleared while the name field has focus and restored only if the
        // field is left empty, so the hint never overlaps typed text.
        requireView().findViewById<TextInputLayout>(R.id.dish_name).editText?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<TextInputLayout>(R.id.dish_name).hint = ""
            } else {
                if (this.requireView().findViewById<TextInputLayout>(R.id.dish_name).editText?.text.isNullOrEmpty()) {
                    requireView().findViewById<TextInputLayout>(R.id.dish_name).hint = "Name of dish"
                }

            }
        }

        requireView().findViewById<TextInputLayout>(R.id.dish_name).editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                validateForm()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Keeps the suffix in step with the number typed, then checks the form again. For example
        // "0.5" or "1" gives "Serving", "2" gives "Servings", and empty or unparsable text such as
        // "abc" counts as 0.0 and gives "Serving".
        requireView().findViewById<TextInputLayout>(R.id.dish_serving).editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val textInputLayout = requireView().findViewById<TextInputLayout>(R.id.dish_serving)

                if (textInputLayout.editText?.text.isNullOrEmpty() == false) {
                    val s = textInputLayout.editText?.text.toString().toDoubleOrNull() ?: 0.0
                    if (s <= 1) {
                        textInputLayout.suffixText = "Serving"
                    } else {
                        textInputLayout.suffixText = "Servings"
                    }
                } else {
                    textInputLayout.suffixText = "Serving"
                }
                validateForm()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        this.requireView()
            .findViewById<LinearLayout>(R.id.add_dish_food_items)
            .setSingleTapOnClickListener {
                viewModel.displayAddDishFoodItems()
            }

        this.dishImage = this.requireView().findViewById(R.id.dish_image)
        this.dishImage.clipToOutline = true

        this.photoAddRemoveButton = this.requireView().findViewById(R.id.dish_add_photo)
        // The same button toggles: with no photo in the view model it opens the source chooser,
        // and otherwise it removes the current photo.
        this.photoAddRemoveButton.setOnClickListener {
            if (viewModel.photo.value == null) {
                chooseMediaDialog()
            } else {
                removeMealPhoto()
            }
        }

        this.save = this.requireView().findViewById(R.id.add_dish_save)
        this.save.setOnClickListener {
            // The keyboard is hidden before saving so it does not stay open over an error dialog
            // or after the fragment is dismissed.
            hideKeyboard(it)
            submitForm()
        }

        this.requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        // This setText triggers the serving watcher, which sets the suffix and calls validateForm.
        // That is why it must run after save is assigned above; moved earlier, the lateinit save
        // would throw on access.
        requireView().findViewById<TextInputLayout>(R.id.dish_serving).editText?.setText("1")

        val selectedDish = viewModel.selectedDish.value
        // Edit mode: the toolbar and button text change, the stored name and servings fill the
        // fields (firing both watchers), and the hints are cleared because the fields already hold
        // text.
        if (selectedDish != null) {
            requireView().findViewById<Toolbar>(R.id.toolbar).title = "Edit dish"
            save.text = "Update dish"

            requireView().findViewById<TextInputLayout>(R.id.dish_name).editText?.setText(selectedDish.getDishName())
            requireView().findViewById<TextInputLayout>(R.id.dish_serving).editText?.setText(selectedDish.servings.toString())

            requireView().findViewById<TextInputLayout>(R.id.dish_name).hint = null
            requireView().findViewById<TextInputLayout>(R.id.dish_serving).hint = null

            // An existing photo URL is parsed and stored in the view model the same way as a
            // freshly picked photo, so the remove button and the image behave the same in both
            // cases.
            val photoUrl = selectedDish.photo_url
            if (photoUrl.isNullOrEmpty() == false) {
                val uri = Uri.parse(photoUrl)
                viewModel.setPhoto(uri)
            }
        }

        // After handling a new item, onNewFoodItemHandled is called. Otherwise LiveData would hand
        // the same value to the observer again, for example when the view is recreated, and the
        // quantity dialog would reopen.
        viewModel.newFoodItemToAdd.observe(
            viewLifecycleOwner,
            {
                if (it != null) {
                    onSelectFoodItem(it)
                    viewModel.onNewFoodItemHandled()
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.foodItemsDidUpdate = {}
    }

    /**
     * The raw field strings go to the view model, which decides success. On failure the error
     * dialog offers a retry through this::submitForm, which reads the fields again at that moment.
     */
    private fun submitForm() {
        val title = requireView().findViewById<TextInputLayout>(R.id.dish_name).editText?.text.toString()
        val servings = requireView().findViewById<TextInputLayout>(R.id.dish_serving).editText?.text.toString()
        viewModel.saveDish(title, servings) {
            if (it.isSuccess) {
                dismiss()
            } else {
                activity?.let { host ->
                    ErrorDialog.displayError(
                        host,
                        ErrorType.Saving,
                        this::submitForm
                    )
                }
            }
        }
    }

    /**
     * The item is stored in the view model first, then the quantity dialog is shown on the
     * activity's fragment manager under the tag "dialog", not on this fragment's child manager.
     */
    private fun onSelectFoodItem(item: FoodItem) {
        this.viewModel.setFoodItem(item)
        this.quantityDialog = FoodItemQuantityDialogFragment(item, true,true).also {
            it.show(
                requireActivity().supportFragmentManager,
                "dialog"
            )
        }
    }

    /**
     * Enables save only when the serving text parses to a number above zero and the view model's
     * item list is non-empty, the name field holds text and the serving layout has child views. For example "0" or "abc"
     * gives 0.0 and disables it, while "1.5" with one item enables it.
     */
    private fun validateForm() {
        val servings =
            requireView().findViewById<TextInputLayout>(R.id.dish_serving).editText?.text?.toString()?.toDoubleOrNull() ?: 0.0

        save.isEnabled = requireView().findViewById<TextInputLayout>(R.id.dish_name)
            ?.editText?.text.isNullOrEmpty() == false &&
            requireView().findViewById<TextInputLayout>(R.id.dish_serving)
                ?.childCount != 0 &&
            servings > 0 &&
            viewModel.items.value?.isNullOrEmpty() == false
    }

    /**
     * Forwarding to EasyPermissions is what makes it call onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    /**
     * Request codes pair with the requests below: 203 comes from takePhoto and opens the camera,
     * and 201 comes from choosePhoto and opens the library.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        when (requestCode) {
            203 -> showPhotoCamera()
            201 -> showMediaLibrary()
        }
    }

    /**
     * On denial nothing happens, and the user can tap the photo button again to restart the flow.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {}

    /**
     * Clears the photo in the view model and cancels or clears any Glide load on the image view,
     * so the old picture is no longer shown.
     */
    private fun removeMealPhoto() {
        viewModel.removeDishImage()
        Glide.with(dishImage.context).clear(dishImage)
    }

    /**
     * A list dialog whose item index picks the source: 0 goes to the camera flow and 1 to the
     * library flow.
     */
    private fun chooseMediaDialog()
    {
        val dialogBuilder =
            AlertDialog.Builder(this.requireContext())

        dialogBuilder.setTitle("Add photo")
        dialogBuilder.setItems(arrayOf("Take Photo", "Choose from Library")) { _, i ->
            when (i) {
                0 -> takePhoto()
                1 -> choosePhoto()
            }
        }
        dialogBuilder.setCancelable(true)
        dialogBuilder.setNeutralButton("Cancel") { _, _ -> }

        val dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * If the camera permission is already held, the camera opens at once. On the first attempt, or
     * if a rationale should be shown, EasyPermissions asks with code 203. In every other case a dialog offers the app's
     * settings page instead of a system prompt.
     */
    private fun takePhoto() {

        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
            showPhotoCamera()
        } else {

            if (!cameraPermissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                cameraPermissionRequested = true
                EasyPermissions.requestPermissions(
                    this,
                    "Camera access is required so that you can capture photos & videos to share with your trainer.",
                    203,
                    Manifest.permission.CAMERA
                )
            } else {
                val dialogBuilder: AlertDialog.Builder =
                    AlertDialog.Builder(requireContext())

                dialogBuilder.setTitle("Camera Permissions")
                dialogBuilder.setMessage("Camera access is required so that you can capture photos & videos to share with your trainer.")
                dialogBuilder.setPositiveButton("Open Settings") { _, _ ->
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A "package" URI with this app's package name makes the settings intent open
                    // this app's own details page.
                    intent.data = Uri.fromParts(
                        "package",
                        requireContext().packageName,
                        null
                    )
                    startActivity(intent)
                }

                val alertDialog = dialogBuilder.create()
                alertDialog.show()
            }
        }
    }

    /**
     * Holding either storage permission is enough. Otherwise API 33 and above asks for
     * READ_MEDIA_IMAGES and older versions ask for READ_EXTERNAL_STORAGE, both with code 201 so a
     * grant leads to showMediaLibrary.
     */
    private fun choosePhoto() {

        if (EasyPermissions.hasPermissions(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) || EasyPermissions.hasPermissions(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            )
        ) {
            showMediaLibrary()
        } else {
            if (Build.VERSION.SDK_INT >= 33) {
                if (!libraryPermissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                    libraryPermissionRequested = true
                    EasyPermissions.requestPermissions(
                        this,
                        "Storage access is required so that you can save photos and videos and share with your trainer.",
                        201,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    val dialogBuilder: AlertDialog.Builder =
                        AlertDialog.Builder(requireContext())

                    dialogBuilder.setTitle("Storage Permissions")
                    dialogBuilder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")
                    dialogBuilder.setPositiveButton("Open Settings") { _, _ ->
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts(
                            "package",
                            requireContext().packageName,
                            null
                        )
                        startActivity(intent)
                    }

                    val alertDialog = dialogBuilder.create()
                    alertDialog.show()
                }
            } else {
                if (EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    showMediaLibrary()
                } else {
                    if (!libraryPermissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        libraryPermissionRequested = true
                        EasyPermissions.requestPermissions(
                            this,
                            "Storage access is required so that you can save photos and videos and share with your trainer.",
                            201,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    } else {
                        val dialogBuilder: AlertDialog.Builder =
                            AlertDialog.Builder(requireContext())

                        dialogBuilder.setTitle("Storage Permissions")
                        dialogBuilder.setMessage("Storage access is required so that you can save photos and videos and share with your trainer.")
                        dialogBuilder.setPositiveButton("Open Settings") { _, _ ->
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts(
                                "package",
                                requireContext().packageName,
                                null
                            )
                            startActivity(intent)
                        }

                        val alertDialog = dialogBuilder.create()
                        alertDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Request code passed with the library picker intent to startActivityForResult.
     */
    private val SELECT_FILE = 100
    /**
     * The camera contract returns only a success flag, so the target URI is kept here to be handed
     * to the view model when the capture succeeds.
     */
    private var imgFilePath: Uri? = null
    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it starts, as the activity result API requires. The photo is set only
     * when the camera reports success.
     */
    val takePicture: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            viewModel.setPhoto(imgFilePath)
        }
    }

    /**
     * If creating the file throws an IOException, the message is printed and the camera is not
     * launched, and imgFilePath keeps its previous value.
     */
    private fun showPhotoCamera() {
        try {
            val photoFile: Uri = createImageFile()
            imgFilePath = photoFile
            takePicture.launch(photoFile)
        } catch (ex: IOException) {
            println(ex.localizedMessage)
        }
    }

    /** The library picker's photo, as the camera's reaches takePicture. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_FILE) {
            viewModel.setPhoto(data?.data)
        }
    }

    private fun showMediaLibrary()
    {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*","video/*"))
        startActivityForResult(intent, SELECT_FILE)
    }

    /**
     * Creates an empty .jpg in the app-specific external pictures directory, named from a
     * yyyyMMdd_HHmmss timestamp plus the random part createTempFile adds. It returns a content URI
     * for the file under the authority "<packageName>.fileprovider", which the camera app can
     * write to.
     */
    private fun createImageFile(): Uri {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val photo = File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )


        val intent = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", photo)

        return intent
    }

    /**
     * Uses the window token of the given view, here the save button, to ask the input method
     * manager to hide the keyboard.
     */
    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onStart() {
        super.onStart()
        // Sizing is applied in onStart because the dialog window exists and is shown by then;
        // layout set earlier can be overridden when the dialog is shown.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        /**
         * Factory method to create a new instance of this fragment.
         * The parameters are not used.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DishesAddDishFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DishesAddDishFragment().apply {
                // Returns a new fragment with an empty arguments bundle; the parameters are not
                // stored anywhere.
                arguments = Bundle().apply { }
            }
    }
}
