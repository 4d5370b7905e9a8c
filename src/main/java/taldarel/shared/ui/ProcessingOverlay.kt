package taldarel.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.taldarel.ptd.databinding.ViewProcessingOverlayBinding

/**
 * Full-size overlay with a spinner and a processing label, shown by setting its visibility while a
 * scanned code is looked up. It takes the touches so the screen underneath cannot be used meanwhile.
 */
class ProcessingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        ViewProcessingOverlayBinding.inflate(LayoutInflater.from(context), this, true).textView5.text = "Processing…"
        isClickable = true
    }
}
