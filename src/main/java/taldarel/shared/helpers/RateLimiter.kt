package taldarel.shared.helpers

import android.os.SystemClock

/**
 * Tells screens whether a reload is due: the first call for a key answers true, later calls answer
 * false until FETCH_TIMEOUT_MS has passed since the last true.
 */
object RateLimiter {
    private const val FETCH_TIMEOUT_MS = 5L * 60L * 1000L
    private val lastFetched = HashMap<String, Long>()

    @Synchronized
    fun shouldFetch(key: String): Boolean {
        val now = SystemClock.uptimeMillis()
        val last = lastFetched[key]
        if (last == null || now - last > FETCH_TIMEOUT_MS) {
            lastFetched[key] = now
            return true
        }
        return false
    }

    @Synchronized
    fun resetAll() {
        lastFetched.clear()
    }
}
