/*
 * Drives a three-mode workout clock (stopwatch, countdown, intervals) and exposes the time text,
 * title and running flag to the UI as LiveData. Each mode's ticking is handed to a sub-viewmodel,
 * which reports back through callbacks. This class formats those values for the active mode and
 * keeps the last value per mode, so switching back restores it. The countdown and interval
 * callbacks can also clear the running flag and speak text through one shared TextToSpeech engine,
 * which init creates last with this class as its listener.
 */
package taldarel.application.workout.timer

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Locale

import taldarel.shared.helpers.intervalFormat
import taldarel.shared.helpers.stopwatchFormat
import taldarel.shared.helpers.timerFormat

class WorkoutTimerViewModel(
    val context: Context
) : ViewModel(), TextToSpeech.OnInitListener {

    // Sub-viewmodels

    val stopwatch = WorkoutTimerStopwatchViewModel { updateTime(it) }

    /**
     * Callbacks are, in order: time update, finished (which clears the running flag) and speech.
     * The speech lambda reads tts only when it runs, so the engine need not exist yet when this is
     * built.
     */
    val countdown = WorkoutTimerCountdownViewModel(
        context,
        { time -> updateTime(time) },
        { _isRunning.value = false },
        { text -> tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "") }
    )

    val intervals = WorkoutTimerIntervalsViewModel(
        context,
        { isRest, set, time, maxSets ->
            _title.value = if (isRest) "Rest %s/%s".format(set, maxSets) else "Work %s/%s".format(set, maxSets)
            updateTime(time)
        },
        { _isRunning.value = false },
        { text -> tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    )

    // Main state

    enum class ViewState { Stopwatch, Timer, Intervals }

    /**
     * Last reported value for each mode, so returning to a mode shows where it stopped rather than
     * zero.
     */
    private var stopwatchTime = 0
    private var countdownTime = 0
    private var intervalsTime = 0

    private val _time = MutableLiveData<String>()
    val time: LiveData<String> = _time

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _isRunning = MutableLiveData<Boolean>()
    val isRunning: LiveData<Boolean> = _isRunning

    var viewState: ViewState = ViewState.Stopwatch
        set(value) {
            // Switching to a different mode first halts whatever was running in the old one.
            // Reassigning the same mode only refreshes the title and time.
            if (field != value) stopTimer()
            field = value
            when (field) {
                ViewState.Stopwatch -> {
                    _title.value = "Stopwatch"
                    updateTime(stopwatchTime)
                }
                ViewState.Timer -> {
                    _title.value = "Timer"
                    updateTime(countdownTime)
                }
                ViewState.Intervals -> {
                    _title.value = "Intervals"
                    updateTime(intervalsTime)
                }
                else -> Unit
            }
        }

    // Text to speech

    var tts: TextToSpeech
    /**
     * The engine calls this once it is ready. UK English is requested, and any failure is only
     * logged.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts.setLanguage(Locale.UK)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    // Initialiser

    init {
        // Runs the setter with an unchanged value, so stopTimer is skipped and only the title and
        // a zero stopwatch time are published.
        viewState = ViewState.Stopwatch
        _isRunning.value = false
        tts = TextToSpeech(context, this)
    }

    // Methods

    fun updateTime(timeInterval: Int) {
        // The value goes to the current mode, not to whichever sub-viewmodel sent it. It is stored
        // in that mode's slot before it is formatted.
        when (viewState) {
            ViewState.Stopwatch -> {
                stopwatchTime = timeInterval
                _time.value = timeInterval.stopwatchFormat()
            }
            ViewState.Timer -> {
                countdownTime = timeInterval
                _time.value = timeInterval.timerFormat()
            }
            ViewState.Intervals -> {
                intervalsTime = timeInterval
                _time.value = intervalsTime.intervalFormat()
            }
            else -> Unit
        }
    }

    /**
     * Returns false without changing anything when the countdown or interval setup is not ready,
     * so the caller can react. The stopwatch has no readiness check.
     */
    fun toggleTimer(): Boolean {
        if (viewState == ViewState.Intervals && intervals.isReady == false
            || viewState == ViewState.Timer && countdown.isReady() == false
        ) {
            return false
        } else {
            val isRunning = _isRunning.value ?: return true
            when (viewState) {
                ViewState.Stopwatch -> stopwatch.setIsRunning(!isRunning)
                ViewState.Timer -> countdown.setIsRunning(!isRunning)
                ViewState.Intervals -> intervals.setIsRunning(!isRunning)
                else -> Unit
            }
            // The shared flag flips only after the active sub-viewmodel has been told, so
            // observers see the new state once the mode has it.
            _isRunning.value = !isRunning
        }
        return true
    }

    /**
     * Clears the running flag and resets only the mode that is currently active.
     */
    fun resetTimer() {
        _isRunning.value = false
        when (viewState) {
            ViewState.Stopwatch -> stopwatch.reset()
            ViewState.Timer -> countdown.reset()
            ViewState.Intervals -> intervals.reset()
            else -> Unit
        }
    }

    /**
     * The viewState setter calls this before it changes the field, so it acts on the mode that is
     * still current.
     */
    fun stopTimer() {
        _isRunning.value = false
        when (viewState) {
            ViewState.Stopwatch -> stopwatch.setIsRunning(false)
            ViewState.Timer -> countdown.setIsRunning(false)
            ViewState.Intervals -> intervals.setIsRunning(false)
            else -> Unit
        }
    }
}
