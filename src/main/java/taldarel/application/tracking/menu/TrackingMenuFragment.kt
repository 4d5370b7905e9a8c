/*
 * Builds the tracking section's landing screen, a vertical list of the tracking features the
 * stored current user may use. The view model comes from TrackingCoordinator in onCreate. The list
 * is wired up in onActivityCreated, after the view exists, so the findViewById calls there have a
 * view to search. A tap on a row goes through the adapter to the view model's didSelectMenuItem.
 */
package taldarel.application.tracking.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.taldarel.ptd.R
import taldarel.application.main.MainActivity
import taldarel.coordinators.TrackingCoordinator
import taldarel.model.TrackingMenuItem
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

class TrackingMenuFragment : Fragment() {
    
    private lateinit var viewModel: TrackingMenuViewModel
    private lateinit var prefs: UserPreferences
    private lateinit var trackingMenuListView: RecyclerView
    private lateinit var adapter: TrackingMenuAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = TrackingCoordinator.getTrackingMenuViewModel()
        // The menu slides out along the X axis when another screen opens, and slides back the
        // opposite way on return.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tracking_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is the view passed to WindowInsetsHelper for the activity-toolbar layout.
        WindowInsetsHelper.applyToFragmentWithActivityToolbar(this, requireView().findViewById(R.id.tracking_menu_items_list))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.title_tracking)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.show()
        // Only a MainActivity host has its bottom navigation shown, while the casts above assume
        // any AppCompatActivity host.
        if (activity is MainActivity) {
            (activity as MainActivity).showBottomNav()
        }

        prefs = UserPreferences()

        adapter = TrackingMenuAdapter(requireContext())

        // The layout's own toolbar gets the title and then becomes the support action bar,
        // replacing the one configured just above.
        requireView().findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.title_tracking)
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))

        trackingMenuListView = requireView().findViewById(R.id.tracking_menu_items_list)
        trackingMenuListView.layoutManager = LinearLayoutManager(context)
        trackingMenuListView.adapter = adapter
        adapter.menuItems = userAvailableMenuItems()
        // didSelectMenuItem is read from the view model on each tap rather than captured once, so
        // a later reassignment is picked up.
        adapter.didSelect = { menuItem: TrackingMenuItem -> viewModel.didSelectMenuItem.invoke(menuItem) }
        adapter.notifyDataSetChanged()
    }

    /**
     * The order of the checks fixes the order on screen. A missing user or tracking block yields
     * no tracking items. For example, a user with only has_habits and has_forms true sees Habits,
     * then Forms.
     */
    private fun userAvailableMenuItems(): List<TrackingMenuItem> {
        val itemList = mutableListOf<TrackingMenuItem>()
        val user = prefs.getCurrentUser()
        val trackingFeatures = user?.has?.tracking
        if (trackingFeatures?.has_food_diary == true) {
            itemList.add(TrackingMenuItem.FoodDiary)
        }
        if (trackingFeatures?.has_calorie_counter == true) {
            itemList.add(TrackingMenuItem.CalorieCounter)
        }
        if (trackingFeatures?.has_progress_photo_sheet == true) {
            itemList.add(TrackingMenuItem.ProgressPhotos)
        }
        if (trackingFeatures?.has_results_tracking_sheet == true) {
            itemList.add(TrackingMenuItem.ResultTracking)
        }
        if (trackingFeatures?.has_habits == true) {
            itemList.add(TrackingMenuItem.Habits)
        }
        if (trackingFeatures?.has_adherence_chart == true) {
            itemList.add(TrackingMenuItem.AdherenceChart)
        }
        // Forms and assessments are flags on user.has itself, not on its tracking block.
        if (user?.has?.has_forms == true) {
            itemList.add(TrackingMenuItem.Forms)
        }
        if (user?.has?.has_assessments == true) {
            itemList.add(TrackingMenuItem.Assessments)
        }
        return itemList;
    }

    companion object {
        @JvmStatic
        fun newInstance(): TrackingMenuFragment {
            // The arguments are an empty Bundle, so the fragment takes no parameters.
            val fragment = TrackingMenuFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
