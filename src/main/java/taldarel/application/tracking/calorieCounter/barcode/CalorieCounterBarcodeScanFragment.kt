/*
 * Shows a full-screen back-camera preview, reads EAN-13, EAN-8 and UPC-A barcodes with ML Kit, and
 * passes the first code whose centre falls inside the overlay cutout to the entry-form view model
 * for lookup. onViewCreated posts startCamera after 300 ms. startCamera either binds the preview
 * and analysis use cases or requests camera permission through EasyPermissions, whose callbacks
 * call startCamera again. Frames are analysed on a single-thread executor and gated by two flags:
 * isScanningEnabled, set 500 ms after binding, and isBarcodeDetected, set once a code is accepted.
 * onBarcodeFound dismisses the scanner, then shows an alert or a quantity dialog; on failure it
 * reports not-found.
 */
package taldarel.application.tracking.calorieCounter.barcode

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCalorieCounterBarcodeScanBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogFragment
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.FoodItem
import taldarel.shared.ui.WindowInsetsHelper
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the EasyPermissions callbacks so that the outcome of the runtime camera request,
 * forwarded from onRequestPermissionsResult, reaches onPermissionsGranted or onPermissionsDenied.
 */
class CalorieCounterBarcodeScanFragment: DialogFragment(), EasyPermissions.PermissionCallbacks
{
    // Taken from CalorieCounterCoordinator in onCreate rather than built here, and also bound into
    // the layout in onCreateView.
    private lateinit var viewModel: CalorieCounterEntryFormViewModel
    private lateinit var binding: FragmentCalorieCounterBarcodeScanBinding

    // Read from the arguments with 0 as the default, and used only when reporting a barcode that
    // was not found.
    private var returnToId: Int = 0
    // Written in the ML Kit success listener and read on the analysis thread; while true, each
    // frame is closed unanalysed. Only the quantity dialog's last callback sets it back to false.
    private var isBarcodeDetected = false
    private var isDishFoodItem: Boolean = false
    // Selects the branch in onBarcodeFound: when true, a found item only triggers an informational
    // alert instead of the quantity dialog.
    private var isAddingNewItem: Boolean = false
    private lateinit var cameraProvider: ProcessCameraProvider
    private var quantityDialog: FoodItemQuantityDialogFragment? = null

    private lateinit var cameraExecutor: ExecutorService
    // Stays false until 500 ms after the use cases are bound, so early frames are dropped.
    private var isScanningEnabled: Boolean = false
    // Kept in a field so repeated startCamera calls reuse one client; onDestroy closes it.
    private var barcodeScanner: BarcodeScanner? = null
    // Lets the first attempt always make a runtime request; later attempts without a rationale go
    // to the settings dialog instead.
    private var hasRequestedCameraPermission: Boolean = false
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created, which is why it is done in onCreate. onStart
        // additionally stretches the window to full size.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        viewModel = CalorieCounterCoordinator.getCalorieCounterEntryViewModel()
        // One thread, so frames are analysed strictly one after another and off the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // getInt and getBoolean return 0 or false when a key is missing, and the elvis operator
        // covers null arguments. newInstance supplies an empty Bundle, so all three values fall
        // back to their defaults.
        returnToId = arguments?.getInt("returnToId") ?: 0
        isDishFoodItem = arguments?.getBoolean("isDishFoodItem") ?: false
        isAddingNewItem = arguments?.getBoolean("isAddingNewItem") ?: false
        Log.i("isDishFoodItem",isDishFoodItem.toString())
        Log.i("returnToId",returnToId.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calorie_counter_barcode_scan, container, false)
        binding.viewModel = viewModel
        // Ties the binding's observers to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // Apply window insets to the dialog's root view
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)

        // Delay permission check to allow layout initial pass
        Handler(Looper.getMainLooper()).postDelayed({
            startCamera()
        }, 300)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions inspects the grant results and calls back into onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>)
    {
        // Calls startCamera again; this time the permission check passes and the camera is bound.
        startCamera()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>)
    {
        // Without camera access the scanner cannot work, so it closes, unless the settings page
        // must be offered.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) startCamera() else dismiss()
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun startCamera()
    {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA))
        {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            // The listener runs on the main executor, so the provider, preview surface and binding
            // are all handled on the main thread.
            cameraProviderFuture.addListener({
                cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }

                val options = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(
                        Barcode.FORMAT_EAN_13,
                        Barcode.FORMAT_EAN_8,
                        Barcode.FORMAT_UPC_A
                    )
                    .build()

                val scanner = barcodeScanner ?: BarcodeScanning.getClient(options).also { barcodeScanner = it }

                // With KEEP_ONLY_LATEST, frames that arrive during analysis are dropped except the
                // newest, so no backlog builds up.
                val imageAnalyzer = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()

                imageAnalyzer.setAnalyzer(cameraExecutor, { imageProxy ->
                    if (isBarcodeDetected || !isScanningEnabled)
                    {
                        // CameraX delivers no further frames until the current one is closed, so
                        // skipped frames must still be closed.
                        imageProxy.close()
                        return@setAnalyzer
                    }

                    val mediaImage = imageProxy.image ?: return@setAnalyzer
                    // Passing the rotation lets ML Kit read the image upright; bounding boxes then
                    // come back in the rotated frame.
                    val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

                    scanner.process(inputImage)
                        .addOnSuccessListener { barcodes ->
                            val rotated = imageProxy.imageInfo.rotationDegrees % 180 != 0
                            val imageWidth = if (rotated) mediaImage.height else mediaImage.width
                            val imageHeight = if (rotated) mediaImage.width else mediaImage.height

                            for (barcode in barcodes) {
                                Log.d("Barcode", "Value: ${barcode.rawValue}")

                                if (barcode.format !in listOf(
                                        Barcode.FORMAT_EAN_13,
                                        Barcode.FORMAT_EAN_8,
                                        Barcode.FORMAT_UPC_A
                                    )) continue

                                val rawValue = barcode.rawValue ?: continue

                                if (!isBarcodeInScanArea(barcode, imageWidth, imageHeight)) continue

                                // The flag is set and the camera unbound before the lookup starts,
                                // so no second code is accepted. The break limits each frame to
                                // one code.
                                isBarcodeDetected = true
                                cameraProvider.unbindAll()
                                onBarcodeFound(rawValue)
                                break
                            }
                        }
                        .addOnFailureListener { it.printStackTrace() }
                        .addOnCompleteListener { imageProxy.close() }
                })

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                // Unbinding first keeps a repeated startCamera call from binding the use cases
                // twice.
                cameraProvider.unbindAll()
                // The camera is bound to the fragment's own lifecycle, not the view's.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer)


                // Always enable scanning after a short delay to ensure camera is ready
                Handler(Looper.getMainLooper()).postDelayed({
                    isScanningEnabled = true
                }, 500)

            }, ContextCompat.getMainExecutor(requireContext()))
        }
        else
        {
            // On the first attempt, or when the system says a rationale should be shown, a runtime
            // request is made with code 203. Otherwise the user is offered this app's system
            // settings page.
            if (!hasRequestedCameraPermission || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),Manifest.permission.CAMERA))
            {
                // Set before the request, so a later call without a rationale falls through to the
                // settings dialog.
                hasRequestedCameraPermission = true
                EasyPermissions.requestPermissions(
                    this,
                    "Camera access is required to use the Calorie Counter barcode scanner.",
                    203,
                    Manifest.permission.CAMERA
                )
            }
            else
            {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Camera Permissions")
                builder.setMessage("Camera access is required to use the Calorie Counter barcode scanner.")
                builder.setPositiveButton("Open Settings") { dialog, _ ->
                    val intent = Intent()
                    // Opens this app's system details page, where camera access can be granted by
                    // hand. The dialog has no cancel button, and the scanner stays open behind it.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = android.net.Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }
    }

    private fun onBarcodeFound(code: String)
    {
        // The coroutine runs in the view's lifecycle scope on the main thread, so searchForBarcode
        // can suspend without blocking frames.
        viewLifecycleOwner.lifecycleScope.launch {
            try {

                // Paired with hideProcessing in the finally block, so the indicator is cleared
                // whether the search succeeds or throws.
                viewModel.showProcessing()

                // Any exception from the search is treated as "not found" by the catch below.
                val foodItem = viewModel.searchForBarcode(code)
                dismiss()

                if (isAddingNewItem)
                {
                    val builder = android.app.AlertDialog.Builder(context)
                    builder.setTitle("Item Found")
                    builder.setMessage("This food already exists and is available to add to a meal.")
                    builder.setPositiveButton("Ok") { _, _ -> }
                    builder.create().show()
                }
                else
                {
                    // Records the scanned code on the returned item before it is handed to the
                    // quantity dialog.
                    foodItem.barcode = code
                    foodItemDialog(foodItem)
                }
            } catch (e: Exception)
            {
                Log.e("BarcodeSearch", "Failed to find food for barcode: $code", e)
                // Hands the return target and the scanned code to the view model's not-found
                // callback.
                viewModel.displayBarcodeNotFound.invoke(returnToId, code)
            }
            finally
            {
                viewModel.hideProcessing()
            }
        }
    }

    private fun foodItemDialog(foodItem: FoodItem)
    {
        // Of the two callbacks, the first does nothing; the last clears isBarcodeDetected.
        quantityDialog = FoodItemQuantityDialogFragment (
            foodItem,
            false,
            isDishFoodItem,
            fun() {},
            fun() { isBarcodeDetected = false }
        ).also{
            // Shown on the activity's fragment manager because this fragment has already been
            // dismissed.
            it.show(requireActivity().supportFragmentManager, "dialog") }
    }

    // Scales the centre of the bounding box from image coordinates to previewView coordinates,
    // then tests whether it lies in the cutout. For example, a 480x640 image on a 1080x1440
    // preview gives a scale of 2.25, so a centre of (240,320) maps to (540,720). Returns false
    // when there is no bounding box or the cutout is empty.
    private fun isBarcodeInScanArea(barcode: Barcode, imageWidth: Int, imageHeight: Int): Boolean {
        val boundingBox = barcode.boundingBox ?: return false
        val overlayRect = binding.barcodeOverlay.getCutoutRect()

        if (overlayRect.isEmpty) return false

        // Scale factors between CameraX image and previewView
        val previewWidth = binding.previewView.width.toFloat()
        val previewHeight = binding.previewView.height.toFloat()

        // Rejects a preview that is not yet measured and avoids dividing by zero.
        if (previewWidth == 0f || previewHeight == 0f || imageWidth == 0 || imageHeight == 0) return false

        // Each axis is scaled independently, with no offset applied.
        val scaleX = previewWidth / imageWidth
        val scaleY = previewHeight / imageHeight

        // Map barcode center into previewView coordinates
        val barcodeCenterX = boundingBox.centerX() * scaleX
        val barcodeCenterY = boundingBox.centerY() * scaleY

        return overlayRect.contains(barcodeCenterX, barcodeCenterY)
    }


    override fun onStart()
    {
        super.onStart()
        // The window exists only after the dialog is created, so the full-size layout is applied
        // here.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // shutdown lets any running analysis finish but accepts no new tasks.
        cameraExecutor.shutdown()
        barcodeScanner?.close()
    }

    companion object
    {
        @JvmStatic
        fun newInstance() = CalorieCounterBarcodeScanFragment().apply { arguments = Bundle() }
    }
}
