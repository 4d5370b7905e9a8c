package taldarel.application.coaching.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import taldarel.model.Attachment

/**
 * The coaching menu's state: the files its search list shows (fragment_coaching_menu binds
 * results).
 */
class CoachingMenuViewModel : ViewModel() {
    val results: LiveData<List<Attachment>> = MutableLiveData(listOf())
}
