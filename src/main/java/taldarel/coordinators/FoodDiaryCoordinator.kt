/*
 * Routes the food diary screens: it keeps the current host activity, builds each screen's view
 * model with the data it needs, and opens the matching fragment or dialog. FoodDiaryViewModel is
 * handed references to the private show methods, so list actions call back into this object. Each
 * show method first stores the chosen entry, drink, date or meals and clears the cached view
 * model, and the next getter read rebuilds it through create from that stored state. Add, edit and
 * comment view models receive reloadFoodDiary, which refreshes the list fragment last opened by
 * showFoodDiary.
 */
package taldarel.coordinators

import android.annotation.SuppressLint
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldarel.ptd.R
import java.util.Date
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddCommentFragment
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddCommentViewModel
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddFeedbackFragment
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddFeedbackViewModel
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealFragment
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealViewModel
import taldarel.application.tracking.foodDiary.list.FoodDiaryFragment
import taldarel.application.tracking.foodDiary.list.FoodDiaryOnboardingFragment
import taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel
import taldarel.application.tracking.foodDiary.list.drinks.FoodDiaryDrinksFragment
import taldarel.application.tracking.foodDiary.mfp.MyFitnessPalFragment
import taldarel.application.tracking.foodDiary.mfp.MyFitnessPalTotalsFragment
import taldarel.application.tracking.foodDiary.mfp.MyFitnessPalViewModel
import taldarel.model.FoodDiaryDrink
import taldarel.model.FoodDiaryEntry
import taldarel.model.MyFitnessPalMeals

/**
 * The object keeps the activity and the list fragment in static fields until they are replaced,
 * which would otherwise raise this lint warning.
 */
@SuppressLint("StaticFieldLeak")
object FoodDiaryCoordinator: ViewModelProvider.AndroidViewModelFactory(), Coordinator {

    /**
     * Set by start or update and read by every show method and by create for FoodDiaryViewModel,
     * so calling those first throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity
    private var foodDiaryVM: FoodDiaryViewModel? = null
    private var foodDiaryAddEditVM: FoodDiaryAddMealViewModel? = null
    private var foodDiaryAddCommentVM: FoodDiaryAddCommentViewModel? = null
    private var foodDiaryAddFeedbackVM: FoodDiaryAddFeedbackViewModel? = null
    /**
     * Set only in showMyFitnessPal, so building MyFitnessPalViewModel before that call throws on
     * this lateinit read.
     */
    private lateinit var myFitnessPal: MyFitnessPalMeals
    private var foodDiaryFragment: FoodDiaryFragment? = null
    /**
     * Shared by the meal, feedback and comment screens; each show method overwrites it, so a view
     * model built later sees whichever entry was stored last.
     */
    private var foodDiaryEntry: FoodDiaryEntry? = null
    private var foodDiaryDrinksEntry: FoodDiaryDrink? = null
    /**
     * Set only by the two add methods; the edit methods leave it unchanged, so an edit view model
     * also receives the last date chosen for adding.
     */
    private var selectedFoodDiaryDate: Date? = null

    /**
     * Built on first read and reused until showFoodDiary clears it; the next three getters cache
     * their view models the same way.
     */
    val foodDiaryViewModel: FoodDiaryViewModel get() {
        if (foodDiaryVM == null) foodDiaryVM = this.create(FoodDiaryViewModel::class.java)
        return foodDiaryVM as FoodDiaryViewModel
    }
    val foodDiaryAddMealViewModel: FoodDiaryAddMealViewModel get() {
        if (foodDiaryAddEditVM == null) foodDiaryAddEditVM = this.create(FoodDiaryAddMealViewModel::class.java)
        return foodDiaryAddEditVM as FoodDiaryAddMealViewModel
    }

    val foodDiaryAddFeedbackViewModel: FoodDiaryAddFeedbackViewModel get() {
        if (foodDiaryAddFeedbackVM == null) foodDiaryAddFeedbackVM = this.create(FoodDiaryAddFeedbackViewModel::class.java)
        return foodDiaryAddFeedbackVM as FoodDiaryAddFeedbackViewModel
    }

    val foodDiaryAddCommentViewModel: FoodDiaryAddCommentViewModel get() {
        if (foodDiaryAddCommentVM == null) foodDiaryAddCommentVM = this.create(FoodDiaryAddCommentViewModel::class.java)
        return foodDiaryAddCommentVM as FoodDiaryAddCommentViewModel
    }

    /**
     * Not cached: every read builds a new view model from the meals currently stored.
     */
    val myFitnessPalViewModel: MyFitnessPalViewModel get() {
        return this.create(MyFitnessPalViewModel::class.java)
    }

    override fun start(activity: FragmentActivity) {
        this.activity = activity
    }

    override fun update(activity: FragmentActivity) {
        this.activity = activity
    }

    fun showFoodDiary() {
        // Clearing the cache makes the next getter read build a fresh view model from the current
        // activity's application.
        foodDiaryVM = null
        // Kept so reloadFoodDiary can reach the list after a dialog saves.
        foodDiaryFragment = FoodDiaryFragment.newInstance()
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Replacing the content of mainContainer and pushing onto the back stack lets Back return
        // to the previous screen.
        transaction.replace(R.id.mainContainer, foodDiaryFragment!!)
            .addToBackStack(null)
            .commit()
    }

    private fun showFoodDiaryOnboarding() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // The dialog's show(transaction, tag) adds and commits this transaction, so the back stack
        // entry lets Back dismiss the dialog; every dialog below follows the same pattern.
        transaction.addToBackStack(null)
        FoodDiaryOnboardingFragment.newInstance().show(transaction, "foodDiaryOnboarding")
    }

    private fun showFoodDiaryDrinks() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        FoodDiaryDrinksFragment.newInstance().show(transaction, "foodDiaryDrinks")
    }

    private fun showFoodDiaryAddMeal(date: Date?) {
        // Clearing the entry and the cached view model before showing gives the rebuilt view model
        // no entry and the new date, e.g. after editing meal A, adding opens empty rather than
        // prefilled with A.
        foodDiaryEntry = null
        foodDiaryAddEditVM = null
        selectedFoodDiaryDate = date
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        FoodDiaryAddMealFragment.newInstance().show(transaction, "foodDiaryAddMeal")
    }

    private fun showFoodDiaryEditMeal(entry: FoodDiaryEntry?) {
        // Dropping the cached view model makes the next read build one from the entry stored on
        // the following line.
        foodDiaryAddEditVM = null
        foodDiaryEntry = entry
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        FoodDiaryAddMealFragment.newInstance().show(transaction, "foodDiaryEditMeal")
    }

    private fun showFoodDiaryAddFeedback(date: Date?) {
        // A null entry puts the feedback screen in add mode, whatever meal was opened before.
        foodDiaryEntry = null
        foodDiaryAddFeedbackVM = null
        selectedFoodDiaryDate = date
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        FoodDiaryAddFeedbackFragment.newInstance().show(transaction, "foodDiaryAddFeedback")
    }

    private fun showFoodDiaryEditFeedback(entry: FoodDiaryEntry?) {
        foodDiaryAddFeedbackVM = null
        foodDiaryEntry = entry
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        FoodDiaryAddFeedbackFragment.newInstance().show(transaction, "foodDiaryEditFeedback")
    }

    /**
     * Both arguments are stored exactly as passed, so a null drink also clears any drink left from
     * an earlier call.
     */
    private fun showFoodDiaryAddComment(meal: FoodDiaryEntry?, drink: FoodDiaryDrink?) {
        foodDiaryAddCommentVM = null
        foodDiaryEntry = meal
        foodDiaryDrinksEntry = drink
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        FoodDiaryAddCommentFragment.newInstance().show(transaction, "foodDiaryAddComment")
    }

    /**
     * Must run before myFitnessPalViewModel is read, since that getter passes these meals to
     * create.
     */
    private fun showMyFitnessPal(mfp: MyFitnessPalMeals) {
        myFitnessPal = mfp
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        MyFitnessPalFragment.newInstance().show(transaction, "foodDiaryMfp")
    }

    private fun showMyFitnessPalTotals() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        MyFitnessPalTotalsFragment.newInstance().show(transaction, "foodDiaryMfpTotals")
    }

    /**
     * Does nothing if showFoodDiary has never run, because the fragment reference is still null.
     */
    private fun reloadFoodDiary() {
        foodDiaryFragment?.reload()
    }

    /**
     * Reached through the getters; each branch reads the state stored by the latest show method,
     * so it has to run after that method, and an unlisted class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val app: Application
        val vm: ViewModel =
            when (modelClass) {
                FoodDiaryViewModel::class.java -> {
                    app = activity.application
                    // The list view model receives the private navigation methods as function
                    // references, which is the only way the shown code calls them.
                    FoodDiaryViewModel(
                        app,
                        ::showFoodDiaryAddMeal,
                        ::showFoodDiaryEditMeal,
                        ::showFoodDiaryAddFeedback,
                        ::showFoodDiaryEditFeedback,
                        ::showFoodDiaryAddComment,
                        ::showMyFitnessPal,
                        ::showMyFitnessPalTotals,
                        ::showFoodDiaryDrinks,
                        ::showFoodDiaryOnboarding
                    )
                }
                FoodDiaryAddMealViewModel::class.java ->
                    FoodDiaryAddMealViewModel(
                        foodDiaryEntry,
                        selectedFoodDiaryDate,
                        ::reloadFoodDiary
                    )
                FoodDiaryAddCommentViewModel::class.java ->
                    FoodDiaryAddCommentViewModel(
                        foodDiaryEntry,
                        foodDiaryDrinksEntry,
                        ::reloadFoodDiary
                    )
                FoodDiaryAddFeedbackViewModel::class.java ->
                    FoodDiaryAddFeedbackViewModel(
                        foodDiaryEntry,
                        selectedFoodDiaryDate,
                        ::reloadFoodDiary
                    )
                MyFitnessPalViewModel::class.java ->
                    MyFitnessPalViewModel(
                        myFitnessPal
                    )
                else ->
                    throw IllegalArgumentException("No ViewModel registered for $modelClass")
            }
        // The cast is unchecked, and it holds because each branch builds an instance of the
        // requested class.
        return vm as T
    }
}
