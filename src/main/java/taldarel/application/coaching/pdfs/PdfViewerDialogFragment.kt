/*
 * Shows one attachment's PDF in a full-screen dialog by loading it into a WebView through the
 * Google Docs embedded viewer. The attachment comes in through the arguments that newInstance
 * sets. onCreate sets the full-screen style and onViewCreated applies insets. onActivityCreated
 * wires the toolbar and starts loadPdf, and onStart stretches the window. The loading overlay is
 * hidden only once a load that this client saw start has finished.
 */
package taldarel.application.coaching.pdfs

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.taldarel.ptd.R

import taldarel.model.Attachment
import taldarel.shared.ui.LoadingOverlay
import taldarel.shared.ui.WindowInsetsHelper

class PdfViewerDialogFragment : DialogFragment() {

	companion object {
		@JvmStatic
		fun newInstance(item: Attachment) =
				PdfViewerDialogFragment().apply {
					arguments = Bundle().apply {
						putParcelable("attachment", item)
					}
				}
	}

	private val item: Attachment by lazy { requireArguments().getParcelable<Attachment>("attachment")!! }

	/**
	 * Assigned in onActivityCreated before loadPdf first uses it.
	 */
	private lateinit var webview: WebView

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
			inflater.inflate(R.layout.fragment_pdf_dialog_viewer, container, false)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Set in onCreate so the theme is in place before the dialog is built.
		setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Apply window insets to the dialog's view
		WindowInsetsHelper.applyToDialogFragment(this, view)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		requireView().findViewById<Toolbar>(R.id.toolbar).title = item.name
		requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }
		// Returns true, so every menu item click counts as handled and nothing happens.
		requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
			true
		}

		// Init Webview
		webview = requireView().findViewById(R.id.coaching_pdf_webview)

		// Load pdf
		loadPdf()
	}

	private fun loadPdf() {
		val url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(item.url)
		webview.invalidate()
		webview.webViewClient = object : WebViewClient() {
			// A new client is installed on every loadPdf call, so this flag starts false for each
			// attempt.
			var pageStarted = false
			override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
				pageStarted = true
				super.onPageStarted(view, url, favicon)
			}

			override fun onPageFinished(view: WebView?, url: String?) {
				// A finish with no start seen by this client makes loadPdf run again, which
				// installs a fresh client and reloads.
				if (pageStarted) {
					this@PdfViewerDialogFragment.view?.findViewById<LoadingOverlay>(R.id.loadingOverlay)?.visibility = View.GONE
				} else {
					loadPdf()
				}
				super.onPageFinished(view, url)
			}
		}
		// Cleared before every load and retry, so each one fetches the viewer afresh.
		webview.clearCache(true)
		webview.settings.setSupportZoom(true)
		webview.settings.builtInZoomControls = true
		webview.settings.javaScriptEnabled = true
		webview.loadUrl(url)

	}

	// makes it fullscreen
	override fun onStart() {
		super.onStart()
		// Done in onStart because the dialog window exists by then; MATCH_PARENT on both axes
		// fills the screen.
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
	}
}
