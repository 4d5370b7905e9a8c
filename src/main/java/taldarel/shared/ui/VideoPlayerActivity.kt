package taldarel.shared.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.taldarel.ptd.databinding.ActivityVideoPlayerBinding
import taldarel.model.Video

/**
 * Plays a video file from its URL (the Video in the "item" extra) in an ExoPlayer view with the
 * player's controls, under a toolbar with a back button. Playback stops when the screen goes.
 */
class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoPlayerBinding
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        val url = intent.getParcelableExtra<Video>("item")?.url
        if (url.isNullOrBlank()) {
            ErrorDialog.displayError(this, ErrorType.Loading, "OK")
            return
        }
        player = SimpleExoPlayer.Builder(this).build().also {
            binding.videoPlayerView.player = it
            it.setMediaItem(MediaItem.fromUri(url))
            it.prepare()
            it.playWhenReady = true
        }
    }

    override fun onStop() {
        super.onStop()
        binding.videoPlayerView.player = null
        player?.release()
        player = null
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, VideoPlayerActivity::class.java)
    }
}
