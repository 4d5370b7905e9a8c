/*
 * Shows one habit in a full-screen dialog: a toolbar titled with the habit, plus two swipeable
 * tabs, Schedule and Stats, backed by HabitDetailAdapter. The HabitDetailViewModel comes from
 * TrackingCoordinator in onCreate, so it exists before onActivityCreated reads its habit. The
 * toolbar is also made the host activity's action bar, so its Up button reaches
 * onOptionsItemSelected, which hands it to the activity's back handling.
 */
package taldarel.application.tracking.habits.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.taldarel.ptd.R

import taldarel.coordinators.TrackingCoordinator
import taldarel.shared.ui.WindowInsetsHelper

class HabitDetailFragment : DialogFragment() {
    private lateinit var viewModel: HabitDetailViewModel
    private lateinit var adapter: HabitDetailAdapter

    companion object {
        @JvmStatic
        fun newInstance(): HabitDetailFragment = HabitDetailFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // This is fetched at creation because onActivityCreated reads viewModel.habit for the
        // toolbar title.
        viewModel = TrackingCoordinator.getHabitDetailViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_habit_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).title = viewModel.habit.title
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }

        // Every menu item click is consumed and does nothing.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { menuItem ->
            true
        }

        // The adapter is built on this dialog, so the pages belong to its child fragment manager
        // and go when it closes. The host activity is later cast to AppCompatActivity, so the
        // cast throws ClassCastException under any other host.
        val fragmentManager = requireActivity()
        this.adapter = HabitDetailAdapter(this)

        val viewPager = requireView().findViewById<ViewPager2>(R.id.habit_view_pager)
        viewPager?.adapter = adapter

        val tabLayout = requireView().findViewById<TabLayout>(R.id.habitTabs)
        // The tabs are linked to the pager only when both views are found in the layout.
        if (tabLayout != null && viewPager != null)
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = if (position == 0) "Schedule" else "Stats"
            }.attach()

        val act = fragmentManager as AppCompatActivity
        act.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        // This lets the fragment receive onOptionsItemSelected for the action bar's items,
        // including home.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // android.R.id.home is the Up button of the action bar set in onActivityCreated; it
            // goes through the activity's back handling.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // This stretches the dialog window to the full screen. It runs in onStart because the
        // window exists only once the dialog is shown.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
