package taldarel.application.workout.landing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taldarel.ptd.databinding.ViewWorkoutLandingLoadingOverlayBinding

/**
 * The cover with a spinner (view_workout_landing_loading_overlay) shown while the workout loads.
 * It takes the touches meant for the buttons beneath it.
 */
class WorkoutLandingLoadingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        ViewWorkoutLandingLoadingOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = true
    }
}
