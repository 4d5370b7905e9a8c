/*
 * Shows one spreadsheet attachment in a WebView that loads the attachment's URL with pinch and
 * built-in zoom. newInstance stores the attachment in the arguments bundle, and item reads it back
 * lazily on first use. onActivityCreated sets the action bar title and up arrow, then loads the
 * page. onOptionsItemSelected turns the up arrow into a back press.
 */
package taldarel.application.coaching.spreadsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.taldarel.ptd.R

import kotlin.jvm.JvmStatic

import taldarel.model.Attachment
import taldarel.shared.ui.WindowInsetsHelper

/**
 * The attachment comes in through the arguments that newInstance sets.
 */
class SpreadsheetViewerFragment : Fragment() {
    /**
     * Read on first access, which comes after newInstance has set the arguments; throws if there
     * are no arguments or nothing is stored under this key.
     */
    private val item: Attachment by lazy { requireArguments().getParcelable<Attachment>("attachment")!! }
    private lateinit var webview: WebView

    @Suppress
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_spreadsheet_viewer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = item.name
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without this, onOptionsItemSelected would not receive the home (up) selection enabled
        // above.
        setHasOptionsMenu(true)

        // The view already exists here because onActivityCreated runs after onCreateView.
        webview = view!!.findViewById(R.id.coaching_spreadsheet_webview)

        webview.settings.setSupportZoom(true)
        webview.settings.builtInZoomControls = true

        // An attachment with no URL leaves the WebView blank.
        item.url?.let { webview.loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow arrives as android.R.id.home; it is handled as a back press and consumed by
        // returning true.
        if (item.itemId == android.R.id.home) {
            activity!!.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun newInstance(item: Attachment) = SpreadsheetViewerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("attachment", item)
            }
        }
    }
}
