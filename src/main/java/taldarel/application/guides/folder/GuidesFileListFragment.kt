/*
 * Shows the attachments of one guides folder. newInstance packs the folder and file list into
 * arguments. onCreate reads them and gets a view model from CoachingCoordinator, onCreateView
 * inflates the data-bound layout, and onActivityCreated wires the toolbar, the RecyclerView and
 * the binding. A row tap flows from the adapter's didSelect to the view model's
 * didSelectAttachment. The adapter is installed before binding.viewModel is assigned, because the
 * companion bindItems casts the RecyclerView's adapter when a binding of it runs.
 */
package taldarel.application.guides.folder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentGuidesFileListBinding
import taldarel.coordinators.CoachingCoordinator
import taldarel.model.Attachment
import taldarel.model.GuidesFolder

class GuidesFileListFragment : Fragment() {

    private lateinit var binding: FragmentGuidesFileListBinding
    private lateinit var viewModel: GuidesFileListViewModel
    private lateinit var fileList: RecyclerView
    private lateinit var filesAdapter: GuidesFileListAdapter
    private lateinit var folder: GuidesFolder
    private lateinit var files: List<Attachment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing folder argument throws IllegalArgumentException with this message, while
        // missing files only fall back to an empty list.
        this.folder = requireNotNull(
            requireArguments().getParcelable(ARG_FOLDER),
            { "GuidesFileListFragment requires a folder" })

        this.files = requireArguments().getParcelableArrayList(ARG_FILES) ?: listOf()

        this.viewModel = CoachingCoordinator.fileListViewModel(this.folder, this.files)

        // Forward X-axis motion is used for enter and exit and reverse motion for reenter and
        // return, so going into this screen and back slide in opposite directions.
        val materialSharedAxisForward =
            MaterialSharedAxis(MaterialSharedAxis.X, /*forward=*/ true)

        val materialSharedAxisReverse =
            MaterialSharedAxis(MaterialSharedAxis.X, /*forward=*/ false)

        exitTransition = materialSharedAxisForward
        enterTransition = materialSharedAxisForward
        reenterTransition = materialSharedAxisReverse
        returnTransition = materialSharedAxisReverse
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_guides_file_list, container, false
        )
        // Ties binding observers to the view's lifecycle rather than the fragment's, since the
        // fragment can outlive its view.
        this.binding.lifecycleOwner = this.viewLifecycleOwner
        return this.binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.binding.toolbar.title = this.viewModel.folder.name

        (this.activity as AppCompatActivity).setSupportActionBar(this.binding.toolbar)
        // Needed so onOptionsItemSelected receives the toolbar's home (up) item.
        this.setHasOptionsMenu(true)

        this.filesAdapter = GuidesFileListAdapter(requireContext())
        // requireView works here because onCreateView has already returned the binding root.
        this.fileList = requireView().findViewById(R.id.file_list)
        this.fileList.layoutManager = LinearLayoutManager(this.context)
        this.fileList.adapter = this.filesAdapter
        // The lambda reads the viewModel field at tap time, set in onCreate.
        this.filesAdapter.didSelect = { viewModel.didSelectAttachment(it) }

        this.binding.viewModel = viewModel
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            // The up button acts as a back press, and returning true marks the item as handled.
            android.R.id.home -> run {
                this.requireActivity().onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        private const val ARG_FOLDER = "folder"
        private const val ARG_FILES = "files"

        @JvmStatic
        fun newInstance(folder: GuidesFolder, files: ArrayList<Attachment>) =
            GuidesFileListFragment().apply {
                // The caller must pass an ArrayList because putParcelableArrayList accepts only
                // that type.
                arguments = Bundle().apply {
                    putParcelable(ARG_FOLDER, folder)
                    putParcelableArrayList(ARG_FILES, files)
                }
            }
    }
}
