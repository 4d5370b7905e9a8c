/*
 * Runs the coaching section's guide browsing as a single shared object that swaps screens in the
 * current activity's mainContainer and also builds the view models for those screens. start stores
 * the activity and shows the guides menu. The menu's view model calls back into didSelectFolder,
 * which stores the folder and its files, drops the cached file-list view model and pushes the file
 * list onto the back stack. Both view models route picked attachments to showAttachment, which
 * opens them in-app or hands them to other activities. The activity must be set by start or update
 * before any screen is shown.
 */
package taldarel.coordinators

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldarel.ptd.R
import taldarel.application.coaching.menu.CoachingMenuViewModel
import taldarel.application.coaching.textdocs.TextDocViewerFragment
import taldarel.application.guides.folder.GuidesFileListFragment
import taldarel.application.guides.folder.GuidesFileListViewModel
import taldarel.application.guides.menu.GuidesMenuFragment
import taldarel.application.guides.menu.GuidesMenuViewModel
import taldarel.model.Attachment
import taldarel.model.AttachmentType
import taldarel.model.GuidesFolder
import taldarel.model.VideoType
import taldarel.shared.ui.VideoEmbedActivity
import taldarel.shared.ui.VideoPlayerActivity

object CoachingCoordinator: ViewModelProvider.AndroidViewModelFactory(), Coordinator {

    /**
     * Reading this before start or update throws UninitializedPropertyAccessException; update
     * points it at the recreated activity so transactions target the live one.
     */
    private lateinit var activity: FragmentActivity

    /**
     * This and selectedFolder hold the last folder choice and are read by create when it builds a
     * GuidesFileListViewModel, so one must be chosen first.
     */
    private lateinit var fileList: List<Attachment>
    private lateinit var selectedFolder: GuidesFolder

    /**
     * Both getters call create on every read, so each access returns a new instance with no
     * caching.
     */
    val coachingMenuViewModel get() = create(CoachingMenuViewModel::class.java)
    val guidesMenuViewModel get() = create(GuidesMenuViewModel::class.java)

    private var fileListFragment: GuidesFileListFragment? = null
    private var fileListVM: GuidesFileListViewModel? = null
    /**
     * Builds lazily from the stored selection and caches it until didSelectFolder or
     * fileListViewModel(folder, files) replaces it.
     */
    val fileListViewModel: GuidesFileListViewModel get() {
        if (fileListVM == null) fileListVM = create(GuidesFileListViewModel::class.java)
        return fileListVM!!
    }

    override fun start(activity: FragmentActivity) {
        this.activity = activity
        showGuidesMenu()
    }

    override fun update(activity: FragmentActivity) {
        this.activity = activity
    }

    private fun didSelectFolder(folder: GuidesFolder, files: List<Attachment>) {
        selectedFolder = folder
        fileList = files
        // Dropping the cached view model makes the next fileListViewModel read build one for the
        // new folder instead of reusing the previous folder's.
        fileListVM = null
        fileListFragment = GuidesFileListFragment.newInstance(folder, ArrayList(files))
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, fileListFragment!!)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Builds the view model directly from the given folder and files, replaces the cached
     * instance, and stores the selection so a later create call matches it.
     */
    fun fileListViewModel(folder: GuidesFolder, files: List<Attachment>): GuidesFileListViewModel {
        selectedFolder = folder
        fileList = files
        fileListVM = GuidesFileListViewModel(folder, files, ::showAttachment)
        return fileListVM!!
    }

    private fun showGuidesMenu() {
        // No back-stack entry, so the menu becomes the root of the coaching screens.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, GuidesMenuFragment.newInstance())
            .commit()
    }

    private fun showAttachment(attachment: Attachment) {
        // Doc attachments stay in-app as a back-stacked fragment, Pdf and Spreadsheet go to
        // another app through ACTION_VIEW on the attachment URL, and Video goes to a player
        // activity.
        when (attachment.attachmentType) {
            AttachmentType.Doc -> showTextDoc(attachment)
            AttachmentType.Pdf -> showPdf(attachment)
            AttachmentType.Spreadsheet -> showSpreadsheet(attachment)
            AttachmentType.Video -> showVideo(attachment)
        }
    }

    private fun showPdf(item: Attachment) {
        val docIntent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
        activity.startActivity(docIntent)
    }

    private fun showVideo(item: Attachment) {
        // ptd videos open in VideoPlayerActivity; youtube and vimeo both open in
        // VideoEmbedActivity. The attachment is passed under the extra key "item". A null
        // videoType opens nothing.
        when (item.videoType) {
            is VideoType.ptd -> {
                val videoIntent = VideoPlayerActivity.newIntent(activity)
                videoIntent.putExtra("item", item)
                activity.startActivity(videoIntent)
            }
            is VideoType.youtube -> {
                val videoIntent = VideoEmbedActivity.newIntent(activity)
                videoIntent.putExtra("item", item)
                activity.startActivity(videoIntent)
            }
            is VideoType.vimeo -> {
                val videoIntent = VideoEmbedActivity.newIntent(activity)
                videoIntent.putExtra("item", item)
                activity.startActivity(videoIntent)
            }
            null -> {}
        }
    }

    private fun showTextDoc(item: Attachment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, TextDocViewerFragment.newInstance(item))
            .addToBackStack(null)
            .commit()
    }

    private fun showSpreadsheet(item: Attachment) {
        val sheetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
        activity.startActivity(sheetIntent)
    }

    /**
     * Each branch is matched on the exact class before the unchecked cast, and both view models
     * get this object's methods as callbacks. Any other class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass == GuidesMenuViewModel::class.java -> {
                GuidesMenuViewModel(
                    this::didSelectFolder,
                    this::showAttachment
                ) as T
            }
            modelClass == GuidesFileListViewModel::class.java -> {
                GuidesFileListViewModel(
                    selectedFolder,
                    fileList,
                    this::showAttachment
                ) as T
            }
            else -> {
                throw IllegalArgumentException("No ViewModel registered for ${modelClass}")
            }
        }
    }
}
