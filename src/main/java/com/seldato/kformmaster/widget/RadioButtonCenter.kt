/*
 * Draws a radio button's indicator in the middle of the view. The drawable is taken from the
 * button and removed from it, so the base class no longer draws it at the start. Each state change
 * then copies the view's drawable state onto it, and onDraw draws it centered.
 */
package com.seldato.kformmaster.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat

/**
 * A radio button whose button is drawn in the middle of the view instead of at its start.
 */
class RadioButtonCenter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    private val centeredButton: Drawable? = CompoundButtonCompat.getButtonDrawable(this)

    init {
        buttonDrawable = null
        // The callback lets an animated state drawable ask this view to redraw, and verifyDrawable
        // must accept it for that to work.
        centeredButton?.callback = this
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Runs from the super constructor too, before centeredButton is set.
        val button: Drawable? = centeredButton
        if (button != null && button.isStateful) {
            button.state = drawableState
            invalidate()
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean = super.verifyDrawable(who) || who === centeredButton

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        centeredButton?.let { button ->
            val left = (width - button.intrinsicWidth) / 2
            // A 100 by 60 view with a 32 by 32 drawable gives bounds from (34, 14) to (66, 46).
            val top = (height - button.intrinsicHeight) / 2
            button.setBounds(left, top, left + button.intrinsicWidth, top + button.intrinsicHeight)
            button.draw(canvas)
        }
    }
}
