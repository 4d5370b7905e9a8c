package taldarel.shared.ui.swipeactionview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose last child (the row's content) can be dragged sideways to uncover the views
 * beneath it. Let go more than a third of the width away, the row reports the swipe through
 * onSwipe (true for a swipe to the right) and the content slides back; a tap is a click on this
 * view.
 */
class SwipeActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onSwipe: ((toRight: Boolean) -> Unit)? = null
    var swipeRightEnabled = true
    var swipeLeftEnabled = true

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var dragging = false

    private val content: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    /**
     * Tells a sideways-paging parent (the schedule's pager) to leave the row's swipes to the row.
     */
    override fun canScrollHorizontally(direction: Int): Boolean =
        if (direction < 0) swipeRightEnabled else swipeLeftEnabled

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val content = content ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> {
                val min = if (swipeLeftEnabled) -width.toFloat() else 0f
                val max = if (swipeRightEnabled) width.toFloat() else 0f
                content.translationX = (ev.x - downX).coerceIn(min, max)
                if (abs(ev.x - downX) > touchSlop) dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val offset = content.translationX
                if (ev.actionMasked == MotionEvent.ACTION_UP && abs(offset) > width / 3f) {
                    onSwipe?.invoke(offset > 0)
                } else if (ev.actionMasked == MotionEvent.ACTION_UP && !dragging && abs(offset) < touchSlop) {
                    performClick()
                }
                content.animate().translationX(0f).start()
                dragging = false
            }
        }
        return true
    }
}
