package taldarel.application.tracking.calorieCounter.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taldarel.ptd.databinding.ViewCalorieCounterLoadingBinding

/**
 * Covers the day's meals while they load; the layout binds its visibility to the loading state.
 */
class CalorieCounterLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        ViewCalorieCounterLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
