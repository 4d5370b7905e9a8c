/*
 * Shows the add-food screen as a full-screen dialog holding a tabbed ViewPager whose pages come
 * from CalorieCounterEntryTabsAdapter. Moving between pages toggles the soft keyboard through the
 * adapter: it is shown on the first page and hidden elsewhere. The toolbar title comes from the
 * view model that it shares through CalorieCounterCoordinator, and the toolbar's navigation button
 * dismisses the dialog.
 */
package taldarel.application.tracking.calorieCounter.meal.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.taldarel.ptd.R

import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.shared.ui.WindowInsetsHelper

/**
 * A simple [DialogFragment] subclass.
 * Use the [CalorieCounterEntryTabsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CalorieCounterEntryTabsFragment : DialogFragment() {

    private lateinit var pager: ViewPager
    private lateinit var adapter: CalorieCounterEntryTabsAdapter
    private lateinit var viewModel: CalorieCounterEntryFormViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        // The full-screen style is set before super.onCreate so it is in place before the dialog
        // is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        viewModel = CalorieCounterCoordinator.calorieCounterEntryViewModel

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_calorie_counter_entry_tabs, container, false)

        // Uses the child fragment manager, so the page fragments are nested in this dialog and go
        // with it when it is dismissed.
        adapter = CalorieCounterEntryTabsAdapter(childFragmentManager)
        pager = view.findViewById<ViewPager>(R.id.mealViewPager)
        pager.adapter = adapter

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                // Page 0 carries the food search icon, so the keyboard opens only there and is
                // hidden when the user swipes to any other page.
                if (position == 0) {
                    adapter.showKeyboard()
                } else {
                    adapter.hideKeyboard()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        val tabLayout = view.findViewById<TabLayout>(R.id.mealTabs)
        // setupWithViewPager rebuilds the tabs from the adapter, so icons must be set after this
        // call or they would be lost.
        tabLayout.setupWithViewPager(pager)

        // getTabAt returns null when there are fewer tabs, and the safe call then skips that icon.
        tabLayout.getTabAt(0)?.setIcon(R.drawable.icon_food_search)
        tabLayout.getTabAt(1)?.setIcon(R.drawable.icon_dishes)
        tabLayout.getTabAt(2)?.setIcon(R.drawable.food_diary_breakfast)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The title is read once from the current value, so later changes to title are not shown,
        // and a null value formats as "Add to null".
        requireView().findViewById<Toolbar>(R.id.toolbar).title = String.format("Add to %s", viewModel.title.value)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because by then the dialog's window exists. The layout makes it fill the
        // screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment CalorieCounterEntryTabsFragment.
         */
        @JvmStatic
        fun newInstance() =
            CalorieCounterEntryTabsFragment().apply {
                arguments = Bundle()
            }
    }
}
