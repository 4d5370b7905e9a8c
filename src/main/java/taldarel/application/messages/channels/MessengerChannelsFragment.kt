/*
 * Shows the messenger channel list with a search mode, and passes loading, searching and selection
 * to a shared view model taken from MessengerCoordinator. onCreateView inflates the data-binding
 * layout, and onActivityCreated then wires the lists, toolbar and search view, so those views
 * already exist when they are looked up. The searchItemSelected flag is shared by the search
 * adapter's selection callback, the search view's focus listener and the initial choice of which
 * list is visible, and onResume clears it. Trainers without trainer chat get a blocking overlay
 * that opens the trainer introduction dialog. A failed channel load shows an error dialog whose
 * retry calls fetchChannels again.
 */
package taldarel.application.messages.channels

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentMessengerChannelsBinding
import taldarel.application.authentication.trainer.TrainerIntroductionFragment
import taldarel.coordinators.MessengerCoordinator
import taldarel.model.UserType
import taldarel.shared.helpers.RateLimiter
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

class MessengerChannelsFragment : Fragment(), SearchView.OnQueryTextListener {
    private lateinit var binding: FragmentMessengerChannelsBinding

    private lateinit var channelsList: RecyclerView
    private lateinit var adapter: MessengerChannelsAdapter

    private lateinit var searchListView: RecyclerView
    private lateinit var searchAdapter: MessengerChannelsSearchAdapter
    private var searchView: SearchView? = null
    /**
     * Set when a search result is tapped, so a rebuilt view keeps the search list showing and
     * focus changes stop swapping the lists; onResume clears it.
     */
    private var searchItemSelected = false

    private lateinit var viewModel: MessengerChannelsViewModel
    private lateinit var trainerIntro: TrainerIntroductionFragment
    private lateinit var prefs:UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the coordinator rather than being created here, so its state
        // outlives this fragment's views.
        viewModel = MessengerCoordinator.messengerChannelsViewModel
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messenger_channels, container, false)
        // Lets the layout observe view-model data once binding.viewModel is assigned in
        // onActivityCreated.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsHelper.applyToFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // setup
        prefs = UserPreferences()
        adapter = MessengerChannelsAdapter(requireContext())
        searchAdapter = MessengerChannelsSearchAdapter(requireContext())

        // channels list
        channelsList = requireView().findViewById(R.id.channelList)
        channelsList.layoutManager = LinearLayoutManager(context)
        channelsList.adapter = adapter
        // Both the channel list and the search list send selections to the same view-model method.
        adapter.didSelect = {
            viewModel.didSelectChannel(it)
        }
        val dividerItemDecoration = DividerItemDecoration(
            channelsList.context,
            DividerItemDecoration.VERTICAL
        )
        // Divider lines are drawn in the separator grey colour instead of the default divider
        // drawable.
        dividerItemDecoration.setDrawable(ColorDrawable(resources.getColor(R.color.colorSeparatorGrey)))
        channelsList.addItemDecoration(dividerItemDecoration)


        // Search list
        searchListView = requireView().findViewById(R.id.resultsList)
        searchListView.layoutManager = LinearLayoutManager(context)
        searchListView.adapter = searchAdapter
        // The flag is set alongside the selection, so returning to this fragment restores the
        // search list, and then all RateLimiter state is reset.
        searchAdapter.didSelect = {
            viewModel.didSelectChannel(it)
            searchItemSelected = true
            RateLimiter.resetAll()
        }

        // view model
        binding.viewModel = viewModel

        // trainers without trainer chat see the content blocker
        requireView().findViewById<ConstraintLayout>(R.id.contentBlocker).visibility = View.GONE
        // The blocker is hidden first and made visible only for trainers whose isTrainerChat is
        // false. Trainers with trainer chat get a white action bar background instead, and other
        // user types get neither.
        if (prefs.userType == UserType.trainer && !viewModel.isTrainerChat) {
            requireView().findViewById<ConstraintLayout>(R.id.contentBlocker).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.disabledAlert).setOnClickListener {
                showTrainerIntro()
            }
        } else {
            if (prefs.userType == UserType.trainer && viewModel.isTrainerChat) {
                (activity as AppCompatActivity).supportActionBar?.setBackgroundDrawable(resources.getDrawable(R.drawable.appbar_background_white))
            }
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // navigateUp throws IllegalStateException when no nav controller is found, so the
            // activity's fragment back stack is popped instead.
            try {
                findNavController().navigateUp()
            } catch (ex: java.lang.IllegalStateException) {
                print("no nav controller")
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // Returns true for every toolbar menu click, consuming it; search input goes through the
        // action view's listeners.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            true
        }

        val searchItem = requireView().findViewById<Toolbar>(R.id.toolbar)
            .menu.findItem(R.id.action_search_dark)


        searchView = searchItem.actionView as SearchView
        searchView?.setOnQueryTextListener(this)
        // While no result has been picked, gaining focus shows an emptied search list and losing
        // focus brings back the channel list.
        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!searchItemSelected) {
                if (hasFocus) {
                    channelsList.visibility = View.GONE
                    searchListView.visibility = View.VISIBLE
                    searchAdapter.update(emptyList())
                } else {
                    channelsList.visibility = View.VISIBLE
                    searchListView.visibility = View.GONE
                }
            }
        }
        // onActivityCreated runs before onResume, so a view rebuilt after a result was tapped
        // still sees the flag as true and opens on the search list; onResume then clears the flag.
        if (searchItemSelected) {
            channelsList.visibility = View.GONE
            searchListView.visibility = View.VISIBLE
        } else {
            channelsList.visibility = View.VISIBLE
            searchListView.visibility = View.GONE
            searchAdapter.update(emptyList())
        }
        fetchChannels()
    }


    override fun onResume() {
        super.onResume()
        searchItemSelected = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            R.id.action_search->{
                // do nothing, let user input string
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Submitting only consumes the event, because results already follow each text change.
     */
    override fun onQueryTextSubmit(query: String?) = true

    /**
     * Every non-null change, including empty text, goes to viewModel.search; a null query is
     * skipped but still reported as handled.
     */
    override fun onQueryTextChange(query: String?) = run {
        query?.let {
            viewModel.search(it)
        }
        true
    }

    private fun fetchChannels() {
        // Only failure is handled here. The retry callback calls this method again, so each failed
        // retry opens a new error dialog.
        viewModel.fetchChannels { result ->
            if (!result.isSuccess) {
                val ctx = activity ?: return@fetchChannels
                ErrorDialog.displayError(ctx, ErrorType.Loading) {  fetchChannels() }
            }
        }
    }

    private fun showTrainerIntro() {
        // The transaction is added to the back stack before show commits it, so back navigation
        // removes the dialog.
        var transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        trainerIntro = TrainerIntroductionFragment()
        trainerIntro.show(transaction, "trainerIntro")
        trainerIntro.onDismiss = {
        }
    }


    companion object {

        @JvmStatic
        fun newInstance(): MessengerChannelsFragment {
            // Returns a fragment with an empty arguments bundle, because nothing is read from the
            // arguments.
            return MessengerChannelsFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
