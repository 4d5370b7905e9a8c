package taldarel.application.dashboard.trainer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.MessengerChannelContainer
import taldarel.networking.NetworkProvider

/**
 * Behind the trainer's dashboard: the count of unread messages over the trainer's chats, and the
 * cards that open client select, the messenger, the admin switch and the trainer's settings. A
 * token the server no longer takes (401) logs the trainer out.
 */
class TrainerDashboardViewModel(
    private val showClientSelect: () -> Unit,
    private val showMessenger: () -> Unit,
    private val logout: () -> Unit,
    private val showSettings: (Boolean) -> Unit,
    private val showAdminSwitch: () -> Unit
) : ViewModel() {

    val unreadMessageCount = MutableLiveData(0)

    fun fetchUnreadMsgCount() {
        NetworkProvider.ptdApi().getMessengerChannels().enqueue(object : Callback<MessengerChannelContainer> {
            override fun onResponse(call: Call<MessengerChannelContainer>, response: Response<MessengerChannelContainer>) {
                if (response.isSuccessful) {
                    unreadMessageCount.value = response.body()?.channels.orEmpty().sumOf { it.unread_message_keys.size }
                } else if (response.code() == 401) {
                    logout()
                }
            }

            override fun onFailure(call: Call<MessengerChannelContainer>, t: Throwable) {}
        })
    }

    /** viewAsTrainer is true when the trainer opens their own settings. */
    fun didSelectSettings(viewAsTrainer: Boolean) = showSettings(viewAsTrainer)

    fun didSelectViewAsClient() = showClientSelect()

    fun didSelectMessenger() = showMessenger()

    fun didSelectAdminSwitch() = showAdminSwitch()
}
