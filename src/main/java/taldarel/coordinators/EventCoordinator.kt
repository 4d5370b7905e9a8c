/*
 * Routes selections from schedule events to the screens that show them, and also acts as the
 * ViewModel factory for form detail. start must run before any show method, because it binds the
 * activity used for fragment transactions and intents and creates prefs. Attachments are
 * dispatched by type to dialog fragments, external viewers or video activities. Workouts are
 * handed to WorkoutCoordinator and announced through a local broadcast.
 */
package taldarel.coordinators

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import taldarel.application.coaching.textdocs.TextDocViewerDialogFragment
import taldarel.application.forms.detail.FormFragment
import taldarel.application.forms.detail.FormViewModel
import taldarel.model.AdminForm
import taldarel.model.Assessment
import taldarel.model.Attachment
import taldarel.model.AttachmentType
import taldarel.model.ScheduleEvent
import taldarel.model.VideoType
import taldarel.model.Workout
import taldarel.shared.ui.VideoEmbedActivity
import taldarel.shared.ui.VideoPlayerActivity
import taldarel.store.UserPreferences

open class EventCoordinator : ViewModelProvider.AndroidViewModelFactory(), Coordinator {

    private lateinit var activity: FragmentActivity
    private lateinit var selectedForm: AdminForm

    lateinit var prefs: UserPreferences


    /**
     * Each read calls create, so it returns a new FormViewModel built from selectedForm; reading
     * it before selectedForm is assigned throws UninitializedPropertyAccessException.
     */
    val formViewModel: FormViewModel
        get() = this.create(FormViewModel::class.java)

    override fun start(activity: FragmentActivity) {
        this.activity = activity
        prefs = UserPreferences()
    }

    /**
     * Swaps in the current activity so later routing uses a live host, while prefs is kept as it
     * is.
     */
    override fun update(activity: FragmentActivity) {
        this.activity = activity
    }

    //region Router
    fun showForm(item: AdminForm) {
        selectedForm = item
        val ft = activity.supportFragmentManager.beginTransaction()
        // Adding to the back stack lets Back dismiss the form dialog by popping this transaction.
        ft.addToBackStack(null)
        FormFragment.newInstance(item).show(ft, "form")
    }

    fun showAssessment(item: Assessment) {
        AssessmentsCoordinator.showAssessmentModal(item)
    }

    fun showAttachment(attachment: Attachment) {
        // Attachment types without a branch fall through to else and are ignored.
        when (attachment.attachmentType) {
            AttachmentType.Doc -> showTextDoc(attachment)
            AttachmentType.Pdf -> showPdf(attachment)
            AttachmentType.Spreadsheet -> showSpreadsheet(attachment)
            AttachmentType.Video -> showVideo(attachment)
            else -> {}
        }
    }



    private fun showPdf(item: Attachment) {
        // Hands the URL to whichever installed app handles it; startActivity throws
        // ActivityNotFoundException if no app does.
        val intent = Intent(Intent.ACTION_VIEW, Uri
                .parse(
                         item.url))
        activity.startActivity(intent)
    }

    private fun showVideo(item: Attachment) {
        // VideoType.ptd goes to VideoPlayerActivity, while vimeo and youtube go to
        // VideoEmbedActivity; both receive the attachment under the "item" extra.
        when (item.videoType) {
            is VideoType.ptd -> {
                val intent = VideoPlayerActivity.newIntent(activity)
                intent.putExtra("item", item)
                activity.startActivity(intent)
            }
            is VideoType.vimeo, is VideoType.youtube -> {
                val intent = VideoEmbedActivity.newIntent(activity)
                intent.putExtra("item", item)
                activity.startActivity(intent)
            }
            else -> {}
        }
    }

    private fun showTextDoc(item: Attachment) {
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)

        TextDocViewerDialogFragment.newInstance(item).show(ft, "text-doc")
    }

    private fun showSpreadsheet(item: Attachment) {
        val intent = Intent(Intent.ACTION_VIEW, Uri
                .parse(
                         item.url))
        activity.startActivity(intent)
    }

    fun showWorkout(workout: Workout, event: ScheduleEvent) {
        // The workout is stored before broadcasting, so receivers of "didSelectWorkout" can read
        // it from WorkoutCoordinator, while the event travels as the "eventData" extra.
        WorkoutCoordinator.workout = workout
        val intent = Intent("didSelectWorkout")
        intent.putExtra("eventData", event)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }

    //endregion

    //region Factory
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Only FormViewModel is registered; any other class throws IllegalArgumentException.
        if (modelClass == FormViewModel::class.java!!) {
            return FormViewModel(selectedForm) as T
        }
        throw IllegalArgumentException("No ViewModel registered for " + modelClass)
    }
    //endregion
}
