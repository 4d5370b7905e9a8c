/*
 * Inflates a layout of twenty bar images, tints them from a styled colour attribute and keeps
 * itself hidden until start is called. start gives each bar its own endlessly reversing scale
 * animation with a random height, speed and delay. stop cancels the animations and hides the view
 * again.
 */
package taldarel.shared.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.taldarel.ptd.R

import kotlin.random.Random

class AudioVisualizer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    var bars: MutableList<ImageView> = mutableListOf()
    var animators: MutableList<ValueAnimator> = mutableListOf()

    init {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.audio_visualizer, this)

        // Index 0 of the colorview styleable supplies the tint, with white as the fallback, and
        // the typed array is recycled straight afterwards.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.colorview, 0, 0)
        var color = R.color.white
        if (a != null) {
            color = a.getColor(0, ContextCompat.getColor(context, R.color.white))
        }
        a.recycle()

        for (i in 1..20) {
            // Bars are found by the id names bar1 to bar20, so the inflated layout must define all
            // twenty; otherwise setColorFilter is called on null and throws.
            val resId = resources.getIdentifier("bar$i", "id", context.packageName)
            val v = findViewById<ImageView>(resId)
            v.setColorFilter(color)
            bars.add(v)
        }

        visibility = View.INVISIBLE
    }

    fun start() {
        visibility = View.VISIBLE
        // Animators from an earlier start are cancelled first, so repeated calls don't stack
        // animations on the same bar.
        animators.forEach { it.cancel() }
        animators = mutableListOf()
        for (v in bars) {
            // Each bar scales from 0 up to a random value in [0, 1) over 300–499 ms, after a 0–499
            // ms delay, and then reverses forever.
            val va = ValueAnimator.ofFloat(0F, Random.nextFloat())
            va.addUpdateListener {
                v.scaleY = it.animatedValue as Float
                v.translationY = -12F
            }
            va.repeatMode = ValueAnimator.REVERSE
            va.repeatCount = ValueAnimator.INFINITE
            va.duration = Random.nextLong(300, 500)
            va.startDelay = Random.nextLong(0, 500)
            v.scaleY = 0F
            va.start()
            animators.add(va)
        }
    }

    fun stop() {
        for (a in animators) {
            a.cancel()
        }
        visibility = View.INVISIBLE
    }
}
