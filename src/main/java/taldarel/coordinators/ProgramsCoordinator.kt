/*
 * Runs the programs area: it builds the programs view models, opens a program's details and
 * workouts, and shows a program's attachments in the viewer that fits each type. start puts the
 * programs navigation host into mainContainer, and showProgram then saves the chosen program so
 * that ProgramViewModel and showWorkout can read it later. Attachment lists are handed on through
 * a private field that showAttachments fills just before it creates the attachments view model.
 * Each view model gets this object's methods as callbacks, so taps in the screens return here to
 * open the next screen or activity.
 */
package taldarel.coordinators

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.taldarel.ptd.R
import taldarel.App
import taldarel.application.attachments.AttachmentsFragment
import taldarel.application.attachments.AttachmentsViewModel
import taldarel.application.coaching.textdocs.TextDocViewerDialogFragment
import taldarel.application.programs.ProgramsNavHostFragment
import taldarel.application.programs.detail.ProgramViewModel
import taldarel.application.programs.list.ProgramsViewModel
import taldarel.model.Attachment
import taldarel.model.AttachmentType
import taldarel.model.ProgramListItem
import taldarel.model.VideoType
import taldarel.model.Workout
import taldarel.shared.ui.VideoEmbedActivity
import taldarel.shared.ui.VideoPlayerActivity

object ProgramsCoordinator: ViewModelProvider.AndroidViewModelFactory(), Coordinator {
    private lateinit var activity: FragmentActivity
    private val sharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(App.appContext)

    private var programsVM : ProgramsViewModel? = null
    val programsViewModel get() : ProgramsViewModel {
        if (programsVM == null) programsVM = create(ProgramsViewModel::class.java)

        return programsVM as ProgramsViewModel
    }
    /**
     * Unlike programsViewModel this is not cached, so every read builds a new view model from the
     * program saved at that moment.
     */
    val programViewModel get() = create(ProgramViewModel::class.java)

    private const val KEY_SELECTED_PROGRAM = "ptd.programs.selected"
    /**
     * Stored as JSON in default shared preferences, so every read gives a new object parsed from
     * the last assigned program.
     */
    var selectedProgram: ProgramListItem
        get() {
            val json = sharedPreferences?.getString(KEY_SELECTED_PROGRAM, null)
            return Gson().fromJson(json, ProgramListItem::class.java)
        }
        set(value) {
            val json = Gson().toJson(value)
            sharedPreferences?.edit()?.putString(KEY_SELECTED_PROGRAM, json)?.apply()
        }

    override fun start(activity: FragmentActivity) {
        this.activity = activity
        // The transaction goes on no back stack, so the programs navigation host becomes the base
        // content of mainContainer; as the primary navigation fragment it receives Back.
        val host = ProgramsNavHostFragment.newInstance()
        this.activity.supportFragmentManager.beginTransaction().replace(R.id.mainContainer, host).setPrimaryNavigationFragment(host).commit()
    }

    override fun update(activity: FragmentActivity) {
        this.activity  = activity
    }

    internal fun showProgram(item: ProgramListItem) {
        // Saved before navigating so that the program screen's view model and later workout
        // broadcasts read this program.
        selectedProgram = item
        activity.findNavController(R.id.nav_host_fragment_content_programs).navigate(R.id.action_Programs_to_Program)
    }

    internal fun showWorkout(item: Workout) {
        // The chosen workout goes into WorkoutCoordinator before the broadcast is sent, so a
        // receiver that handles it can read the workout from there.
        WorkoutCoordinator.workout = item
        val intent = Intent("didSelectWorkout").apply {
            putExtra("eventData", false)
            // Reads the saved program, so a program must have been chosen through showProgram
            // first.
            putExtra("programId", selectedProgram.id)
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }




    /**
     * Holds the list passed to showAttachments until create builds AttachmentsViewModel from it;
     * it starts empty.
     */
    private var attachments: List<Attachment> = emptyList()
    private var attachmentsDialog : AttachmentsFragment? = null
    internal fun showAttachments(attachments: List<Attachment>) {
        // Has to be set before the create call below, because create reads this field to build the
        // view model.
        this.attachments = attachments

        val vm = create(AttachmentsViewModel::class.java)
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        attachmentsDialog = AttachmentsFragment(vm)
        attachmentsDialog?.show(transaction, "assessmentAttachments")
    }

    fun showAttachment(attachment: Attachment) {
        // Attachment types other than these four are ignored and nothing opens.
        when (attachment.attachmentType) {
            AttachmentType.Pdf -> showPdf(attachment)
            AttachmentType.Video -> showVideo(attachment)
            AttachmentType.Doc -> showTextDoc(attachment)
            AttachmentType.Spreadsheet -> showSpreadsheet(attachment)
            else -> {}
        }
    }
    internal fun showPdf(item: Attachment) {
        // Hands the URL to whichever installed app can view it, rather than showing it in the app.
        val openPdfIntent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
        activity.startActivity(openPdfIntent)
    }
    internal fun showVideo(item: Attachment) {
        // Vimeo and YouTube videos both open the embed activity, and only ptd videos use the
        // native player; each receives the whole attachment as the "item" extra.
        when (item.videoType) {
            is VideoType.ptd -> {
                val intent = VideoPlayerActivity.newIntent(activity)
                intent.putExtra("item", item)
                activity.startActivity(intent)
            }
            is VideoType.vimeo -> {
                val intent = VideoEmbedActivity.newIntent(activity)
                intent.putExtra("item", item)
                activity.startActivity(intent)
            }
            is VideoType.youtube -> {
                val intent = VideoEmbedActivity.newIntent(activity)
                intent.putExtra("item", item)
                activity.startActivity(intent)
            }
            else -> {}
        }

    }
    internal fun showTextDoc(item: Attachment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Putting the dialog's transaction on the back stack lets Back close the document viewer.
        transaction.addToBackStack(null)
        TextDocViewerDialogFragment.newInstance(item).show(transaction, "text-doc")
    }
    internal fun showSpreadsheet(item: Attachment) {
        // Spreadsheets are opened like PDFs, with a view intent for the attachment URL.
        val openPdfIntent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
        activity.startActivity(openPdfIntent)
    }





    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each branch compares the class exactly; unregistered classes throw, and ProgramViewModel
        // and AttachmentsViewModel read selectedProgram and attachments at the moment they are
        // created.
        val vm: ViewModel = when {
            modelClass == ProgramsViewModel::class.java -> ProgramsViewModel(::showProgram, ::showAttachments)
            modelClass == ProgramViewModel::class.java -> ProgramViewModel(selectedProgram, ::showWorkout, ::showAttachments)
            modelClass == AttachmentsViewModel::class.java -> AttachmentsViewModel(attachments, ::showAttachment, ::showPdf, ::showSpreadsheet, ::showTextDoc)
            else -> throw IllegalArgumentException("No ViewModel registered for $modelClass")
        }

        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
