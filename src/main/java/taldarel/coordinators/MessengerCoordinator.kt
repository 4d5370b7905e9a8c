/*
 * Keeps one shared coordinator that builds the messenger view models and moves the user between
 * the channel list, a chat and the media dialogs opened from a chat. The host activity is stored
 * by start or update, and every navigation and the chat view model's application come from it, so
 * one of these must run before anything else. The chosen channel is saved to default shared
 * preferences as JSON, and create reads it back when it builds the chat view model. View models
 * get this object's show methods as callbacks, so every user action comes back through here.
 */
package taldarel.coordinators

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.taldarel.ptd.R
import taldarel.App
import taldarel.application.messages.channels.MessengerChannelsFragment
import taldarel.application.messages.channels.MessengerChannelsViewModel
import taldarel.application.messages.chat.FeedbackMessageWebViewFragment
import taldarel.application.messages.chat.MessengerChatFragment
import taldarel.application.messages.chat.MessengerChatPhotoViewerFragment
import taldarel.application.messages.chat.MessengerChatVideoViewerFragment
import taldarel.application.messages.chat.MessengerChatViewModel
import taldarel.application.messages.chat.MessengerVideoRecordFragment
import taldarel.model.Message
import taldarel.model.MessengerChannel

object MessengerCoordinator: ViewModelProvider.AndroidViewModelFactory(), Coordinator {
    /**
     * Set only by start and update; any show method or chat view model creation before then throws
     * because the lateinit value is unset.
     */
    private lateinit var activity: FragmentActivity
    private val sharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(App.appContext)

    private var messengerChannelsVM : MessengerChannelsViewModel? = null
    /**
     * Created lazily once and then reused, so the trainerChat flag set by the show methods reaches
     * the same instance that the channels screen uses.
     */
    val messengerChannelsViewModel get() : MessengerChannelsViewModel {
        if (messengerChannelsVM == null) messengerChannelsVM = create(MessengerChannelsViewModel::class.java)

        return messengerChannelsVM as MessengerChannelsViewModel
    }
    private var messengerChatVM : MessengerChatViewModel? = null
    /**
     * Cached until showChat clears it, so each newly opened channel gets a view model built from
     * the current selectedChannel.
     */
    val messengerChatViewModel get() : MessengerChatViewModel {
        if (messengerChatVM == null) messengerChatVM = create(MessengerChatViewModel::class.java)

        return messengerChatVM as MessengerChatViewModel
    }

    private const val KEY_SELECTED_CHANNEL = "ptd.selected.channel"
    /**
     * Each read parses a fresh object from the stored JSON, so changing the returned channel does
     * not change the saved value until it is assigned again.
     */
    var selectedChannel: MessengerChannel
        get() {
            val json = sharedPreferences?.getString(KEY_SELECTED_CHANNEL, null)
            return Gson().fromJson(json, MessengerChannel::class.java)
        }
        set(value) {
            val json = Gson().toJson(value)
            sharedPreferences?.edit()?.putString(KEY_SELECTED_CHANNEL, json)?.apply()
        }

    override fun start(activity: FragmentActivity) {
        this.activity = activity
    }

    override fun update(activity: FragmentActivity) {
        this.activity = activity
    }

    /**
     * Chooses how showChat opens a chat: through the trainer dashboard navigation graph when true,
     * or by a fragment transaction into mainContainer when false.
     */
    private var isTrainerChat = false
    
    fun showMessengerChannels() {
        isTrainerChat = false
        // The flag is set on both the coordinator and the channels view model, so the two agree on
        // which messenger is showing.
        messengerChannelsViewModel.isTrainerChat = false
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations (R.anim.slide_in_right, R.anim.slide_out_left)
            .replace(R.id.mainContainer, MessengerChannelsFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }
    fun showTrainerMessenger() {
        isTrainerChat = true
        messengerChannelsViewModel.isTrainerChat = true
        Log.i("Messenger", isTrainerChat.toString())
        activity.findNavController(R.id.nav_host_fragment_content_trainer_dashboard).navigate(R.id.action_TrainerDashboard_to_MessengerChannels)
    }

    internal fun showChat(channel: MessengerChannel) {
        Log.i("Messenger", isTrainerChat.toString())
        // Drop the cached chat view model so it is rebuilt for the newly selected channel
        messengerChatVM = null
        // Must be saved before navigating, because the chat fragment's view model is created from
        // selectedChannel when it is first requested.
        selectedChannel = channel
        

        if (isTrainerChat) {
            activity.findNavController(R.id.nav_host_fragment_content_trainer_dashboard).navigate(R.id.action_MessengerChannels_to_MessengerChat)
        } else {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.mainContainer, MessengerChatFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }


    }

    internal fun showChatVideo(item: Message) {
        // A message without a video URL opens nothing.
        item.videoURL?.let { url ->
            val transaction = activity.supportFragmentManager.beginTransaction()
            // Putting the dialog's transaction on the back stack lets Back close the viewer.
            transaction.addToBackStack(null)
            MessengerChatVideoViewerFragment.newInstance(url).show(transaction, "chat-video")
        }
    }

    internal fun showChatPhoto(item: Message) {
        // A message without an image URL opens nothing.
        item.imageUrl?.let { url ->
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            MessengerChatPhotoViewerFragment.newInstance(url).show(transaction, "chat-photo")
        }
    }

    internal fun showChatVideoRecord() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        MessengerVideoRecordFragment.newInstance().show(transaction, "chat-record-video")
    }

    internal fun showFeedbackWebView(item: Message) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        FeedbackMessageWebViewFragment.newInstance(item).show(transaction, "chat-feedback")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is matched exactly, so a subclass or any other view model type falls
        // to the else branch and throws.
        val vm: ViewModel = when (modelClass) {
            MessengerChannelsViewModel::class.java -> MessengerChannelsViewModel(::showChat)
            // This reads activity.application and selectedChannel, so it needs start or update and
            // a saved channel first.
            MessengerChatViewModel::class.java -> MessengerChatViewModel(activity.application, selectedChannel, ::showChatPhoto, ::showChatVideo, ::showChatVideoRecord, ::showFeedbackWebView)
            else -> throw IllegalArgumentException("No ViewModel registered for $modelClass")
        }
        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
