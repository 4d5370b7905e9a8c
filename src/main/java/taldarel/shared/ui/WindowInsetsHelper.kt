package taldarel.shared.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * The app draws edge to edge; these pad a screen's views by the system bars (and the keyboard or
 * the display cutout where asked), on top of the padding the views had.
 */
object WindowInsetsHelper {

    private val bars = WindowInsetsCompat.Type.systemBars()

    /** A tab's screen: the status bar above it (the bottom bar keeps clear of the navigation bar). */
    fun applyToFragment(fragment: Fragment, view: View) {
        pad(view, bars, top = true, bottom = false)
    }

    /** A full-screen dialog: both system bars. */
    fun applyToDialogFragment(fragment: Fragment, view: View) {
        pad(view, bars, top = true, bottom = true)
    }

    fun applyToDialogFragmentWithDisplayCutout(fragment: Fragment, view: View) {
        pad(view, bars or WindowInsetsCompat.Type.displayCutout(), top = true, bottom = true, sides = true)
    }

    /** A screen below the activity's own toolbar: nothing above it to clear. */
    fun applyToFragmentWithActivityToolbar(fragment: Fragment, view: View) {
        pad(view, bars, top = false, bottom = false)
    }

    /** A screen with a text field at the bottom: the status bar, and the keyboard when it shows. */
    fun applyToFragmentWithIme(view: View) {
        pad(view, bars or WindowInsetsCompat.Type.ime(), top = true, bottom = true)
    }

    /** A scrolling form: room at the bottom for the keyboard, so its last field can scroll above it. */
    fun applyImePaddingToScrollable(view: View) {
        pad(view, WindowInsetsCompat.Type.ime(), top = false, bottom = true)
    }

    /** The main screen: its content below the status bar, its bottom navigation above the navigation bar. */
    fun applyToContainer(container: View, bottomNavigation: View) {
        pad(container, bars, top = true, bottom = false)
        pad(bottomNavigation, bars, top = false, bottom = true)
    }

    private fun pad(view: View, types: Int, top: Boolean, bottom: Boolean, sides: Boolean = false) {
        val left = view.paddingLeft
        val right = view.paddingRight
        val initialTop = view.paddingTop
        val initialBottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val inset = insets.getInsets(types)
            v.setPadding(
                left + if (sides) inset.left else 0,
                initialTop + if (top) inset.top else 0,
                right + if (sides) inset.right else 0,
                initialBottom + if (bottom) inset.bottom else 0
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
