package taldarel.application.workout

import android.view.View

/**
 * Runs when the timer dialog closes: the workout screen's start/stop button shows once a timer
 * runs, so the timer can be paused and resumed without opening the dialog again.
 */
internal fun workoutTimerCallback(fragment: WorkoutFragment): () -> Unit = {
    if (fragment.view != null && fragment.timerViewModel.isRunning.value == true) {
        fragment.binding.workoutTimerStopStart.visibility = View.VISIBLE
    }
}
