/*
 * Shows or hides the soft keyboard through the system InputMethodManager, starting from any view
 * in the window.
 */
package taldarel.application.workout.results.add

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focuses view and asks for the soft keyboard on it.
 */
fun showKeyboard(view: View) {
    view.requestFocus()
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The JVM name stops this extension from clashing with the top-level function that has the same
 * View signature.
 */
@JvmName("showKeyboardOnView")
fun View.showKeyboard() = showKeyboard(this)

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
