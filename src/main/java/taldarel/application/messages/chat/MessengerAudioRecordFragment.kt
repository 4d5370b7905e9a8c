/*
 * Shows a bottom sheet that records a voice clip from the microphone into a timestamped file,
 * plays it back, and passes the file path to didSelectSend. Setting viewState switches which
 * buttons are visible at once, through updateViewState. Recording and playback each start the
 * shared visualizer and a one-second Timer, and the Timer's count is shown in the duration label.
 * Stopping either one cancels that Timer. Close and cancel release both the recorder and the
 * player, while destroying the view releases only the player.
 */
package taldarel.application.messages.chat

import android.content.Context
import android.content.DialogInterface
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taldarel.ptd.R

import java.io.IOException
import java.util.Timer
import java.util.TimerTask

import taldarel.shared.ui.AudioVisualizer

/**
 * didSelectSend gets the path in output when send is tapped, and send is enabled only in the
 * Playing state.
 */
class MessengerAudioRecordFragment(
        var didSelectSend: (String) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Both are null when nothing is active, and stopRecording and stopPlaying test for null, so a
     * second call never releases twice.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * initRecorder sets this on each tap of record, so a new recording replaces the earlier path,
     * and reset leaves it set.
     */
    private var output: String? = null

    /**
     * Seconds elapsed, counted up by the Timer's background thread.
     */
    private var recordingTime: Long = 0

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so startTimer replaces this with a
     * new instance each time.
     */
    private var timer = Timer()

    /**
     * The setter writes straight into the duration label, so it must run on the main thread while
     * the view exists, which is why updateDisplay posts it.
     */
    private var recordingTimeString: String = ""
    set(value) {
        field = value
        requireView().findViewById<TextView>(R.id.duration).text = field
    }

    /**
     * The setter calls updateViewState, which uses requireView, so assigning before onCreateView
     * returns would throw IllegalStateException.
     */
    var viewState: ViewState = ViewState.Ready
        set(value) {
            field = value
            updateViewState()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_messenger_audio_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<Button>(R.id.record).setOnClickListener {
            viewState = ViewState.Recording
            startRecording()
        }

        // Moving to Playing shows play and reset and enables send for the clip just finished.
        requireView().findViewById<Button>(R.id.finish).setOnClickListener {
            viewState = ViewState.Playing
            stopRecording()
        }

        requireView().findViewById<Button>(R.id.play).setOnClickListener {
            playRecording()
        }

        requireView().findViewById<Button>(R.id.stop).setOnClickListener {
            stopPlaying()
        }

        // This returns to the single record button and sets the label back to 0:00.
        requireView().findViewById<Button>(R.id.reset).setOnClickListener {
            stopPlaying()
            viewState = ViewState.Ready
            resetTimer()
        }

        // This does nothing if no recording has been started yet.
        requireView().findViewById<Button>(R.id.send).setOnClickListener {
            output?.let { didSelectSend(it) }
        }

        requireView().findViewById<Button>(R.id.close).setOnClickListener {
            stopRecording()
            stopPlaying()
            dismiss()
        }

        // This sets the starting layout, because the layout's own visibility values are overridden
        // here.
        viewState = ViewState.Ready
    }

    /**
     * Cancel covers back presses and taps outside the sheet, which bypass the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        stopRecording()
        stopPlaying()
    }

    /**
     * Send and the chat's onPause dismiss the sheet without close, so playback is released here.
     */
    override fun onDestroyView() {
        stopPlaying()
        super.onDestroyView()
    }

    // View

    enum class ViewState {
        Ready, Recording, Playing
    }

    /**
     * In Ready only record is shown, in Recording only finish, and in Playing play and reset are
     * shown with send enabled. Stop stays hidden in all three and is toggled only by playRecording
     * and stopPlaying.
     */
    private fun updateViewState() = when (viewState) {
        ViewState.Ready -> {
            requireView().findViewById<Button>(R.id.reset).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.record).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.play).visibility = View.GONE
            requireView().findViewById<Button>(R.id.stop).visibility = View.GONE
            requireView().findViewById<Button>(R.id.finish).visibility = View.GONE
            requireView().findViewById<Button>(R.id.send).isEnabled = false
        }
        ViewState.Recording -> {
            requireView().findViewById<Button>(R.id.reset).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.record).visibility = View.GONE
            requireView().findViewById<Button>(R.id.play).visibility = View.GONE
            requireView().findViewById<Button>(R.id.stop).visibility = View.GONE
            requireView().findViewById<Button>(R.id.finish).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.send).isEnabled = false
        }
        ViewState.Playing -> {
            requireView().findViewById<Button>(R.id.reset).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.record).visibility = View.GONE
            requireView().findViewById<Button>(R.id.play).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.stop).visibility = View.GONE
            requireView().findViewById<Button>(R.id.finish).visibility = View.GONE
            requireView().findViewById<Button>(R.id.send).isEnabled = true
        }
    }

    // Recording

    private fun getAudioFilePath(context: Context?): String {
        var path = "${System.currentTimeMillis()}.mp3"
        context?.getExternalFilesDir(null)?.let {
            path = it.absolutePath + "/" + path
        }
        return path
    }

    /**
     * MediaRecorder needs the audio source, then the output format, then the encoder, set in that
     * order before prepare.
     */
    private fun initRecorder() {
        output = getAudioFilePath(requireContext())
        Log.d("filename", output ?: "failed")

        mediaRecorder = MediaRecorder()
        mediaRecorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(705600)
            setAudioSamplingRate(44100)
            setOutputFile(output)
        }
    }

    /**
     * If prepare or start throws, the error is only printed, the timer is not started, and the
     * view stays in Recording.
     */
    private fun startRecording() {
        initRecorder()
        requireView().findViewById<AudioVisualizer>(R.id.visualizer).start()

        try {
            println("Starting recording!")
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            startTimer()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * MediaRecorder.stop throws RuntimeException when no valid audio was captured, for example
     * right after start. It is caught so that release, the visualizer and the timer are still
     * cleaned up.
     */
    private fun stopRecording() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder?.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            mediaRecorder?.release()
            requireView().findViewById<AudioVisualizer>(R.id.visualizer).stop()
            stopTimer()
            mediaRecorder = null
        }
    }

    /**
     * If any audio is playing on the device, including this sheet's own playback, a tap stops
     * playback here and starts nothing.
     */
    private fun playRecording() {
        if ((requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager).isMusicActive) {
            stopPlaying()
            return
        }
        // prepare is synchronous, so start runs only once the file is ready.
        mediaPlayer = MediaPlayer().apply {
            setDataSource(output)
            prepare()
            start()
        }
        // At the end of the clip, stopPlaying frees the player and brings back the play button.
        mediaPlayer?.setOnCompletionListener {
            stopPlaying()
        }

        requireView().findViewById<AudioVisualizer>(R.id.visualizer).start()

        startTimer()
        requireView().findViewById<Button>(R.id.play).visibility = View.GONE
        requireView().findViewById<Button>(R.id.stop).visibility = View.VISIBLE
    }

    /**
     * The player is released without stop, and the field is cleared so a later call skips it.
     */
    private fun stopPlaying() {
        mediaPlayer?.let {
            try {
                it.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mediaPlayer = null
        requireView().findViewById<AudioVisualizer>(R.id.visualizer).stop()
        stopTimer()
        requireView().findViewById<Button>(R.id.play).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.stop).visibility = View.GONE
    }


    // Timer

    private fun startTimer() {
        // Each recording or playback counts again from 0:00, and the first tick comes after 1000
        // ms.
        recordingTime = 0
        recordingTimeString = "0:00"
        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                recordingTime++
                updateDisplay()
            }
        }, 1000, 1000)
    }

    /**
     * Only the Timer is cancelled, so the last count stays visible in the label.
     */
    private fun stopTimer() {
        timer.cancel()
    }

    private fun resetTimer() {
        timer.cancel()
        recordingTime = 0L
        recordingTimeString = "0:00"
    }

    /**
     * For example, recordingTime 75 gives minutes 1 and seconds 15, shown as "1:15".
     */
    private fun updateDisplay() {
        val minutes = recordingTime / 60
        val seconds = recordingTime % 60

        // The timer ticks on its own thread; the label is set on the main thread, while the view
        // is there.
        val text = String.format("%d:%02d", minutes, seconds)
        view?.post { view?.let { recordingTimeString = text } }
    }
}
