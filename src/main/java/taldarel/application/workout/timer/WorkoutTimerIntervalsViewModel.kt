package taldarel.application.workout.timer

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Runs reps rounds of work followed by rest (the last round has no rest). Each second goes to
 * onUpdate with whether it is rest, the round, the seconds left in the phase and the number of
 * rounds; each phase is announced, and the end calls onFinished.
 */
class WorkoutTimerIntervalsViewModel(
    val context: Context,
    private val onUpdate: (isRest: Boolean, set: Int, time: Int, maxSets: Int) -> Unit,
    private val onFinished: () -> Unit,
    private val speak: (String) -> Unit
) : ViewModel() {

    val isRunning = MutableLiveData(false)
    val workMins = MutableLiveData(0)
    val workSecs = MutableLiveData(0)
    val restMins = MutableLiveData(0)
    val restSecs = MutableLiveData(0)
    val reps = MutableLiveData(0)

    private val workTime get() = (workMins.value ?: 0) * 60 + (workSecs.value ?: 0)
    private val restTime get() = (restMins.value ?: 0) * 60 + (restSecs.value ?: 0)
    private val rounds get() = reps.value ?: 0

    /**
     * A work time and at least one round are needed.
     */
    val isReady: Boolean
        get() = workTime > 0 && rounds > 0

    private var round = 0
    private var isRest = false
    private var remaining = 0

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            remaining -= 1
            if (remaining <= 0) {
                if (!nextPhase()) return
            } else {
                onUpdate(isRest, round, remaining, rounds)
            }
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Moves on from the phase that ended; false when the last round is done.
     */
    private fun nextPhase(): Boolean {
        if (!isRest && restTime > 0 && round < rounds) {
            startPhase(true, round)
        } else if (round < rounds) {
            startPhase(false, round + 1)
        } else {
            setIsRunning(false)
            round = 0
            speak("Workout complete")
            onUpdate(false, rounds, 0, rounds)
            onFinished()
            return false
        }
        return true
    }

    private fun startPhase(rest: Boolean, round: Int) {
        isRest = rest
        this.round = round
        remaining = if (rest) restTime else workTime
        speak(if (rest) "Rest" else "Work")
        onUpdate(isRest, round, remaining, rounds)
    }

    fun setIsRunning(running: Boolean) {
        handler.removeCallbacks(tick)
        if (running) {
            if (round == 0) startPhase(false, 1)
            handler.postDelayed(tick, 1000)
        }
        isRunning.value = running
    }

    fun reset() {
        setIsRunning(false)
        round = 0
        isRest = false
        remaining = workTime
        onUpdate(false, 1, remaining, rounds)
    }

    override fun onCleared() {
        handler.removeCallbacks(tick)
        super.onCleared()
    }
}
