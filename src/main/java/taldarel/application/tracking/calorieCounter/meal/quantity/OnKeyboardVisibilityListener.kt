package taldarel.application.tracking.calorieCounter.meal.quantity

/**
 * Told when the soft keyboard opens or closes.
 */
interface OnKeyboardVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
