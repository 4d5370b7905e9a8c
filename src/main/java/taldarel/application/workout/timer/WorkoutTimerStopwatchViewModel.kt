/*
 * Counts whole seconds up from zero using a main-thread Handler, where each tick reposts itself
 * one second later; setIsRunning pauses and resumes without losing the count, and reset stops the
 * count and reports zero.
 */
package taldarel.application.workout.timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Counts seconds up from zero while running and reports each one through onTick.
 */
class WorkoutTimerStopwatchViewModel(private val onTick: (Int) -> Unit) : ViewModel() {

    val isRunning = MutableLiveData(false)
    private var seconds = 0
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            seconds += 1
            onTick(seconds)
            handler.postDelayed(this, 1000)
        }
    }

    fun setIsRunning(running: Boolean) {
        // Removing any pending tick first keeps a second start from running two chains of ticks at
        // once.
        handler.removeCallbacks(tick)
        if (running) handler.postDelayed(tick, 1000)
        isRunning.value = running
    }

    fun reset() {
        setIsRunning(false)
        seconds = 0
        onTick(seconds)
    }

    override fun onCleared() {
        handler.removeCallbacks(tick)
        super.onCleared()
    }
}
