/*
 * Drives the assessment screens and their attachments from one singleton that opens fragments,
 * dialogs and activities and also builds the view models they need. Each view model receives
 * callbacks back into this object, so a tap in a list or detail screen returns here to change
 * screens. Selection state is stored in fields just before the screen that needs it is opened, and
 * create reads those fields, so the show methods must run before their view models are built.
 * start must be called first, since every show method reads activity.
 */
package taldarel.coordinators

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.taldarel.ptd.R

import taldarel.application.assessments.detail.AssessmentFragment
import taldarel.application.assessments.detail.AssessmentViewModel
import taldarel.application.assessments.instructions.AssessmentInstructionsFragment
import taldarel.application.assessments.instructions.AssessmentInstructionsViewModel
import taldarel.application.assessments.list.AssessmentsFragment
import taldarel.application.assessments.list.AssessmentsViewModel
import taldarel.application.assessments.video.AssessmentVideoFragment
import taldarel.application.assessments.video.AssessmentVideoViewModel
import taldarel.application.assessments.video.DefaultAssessmentVideoRepository
import taldarel.application.attachments.AttachmentsFragment
import taldarel.application.attachments.AttachmentsViewModel
import taldarel.application.coaching.textdocs.TextDocViewerDialogFragment
import taldarel.model.Assessment
import taldarel.model.Attachment
import taldarel.model.AttachmentType
import taldarel.model.VideoType
import taldarel.shared.ui.VideoEmbedActivity
import taldarel.shared.ui.VideoPlayerActivity
import taldarel.store.UserPreferences

/**
 * Assessments coordinator object.
 *
 */
object AssessmentsCoordinator : ViewModelProvider.AndroidViewModelFactory(), Coordinator {

    /**
     * Set only by showAttachmentVideo; reading them in create before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedTestId: String
    private lateinit var selectedSheetId: String
    /**
     * Set by showAssessment or showAssessmentModal; the detail and instructions view models read
     * it and throw if neither has run.
     */
    private lateinit var selectedAssessment: Assessment
    /**
     * Starts empty and is replaced with the chosen assessment's attachments, so an attachments
     * view model built before any selection gets an empty list.
     */
    private var attachments = emptyList<Attachment>()
    private lateinit var activity: FragmentActivity
    /**
     * lateinit and public, so reading it before start throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: UserPreferences

    override fun start(activity: FragmentActivity) {
        this.activity = activity
        prefs = UserPreferences()
    }

    /**
     * Swaps only the activity reference; the selection fields are untouched, so later screens and
     * intents use the newest activity with the same selection.
     */
    override fun update(activity: FragmentActivity) {
        this.activity = activity
    }

    /**
     * The list replaces whatever is in mainContainer and is pushed on the back stack, so Back
     * restores the container's previous content.
     */
    fun showAssessments() {
        activity.supportFragmentManager.beginTransaction().replace(R.id.mainContainer, AssessmentsFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Reached only through the callback given to AssessmentsViewModel; state is stored before the
     * commit so the detail screen's view model finds it.
     */
    private fun showAssessment(item: Assessment) {
        this.selectedAssessment = item
        attachments = item.attachments
        activity.supportFragmentManager.beginTransaction().replace(R.id.mainContainer, AssessmentFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Same selection as showAssessment, but the detail is shown as a dialog over the current
     * screen instead of replacing mainContainer; show commits the transaction itself.
     */
    fun showAssessmentModal(item: Assessment) {
        this.selectedAssessment = item
        attachments = item.attachments
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        AssessmentFragment(true).show(ft, "assessment")
    }

    /**
     * Assessment view model delegates.
     *
     */
    val assessmentsViewModel: AssessmentsViewModel get() = create(AssessmentsViewModel::class.java)
    /**
     * Both getters call create on every read, so each access builds a new view model from the
     * current fields rather than returning a cached one.
     */
    val assessmentViewModel: AssessmentViewModel get() = create(AssessmentViewModel::class.java)

    /**
     * Assessment instructions screen.
     *
     */
    internal fun showAssessmentInstructions() {
        val viewModel = create(AssessmentInstructionsViewModel::class.java)

        val ft = activity.supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        AssessmentInstructionsFragment(viewModel).show(ft, "assessmentInstructions")
    }

    /**
     * Assessment attachments modal.
     *
     */
    internal fun showAssessmentAttachments() {
        val viewModel = create(AttachmentsViewModel::class.java)

        val ft = activity.supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        AttachmentsFragment(viewModel).show(ft, "assessmentAttachments")
    }

    /**
     * Attachment video modal.
     *
     * @param testId String
     * @param sheetId String
     */
    internal fun showAttachmentVideo(testId: String, sheetId: String) {
        // A fragment already under this tag means the dialog is open; returning here stops a
        // second tap from stacking another video dialog or overwriting the ids it was built with.
        val fragment = activity.supportFragmentManager.findFragmentByTag("assessmentVideo")
        if (fragment != null) {
            return
        }
        // The ids must be stored before create, which passes them to AssessmentVideoViewModel.
        selectedTestId = testId
        selectedSheetId = sheetId
        val viewModel = create(AssessmentVideoViewModel::class.java)
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        AssessmentVideoFragment(viewModel).show(ft, "assessmentVideo")
    }

    /**
     * Assessment attachment item clicked.
     *
     * @param attachment Attachment
     */
    fun showAttachment(attachment: Attachment) {
        // Types without a branch fall to else and nothing opens.
        when (attachment.attachmentType) {
            AttachmentType.Doc -> showTextDoc(attachment)
            AttachmentType.Pdf -> showPdf(attachment)
            AttachmentType.Spreadsheet -> showSpreadsheet(attachment)
            AttachmentType.Video -> showVideo(attachment)
            else -> {
            }
        }
    }

    /**
     * Open PDF in browser.
     *
     * @param attachment Attachment
     */
    internal fun showPdf(attachment: Attachment) {
        // The URL is opened by whatever app handles ACTION_VIEW for it; if none does,
        // startActivity throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url))
        activity.startActivity(intent)
    }

    /**
     * Show attachment video based on video type.
     *
     * @param item Attachment
     */
    internal fun showVideo(item: Attachment) {
        val videoType = item.videoType
        // ptd videos go to the native player while youtube and vimeo share the embed activity;
        // both receive the whole attachment under the "item" extra, and any other type opens
        // nothing.
        when (videoType) {
            is VideoType.ptd -> {
                val intent = VideoPlayerActivity.newIntent(activity)
                intent.putExtra("item", item)
                activity.startActivity(intent)
            }
            is VideoType.youtube -> {
                val intent = VideoEmbedActivity.newIntent(activity)
                intent.putExtra("item", item)
                activity.startActivity(intent)
            }
            is VideoType.vimeo -> {
                val intent = VideoEmbedActivity.newIntent(activity)
                intent.putExtra("item", item)
                activity.startActivity(intent)
            }
            else -> {
            }
        }
    }

    /**
     * Show text doc attachment in modal dialog.
     *
     * @param item Attachment
     */
    internal fun showTextDoc(item: Attachment) {
        val viewModal = TextDocViewerDialogFragment.newInstance(item)
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        viewModal.show(transaction, "text-doc")
    }

    /**
     * Show Assessment Spreadsheet in browser.
     *
     * @param attachmentInfo Attachment
     */
    internal fun showSpreadsheet(attachmentInfo: Attachment) {
        // Same route as showPdf: the system picks a viewer for the URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(attachmentInfo.url))
        activity.startActivity(intent)
    }

    /**
     * Create the ViewModels.
     *
     * @param modelClass Class<T>
     * @return T
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches by exact class; the result is cast unchecked to T, and an unregistered class
        // throws IllegalArgumentException. Each call builds a fresh instance from the fields as
        // they are at that moment.
        return when {
            modelClass == AssessmentsViewModel::class.java -> {
                AssessmentsViewModel(
                    showAssessment = {
                        showAssessment(it)
                    }
                )
            }
            modelClass == AssessmentViewModel::class.java -> {
                AssessmentViewModel(
                    assessment = selectedAssessment,
                    showAssessmentAttachments = {
                        showAssessmentAttachments()
                    },
                    showAssessmentVideo = { testId, sheetId ->
                        showAttachmentVideo(testId, sheetId)
                    },
                    onSuccess = {
                        showAssessmentInstructions()
                    }
                )
            }
            modelClass == AssessmentInstructionsViewModel::class.java -> {
                AssessmentInstructionsViewModel(
                    assessment = selectedAssessment
                )
            }
            modelClass == AttachmentsViewModel::class.java -> {
                // attachments is read once here, so a later selection does not change an
                // attachments view model already built; the item callbacks are method references
                // back into this object.
                AttachmentsViewModel(
                    attachments = attachments,
                    showAssessmentVideo = ::showVideo,
                    showTextDoc = ::showTextDoc,
                    showPdf = ::showPdf,
                    showSpreadsheet = ::showSpreadsheet
                )
            }
            modelClass == AssessmentVideoViewModel::class.java -> {
                AssessmentVideoViewModel(
                    testId = selectedTestId,
                    sheetId = selectedSheetId,
                    repository = DefaultAssessmentVideoRepository()
                )
            }
            else -> throw IllegalArgumentException("No ViewModel registered for " + modelClass)
        } as T
    }
}
