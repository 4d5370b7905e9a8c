/*
 * Holds a reference to the search page so the keyboard calls reach the fragment the pager really
 * shows, not a fresh copy.
 */
package taldarel.application.tracking.calorieCounter.meal.item

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import taldarel.application.tracking.calorieCounter.custom.selection.CustomFoodItemSelectFragment
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesFragment

/**
 * The pages of the add-food screen: the food search, the dishes and the client's own foods. The
 * keyboard calls go to the search page.
 */
class CalorieCounterEntryTabsAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The instance getItem(0) returns the first time the pager asks for page 0.
     */
    private var search = CalorieCounterEntryFoodItemFragment.newInstance()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        // When the FragmentManager already holds page 0, for example after a restore,
        // instantiateItem returns that fragment without calling getItem. The field is replaced so
        // it points at the live page.
        if (position == 0) search = item as CalorieCounterEntryFoodItemFragment
        return item
    }

    override fun getCount() = 3

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> search
        1 -> CalorieCounterDishesFragment.newInstance()
        else -> CustomFoodItemSelectFragment.newInstance()
    }

    fun showKeyboard() {
        // Skipped while the search page has no view, which is before it is created or after it is
        // destroyed.
        if (search.view != null) search.showKeyboard()
    }

    fun hideKeyboard() {
        if (search.view != null) search.hideKeyboard()
    }
}
