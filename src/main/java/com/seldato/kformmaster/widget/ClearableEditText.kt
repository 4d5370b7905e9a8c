/*
 * Adds a clear icon to an edit text. updateClearIcon places the icon in the end compound drawable
 * slot or removes it, and runs again on each change of focus, text or enabled state. onTouchEvent
 * treats a finger lift over that slot as a request to empty the text and passes every other event
 * on.
 */
package com.seldato.kformmaster.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An edit text that shows a clear icon at its end while it is focused, enabled and not empty; a
 * tap on the icon empties it.
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set once to the icon's own size because setCompoundDrawablesRelative draws a
     * drawable with the bounds it already has.
     */
    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

    init {
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateClearIcon()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        // Runs from the super constructor too, before clearIcon is set.
        val icon: Drawable? = clearIcon
        val shown = icon != null && isFocused && isEnabled && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        // Index 2 is the end slot; when it already matches nothing is changed, and slots 0, 1 and
        // 3 are passed back as they were.
        if ((drawables[2] != null) == shown) return
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (shown) icon else null, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP) {
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            // In right-to-left layouts the end lies at the left edge. Left to right, a 400 px view
            // with paddingEnd 16 and a 48 px icon counts any x of 336 or more as a hit.
            val onIcon = if (rtl) event.x <= paddingStart + icon.bounds.width()
            else event.x >= width - paddingEnd - icon.bounds.width()
            if (onIcon) {
                // Returning true stops the tap from also moving the cursor; setText passes through
                // onTextChanged, which hides the icon again.
                setText("")
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
