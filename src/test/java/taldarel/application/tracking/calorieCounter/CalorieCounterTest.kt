/*
 * Exercises the calorie counter's view models against the server. Each test signs in first, builds
 * a view model whose navigation callbacks do nothing, and starts a request. It then polls with
 * waitFor until a LiveData value or a Result callback arrives, and asserts on what the screen
 * would show. The helpers share the Robolectric application and the signed-in user preferences, so
 * signIn must run before any view model that calls the server. The tests cover empty days, refused
 * requests, clearing a search, deleting and saving dishes, nutrient lookup, custom food checks and
 * meal totals.
 */
package taldarel.application.tracking.calorieCounter

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import java.awt.image.BufferedImage
import java.io.File
import java.util.Calendar
import java.util.Date
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taldarel.AppStart
import taldarel.ServerTest
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel
import taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel
import taldarel.application.tracking.calorieCounter.list.comment.CalorieCounterAddCommentViewModel
import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogViewModel
import taldarel.model.Dish
import taldarel.model.FoodItem
import taldarel.model.FoodItemBranded
import taldarel.model.FoodItemCommon
import taldarel.model.FoodItemPhoto
import taldarel.model.Trainer
import taldarel.store.UserPreferences

/**
 * The calorie counter's view models against the stand-in server, signed in as the seeded client
 * sam@client.test, whose last three days hold meals.
 */
@RunWith(RobolectricTestRunner::class)
class CalorieCounterTest : ServerTest() {

    /**
     * Read from Robolectric on each access, so it is always the application of the test that is
     * running.
     */
    private val application: Application get() = RuntimeEnvironment.getApplication()

    private fun signIn(trainerId: Int? = null) {
        AppStart.signIn("sam@client.test", "client-pass")
        // With a trainer id, the stored selected trainer is replaced after sign-in, so later
        // requests go out under that trainer. Without one, whatever sign-in stored is kept.
        trainerId?.let { UserPreferences().selectedTrainer = Trainer(it, null, null) }
    }

    /**
     * Negative days move forward: daysAgo(-10) is ten days from now.
     */
    private fun daysAgo(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time

    private fun listViewModel(onError: () -> Unit = {}) =
        CalorieCounterViewModel(application, {}, {}, {}, { _, _ -> }, {}, {}, {}, {}).apply { displayLoadingError = onError }

    private fun dishesViewModel() =
        CalorieCounterDishesViewModel(application, {}, {}, {}, {}, {}, { _, _ -> }).apply { displayLoadingError = {} }

    /** The dishes view model with the client's dishes loaded. */
    private fun loadedDishesViewModel() =
        dishesViewModel().also { it.fetchDishes(); waitFor { it.dishes.value != null } }

    private fun entryFormViewModel() =
        CalorieCounterEntryFormViewModel(application, null, Date(), {}, {}, {}, {}, { _, _ -> }, {}, {}, { _, _ -> }, {})

    private fun CalorieCounterViewModel.load(date: Date) {
        setCurrentDate(date)
        // Returns only once the loading indicator is hidden, which ends a day's request whether it
        // succeeded or not.
        waitFor { loading.value == View.GONE }
    }

    @Test
    fun aDayWithoutMealsIsEmptyAndHasNoTotals() {
        signIn()
        // A loading error throws inside the callback and fails the test.
        val viewModel = listViewModel { throw AssertionError("loading failed") }
        // A day with meals is loaded first, so the empty day's state below must replace that day's
        // summary and totals rather than start from a fresh view model.
        viewModel.load(daysAgo(1))

        // Ten days ahead holds no meals.
        viewModel.load(daysAgo(-10))
        assertEquals(View.VISIBLE, viewModel.displayEmpty.value)
        assertEquals(View.GONE, viewModel.displaySummaryBtn.value)
        assertNull(viewModel.totals.value)
    }

    @Test
    fun loadingAnotherTrainersClientFails() {
        signIn(trainerId = 2)
        var failed = false
        // Under trainer 2 the load is expected to be refused, and the error callback is the only
        // sign of it. No loading indicator is awaited here.
        listViewModel { failed = true }.setCurrentDate(Date())
        waitFor { failed }
    }

    @Test
    fun feedbackThatIsNotThereCannotBeEdited() {
        signIn()
        val date = daysAgo(2)
        var result: Result<Boolean>? = null
        // A new feedback entry (null existing entry) is saved for two days ago, so that day's list
        // then has feedback to read back.
        CalorieCounterAddCommentViewModel(null, date, {}).saveFeedbackEntry("More water please") { result = it }
        waitFor { result != null }
        val list = listViewModel()
        list.load(date)
        val feedback = list.feedback.value!!

        result = null
        // The loaded feedback, with its id changed to 1, is saved as an edit. The server must find
        // no such entry, so the callback gets a failure.
        CalorieCounterAddCommentViewModel(feedback.copy(id = 1), null, {}).saveFeedbackEntry("x") { result = it }
        waitFor { result != null }
        assertTrue(result!!.isFailure)
    }

    @Test
    fun foodSearchTellsNoResultsFromNoQuery() {
        signIn()
        val viewModel = dishesViewModel()

        // A query that matches nothing shows the empty state and keeps the results list hidden.
        viewModel.searchForFoodItems("zzzz")
        waitFor { viewModel.displayEmpty.value == View.VISIBLE }
        assertEquals(View.GONE, viewModel.displaySearchResults.value)

        // An empty query asks nothing and shows no "no results".
        viewModel.displayEmpty.value = View.GONE
        // displayEmpty was just reset to GONE, so the assertion below catches any "no results"
        // that an empty query would set.
        viewModel.searchForFoodItems("")
        assertEquals(View.GONE, viewModel.displayEmpty.value)
        assertEquals(View.GONE, viewModel.displaySearchResults.value)
    }

    @Test
    fun aSearchClearedWhileItRunsShowsNoLateResults() {
        signIn()
        val entry = entryFormViewModel()
        val dishes = dishesViewModel()
        // Each search starts a request and is replaced at once by an empty query. Any late answer
        // must not fill the results.
        entry.searchForFoodItems("banana")
        entry.searchForFoodItems("")
        dishes.searchForFoodItems("banana")
        dishes.searchForFoodItems("")
        // The server answers within milliseconds: a second is time enough for a late answer.
        val end = System.currentTimeMillis() + 1000
        // Busy-waits a fixed second, since there is no event to wait for when nothing should
        // arrive.
        waitFor { System.currentTimeMillis() > end }
        // The two view models hold "no search" differently: the entry form keeps an empty list and
        // the dishes list keeps null.
        assertEquals(emptyList<FoodItem>(), entry.searchResults.value)
        assertNull(dishes.searchResults.value)
    }

    @Test
    fun aDishThatIsGoneCannotBeDeletedAgain() {
        signIn()
        val viewModel = loadedDishesViewModel()
        val dish = viewModel.dishes.value!!.first()

        var deleted: Result<Boolean>? = null
        viewModel.deleteDish(dish.id) { deleted = it }
        // Waits for both the callback and the reloaded list. A size of 1 means the client started
        // with two dishes, as the photo test's destructuring also needs.
        waitFor { deleted != null && viewModel.dishes.value!!.size == 1 }

        deleted = null
        viewModel.deleteDish(dish.id) { deleted = it }
        waitFor { deleted != null }
        // The same id a second time is expected to fail, not to succeed silently.
        assertTrue(deleted!!.isFailure)
    }

    @Test
    fun foodDatabaseGivesNutrientsOfKnownFoodsOnly() {
        // No sign-in: this nutrient lookup is expected to work without a session.
        val viewModel = FoodItemQuantityDialogViewModel()
        var branded: Result<FoodItem>? = null
        viewModel.loadFoodItemDetail(FoodItem(FoodItemBranded("Classic Hummus", "stub-010", "tbsp", 2.0, 70.0,
            FoodItemPhoto(null, null)))) { branded = it }
        waitFor { branded != null }
        assertEquals(70.0, branded!!.getOrThrow().calories, 0.0)
        // Checked to 0.01, so the lookup must give a serving weight near 70 / 2.5 = 28 g.
        assertEquals(2.5, branded!!.getOrThrow().caloriesPerGram, 0.01)

        var unknown: Result<FoodItem>? = null
        // A food the database does not know yields a failed Result, not a food with zero calories.
        viewModel.loadFoodItemDetail(FoodItem(FoodItemCommon("moon cheese", "cup", 1.0,
            FoodItemPhoto(null, null)))) { unknown = it }
        waitFor { unknown != null }
        assertTrue(unknown!!.isFailure)
    }

    @Test
    fun customFoodWithoutANameIsRefused() {
        signIn()
        var savingErrors = 0
        // Refusals are counted, and the test waits for exactly one.
        val viewModel = CustomFoodViewModel(application, {}, {}).apply {
            displayLoadingError = {}
            setDisplaySavingError { savingErrors++ }
        }
        // The form is reset first, so the name stays empty while the serving and calories are
        // filled.
        viewModel.clearFoodItem()
        viewModel.serving_amount.value = "1"
        viewModel.serving_unit.value = "bar"
        viewModel.calories.value = "210"
        viewModel.saveFoodItem(false)
        waitFor { savingErrors == 1 }
    }

    @Test
    fun aPhotoRemovalLeftUnsavedOnOneDishKeepsTheNextSavedDishsPhoto() {
        signIn()
        val viewModel = loadedDishesViewModel()
        // Destructuring needs at least two dishes in the loaded list.
        val (first, second) = viewModel.dishes.value!!
        fun save(dish: Dish) {
            var saved: Result<Boolean>? = null
            val before = viewModel.dishes.value
            viewModel.saveDish(dish.getDishName(), dish.servings.toString()) { saved = it }
            // A saved dish reloads the list.
            waitFor { saved != null && viewModel.dishes.value !== before }
            assertTrue(saved!!.isSuccess)
        }
        val photo = File.createTempFile("dish", ".jpg", application.cacheDir)
        // A real 16×16 JPEG is written, so the photo can be decoded and uploaded.
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        viewModel.setDish(first)
        // The photo is set on the first dish's form before saving, so the first save uploads it.
        viewModel.setPhoto(Uri.fromFile(photo))
        save(first)

        // The second dish's photo is removed in its form, which is then left without saving.
        viewModel.setDish(second)
        // This removal is pending on the second dish and is never saved. Selecting the first dish
        // again must drop it, or the next save would clear the first dish's photo.
        viewModel.removeDishImage()

        // The first dish is taken from the reloaded list, so it carries the uploaded photo_url.
        val withPhoto = viewModel.dishes.value!!.single { it.id == first.id }
        viewModel.setDish(withPhoto)
        assertTrue(withPhoto.photo_url?.isNotEmpty() == true)
        save(withPhoto)
        assertTrue(viewModel.dishes.value!!.single { it.id == first.id }.photo_url?.isNotEmpty() == true)
    }

    @Test
    fun aMealsFoodsKeepTheirCaloriesWhenCopiedForSavingOrAddedAgainFromADish() {
        signIn()
        var hummus: Result<FoodItem>? = null
        FoodItemQuantityDialogViewModel().loadFoodItemDetail(FoodItem(FoodItemBranded("Classic Hummus", "stub-010", "tbsp", 2.0, 70.0,
            FoodItemPhoto(null, null)))) { hummus = it }
        waitFor { hummus != null }
        // Four tablespoons, as a meal's save sends them: twice the serving's weight, the same calories per gram.
        assertEquals(2.5, FoodItem(hummus!!.getOrThrow(), 4.0, "tbsp", 56.0, 2.0).caloriesPerGram, 0.01)

        val dishes = loadedDishesViewModel()
        val meal = entryFormViewModel()
        meal.setDish(dishes.dishes.value!!.first())
        meal.addUpdateDish(1.0)
        // Runs the LiveData updates posted to the main thread, so totalCalories holds the new
        // total before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // totalCalories is text ending in " Cal". The suffix is stripped so the number can be
        // parsed.
        val once = meal.totalCalories.value!!.removeSuffix(" Cal").toDouble()
        // The same dish again adds to its foods' rows, and to the meal's total.
        meal.addUpdateDish(1.0)
        shadowOf(Looper.getMainLooper()).idle()
        // A second add of the same dish must double the total. The 0.1 tolerance absorbs rounding
        // in the shown text.
        assertEquals(2 * once, meal.totalCalories.value!!.removeSuffix(" Cal").toDouble(), 0.1)
    }

    @Test
    fun aMealThatIsRefusedIsNotShownAsSaving() {
        // Under trainer 3 the meal save is expected to be refused.
        signIn(trainerId = 3)
        val meal = entryFormViewModel()
        var saved: Result<Boolean>? = null
        meal.saveMeal { saved = it }
        waitFor { saved != null }
        assertTrue(saved!!.isFailure)
        // After a refused save, the saving indicator must be hidden again rather than left
        // showing.
        assertEquals(View.GONE, meal.saving.value)
    }
}
