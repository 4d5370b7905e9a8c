/*
 * Shows the programs tab from the ProgramsViewModel that ProgramsCoordinator supplies. The layout
 * is data-bound to that view model, whose LiveData fills the two lists through their binding
 * adapters, while the fragment itself switches which list is visible. Each query from the
 * toolbar's SearchView goes to viewModel.search, and the visibility then follows
 * viewModel.isSearching. A failed load opens an error dialog whose retry calls fetchPrograms
 * again.
 */
package taldarel.application.programs.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentProgramsBinding
import taldarel.coordinators.ProgramsCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType

/**
 * The programs tab: the client's programs, with a search field in the toolbar that swaps the list
 * for the matching programs. A tap opens the program through the view model's callback.
 */
class ProgramsFragment : Fragment(), SearchView.OnQueryTextListener {

    private lateinit var binding: FragmentProgramsBinding
    private lateinit var viewModel: ProgramsViewModel
    private val adapter = ProgramsAdapter()
    private val searchAdapter = ProgramsSearchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ProgramsCoordinator.programsViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_programs, container, false)
        // Lets the bound LiveData update the views only while the view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.title = getString(R.string.title_programs)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // Without this, onCreateOptionsMenu is never called and the search field never appears.
        setHasOptionsMenu(true)

        binding.programsList.layoutManager = LinearLayoutManager(context)
        binding.programsList.adapter = adapter
        binding.programResultsList.layoutManager = LinearLayoutManager(context)
        binding.programResultsList.adapter = searchAdapter
        adapter.didSelect = { viewModel.didSelectProgram(it) }
        searchAdapter.didSelect = { viewModel.didSelectProgram(it) }
        // Read from the view model rather than assumed, so a view rebuilt while a query is set
        // opens on the results list.
        showSearch(viewModel.isSearching)

        // The adapters are in place before the binding pushes the lists into them.
        binding.viewModel = viewModel
        fetchPrograms()
    }

    private fun fetchPrograms() {
        viewModel.fetchPrograms {
            // isAdded guards requireContext, which throws if the fragment was detached before the
            // response arrived. A success needs no action here, since the bound lists update
            // themselves.
            if (it.isFailure && isAdded) {
                ErrorDialog.displayError(requireContext(), ErrorType.Loading) { fetchPrograms() }
            }
        }
    }

    private fun showSearch(searching: Boolean) {
        binding.programsList.visibility = if (searching) View.GONE else View.VISIBLE
        binding.programResultsList.visibility = if (searching) View.VISIBLE else View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_action, menu)
        (menu.findItem(R.id.action_search).actionView as SearchView).apply {
            queryHint = "Search programs…"
            setOnQueryTextListener(this@ProgramsFragment)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting runs the same search as typing.
        onQueryTextChange(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A cleared field passes blank text, which ends the search and swaps the programs list
        // back in.
        viewModel.search(newText)
        showSearch(viewModel.isSearching)
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance() = ProgramsFragment().apply { arguments = Bundle() }
    }
}
