/*
 * Shows the web page behind a feedback or notification message full-screen inside a dialog,
 * requesting it with the stored JWT as a bearer Authorization header. newInstance stores the
 * Message as JSON in the arguments, and the lazy message property parses it back on first use.
 * onActivityCreated sets up the toolbar, the WebView client and a JavaScript bridge, and keeps the
 * WebView hidden behind a loading overlay until onPageFinished. It then loads the base URL joined
 * to the message's web_path. PDF links, whether clicked in the page or passed to the bridge's
 * openPdf, go to an external viewer through ACTION_VIEW.
 */
package taldarel.application.messages.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.taldarel.ptd.R

import taldarel.App
import taldarel.model.Message
import taldarel.networking.NetworkProvider
import taldarel.shared.ui.LoadingOverlay
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.JWTToken

class FeedbackMessageWebViewFragment : DialogFragment() {

    /**
     * Parsed from the "message" argument the first time it is read. requireArguments throws if the
     * fragment has no arguments, so create it through newInstance.
     */
    val message: Message by lazy { Gson().fromJson(requireArguments().getString("message"), Message::class.java) }

    private lateinit var webview: WebView
    private lateinit var loadingSpinner: LoadingOverlay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is built, for the full-screen
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feedback_message_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(message.feedback?.title)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                dismiss()
            }
        // Returns true for every item, so menu clicks are consumed and nothing further happens.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            true
        }

        loadingSpinner = requireView().findViewById(R.id.loadingOverlay)
        webview = requireView().findViewById(R.id.feedback_webview) as WebView
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // If request is null, request?.url is null and toString gives "null". That string
                // passes neither PDF test, so the WebView loads the URL itself.
                val url = request?.url.toString()
                // Both tests ignore case. A URL ending in ".PDF", or one with "application/pdf"
                // anywhere in it such as in a query, counts as a PDF.
                if (url.endsWith(".pdf", true) || url.contains("application/pdf", true)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.setDataAndType(
                        Uri.parse(url),
                        "application/pdf"
                    )
                    // NEW_TASK lets the viewer activity start in its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("PTD error", e.toString())
                    }
                    return true
                }
                // Returning false lets the WebView load every non-PDF URL in place.
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The page is shown and the overlay hidden only at this point, so the user never
                // sees a page that is still loading.
                view.visibility = View.VISIBLE
                loadingSpinner.visibility = View.INVISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Log.e("PTD error", error.toString())
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                Log.e("PTD http error", errorResponse!!.reasonPhrase)
            }
        }
        // JavaScript and DOM storage are on so the page can run its scripts. The object added
        // below appears to those scripts as androidApp, and they can call androidApp.openPdf(url).
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.addJavascriptInterface(object {
            @JavascriptInterface
            fun openPdf(url: String) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setDataAndType(
                    Uri.parse(url),
                    "application/pdf"
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("PTD error", e.toString())
                }
            }

            // Add more methods if you want to invoke them from your JavaScript code
        }, "androidApp")

        // This visibility pair is undone in onPageFinished.
        webview.visibility = View.INVISIBLE
        loadingSpinner.visibility = View.VISIBLE

        val token = "Bearer " + JWTToken(App.appContext).getToken()
        val addHeader = HashMap<String, String>()
        addHeader.put("Authorization", token)
        // The notification's path takes priority over the feedback's. If both are null nothing is
        // loaded, and the overlay stays visible.
        val webPath = message.notification?.web_path ?: message.feedback?.web_path
        if (webPath != null) {
            // trimEnd stops a doubled slash. For example, a base ending in "api/" and a web_path
            // of "/feedback/7" join as "api/feedback/7".
            webview.loadUrl(
                (NetworkProvider.baseUrl ?: getString(R.string.api_base_url)).trimEnd('/') + webPath,
                addHeader
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's home item is handed to the host activity's back handling.
                requireActivity().onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun newInstance(message: Message) =
            FeedbackMessageWebViewFragment().apply {
                // Message is not Parcelable, so it travels as its JSON.
                arguments = Bundle().apply {
                    putString("message", Gson().toJson(message))
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's window exists by then. The window is stretched
        // to the full screen and given the slide animation.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
