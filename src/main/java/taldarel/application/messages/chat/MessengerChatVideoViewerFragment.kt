/*
 * Shows a full-screen dialog that streams the video at a URI string passed to newInstance, using
 * an ExoPlayer attached to a PlayerView. The player is built and prepared in onActivityCreated and
 * starts as soon as it is ready. It is stopped in onStop or by the toolbar's navigation button,
 * and released in onDestroyView.
 */
package taldarel.application.messages.chat

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.taldarel.ptd.R

import taldarel.shared.ui.WindowInsetsHelper

/**
 * video is a URI string, kept in the arguments that newInstance sets, that is parsed when the
 * media source is built.
 */
class MessengerChatVideoViewerFragment : DialogFragment() {

    /**
     * Being lazy, this is first read in onActivityCreated, and the !! throws NullPointerException
     * if the fragment was created without newInstance.
     */
    val video: String by lazy { requireArguments().getString("video")!! }

    /**
     * These are lateinit and set in onActivityCreated, and onStop and onDestroyView assume they
     * have been set.
     */
    private lateinit var player: SimpleExoPlayer
    private lateinit var playerView: PlayerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_video_viewer, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i("video", video)

        player = ExoPlayerFactory.newSimpleInstance(requireContext())

        playerView = requireView().findViewById<PlayerView>(R.id.chatVideoView).also {
            it.player = player
        }

        // DefaultDataSourceFactory reads file, content and http(s) URIs, and the user agent is
        // built from the "PTD" name.
        val dataSourceFactory = DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "PTD"))
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(video))

        player.prepare(mediaSource)
        // playWhenReady makes playback begin as soon as enough is buffered, with no tap needed.
        player.playWhenReady = true

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            player.stop()
            dismiss()
        }
    }

    /**
     * The dialog window exists by onStart, so the full-screen size and slide animation are applied
     * here.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    override fun onStop() {
        super.onStop()
        // The player is stopped but kept, and it is released later in onDestroyView.
        player.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view builds its own player in onActivityCreated, so the player goes with its view.
        player.release()
    }

    companion object {
        @JvmStatic
        fun newInstance(video: String) = MessengerChatVideoViewerFragment().apply {
            arguments = Bundle().apply {
                putString("video", video)
            }
        }
    }
}
