/*
 * Binds an incoming chat message that carries a voice recording: it fills in the sender name,
 * time, avatar and either a transcript or a transcribe button, and wires the play and stop
 * controls to an ExoPlayer instance. Each onBind creates the player and looks up all the views, so
 * the lateinit fields and the listeners can only be used after it runs. Pressing play builds a
 * progressive media source from the message's audio_url, then starts the visualizer and a
 * one-second Timer that counts elapsed seconds. Stopping, or reaching the end of playback, halts
 * both. The seconds count passes through updateDisplay into recordingTimeString, whose setter
 * pushes the text to the duration view on the main thread.
 */
package taldarel.application.messages.chat

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.flexbox.FlexboxLayout
import com.taldarel.ptd.R
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

import java.util.Timer
import java.util.TimerTask

import taldarel.App
import taldarel.model.Message
import taldarel.shared.ui.AudioVisualizer
import taldarel.shared.ui.setSingleTapOnClickListener

open class IncomingVoiceMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.IncomingTextMessageViewHolder<Message>(itemView, payload) {
    lateinit var loading: ProgressBar
    lateinit var play: ImageView
    lateinit var stop: ImageView
    lateinit var visualizer: AudioVisualizer
    lateinit var duration: TextView
    lateinit var voiceMessagePlayer: SimpleExoPlayer
    var textMessage: TextView? = null
    var textMessageBubble: FlexboxLayout? = null
    var transcribeControls: LinearLayout? = null
    var transcribe: Button? = null
    var transcribeProcessing: ProgressBar? = null
    private val transcribeDefaultText: CharSequence? = itemView.findViewById<Button>(R.id.transcribe)?.text
    private val transcribeDefaultColors: ColorStateList? = itemView.findViewById<Button>(R.id.transcribe)?.textColors
    private val transcribeDefaultEnabled: Boolean = itemView.findViewById<Button>(R.id.transcribe)?.isEnabled ?: true

    /**
     * Replaced in startTimer on every play, because a cancelled java.util.Timer cannot schedule
     * new tasks.
     */
    private var timer = Timer()

    /**
     * Seconds shown in the duration view: the message length after binding, then the elapsed
     * playback time while playing.
     */
    private var recordingTime: Long = 0
    private var recordingTimeString: String = ""
        set(value) {
            field = value
            // Posted to the main looper because updateDisplay also runs on the Timer's background
            // thread, where the view must not be touched.
            Handler(Looper.getMainLooper()).post {
                duration.text = value
            }

        }

    override fun onBind(message: Message?) {
        super.onBind(message)

        // A new player is created on each bind, and the play, stop and end-of-playback handlers
        // all use this one.
        if (this::voiceMessagePlayer.isInitialized) {
            voiceMessagePlayer.release()
        }
        timer.cancel()
        voiceMessagePlayer = ExoPlayerFactory.newSimpleInstance(itemView.context)
        voiceMessagePlayer.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Only the ended state is handled: it restores the play button and halts the
                // visualizer and timer, leaving the elapsed count on screen.
                if (playbackState == Player.STATE_ENDED) {
                    play.visibility = View.VISIBLE
                    stop.visibility = View.GONE
                    visualizer.stop()
                    stopTimer()
                }
            }
        })

        loading = itemView.findViewById<ProgressBar>(R.id.voice_message_loading)
        loading.visibility = View.GONE


        this.transcribe = itemView.findViewById(R.id.transcribe)
        transcribe?.text = transcribeDefaultText
        transcribe?.isEnabled = transcribeDefaultEnabled
        transcribeDefaultColors?.let { transcribe?.setTextColor(it) }
        transcribeProcessing = itemView.findViewById(R.id.transcript_loading)
        transcribeProcessing?.visibility = View.GONE
        this.textMessageBubble = itemView.findViewById(R.id.msgContainer)
        this.textMessage = itemView.findViewById(R.id.messageText)
        this.transcribeControls = itemView.findViewById(R.id.transcribe_controls)

        play = itemView.findViewById<ImageView>(R.id.play)
        play.visibility = View.VISIBLE
        stop = itemView.findViewById<ImageView>(R.id.stop)
        stop.visibility = View.GONE
        visualizer = itemView.findViewById<AudioVisualizer>(R.id.visualizer)
        duration = itemView.findViewById<TextView>(R.id.duration)

            // media_duration is text, so a value such as "95" becomes 95 seconds and shows as
            // 1:35, while a non-numeric value leaves the display unchanged.
            val mediaDuration = message?.media_duration
            if (mediaDuration != null) {
                val mediaDurationLong = mediaDuration.toLongOrNull()
                if (mediaDurationLong != null) {
                    recordingTime = mediaDurationLong
                    updateDisplay()
                }
            }

        // An audio_url equal to "NOTSET" shows the loading spinner instead of the play button.
        if (message?.audio_url == "NOTSET") {
            loading.visibility = View.VISIBLE
            play.visibility = View.GONE
        } else {
            loading.visibility = View.GONE
            play.visibility = View.VISIBLE
        }

        play.setOnClickListener {
            play.visibility = View.GONE
            stop.visibility = View.VISIBLE
            // Stopping first lets a repeated press prepare the player again from the start.
            voiceMessagePlayer.stop()
            if (message != null) {
                val contentUri = message.audio_url ?: return@setOnClickListener
                val userAgent: String = Util.getUserAgent(itemView.context, "PTD")
                // The source is built from audio_url, with a user agent derived from the context
                // and the "PTD" name.
                val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(
                        DefaultDataSourceFactory(itemView.context, userAgent)
                ).createMediaSource(Uri.parse(contentUri))

                playVoiceMessage(mediaSource)
                visualizer.start()
                // The timer restarts at 0:00 and counts up, replacing the message length shown
                // before playback.
                startTimer()
            }
        }

        stop.setOnClickListener {
            play.visibility = View.VISIBLE
            stop.visibility = View.GONE
            voiceMessagePlayer.stop()
            visualizer.stop()
            // Unlike the end-of-playback path, a manual stop also resets the display to 0:00.
            resetTimer()
        }

        transcribe?.setSingleTapOnClickListener {
            transcribeProcessing?.visibility = View.VISIBLE
            transcribe?.text = "Transcribing..."
            transcribe?.isEnabled = false
            transcribe?.setTextColor(itemView.context.getColor(R.color.colorCoolGrey))
            // Only the message key is sent, through the app-wide LocalBroadcastManager, and the
            // button stays disabled with its grey label until the holder is bound again.
            val intent = Intent("")
            intent.putExtra("key", message?.key)
            LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(intent)
        }

        val groupMessageName = itemView.findViewById<TextView>(R.id.sender)
        // A null message falls into the else branch and shows the sender view with an empty name.
        if (message != null && !message.isGroup) {
            groupMessageName?.visibility = View.GONE
        } else {
            groupMessageName?.visibility = View.VISIBLE
            groupMessageName?.text = message?.senderName ?: ""
        }

        time?.text = DateFormatter.format(
                message?.createdAt, DateFormatter.Template.TIME
        )

        // The avatar shows only for group messages that have a sender_avatar, loaded
        // circle-cropped by Glide.
        if (message != null && message.isGroup && message.sender_avatar != null) {
            userAvatar.visibility = View.VISIBLE
            Glide.with(userAvatar)
                    .load(message.sender_avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(userAvatar);
        } else {
            userAvatar.visibility = View.GONE
        }

        // When audio exists, an empty text means there is no transcript yet, so the transcribe
        // controls replace the text bubble; otherwise the transcript is shown.
        if (!message?.audio_url.isNullOrEmpty()) {
            if (message?.text.isNullOrEmpty()) {
                textMessageBubble?.visibility = View.GONE
                transcribeControls?.visibility = View.VISIBLE
            } else {
                textMessage?.text = message?.text ?: ""
                textMessageBubble?.visibility = View.VISIBLE
                transcribeControls?.visibility = View.GONE
            }
        }
    }
    private fun startTimer() {
        recordingTime = 0
        recordingTimeString = "0:00"
        timer = Timer()
        // The first tick fires after one second and then every second, so the display reads 0:01
        // after the first tick.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                recordingTime++
                updateDisplay()
            }
        }, 1000, 1000)
    }
    private fun stopTimer() {
        // Cancels the ticks but keeps recordingTime, so the last elapsed value stays displayed.
        timer.cancel()
    }

    private fun resetTimer() {
        timer.cancel()
        recordingTime = 0
        recordingTimeString = "0:00"
    }

    private fun updateDisplay() {
        // For example, 125 seconds gives minutes 2 and seconds 5, formatted as 2:05.
        val minutes = recordingTime / 60
        val seconds = recordingTime % 60

        recordingTimeString = String.format("%d:%02d", minutes, seconds)

    }

    private fun playVoiceMessage(mediaSource: ProgressiveMediaSource) {
        // playWhenReady makes playback begin as soon as preparation finishes.
        voiceMessagePlayer.prepare(mediaSource)
        voiceMessagePlayer.playWhenReady = true
    }
}
