/*
 * Shows an admin form as a web page inside a full-screen dialog and lets the user save it through
 * that page. The form arrives as a parcelable argument. onActivityCreated wires up the toolbar,
 * the loading and saving overlays, and a WebView that loads the form URL with the stored JWT as a
 * bearer header. The save button asks the page to save through JavaScript. The page answers by
 * calling postMessage on the bridge registered as androidApp, which either pops the back stack or
 * shows an error and re-enables the button.
 */
package taldarel.application.forms.detail

import android.app.Dialog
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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.taldarel.ptd.BuildConfig
import com.taldarel.ptd.R
import taldarel.App
import taldarel.model.AdminForm
import taldarel.model.WebviewFormResponse
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.LoadingOverlay
import taldarel.shared.ui.SavingOverlay
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.JWTToken

class FormFragment : DialogFragment() {

    private lateinit var form: AdminForm
    private lateinit var webview: WebView
    private lateinit var loadingSpinner: LoadingOverlay
    private lateinit var savingSpinner: SavingOverlay
    private lateinit var save: Button

    companion object {
        private const val ARG_FORM = "form"

        @JvmStatic fun newInstance(form: AdminForm) =
            FormFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_FORM, form)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.AppTheme_FullScreenDialog)

        // A missing argument fails here at once, so later code can treat form as set.
        form = requireArguments().getParcelable<AdminForm>(ARG_FORM) ?: throw IllegalArgumentException("FormFragment requires a form")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).title = form.name
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener{
            true
        }
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))

        // Together with setSupportActionBar, this routes the toolbar's home button to
        // onOptionsItemSelected.
        setHasOptionsMenu(true)

        loadingSpinner = requireView().findViewById(R.id.loadingOverlay)
        savingSpinner = requireView().findViewById(R.id.savingOverlay)
        savingSpinner.visibility = View.INVISIBLE

        val saveContainer = requireView().findViewById<ConstraintLayout>(R.id.save_container)
        // The save area stays hidden until onPageFinished decides whether the form can still be
        // saved.
        saveContainer.visibility = View.GONE

        save = requireView().findViewById<Button>(R.id.form_save)
        save.setOnClickListener {
            // Disabling the button blocks a second save while one is pending; only a failed save
            // turns it back on.
            it.isEnabled = false
            savingSpinner.visibility = View.VISIBLE
            // This callback only receives the script's return value, which is just logged; the
            // actual save result comes later through postMessage.
            webview.evaluateJavascript("PTD.appAPI.saveForm()",
                { value ->
                    Log.i("Form", value)
                })
        }

        // Remote inspection of the page's contents is possible only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        // The page calls the bridge on a background thread, so its answer is handled on the UI thread.
        val jsInterface = JSObject { success -> activity?.runOnUiThread {
            if (success) {
                savingSpinner.visibility = View.INVISIBLE
                // A successful save closes the form by popping the activity's back stack rather
                // than calling dismiss.
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                // The error is shown only while the fragment still has an activity.
                activity?.let { host -> ErrorDialog.displayError(host, ErrorType.FormError) }
                savingSpinner.visibility = View.INVISIBLE
                save.isEnabled = true
            }
        } }

        val initialUrl = form.url;

        webview = requireView().findViewById<WebView>(R.id.form_webview)

        webview.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The WebView stays invisible behind the loading overlay until the page finishes,
                // and then the two swap.
                view.visibility = View.VISIBLE
                loadingSpinner.visibility = View.INVISIBLE
                // Only unsigned forms can still be saved
                if(!form.signed) {
                    saveContainer.visibility = View.VISIBLE
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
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
        // The page needs JavaScript both for itself and for evaluateJavascript, and DOM storage
        // lets it use web storage.
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        // The page reaches JSObject as window.androidApp, and only methods marked
        // @JavascriptInterface are exposed to it.
        webview.addJavascriptInterface(jsInterface, "androidApp")

        webview.visibility = View.INVISIBLE
        loadingSpinner.visibility = View.VISIBLE

        val token = JWTToken(App.appContext).getToken()
        val bearerToken = "Bearer $token"
        val headerMap = HashMap<String, String>()
        headerMap["Authorization"] = bearerToken
        // The Authorization header is sent only with this first request, not with the page's later
        // requests.
        webview.loadUrl(initialUrl, headerMap)
    }

    /**
     * The bridge receives calls from the page's JavaScript and reduces each message to a single
     * Boolean for formSaved.
     */
    class JSObject(val formSaved: (Boolean) -> Unit ) {
        @JavascriptInterface
        fun postMessage(message: String) {
            Log.i("Form", message)
            val response = Gson().fromJson(message, WebviewFormResponse::class.java)
            // Success needs both checks, so a message like {"event":"formSaved","saved":false}
            // reports a failure.
            if(response.saved && response.event == "formSaved") {
                formSaved(true)
            } else {
                formSaved(false)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's home button goes through the activity's normal back handling.
                requireActivity().onBackPressed()
                return true;
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        // The dialog window fills the screen here, after it exists, and then gets the same slide
        // animation as the trainer profile.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
