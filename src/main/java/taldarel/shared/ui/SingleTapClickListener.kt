package taldarel.shared.ui

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that takes one tap and ignores further taps for a second, so a double tap
 * does not run an action (a request, a screen) twice.
 */
fun View.setSingleTapOnClickListener(onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SINGLE_TAP_INTERVAL_MS) {
            lastClickTime = now
            onClick(view)
        }
    }
}

private const val SINGLE_TAP_INTERVAL_MS = 1000L
