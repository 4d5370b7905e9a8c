package taldarel.coordinators

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.taldarel.ptd.R
import java.util.Date
import taldarel.application.tracking.calorieCounter.CalorieCounterNavHostFragment
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel
import taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel
import taldarel.application.tracking.calorieCounter.list.comment.CalorieCounterAddCommentViewModel
import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.model.CalorieCounterEntry
import taldarel.model.Dish
import taldarel.model.UserType
import taldarel.store.UserPreferences

/**
 * The calorie counter's flow. Its screens live in CalorieCounterNavHostFragment: the day's meals
 * first, every other screen a dialog destination of res/xml/calorie_counter_nav_graph opened over
 * it. The view models are kept here and shared by the screens of one flow (a meal entry, the
 * dishes, the custom foods); each show* method that starts a flow sets what the view model is
 * built from and drops the cached one, so the next read builds it afresh.
 */
@SuppressLint("StaticFieldLeak")
object CalorieCounterCoordinator : ViewModelProvider.AndroidViewModelFactory(), Coordinator {

    /**
     * Must be set through start() before any show* call or view model read.
     */
    private lateinit var activity: FragmentActivity
    private var calorieCounterVM: CalorieCounterViewModel? = null
    private var calorieCounterEntryVM: CalorieCounterEntryFormViewModel? = null
    private var calorieCounterCommentVM: CalorieCounterAddCommentViewModel? = null
    private var dishesVM: CalorieCounterDishesViewModel? = null
    private var customFoodVM: CustomFoodViewModel? = null

    /** The meal (or feedback) being edited; null when one is added. */
    private var selectedEntry: CalorieCounterEntry? = null
    private var selectedDate: Date = Date()

    // Screens read the view models both as properties and through get*(); both give the same
    // cached instance, so the properties' JVM getters are renamed to keep the two apart.
    @get:JvmName("calorieCounterViewModel")
    val calorieCounterViewModel: CalorieCounterViewModel get() = getCalorieCounterViewModel()
    @get:JvmName("calorieCounterEntryViewModel")
    val calorieCounterEntryViewModel: CalorieCounterEntryFormViewModel get() = getCalorieCounterEntryViewModel()
    @get:JvmName("dishesViewModel")
    val dishesViewModel: CalorieCounterDishesViewModel get() = getDishesViewModel()

    val calorieCounterCommentViewModel: CalorieCounterAddCommentViewModel get() {
        if (calorieCounterCommentVM == null) calorieCounterCommentVM = create(CalorieCounterAddCommentViewModel::class.java)
        return calorieCounterCommentVM!!
    }

    val customFoodViewModel: CustomFoodViewModel get() {
        if (customFoodVM == null) customFoodVM = create(CustomFoodViewModel::class.java)
        return customFoodVM!!
    }

    fun getCalorieCounterViewModel(): CalorieCounterViewModel {
        if (calorieCounterVM == null) calorieCounterVM = create(CalorieCounterViewModel::class.java)
        return calorieCounterVM!!
    }

    fun getCalorieCounterEntryViewModel(): CalorieCounterEntryFormViewModel {
        if (calorieCounterEntryVM == null) calorieCounterEntryVM = create(CalorieCounterEntryFormViewModel::class.java)
        return calorieCounterEntryVM!!
    }

    fun getDishesViewModel(): CalorieCounterDishesViewModel {
        if (dishesVM == null) dishesVM = create(CalorieCounterDishesViewModel::class.java)
        return dishesVM!!
    }

    /** A new activity starts every flow afresh: no view model of the last one's screens is kept. */
    override fun start(activity: FragmentActivity) {
        this.activity = activity
        calorieCounterVM = null
        calorieCounterEntryVM = null
        calorieCounterCommentVM = null
        dishesVM = null
        customFoodVM = null
    }

    override fun update(activity: FragmentActivity) {
        this.activity = activity
    }

    //region Router
    fun showCalorieCounter() {
        // A new list model for the new screen; the dishes and custom foods are fetched again by
        // their screens.
        calorieCounterVM = null
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, CalorieCounterNavHostFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    private val navController: NavController
        get() = activity.findNavController(R.id.nav_host_fragment_content_calorie_counter)

    private fun navigate(destination: Int, args: Bundle? = null, popUpTo: Int? = null, inclusive: Boolean = false) {
        val options = popUpTo?.let { NavOptions.Builder().setPopUpTo(it, inclusive).build() }
        navController.navigate(destination, args, options)
    }

    private fun reloadCalorieCounter() {
        calorieCounterVM?.takeIf { it.selectedDate.value != null }?.reloadSelectedDate()
    }

    private fun showDailySummary() = navigate(R.id.CalorieCounterDailySummaryFragment)

    private fun showMfpSummary() = navigate(R.id.CalorieCounterMfpSummaryFragment)

    /**
     * A trainer gives feedback on the day (editing the day's feedback when there is some); a
     * client adds a meal, starting with its title.
     */
    private fun showAddMeal(date: Date) {
        if (UserPreferences().userType == UserType.trainer) {
            showFeedback(date, calorieCounterVM?.feedback?.value)
            return
        }
        selectedEntry = null
        selectedDate = date
        calorieCounterEntryVM = null
        navigate(R.id.CalorieCounterEntryTitleFragment)
    }

    /** Feedback opens to be edited; a meal opens in its summary. */
    private fun showEditMeal(date: Date, entry: CalorieCounterEntry) {
        if (entry.is_feedback) {
            showFeedback(date, entry)
            return
        }
        selectedEntry = entry
        selectedDate = entry.entryDate
        calorieCounterEntryVM = null
        navigate(R.id.CalorieCounterMealSummaryFragment)
    }

    private fun showFeedback(date: Date, entry: CalorieCounterEntry?) {
        selectedEntry = entry
        selectedDate = date
        calorieCounterCommentVM = null
        navigate(R.id.CalorieCounterAddFeedbackFragment)
    }

    private fun showMealTitle() = navigate(R.id.CalorieCounterEntryTitleFragment)

    /** The add-food tabs, in place of the title screen when the meal was just named. */
    private fun showFoodItems() =
        navigate(R.id.CalorieCounterEntryTabsFragment, popUpTo = R.id.CalorieCounterEntryTitleFragment, inclusive = true)

    /**
     * Back to the meal's summary when it is open under the add-food screens, else the summary
     * opens over the day's meals in their place.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showMealSummary(date: Date, entry: CalorieCounterEntry?) {
        if (navController.currentDestination?.id == R.id.CalorieCounterMealSummaryFragment) return
        if (!navController.popBackStack(R.id.CalorieCounterMealSummaryFragment, false)) {
            navigate(R.id.CalorieCounterMealSummaryFragment, popUpTo = R.id.CalorieCounterFragment)
        }
    }

    private fun showServingBreakdown(isDishFoodItem: Boolean) =
        navigate(R.id.CalorieCounterServingBreakdownFragment, bundleOf("isDishFoodItem" to isDishFoodItem))

    private fun showDishesManagement() = navigate(R.id.DishesManagementFragment)

    private fun showAddDish() {
        dishesViewModel.setDish(null)
        navigate(R.id.DishesAddDishFragment)
    }

    /** A new dish made of the meal's food items. */
    private fun showAddDishFromMeal() {
        dishesViewModel.setDish(null)
        dishesViewModel.setFoodItems(calorieCounterEntryViewModel.items.value.orEmpty())
        navigate(R.id.DishesAddDishFragment)
    }

    private fun showEditDish(dish: Dish) {
        dishesViewModel.setDish(dish)
        navigate(R.id.DishesAddDishFragment)
    }

    private fun showAddDishFoodItems() = navigate(R.id.DishesAddFoodItemsFragment)

    private fun showCustomFoods() = navigate(R.id.CustomFoodItemsFragment)

    private fun showEditCustomFood() = navigate(R.id.CustomFoodItemEditFragment)

    /**
     * returnToId is the screen the scanner was opened from; isAddingNewItem when a new custom food
     * starts from its barcode.
     */
    private fun showBarcodeScanner(isDishFoodItem: Boolean, isAddingNewItem: Boolean) =
        navigate(R.id.CalorieCounterBarcodeScanFragment, bundleOf(
            "returnToId" to (navController.currentDestination?.id ?: 0),
            "isDishFoodItem" to isDishFoodItem,
            "isAddingNewItem" to isAddingNewItem
        ))

    /**
     * A scanned product that no one knows yet may be added as a custom food with that barcode, in
     * the product screens that the not-found screen opens.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showBarcodeNotFound(returnToId: Int, barcode: String) {
        customFoodViewModel.clearFoodItem()
        customFoodViewModel.barcode.value = barcode
        navigate(R.id.BarcodeNotFoundFragment)
    }
    //endregion

    //region Factory
    /**
     * Constructor arguments are read from the fields at creation time, so each show* method sets
     * them and clears the cached model before a screen asks for it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm: ViewModel = when (modelClass) {
            CalorieCounterViewModel::class.java -> CalorieCounterViewModel(
                activity.application,
                ::showDailySummary,
                ::showMfpSummary,
                ::showAddMeal,
                ::showEditMeal,
                ::showDishesManagement,
                ::showCustomFoods,
                {},
                {}
            )
            CalorieCounterEntryFormViewModel::class.java -> CalorieCounterEntryFormViewModel(
                activity.application,
                selectedEntry,
                selectedDate,
                ::showFoodItems,
                ::showFoodItems,
                ::showMealTitle,
                { showServingBreakdown(false) },
                ::showMealSummary,
                ::showAddDishFromMeal,
                { showBarcodeScanner(isDishFoodItem = false, isAddingNewItem = false) },
                ::showBarcodeNotFound,
                ::reloadCalorieCounter
            )
            CalorieCounterAddCommentViewModel::class.java ->
                CalorieCounterAddCommentViewModel(selectedEntry, selectedDate, ::reloadCalorieCounter)
            CalorieCounterDishesViewModel::class.java -> CalorieCounterDishesViewModel(
                activity.application,
                ::showAddDish,
                ::showAddDishFoodItems,
                ::showEditDish,
                { showServingBreakdown(true) },
                { showBarcodeScanner(isDishFoodItem = true, isAddingNewItem = false) },
                ::showBarcodeNotFound
            )
            CustomFoodViewModel::class.java -> CustomFoodViewModel(
                activity.application,
                { showBarcodeScanner(isDishFoodItem = false, isAddingNewItem = true) },
                ::showEditCustomFood,
                { navigate(R.id.BarcodeProductDetailFormFragment) },
                { navigate(R.id.BarcodeNutritionFormFragment) },
                { navigate(R.id.BarcodeProductConfirmFragment) }
            )
            else -> throw IllegalArgumentException("No ViewModel registered for $modelClass")
        }
        return vm as T
    }
    //endregion
}
