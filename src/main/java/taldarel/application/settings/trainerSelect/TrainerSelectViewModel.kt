package taldarel.application.settings.trainerSelect

import androidx.lifecycle.ViewModel
import taldarel.model.Trainer
import taldarel.model.UserType
import taldarel.store.UserPreferences

/**
 * Behind the list of a user's trainers. Selecting one makes it the selected trainer, whose data
 * the app then shows; a trainer goes on to pick the client to view the app as.
 */
class TrainerSelectViewModel(
    trainers: List<Trainer>,
    private val showClientSelect: () -> Unit
) : ViewModel() {

    fun didSelectTrainer(trainer: Trainer) {
        val prefs = UserPreferences()
        prefs.selectedTrainer = trainer
        if (prefs.userType == UserType.trainer) {
            showClientSelect()
        }
    }
}
