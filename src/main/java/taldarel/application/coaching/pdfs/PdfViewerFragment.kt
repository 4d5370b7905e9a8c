/*
 * Shows an attachment's PDF inside an ordinary fragment hosted by an AppCompatActivity, loading it
 * into a WebView through the Google Docs embedded viewer. newInstance stores the attachment in the
 * arguments under "attachment", and onCreate reads it back. onActivityCreated sets the action bar
 * title and up arrow, looks up the WebView and overlay, then calls loadPdf. The up arrow goes to
 * the activity's back handling. With no attachment in the arguments, nothing is loaded.
 */
package taldarel.application.coaching.pdfs

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.taldarel.ptd.R

import taldarel.model.Attachment
import taldarel.shared.ui.LoadingOverlay
import taldarel.shared.ui.WindowInsetsHelper

class PdfViewerFragment : Fragment() {

	companion object {
		/**
		 * Passing the attachment in the arguments bundle lets it survive fragment recreation.
		 */
		@JvmStatic
		fun newInstance(item: Attachment) =
				PdfViewerFragment().apply {
					arguments = Bundle().apply {
						putParcelable("attachment", item)
					}
				}
	}

	/**
	 * Null when the arguments lack the key; loadPdf then does nothing.
	 */
	private var item: Attachment? = null

	private lateinit var webview: WebView

	private lateinit var loadingSpinner: LoadingOverlay

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		item = arguments?.getParcelable("attachment")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
			inflater.inflate(R.layout.fragment_pdf_viewer, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Apply window insets to the fragment's view
		WindowInsetsHelper.applyToFragment(this, view)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		(requireActivity() as AppCompatActivity).supportActionBar?.title = item?.name
		(requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
		// Needed so onOptionsItemSelected receives the up-arrow click.
		setHasOptionsMenu(true)

		webview = requireView().findViewById(R.id.coaching_pdf_webview)
		loadingSpinner = requireView().findViewById(R.id.loadingOverlay)
		// Starts hidden; loadPdf shows it only when there is an attachment to load.
		loadingSpinner.visibility = View.INVISIBLE
		loadPdf()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				// The up arrow acts like back, so the host decides where to go.
				requireActivity().onBackPressed()
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}

	private fun loadPdf() {
		item?.let {
			// Looked up by id again; this is the same view as loadingSpinner.
			requireView().findViewById<LoadingOverlay>(R.id.loadingOverlay).visibility = View.VISIBLE
			val url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(it.url)
			webview.invalidate()
			webview.webViewClient = object : WebViewClient() {
				// Starts false for each new client, so each retry tracks its own start event.
				var pageStarted = false
				override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
					pageStarted = true
					super.onPageStarted(view, url, favicon)
				}

				override fun onPageFinished(view: WebView?, url: String?) {
					// A finish with no start seen by this client reruns loadPdf while the fragment's
					// view still exists, which shows the overlay again and reloads.
					if (pageStarted) {
						loadingSpinner.visibility = View.GONE
					} else if (this@PdfViewerFragment.view != null) {
						loadPdf()
					}
					super.onPageFinished(view, url)
				}
			}
			webview.clearCache(true)
			webview.settings.setSupportZoom(true)
			webview.settings.builtInZoomControls = true
			webview.settings.javaScriptEnabled = true
			webview.loadUrl(url)
		}
	}
}
