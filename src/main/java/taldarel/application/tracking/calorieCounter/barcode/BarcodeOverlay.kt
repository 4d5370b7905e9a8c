package taldarel.application.tracking.calorieCounter.barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dims the camera preview around a wide cutout in its middle, where a barcode is scanned. The
 * cutout is empty until the view has a size.
 */
class BarcodeOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val cutout = RectF()
    private val dim = Paint().apply { color = Color.argb(150, 0, 0, 0) }
    private val frame = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val outside = Path()

    /** The cutout in this view's coordinates. */
    fun getCutoutRect(): RectF = RectF(cutout)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = w * 0.8f
        val height = width / 2
        cutout.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2)
        outside.reset()
        outside.fillType = Path.FillType.EVEN_ODD
        outside.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        outside.addRect(cutout, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(outside, dim)
        canvas.drawRect(cutout, frame)
    }
}
