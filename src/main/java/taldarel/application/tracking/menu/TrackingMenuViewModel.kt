package taldarel.application.tracking.menu

import androidx.lifecycle.ViewModel
import taldarel.model.TrackingMenuItem

/**
 * Behind the tracking menu: a tapped tracker goes to didSelectMenuItem, which opens it.
 */
class TrackingMenuViewModel(val didSelectMenuItem: (TrackingMenuItem) -> Unit) : ViewModel()
