package taldarel.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.taldarel.ptd.databinding.ViewUploadingOverlayBinding

/**
 * Full-size overlay with a spinner and an uploading label, shown by setting its visibility while
 * an upload runs. It takes the touches meant for the views beneath it.
 */
class UploadingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        ViewUploadingOverlayBinding.inflate(LayoutInflater.from(context), this, true).textView5.text = "Uploading…"
        isClickable = true
    }
}
