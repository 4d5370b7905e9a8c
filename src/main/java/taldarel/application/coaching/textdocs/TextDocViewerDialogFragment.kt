/*
 * Shows an HTML text document attachment in a full-screen dialog, rendering the attachment body in
 * a WebView. newInstance puts the attachment in the arguments. onCreate reads it and sets the
 * full-screen style and Material shared-axis Z transitions. onActivityCreated wires the toolbar,
 * then configures and loads the WebView, and onStart stretches the dialog window to fill the
 * parent. Link taps inside the document never navigate the WebView itself.
 */
package taldarel.application.coaching.textdocs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.google.android.material.transition.platform.MaterialSharedAxis
import com.taldarel.ptd.R

import kotlin.jvm.JvmStatic

import taldarel.model.Attachment
import taldarel.shared.ui.WindowInsetsHelper

class TextDocViewerDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreate; the later lifecycle methods depend on that having run first.
     */
    private lateinit var item: Attachment

    private lateinit var webview: WebView

    @Suppress
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_text_doc_viewer_dialog, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, for the full-screen style to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // A missing attachment fails here at creation rather than later, at the first use of item.
        val attachment = requireArguments().getParcelable<Attachment>("attachment") ?: throw(IllegalArgumentException("TextDocViewerDialogFragment requires an attachment"))
        item = attachment

        // The forward Z transition is used for enter and exit, and the backward one for reenter
        // and return.
        val enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        val returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        setEnterTransition(enterTransition)
        exitTransition = enterTransition
        reenterTransition = returnTransition
        setReturnTransition(returnTransition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The title comes from attachmentName, while TextDocViewerFragment uses name.
        view!!.findViewById<Toolbar>(R.id.toolbar).title = item.attachmentName
        // The navigation icon closes the dialog directly, not through a back press.
        view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }
        // Every menu item click is consumed with no action.
        view!!.findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { menuItem ->
            true
        }

        webview = view!!.findViewById(R.id.coaching_doc_webview)
        // Lets the body's scripts run, open windows and use DOM storage.
        webview.settings.domStorageEnabled = true
        webview.settings.javaScriptCanOpenWindowsAutomatically = true
        webview.settings.javaScriptEnabled = true
        webview.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // After each page finishes loading, injected script adds 16px of padding around
                // the document body.
                view?.loadUrl("javascript:(function(){ document.body.style.padding = '16px'})();")
                super.onPageFinished(view, url)
            }

            // Links in the document open in an external app
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Both branches return true, so the WebView never loads the link itself; when no
                // app can handle it, the tap does nothing.
                return try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    true
                } catch (exception: ActivityNotFoundException) {
                    true
                }
            }
        }

        // The body is loaded as UTF-8 HTML with no base URL; a null body leaves the view empty.
        item.body?.let { webview.loadDataWithBaseURL(null, it, "text/html; charset=utf-8", "utf8", null) }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog window exists by onStart, so here it is made to match the parent in both
        // directions and given the zoom window animation.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Zoom)
    }

    companion object {
        private const val ARG_ATTACHMENT = "attachment"

        @JvmStatic
        fun newInstance(item: Attachment) = TextDocViewerDialogFragment().apply {
            // Stored under ARG_ATTACHMENT, which equals the literal key that onCreate reads.
            this.arguments = Bundle().apply {
                putParcelable(ARG_ATTACHMENT, item)
            }
        }
    }
}
