package taldarel.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taldarel.ptd.databinding.ViewLoadingOverlayBinding

/**
 * A cover with a spinner (view_loading_overlay), shown over a screen while it loads. It takes the
 * touches meant for the views beneath it.
 */
class LoadingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        ViewLoadingOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = true
    }
}
