package taldarel.shared.helpers

import kotlin.math.roundToInt

/**
 * Adds an "s" unless count is exactly 1, so "2 serving" becomes "2 servings" and "0 serving"
 * becomes "0 servings".
 */
fun String.pluralise(count: Int): String = if (count == 1) this else this + "s"

/**
 * Halves round away from zero, so 2.345 gives 2.35 and 1.004 gives 1.0.
 */
fun Double.roundedToNearestHundredth(): Double = Math.round(this * 100.0) / 100.0

fun Float.roundedToNearestHundredth(): Float = Math.round(this * 100f) / 100f

/**
 * Replaces the alpha of an ARGB colour int with alpha, a fraction from 0 to 1.
 */
fun Int.withAlpha(alpha: Float): Int {
    val a = (alpha * 255).roundToInt().coerceIn(0, 255)
    return (this and 0x00FFFFFF) or (a shl 24)
}
