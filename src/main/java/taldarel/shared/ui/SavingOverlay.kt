package taldarel.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.taldarel.ptd.databinding.ViewSavingOverlayBinding

/**
 * Full-size overlay with a spinner and a saving label, shown by setting its visibility while a
 * save runs. It takes the touches so the form underneath cannot be used meanwhile.
 */
class SavingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        ViewSavingOverlayBinding.inflate(LayoutInflater.from(context), this, true).textView5.text = "Saving…"
        isClickable = true
    }
}
