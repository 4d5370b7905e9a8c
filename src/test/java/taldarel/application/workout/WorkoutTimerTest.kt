/*
 * Drives the timer's stopwatch, countdown and interval modes on Robolectric's paused main looper.
 * The test switches viewState, starts with toggleTimer, moves the clock with idleFor and reads
 * time, title and isRunning. Time only passes when the test advances the looper, so each expected
 * value follows from the seconds given.
 */
package taldarel.application.workout

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taldarel.App
import taldarel.application.workout.timer.WorkoutTimerViewModel
import taldarel.application.workout.timer.WorkoutTimerViewModel.ViewState
import taldarel.shared.helpers.intervalFormat
import taldarel.shared.helpers.stopwatchFormat
import taldarel.shared.helpers.timerFormat

@RunWith(RobolectricTestRunner::class)
class WorkoutTimerTest {

    /**
     * idleFor moves the main looper's clock forward and runs every task due in that span; the
     * timer's ticks happen this way.
     */
    private fun seconds(n: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n))

    @Test
    fun stopwatchStopsWhenTheModeChanges() {
        val timer = WorkoutTimerViewModel(App.appContext)
        timer.toggleTimer()
        seconds(65)

        // Changing mode while running stops the stopwatch, as the isRunning check shows.
        timer.viewState = ViewState.Timer
        assertFalse(timer.isRunning.value!!)
        timer.viewState = ViewState.Stopwatch
        seconds(5)
        // Still 65 after five more seconds: the stopwatch kept its time and did not restart on
        // returning to its mode.
        assertEquals(65.stopwatchFormat(), timer.time.value)
        timer.resetTimer()
        assertEquals(0.stopwatchFormat(), timer.time.value)
    }

    @Test
    fun countdownStopsAtZero() {
        val timer = WorkoutTimerViewModel(App.appContext)
        timer.viewState = ViewState.Timer
        timer.countdown.countdownTime = 5
        assertEquals(5.timerFormat(), timer.time.value)
        timer.toggleTimer()
        seconds(5)
        assertEquals(0.timerFormat(), timer.time.value)
        assertFalse(timer.isRunning.value!!)

        // The next start counts down from the set time again.
        assertTrue(timer.toggleTimer())
        // 4 after one second shows the restart began from the set 5, not from 0.
        seconds(1)
        assertEquals(4.timerFormat(), timer.time.value)
    }

    @Test
    fun intervalsNeedEveryValueAndEndWithoutARestAfterTheLastRound() {
        val timer = WorkoutTimerViewModel(App.appContext)
        timer.viewState = ViewState.Intervals
        timer.intervals.workSecs.value = 3
        // With only the work time set, toggleTimer returns false and nothing starts.
        assertFalse(timer.toggleTimer())

        timer.intervals.restSecs.value = 2
        timer.intervals.reps.value = 2
        timer.toggleTimer()
        seconds(5)
        // Worked: 3 s of work and 2 s of rest make the first round, so at 5 s the second work
        // round has begun.
        assertEquals("Work 2/2", timer.title.value)
        seconds(2)
        assertTrue(timer.isRunning.value!!)
        seconds(1)
        // The second work round ends at 8 s with no rest after it; at 7 s the timer was still
        // running.
        assertEquals(0.intervalFormat(), timer.time.value)
        assertFalse(timer.isRunning.value!!)
    }
}
