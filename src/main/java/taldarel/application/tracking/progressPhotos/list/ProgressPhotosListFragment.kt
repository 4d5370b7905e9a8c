/*
 * Shows the client's progress photos in a two-column grid, from the ProgressPhotosListViewModel
 * held by TrackingCoordinator. Selection toggles go to the view model. After each toggle or new
 * list, updateSelections copies the view model's selections and limit into the adapter and enables
 * compare only when the view model allows it. Taps, compare and add are handed to the view model.
 * A watcher on the parent FragmentManager reloads the list whenever a ProgressPhotoDetailFragment
 * is destroyed; it is registered with the view and removed with it.
 */
package taldarel.application.tracking.progressPhotos.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentProgressPhotosListBinding
import taldarel.application.tracking.progressPhotos.detail.ProgressPhotoDetailFragment
import taldarel.coordinators.TrackingCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

/**
 * The client's progress photos in two columns. A tap opens a photo, its select button chooses it
 * for a comparison, the compare button compares the chosen photos and the add button adds one.
 */
class ProgressPhotosListFragment : Fragment() {

    private lateinit var binding: FragmentProgressPhotosListBinding
    private lateinit var viewModel: ProgressPhotosListViewModel
    private lateinit var adapter: ProgressPhotosListAdapter

    /**
     * The photo dialog deletes through a view model of its own, so the list loads again when that
     * dialog is gone.
     */
    private val photoDialogWatcher = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // Any destroyed detail dialog causes a reload, whether or not a photo was deleted in
            // it.
            if (f is ProgressPhotoDetailFragment) reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = TrackingCoordinator.getProgressPhotosListViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress_photos_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The selection callback gives a position and a second value that is ignored. The position
        // is toggled on the view model before the adapter and the compare button are refreshed.
        adapter = ProgressPhotosListAdapter { position, _ ->
            viewModel.toggleSelection(position)
            updateSelections()
        }
        // A tap on a photo, as opposed to its select button, goes straight to the view model's
        // didSelectPhoto.
        adapter.didSelect = viewModel.didSelectPhoto
        // Two columns.
        binding.progressPhotosListView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.progressPhotosListView.adapter = adapter

        viewModel.listItems.observe(viewLifecycleOwner) {
            adapter.listItems = it
            // A new list is followed by the current selections, so the cells and the compare
            // button match the view model.
            updateSelections()
        }
        // loading holds a View visibility constant, which is applied to the overlay as it is.
        viewModel.loading.observe(viewLifecycleOwner) { binding.loadingOverlay.visibility = it }
        binding.progressPhotoCompareBtn.setOnClickListener { viewModel.compare() }
        binding.progressPhotoAddBtn.setOnClickListener { viewModel.addPhoto() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToFragment(this, view)
        binding.toolbar.title = getString(R.string.title_progress_photos)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)
        // Registered without recursion, so only fragments managed directly by
        // parentFragmentManager are watched; a detail dialog is noticed only if it is shown there.
        parentFragmentManager.registerFragmentLifecycleCallbacks(photoDialogWatcher, false)
        // Runs on every view creation, so coming back to this screen loads the photos again.
        reload()
    }

    override fun onDestroyView() {
        // Removed together with the view, because the next view creation registers it again;
        // keeping the old one would make each dialog close reload twice.
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(photoDialogWatcher)
        super.onDestroyView()
    }

    /** Loads the photos again, as after one is added. */
    fun reload() {
        // Only a failed result shows an error dialog, whose retry runs reload again. With no
        // attached activity, nothing is shown.
        viewModel.fetchPhotos { result ->
            if (result.isFailure) activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Loading) { reload() } }
        }
    }

    private fun updateSelections() {
        adapter.updateSelections(viewModel.selections, viewModel.isAtLimit)
        // The compare button follows the view model's canCompare, so it changes only when
        // updateSelections runs.
        binding.progressPhotoCompareBtn.isEnabled = viewModel.canCompare
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up button acts like back.
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ProgressPhotosListFragment().apply { arguments = Bundle() }
    }
}
