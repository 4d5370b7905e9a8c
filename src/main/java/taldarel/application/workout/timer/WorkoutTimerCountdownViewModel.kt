/*
 * Runs the countdown on a main-thread Handler that posts tick once a second while running.
 * remaining is the shared state: setIsRunning starts or stops the posts, tick lowers remaining and
 * reports each value through onTick, and setting countdownTime or calling reset reloads it. hrs,
 * mins and secs are only stored here.
 */
package taldarel.application.workout.timer

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Counts down from countdownTime (seconds, set from the hour, minute and second pickers). The last
 * three seconds are spoken; at zero it stops, says so and calls onFinished, and the next start
 * begins again from countdownTime.
 */
class WorkoutTimerCountdownViewModel(
    val context: Context,
    private val onTick: (Int) -> Unit,
    private val onFinished: () -> Unit,
    private val speak: (String) -> Unit
) : ViewModel() {

    val isRunning = MutableLiveData(false)
    var hrs = 0
    var mins = 0
    var secs = 0

    private var remaining = 0
    var countdownTime = 0
        set(value) {
            field = value
            if (isRunning.value != true) {
                remaining = value
                onTick(value)
            }
        }

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // Example from 5: the ticks report 4, then 3, 2 and 1, speaking "3", "2" and "1". At 0
            // it stops, reloads 5 and says "Time's up".
            remaining -= 1
            onTick(remaining)
            when {
                remaining <= 0 -> {
                    setIsRunning(false)
                    remaining = countdownTime
                    speak("Time's up")
                    onFinished()
                }
                else -> {
                    if (remaining <= 3) speak(remaining.toString())
                    handler.postDelayed(this, 1000)
                }
            }
        }
    }

    fun isReady(): Boolean = countdownTime > 0

    fun setIsRunning(running: Boolean) {
        // Removing any pending tick first keeps repeated starts from running two chains of ticks
        // at once.
        handler.removeCallbacks(tick)
        if (running) {
            // A paused countdown resumes from remaining; only one that reached zero starts again
            // from countdownTime. The first tick comes one second after start.
            if (remaining <= 0) remaining = countdownTime
            handler.postDelayed(tick, 1000)
        }
        isRunning.value = running
    }

    fun reset() {
        setIsRunning(false)
        remaining = countdownTime
        onTick(remaining)
    }
}
