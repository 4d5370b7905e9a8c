/*
 * Shows a coaching guides menu with a two-column folder grid, a file list, tab filters, file-type
 * toggles and a search mode that swaps the menu for a results list. Folder, file and search taps,
 * tab picks, toggles and query text all go to a view model taken from CoachingCoordinator. Setup
 * runs in order: onCreateView inflates the binding, onActivityCreated builds the adapters and
 * wires listeners, and onCreateOptionsMenu then hooks the SearchView. The SearchView's focus
 * listener uses the containers and search adapter, which must already be set up by then.
 * searchItemSelected gates that listener and is cleared on each resume.
 */
package taldarel.application.guides.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentGuidesMenuBinding
import taldarel.coordinators.CoachingCoordinator
import taldarel.model.Attachment
import taldarel.model.CoachingMenuItem
import taldarel.shared.ui.RoundedTabItem
import taldarel.shared.ui.WindowInsetsHelper

class GuidesMenuFragment : Fragment(), SearchView.OnQueryTextListener {

    /**
     * While true, focus changes on the search field leave the menu and results visibility as they
     * are; onResume sets it back to false.
     */
    private var searchItemSelected: Boolean = false
    /**
     * Null until onCreateOptionsMenu takes it from the search item's action view, hence the safe
     * calls.
     */
    private var searchView: SearchView? = null
    private lateinit var binding: FragmentGuidesMenuBinding
    private lateinit var searchAdapter: GuidesMenuSearchAdapter
    private lateinit var filesAdapter: GuidesMenuFilesAdapter
    private lateinit var viewModel: GuidesMenuViewModel
    private lateinit var folderAdapter: GuidesMenuFolderAdapter

    // containers and lists
    private lateinit var menuContainer: NestedScrollView
    private lateinit var searchContainer: LinearLayout
    private lateinit var searchResults: RecyclerView
    private lateinit var fileList: RecyclerView
    private lateinit var folderList: RecyclerView


    companion object {
        @JvmStatic
        fun newInstance() = GuidesMenuFragment().apply {
            // An empty bundle, so arguments is never null for instances made here.
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from CoachingCoordinator rather than being scoped to this fragment,
        // so values such as the selected tab are whatever that instance already holds.
        viewModel = CoachingCoordinator.guidesMenuViewModel
        val enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        val returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        // The forward X-axis motion plays when another screen covers this one, and the backward
        // one when the user comes back.
        exitTransition = enterTransition
        reenterTransition = returnTransition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guides_menu, container, false)
        // Lets LiveData expressions in the layout refresh the views while this fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToFragment(this, binding.root)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.title = getString(R.string.title_coaching)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // Without this, onCreateOptionsMenu is never called and the search field never appears.
        setHasOptionsMenu(true)

        // setup recyclerviews
        menuContainer= binding.guidesMenuScroll
        searchContainer = binding.guidesSearchResults
        folderAdapter= GuidesMenuFolderAdapter(requireContext())
        filesAdapter = GuidesMenuFilesAdapter(requireContext())
        searchAdapter = GuidesMenuSearchAdapter(requireContext())
        binding.fileCount.text = ""

        folderList = binding.guidesFolders
        // Folders are laid out two per row.
        folderList.layoutManager = GridLayoutManager(context, 2)
        folderList.adapter = folderAdapter

        fileList = binding.guidesFiles
        fileList.layoutManager = LinearLayoutManager(context)
        fileList.adapter = filesAdapter

        searchResults = binding.guidesResultsList
        searchResults.layoutManager = LinearLayoutManager(context)
        searchResults.adapter = searchAdapter


        // handle interactions
        folderAdapter.setDidSelect { folder ->
            val list = viewModel.guides.value?.filesForFolder(folder) ?: emptyList<Attachment>()
            viewModel.didSelectFolder(folder, list)
        }

        filesAdapter.setDidSelect { file ->
            viewModel.didSelectAttachment(file)
        }

        searchAdapter.setDidSelect { file ->
            viewModel.didSelectAttachment(file)
        }

        // setup tab filters
        val currentTab = viewModel.selectedTab.value ?: GuidesMenuViewModel.GuidesMenuTab.All
        binding.guidesTabBar.setItems(listOf(
                RoundedTabItem("All Guides", GuidesMenuViewModel.GuidesMenuTab.All),
                RoundedTabItem("Coaching", GuidesMenuViewModel.GuidesMenuTab.Guides),
                RoundedTabItem("Nutrition", GuidesMenuViewModel.GuidesMenuTab.Nutrition)
                ), currentTab)
        // User picks flow to the view model, and the observer below pushes its value back into the
        // bar, so a tab set elsewhere in the view model also shows as selected.
        binding.guidesTabBar.setOnSelectionChanged {tab ->
            viewModel.selectTab(tab)
        }
        viewModel.selectedTab.observe(viewLifecycleOwner, object : Observer<GuidesMenuViewModel.GuidesMenuTab> {
            override fun onChanged(tab: GuidesMenuViewModel.GuidesMenuTab) {
                binding.guidesTabBar.setSelection(tab, false)
            }
        })
        // Bound before fetching, so the layout is attached to the view model when the content
        // arrives.
        binding.viewModel = viewModel
        viewModel.fetchAllContent()

        // start with the menu shown and the search results hidden
        menuContainer.visibility = View.VISIBLE
        searchContainer.visibility = View.GONE

        // file type toggle buttons
        binding.toggleVideo.setOnCheckedChangeListener { button, isChecked ->
            viewModel.toggleFilterItem(CoachingMenuItem.Videos)
        }
        binding.togglePdf.setOnCheckedChangeListener { button, isChecked ->
            viewModel.toggleFilterItem(CoachingMenuItem.Pdfs)
        }
        binding.toggleSpreadsheet.setOnCheckedChangeListener { button, isChecked ->
            viewModel.toggleFilterItem(CoachingMenuItem.Spreadsheets)
        }
        binding.toggleTextDoc.setOnCheckedChangeListener { button, isChecked ->
            viewModel.toggleFilterItem(CoachingMenuItem.TextDocs)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_action, menu)
        // set search text view listener and hint in menu option
        val menuItem = menu.findItem(R.id.action_search)
        searchView = menuItem.actionView as SearchView
        searchView?.setOnQueryTextListener(this)
        searchView?.queryHint = "Search guides…"
        // Gaining focus hides the menu, shows the results and clears any old results; losing focus
        // brings the menu back.
        searchView?.setOnQueryTextFocusChangeListener {view, value ->
            if (!searchItemSelected) {
                if (value) {
                    menuContainer.visibility = View.GONE
                    searchContainer.visibility = View.VISIBLE
                    searchAdapter.update(emptyList())
                } else {
                    menuContainer.visibility = View.VISIBLE
                    searchContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        searchItemSelected = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // the search icon is handled by its action view
        when (item.itemId) {
            // Consumes the tap so the SearchView's own expand behaviour handles it.
            R.id.action_search -> return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every keystroke, including an empty query after clearing, is sent to the view model's
     * search; only a null query is skipped.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        if (query != null) {
            viewModel.search(query)
        }
        return true
    }

    /**
     * Submitting is consumed with no extra action, since results already follow the typed text.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }
}
