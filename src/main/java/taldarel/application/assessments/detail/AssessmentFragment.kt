/*
 * Shows one assessment as a web page in a WebView. It runs either embedded in the activity, using
 * the activity's action bar, or as a full-screen dialog with its own toolbar. The page is loaded
 * with the stored JWT as a bearer Authorization header. It talks back through JSObject, while
 * native controls call into it with evaluateJavascript: the save button calls saveRecordSheet, and
 * the date picker calls changeRecordSheet. The sheets list and selectedSheet are shared between
 * the date button, the picker dialog and formSaved. The view model must already be set on
 * AssessmentsCoordinator before onCreate runs.
 */
package taldarel.application.assessments.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.google.gson.Gson
import com.taldarel.ptd.R

import kotlin.jvm.JvmStatic

import taldarel.App
import taldarel.coordinators.AssessmentsCoordinator
import taldarel.model.RecordSheet
import taldarel.model.WebviewAssessmentResponse
import taldarel.shared.ui.LoadingOverlay
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.JWTToken

/**
 * newInstance always passes false. A modal instance comes only from calling the constructor with
 * true.
 */
class AssessmentFragment(val modal: Boolean = false) : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = AssessmentFragment(false).apply {
            arguments = Bundle()
        }
    }

    private lateinit var viewModel: AssessmentViewModel
    private lateinit var webview: WebView
    private lateinit var save: Button
    private lateinit var loadingSpinner: LoadingOverlay
    private lateinit var dateSelect: Button

    /**
     * Filled from the view model's record_sheets in onCreate. Replaced only by a non-empty list
     * from formSaved.
     */
    private var sheets: List<RecordSheet> = listOf()
    /**
     * Every write relabels the date button, so dateSelect must be assigned first and the index
     * must lie within sheets. The label prefers dated_string, then name, then an empty string. For
     * example, a sheet with a null dated_string and the name Baseline shows Baseline.
     */
    private var selectedSheet = 0
        set(value) {
            field = value
            dateSelect.text = sheets[value].dated_string ?: sheets[value].name ?: ""
        }
    /**
     * Holds the picker dialog's choice until OK copies it into selectedSheet. Cancel leaves
     * selectedSheet unchanged.
     */
    private var selectedSheetDialogHolder = 0

    /**
     * The page calls this as window.androidApp.postMessage(json). JavascriptInterface methods run
     * off the UI thread, so formSaved and recordVideo switch to the UI thread themselves. Events other than
     * sheetSaved and recordVideo are ignored, and a missing sheets list becomes empty.
     */
    class JSObject(val parent: AssessmentFragment) {
        @JavascriptInterface
        fun postMessage(message: String) {
            Log.i("Assessment", message)
            val gson = Gson()
            val data = gson.fromJson(message, WebviewAssessmentResponse::class.java)

            if (data.event == "sheetSaved") {
                // Any saved value other than true, including a missing one, is reported as false.
                if (data.saved == true) {
                    parent.formSaved(true, data.sheets ?: listOf())
                } else {
                    parent.formSaved(false, data.sheets ?: listOf())
                }
            } else if (data.event == "recordVideo") {
                parent.recordVideo(data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AssessmentsCoordinator.assessmentViewModel
        sheets = viewModel.item.record_sheets
        // setStyle only takes effect before the dialog is created, which is why it is called here.
        if (modal) {
            setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        }
        // Enter and exit both use the forward X-axis transition. Reenter and return use the
        // backward one.
        val fadeIn = MaterialSharedAxis(MaterialSharedAxis.X, true)
        val fadeOut = MaterialSharedAxis(MaterialSharedAxis.X, false)
        enterTransition = fadeIn
        exitTransition = fadeIn
        reenterTransition = fadeOut
        returnTransition = fadeOut
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_assessment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).title = viewModel.item.name

        // A modal keeps its toolbar and menu to itself: as the activity's action bar, its menu
        // would be rebuilt from the activity's options menu, which drops the attachments item.
        if (!modal) (activity as AppCompatActivity).setSupportActionBar(
            requireView().findViewById(
                R.id.toolbar
            )
        )
        setHasOptionsMenu(true)

        // In a modal, the app bar is shown and the navigation icon dismisses the dialog. The
        // default menu listener consumes every click and does nothing.
        if (modal) {
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                dismiss()
            }
            requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
                true
            }

            // The attachments menu is added only when the item has attachments. Its listener
            // replaces the do-nothing listener above.
            if (viewModel.item.attachments.isNotEmpty()) {
                requireView().findViewById<Toolbar>(R.id.toolbar)
                    .inflateMenu(R.menu.assessment_action)
                requireView().findViewById<Toolbar>(R.id.toolbar)
                    .setOnMenuItemClickListener {
                        if (it.itemId == R.id.action_attachments) {
                            viewModel.didSelectAttachments.invoke()
                        }
                        true
                    }
            }
        }

        loadingSpinner = requireView().findViewById(R.id.loadingOverlay)

        dateSelect = requireView().findViewById(R.id.assessment_date_select)
        dateSelect.setOnClickListener {
            displayDateSelect()
        }

        // Hidden until onPageFinished, so the user cannot save before the page has loaded.
        requireView().findViewById<ConstraintLayout>(R.id.save_container).visibility = View.GONE

        save = requireView().findViewById(R.id.form_save)
        // Disabling the button and showing the spinner lasts until formSaved runs, when the page
        // posts sheetSaved.
        save.setOnClickListener {
            save.isEnabled = false
            loadingSpinner.visibility = View.VISIBLE
            webview.evaluateJavascript("PTD.appAPI.saveRecordSheet()") {
                Log.i("Assessment", it)
            }
        }

        // Requires sheets to have at least one entry, because the setter reads sheets[0].
        selectedSheet = 0

        val androidApp = JSObject(this)

        val url = viewModel.item.url
        Log.i("PTD", url)

        webview = requireView().findViewById(R.id.assessment_webview)
        webview.webViewClient = object : WebViewClient() {
            // Runs each time a page finishes loading. It reveals the WebView and the save bar,
            // both of which were kept hidden during loading.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                view.visibility = View.VISIBLE
                loadingSpinner.visibility = View.INVISIBLE

                requireView().findViewById<ConstraintLayout>(R.id.save_container).visibility =
                    View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Log.e("PTD error", error.toString())
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                Log.e("PTD http error", errorResponse!!.reasonPhrase)
            }
        }
        // The page relies on JavaScript to call window.androidApp.postMessage and to run the
        // PTD.appAPI functions.
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true

        // Registered before loadUrl so the bridge is present when the page loads.
        webview.addJavascriptInterface(androidApp, "androidApp")

        webview.visibility = View.INVISIBLE
        loadingSpinner.visibility = View.VISIBLE

        val token = "Bearer " + JWTToken(App.appContext).token

        val extraHeaders = HashMap<String, String>()
        // The header goes only with the request made by this loadUrl call.
        extraHeaders["Authorization"] = token

        webview.loadUrl(url, extraHeaders)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun displayDateSelect() {
        // Seeds the holder so that pressing OK without tapping an item keeps the current sheet.
        selectedSheetDialogHolder = selectedSheet
        val builder =
            AlertDialog.Builder(requireContext())
        builder.setSingleChoiceItems(
            sheets.map { it.name ?: it.dated_string }.toTypedArray(), selectedSheet
        ) { _, pos ->
            selectedSheetDialogHolder = pos
        }
        builder.setPositiveButton("OK") { _, _ ->
            selectedSheet = selectedSheetDialogHolder
            // The change is sent to the page only after OK. The script's result is ignored.
            updateRecordSheet()
        }
        builder.setNegativeButton("Cancel", null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun updateRecordSheet() {
        val selected = sheets[selectedSheet]
        // Tells the page to show the sheet with this id, for example changeRecordSheet(42) for a
        // sheet whose id is 42.
        webview.evaluateJavascript("PTD.appAPI.changeRecordSheet(${selected.id})") {}
    }

    /**
     * A non-empty list returned by the page replaces sheets, and the selection resets to the first
     * entry.
     */
    fun formSaved(saved: Boolean, sheets: List<RecordSheet>) {
        // If the fragment is detached, activity is null and the update is dropped.
        activity?.runOnUiThread {
            save.isEnabled = true
            loadingSpinner.visibility = View.INVISIBLE
            if (sheets.isNotEmpty()) {
                this.sheets = sheets
                selectedSheet = 0
            }
        }
    }

    fun recordVideo(data: WebviewAssessmentResponse) {
        // The event is passed on only when both ids are present, in the order testId then sheetId.
        if (data.sheetId != null && data.testId != null) {
            activity?.runOnUiThread { viewModel.didSelectVideo.invoke(data.testId, data.sheetId) }
        }
    }

    override fun onStart() {
        super.onStart()

        if (modal) {
            // The dialog's window exists by onStart. For a modal, it is stretched to fill the
            // screen and given the slide animation.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }
}
