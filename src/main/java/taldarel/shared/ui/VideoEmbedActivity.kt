/*
 * Shows a titled toolbar, takes the playable URL from the Attachment's video type and loads it in
 * a WebView with JavaScript and DOM storage turned on. The loading overlay covers the page from
 * each page start until that page finishes. Without a YouTube or Vimeo URL it shows the Loading
 * error instead. The WebView pauses, resumes and is destroyed along with the activity.
 */
package taldarel.shared.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.taldarel.ptd.databinding.ActivityVideoEmbedBinding
import taldarel.model.Attachment
import taldarel.model.VideoType

/**
 * Plays a YouTube or Vimeo video (the Attachment in the "item" extra) in the site's embedded web
 * player, under a toolbar with its name and a back button.
 */
class VideoEmbedActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoEmbedBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoEmbedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // newIntent adds no extra, so the caller must put the Attachment under "item". Without it
        // the title reads "Video" and the error shows.
        val item = intent.getParcelableExtra<Attachment>("item")
        binding.toolbar.title = item?.name?.takeIf { it.isNotBlank() } ?: "Video"
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Any other video type, or no item, yields null.
        val url = when (val type = item?.videoType) {
            is VideoType.youtube -> type.url
            is VideoType.vimeo -> type.url
            else -> null
        }
        if (url == null) {
            binding.loadingOverlay.visibility = View.GONE
            ErrorDialog.displayError(this, ErrorType.Loading, "OK")
            return
        }
        binding.videoWebview.settings.javaScriptEnabled = true
        binding.videoWebview.settings.domStorageEnabled = true
        binding.videoWebview.webViewClient = object : WebViewClient() {
            // Each page start shows the overlay again, so a redirect inside the player brings the
            // spinner back until that page finishes.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.loadingOverlay.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loadingOverlay.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        binding.videoWebview.loadUrl(url, mapOf("Referer" to "https://fitness-app.example/"))
    }

    override fun onPause() {
        super.onPause()
        binding.videoWebview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoWebview.onResume()
    }

    /**
     * The WebView is destroyed before super so that its resources go with the screen.
     */
    override fun onDestroy() {
        binding.videoWebview.destroy()
        super.onDestroy()
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, VideoEmbedActivity::class.java)
    }
}
