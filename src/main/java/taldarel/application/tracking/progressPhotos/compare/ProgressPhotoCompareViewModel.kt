package taldarel.application.tracking.progressPhotos.compare

import androidx.lifecycle.ViewModel
import taldarel.model.ProgressPhoto

/**
 * The photos chosen for a comparison, oldest first.
 */
class ProgressPhotoCompareViewModel(val photos: List<ProgressPhoto>) : ViewModel()
