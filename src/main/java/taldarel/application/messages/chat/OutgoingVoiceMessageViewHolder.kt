/*
 * Binds an outgoing voice message row. Each bind creates a new ExoPlayer and wires the play and
 * stop buttons, an AudioVisualizer, a seconds counter and a transcribe button that asks for a
 * transcript through a local broadcast. Play builds a progressive media source from audio_url and
 * starts the player, the visualizer and the timer together. Stop and end of playback undo them.
 * The count lives in recordingTime, and every value shown goes through setRecordingTimeString.
 * onBind must run before any click or player callback, since the lateinit views and the player are
 * assigned there.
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

open class OutgoingVoiceMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.OutcomingTextMessageViewHolder<Message>(itemView, payload) {
    private var recordingTime = 0L
    private var timer = Timer()
    private var recordingTimeString = ""
    /**
     * Timer ticks run on the Timer's own thread, so the TextView update is posted to the main
     * looper rather than set directly.
     */
    private fun  setRecordingTimeString(value: String) {
        recordingTimeString = value
        val handler = Handler(Looper.getMainLooper())
        handler.post { duration.text = value }
    }
    lateinit var loading: ProgressBar
    lateinit var play: ImageView
    lateinit var stop: ImageView
    lateinit var duration: TextView
    lateinit var visualizer: AudioVisualizer
    lateinit var voiceMessagePlayer: SimpleExoPlayer

    var transcribe: Button? = null
    var transcribeProcessing: ProgressBar? = null
    var textMessageBubble: FlexboxLayout? = null
    var textMessage: TextView? = null
    var transcribeControls: LinearLayout? = null
    /**
     * The button's initial text, colors and enabled state are captured once, at construction.
     * onBind restores them, so a reused row does not keep the greyed "Transcribing..." state from
     * an earlier message.
     */
    private val transcribeDefaultText: CharSequence? = itemView.findViewById<Button>(R.id.transcribe)?.text
    private val transcribeDefaultColors: ColorStateList? = itemView.findViewById<Button>(R.id.transcribe)?.textColors
    private val transcribeDefaultEnabled: Boolean = itemView.findViewById<Button>(R.id.transcribe)?.isEnabled ?: true

    override fun onBind(message: Message?) {
        super.onBind(message)

        // A reused holder still owns the previous message's player. It is released before a new
        // one replaces it so that audio does not keep playing unreferenced.
        if (::voiceMessagePlayer.isInitialized) {
            voiceMessagePlayer.release()
        }
        // A cancelled java.util.Timer cannot be scheduled again, which is why startTimer creates a
        // new Timer instead of reusing this one.
        timer.cancel()
        voiceMessagePlayer = ExoPlayerFactory.newSimpleInstance(itemView.context)
        voiceMessagePlayer.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    // When playback finishes, stopTimer freezes the counter at the last elapsed
                    // second. The stop button instead calls resetTimer, which returns the display
                    // to 0:00.
                    Player.STATE_ENDED -> {
                        // Activate play button

                        play.visibility = View.VISIBLE
                        stop.visibility = View.GONE
                        visualizer.stop()

                        stopTimer()
                    }
                }
            }
        })

        loading = itemView.findViewById(R.id.voice_message_loading) as ProgressBar
        loading.visibility = View.VISIBLE

        transcribe = itemView.findViewById(R.id.transcribe) as Button?
        transcribe?.text = transcribeDefaultText
        transcribe?.isEnabled = transcribeDefaultEnabled
        transcribeDefaultColors?.let { transcribe?.setTextColor(it) }
        transcribeProcessing = itemView.findViewById(R.id.transcript_loading) as ProgressBar?
        transcribeProcessing?.visibility = View.GONE

        textMessageBubble = itemView.findViewById(R.id.msgContainer) as FlexboxLayout?
        textMessage = itemView.findViewById(R.id.messageText) as TextView?
        transcribeControls = itemView.findViewById(R.id.transcribe_controls) as LinearLayout?

        play = itemView.findViewById(R.id.play) as ImageView
        play.visibility = View.GONE

        stop = itemView.findViewById(R.id.stop) as ImageView
        stop.visibility = View.GONE

        visualizer = itemView.findViewById(R.id.visualizer) as AudioVisualizer
        duration = itemView.findViewById(R.id.duration) as TextView

        // The stored duration is shown only when media_duration parses as a whole number. For
        // example, "125" is shown as 2:05 through updateDisplay.
        message?.media_duration?.toLongOrNull()?.let {
            recordingTime = it
            updateDisplay()
        }

        // An audio_url of "NOTSET" keeps the spinner showing and play hidden, so playback cannot
        // start until a real URL is bound.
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

            // Stopping first clears any earlier playback before prepare is called with the new
            // source.
            voiceMessagePlayer.stop()

            message?.audio_url?.let {
                val userAgent = Util.getUserAgent(itemView.context, "PTD")
                val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(itemView.context, userAgent))
                        .createMediaSource(Uri.parse(it))
                playVoiceMessage(mediaSource)
                visualizer.start()
                startTimer()
            }
        }

        stop.setOnClickListener {
            play.visibility = View.VISIBLE
            stop.visibility = View.GONE

            visualizer.stop()
            voiceMessagePlayer.stop()

            resetTimer()
        }

        // The button is disabled and greyed at once. It stays that way until the row is bound
        // again, because onBind restores the defaults.
        transcribe?.setSingleTapOnClickListener {
            transcribeProcessing?.visibility = View.VISIBLE
            transcribe?.text = "Transcribing..."
            transcribe?.isEnabled = false
            transcribe?.setTextColor(itemView.context.getColor(R.color.colorCoolGrey))

            val intent = Intent("")
            intent.putExtra("key", message?.key)

            // Request a transcript of this message.
            LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(intent)
        }

        time?.text = DateFormatter.format(message?.createdAt, DateFormatter.Template.TIME)

        // The bubble and controls are only switched when there is audio. If the message already
        // has text, that text is shown as the transcript and the transcribe controls are hidden.
        // If not, the controls are offered instead.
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

    /**
     * Counting restarts from zero on every play. The first tick comes one second after start, and
     * ticks then follow at a fixed rate of one per second.
     */
    private fun startTimer() {
        recordingTime = 0
        setRecordingTimeString("0:00")

        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Each tick adds one second and reformats, so after 61 ticks the display reads
                // 1:01.
                recordingTime++
                updateDisplay()
            }
        }, 1000, 1000)
    }

    private fun stopTimer() {
        timer.cancel()
    }

    private fun resetTimer() {
        timer.cancel()

        recordingTime = 0
        setRecordingTimeString("0:00")
    }

    /**
     * Splits the seconds count into minutes and zero-padded seconds. For example, 125 gives 2 and
     * 5, shown as "2:05".
     */
    private fun updateDisplay() {
        val minutes = recordingTime / 60
        val seconds = recordingTime % 60

        setRecordingTimeString(String.format("%d:%02d", minutes, seconds))
    }

    private fun playVoiceMessage(mediaSource: ProgressiveMediaSource) {
        // With playWhenReady set, playback starts on its own once the source has buffered. No
        // separate play call is needed.
        voiceMessagePlayer.prepare(mediaSource)
        voiceMessagePlayer.playWhenReady = true
    }
}
