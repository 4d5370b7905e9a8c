package taldarel.application.tracking.calorieCounter

import android.app.Application
import android.view.View
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taldarel.App
import taldarel.ServerTest
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel
import taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel
import taldarel.application.tracking.calorieCounter.list.comment.CalorieCounterAddCommentViewModel
import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogViewModel
import taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel
import taldarel.model.FoodItem
import taldarel.model.FoodItemBranded
import taldarel.model.FoodItemCommon
import taldarel.model.FoodItemPhoto
import taldarel.model.Trainer
import taldarel.networking.NetworkProvider
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

/**
 * The calorie counter's view models against the stand-in server, signed in as the seeded client
 * sam@client.test, whose last three days hold meals.
 */
@RunWith(RobolectricTestRunner::class)
class CalorieCounterTest : ServerTest() {

    private val application: Application get() = RuntimeEnvironment.getApplication()

    private fun signIn(trainerId: Int? = null) {
        val api = NetworkProvider.ptdApi()
        JWTToken(App.appContext).token = api.login("sam@client.test", "client-pass", "test").execute().body()!!.token
        val prefs = UserPreferences()
        prefs.currentUser = api.getUserProfile().execute().body()
        prefs.selectedTrainer = trainerId?.let { Trainer(it, null, null) } ?: api.getTrainers().execute().body()!!.first()
    }

    private fun daysAgo(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time

    private fun listViewModel(onError: () -> Unit = {}) =
        CalorieCounterViewModel(application, {}, {}, {}, { _, _ -> }, {}, {}, {}, {}).apply { displayLoadingError = onError }

    private fun dishesViewModel() =
        CalorieCounterDishesViewModel(application, {}, {}, {}, {}, {}, { _, _ -> }).apply { displayLoadingError = {} }

    private fun CalorieCounterViewModel.load(date: Date) {
        setCurrentDate(date)
        waitFor { loading.value == View.GONE }
    }

    @Test
    fun dayListsItsMealsApartFromFeedbackWithTheDayTotals() {
        signIn()
        val viewModel = listViewModel { throw AssertionError("loading failed") }
        viewModel.load(daysAgo(1))

        val meals = viewModel.meals.value!!
        assertEquals(listOf("Breakfast", "Lunch", "Afternoon snack", "Dinner"), meals.map { it.name })
        assertTrue(meals.none { it.is_feedback })
        assertEquals(View.VISIBLE, viewModel.hasFeedback.value)
        assertTrue(viewModel.feedback.value!!.description.startsWith("Good day overall"))
        assertEquals(View.VISIBLE, viewModel.displaySummaryBtn.value)
        // The trainer's comment is on the dinner.
        assertEquals(meals.single { it.name == "Dinner" }.id, viewModel.comments.value!!.single().content_id)
        // The day's total is what its meals add up to, and MyFitnessPal shows that day's diary.
        val total = viewModel.totals.value!!.calories.all_calories
        assertEquals(meals.sumOf { it.meal_calories }, total, 0.1)
        assertEquals("%s Cal".format(total.toInt()), viewModel.totalCals.value)
        assertEquals(View.VISIBLE, viewModel.displayMfp.value)
        assertEquals("277 Cals", viewModel.mfpCalsTotal.value)

        // A day without meals is empty and has no totals.
        viewModel.load(daysAgo(-10))
        assertEquals(View.VISIBLE, viewModel.displayEmpty.value)
        assertEquals(View.GONE, viewModel.displaySummaryBtn.value)
        assertNull(viewModel.totals.value)
    }

    @Test
    fun loadingAnotherTrainersClientFails() {
        signIn(trainerId = 2)
        var failed = false
        listViewModel { failed = true }.setCurrentDate(Date())
        waitFor { failed }
    }

    @Test
    fun feedbackIsAddedToTheDayAndEditedInPlace() {
        signIn()
        val date = daysAgo(2)
        var result: Result<Boolean>? = null
        var dismissed = false
        CalorieCounterAddCommentViewModel(null, date, { dismissed = true }).saveFeedbackEntry("More water please") { result = it }
        waitFor { result != null }
        assertTrue(result!!.isSuccess && dismissed)

        val list = listViewModel()
        list.load(date)
        val feedback = list.feedback.value!!
        assertEquals("More water please", feedback.description)
        assertFalse(list.meals.value!!.contains(feedback))

        result = null
        CalorieCounterAddCommentViewModel(feedback, null, {}).saveFeedbackEntry("Drink more water") { result = it }
        waitFor { result != null }
        list.reloadSelectedDate()
        waitFor { list.feedback.value?.description == "Drink more water" }
        assertEquals(feedback.id, list.feedback.value!!.id)

        // Feedback that is not there cannot be edited.
        result = null
        CalorieCounterAddCommentViewModel(feedback.copy(id = 1), null, {}).saveFeedbackEntry("x") { result = it }
        waitFor { result != null }
        assertTrue(result!!.isFailure)
    }

    @Test
    fun foodSearchFindsOwnFoodsFirstAndTellsNoResultsFromNoQuery() {
        signIn()
        val viewModel = dishesViewModel()

        viewModel.searchForFoodItems("banana")
        waitFor { viewModel.searchResults.value != null }
        val names = viewModel.searchResults.value!!.map { it.name }
        assertEquals(listOf("Banana bread", "banana"), names)
        assertTrue(viewModel.searchResults.value!!.first().isCustomFood)
        assertEquals(View.VISIBLE, viewModel.displaySearchResults.value)

        viewModel.searchForFoodItems("zzzz")
        waitFor { viewModel.displayEmpty.value == View.VISIBLE }
        assertEquals(View.GONE, viewModel.displaySearchResults.value)

        // An empty query asks nothing and shows no "no results".
        viewModel.displayEmpty.value = View.GONE
        viewModel.searchForFoodItems("")
        assertEquals(View.GONE, viewModel.displayEmpty.value)
        assertEquals(View.GONE, viewModel.displaySearchResults.value)
    }

    @Test
    fun dishIsSavedWithItsFoodsListedNewestFirstAndDeleted() {
        signIn()
        val viewModel = dishesViewModel()
        viewModel.fetchDishes()
        waitFor { viewModel.dishes.value != null }
        assertEquals(listOf("Berry yogurt bowl", "Chicken rice bowl"), viewModel.dishes.value!!.map { it.name })

        // A food found by the search, with its nutrients from the food database, twice its serving.
        var detail: Result<FoodItem>? = null
        FoodItemQuantityDialogViewModel().loadFoodItemDetail(FoodItem(FoodItemCommon("apple", "medium", 1.0, FoodItemPhoto(null, null)))) {
            detail = it
        }
        waitFor { detail != null }
        val apple = detail!!.getOrThrow()
        viewModel.setFoodItem(apple)
        viewModel.addUpdateFoodItem(2.0, "medium", 1.0)
        assertNull(viewModel.selectedFoodItem.value)

        var saved: Result<Boolean>? = null
        viewModel.saveDish("Apple snack", "1") { saved = it }
        waitFor { saved != null && viewModel.dishes.value!!.size == 3 }
        val dish = viewModel.dishes.value!!.first()
        assertEquals("Apple snack", dish.getDishName())
        assertEquals(190.0, FoodDiaryFoodItemViewModel(FoodItem(dish.dish_items.single()), 2.0).calories, 0.5)

        var deleted: Result<Boolean>? = null
        viewModel.deleteDish(dish.id) { deleted = it }
        waitFor { deleted != null && viewModel.dishes.value!!.size == 2 }
        assertTrue(deleted!!.isSuccess)

        // A dish that is gone cannot be deleted again.
        deleted = null
        viewModel.deleteDish(dish.id) { deleted = it }
        waitFor { deleted != null }
        assertTrue(deleted!!.isFailure)
    }

    @Test
    fun foodDatabaseGivesNutrientsOfKnownFoodsOnly() {
        val viewModel = FoodItemQuantityDialogViewModel()
        var branded: Result<FoodItem>? = null
        viewModel.loadFoodItemDetail(FoodItem(FoodItemBranded("Classic Hummus", "stub-010", "tbsp", 2.0, 70.0,
            FoodItemPhoto(null, null)))) { branded = it }
        waitFor { branded != null }
        assertEquals(70.0, branded!!.getOrThrow().calories, 0.0)
        assertEquals(2.5, branded!!.getOrThrow().caloriesPerGram, 0.01)

        var unknown: Result<FoodItem>? = null
        viewModel.loadFoodItemDetail(FoodItem(FoodItemCommon("moon cheese", "cup", 1.0,
            FoodItemPhoto(null, null)))) { unknown = it }
        waitFor { unknown != null }
        assertTrue(unknown!!.isFailure)
    }

    @Test
    fun customFoodIsRefusedWithoutANameThenCreatedEditedAndDeleted() {
        signIn()
        var created = 0
        var savingErrors = 0
        val viewModel = CustomFoodViewModel(application, {}, {}).apply {
            displayLoadingError = {}
            setOnFoodItemCreated { created++ }
            setDisplaySavingError { savingErrors++ }
        }
        viewModel.clearFoodItem()
        viewModel.serving_amount.value = "1"
        viewModel.serving_unit.value = "bar"
        viewModel.calories.value = "210"
        viewModel.saveFoodItem(false)
        waitFor { savingErrors == 1 }

        viewModel.name.value = "Flapjack"
        viewModel.protein.value = "4.5"
        viewModel.saveFoodItem(false)
        waitFor { created == 1 && viewModel.items.value?.any { it.name == "Flapjack" } == true }
        val flapjack = viewModel.items.value!!.single { it.name == "Flapjack" }
        assertEquals(4.5, flapjack.protein!!, 0.0)
        assertTrue(flapjack.isCustomFood)

        viewModel.setFoodItem(flapjack)
        viewModel.calories.value = "190"
        viewModel.saveFoodItem(true)
        waitFor { created == 2 && viewModel.items.value?.single { it.name == "Flapjack" }?.calories == 190.0 }
        assertEquals(3, viewModel.items.value!!.size)

        var deleted: Result<Boolean>? = null
        viewModel.deleteFoodItem(viewModel.items.value!!.single { it.name == "Flapjack" }) { deleted = it }
        waitFor { deleted != null && viewModel.items.value!!.size == 2 }
        assertNotNull(deleted!!.getOrNull())
    }
}
