package taldarel.application.tracking.calorieCounter.meal.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taldarel.ptd.databinding.ViewCalorieCounterSearchLoadingBinding

/**
 * Stands in for the search results while a food search runs; the layout binds its visibility.
 */
class CalorieCounterFoodItemSearchLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        ViewCalorieCounterSearchLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
