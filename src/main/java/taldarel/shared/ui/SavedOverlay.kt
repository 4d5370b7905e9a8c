package taldarel.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ViewSavedOverlayBinding

/**
 * Full-size overlay with a tick and a saved label, shown by setting its visibility once a save
 * has gone through. It takes the touches while it shows.
 */
class SavedOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        ViewSavedOverlayBinding.inflate(LayoutInflater.from(context), this, true).apply {
            imageView42.setImageResource(R.drawable.checkin_on)
            textView5.text = "Saved"
        }
        isClickable = true
    }
}
