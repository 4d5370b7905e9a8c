package taldarel.application.tracking.foodDiary

import android.app.Application
import android.net.Uri
import android.view.View
import java.io.File
import java.net.URL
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
import com.taldarel.ptd.R
import taldarel.App
import taldarel.ServerTest
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddFeedbackViewModel
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealViewModel
import taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel
import taldarel.model.FoodDiaryDrinkType
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.UserType
import taldarel.shared.helpers.serverDate
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

@RunWith(RobolectricTestRunner::class)
class FoodDiaryTest : ServerTest() {

    /** Signs in an account of the seed; a trainer views as the given client. */
    private fun signIn(account: Int, trainer: Int = 1, viewingAs: Int? = null) {
        val user = server.auth.account(account)!!
        JWTToken(App.appContext).token = server.auth.issue(user)
        val prefs = UserPreferences()
        prefs.currentUser = User(user.id, UserType.valueOf(user.user_type), user.fullname, user.email, null, null)
        prefs.selectedTrainer = Trainer(trainer, "Jordan Hale", null)
        prefs.trainerViewingAsClient = viewingAs?.let { User(it, UserType.client, null, null, null, null) }
    }

    private fun day(offset: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time

    /** The diary's view model with the day loaded; failed tells whether loading reported an error. */
    private fun diary(date: Date): Pair<FoodDiaryViewModel, Boolean> {
        val viewModel = FoodDiaryViewModel(App.appContext as Application, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {})
        var failed = false
        viewModel.displayLoadingError = { failed = true }
        viewModel.setCurrentDate(date)
        waitFor { failed || viewModel.loading.value == View.GONE }
        return viewModel to failed
    }

    private fun <T> await(call: ((Result<T>) -> Unit) -> Unit): Result<T> {
        var result: Result<T>? = null
        call { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun aDayShowsItsMealsApartFromTheFeedbackWithDrinksCommentsAndTotals() {
        signIn(2)
        val (viewModel, failed) = diary(day(-1))
        assertFalse(failed)

        val meals = viewModel.meals.value!!
        assertEquals(listOf("Breakfast", "Dinner", "Snack"), meals.map { it.name })
        assertEquals("A well balanced day. Keep the late snacks light.", viewModel.feedback.value?.description)
        assertEquals(View.VISIBLE, viewModel.hasFeedback.value)
        assertEquals(5, viewModel.drinks.value?.water)
        assertEquals(View.VISIBLE, viewModel.hasDrinks.value)
        val dinner = meals.first { it.name == "Dinner" }
        assertEquals("Perfect plate, well done.", viewModel.comments.value!!.first { it.content_id == dinner.id }.text)
        assertEquals(98.0, viewModel.getTotalsForCurrentDate()!!.protein, 0.0)
        assertEquals(listOf("Breakfast", "Dinner"), viewModel.getMfpForCurrentDate()!!.meals!!.map { it.name })
        assertEquals(View.GONE, viewModel.displayEmpty.value)

        // A day with nothing logged shows the empty state and an empty drinks record.
        val (empty, _) = diary(day(-30))
        assertTrue(empty.meals.value!!.isEmpty())
        assertNull(empty.feedback.value)
        assertFalse(empty.drinks.value!!.hasDrinks)
        assertNull(empty.getMfpForCurrentDate())
        assertEquals(View.VISIBLE, empty.displayEmpty.value)
    }

    @Test
    fun drinkCountsStopAtZeroAndAreSavedForTheDay() {
        signIn(2)
        val (viewModel, _) = diary(day(0))
        viewModel.increaseDrink(FoodDiaryDrinkType.water)
        viewModel.increaseDrink(FoodDiaryDrinkType.water)
        viewModel.decreaseDrink(FoodDiaryDrinkType.juice)
        viewModel.decreaseDrink(FoodDiaryDrinkType.coffee)
        assertEquals(0, viewModel.drinks.value!!.juice)

        assertTrue(await<Boolean> { viewModel.saveDrinks(it) }.isSuccess)

        val (reloaded, _) = diary(day(0))
        val drinks = reloaded.drinks.value!!
        assertEquals(5, drinks.water)
        assertEquals(0, drinks.coffee)
        assertEquals(0, drinks.juice)
    }

    @Test
    fun aMealIsAddedWithItsPhotoThenEditedAndDeleted() {
        signIn(2)
        val date = day(-7)
        val context = App.appContext
        val photo = File(context.cacheDir, "meal.png")
        photo.writeBytes(context.resources.openRawResource(R.drawable.drink_juice).readBytes())
        var dismissed = 0

        val add = FoodDiaryAddMealViewModel(null, date) { dismissed++ }
        add.setPhoto(Uri.fromFile(photo))
        assertTrue(await<Boolean> { add.saveFoodDiaryEntry(context, serverDate(date), "Lunch", "Soup and bread", it) }.isSuccess)
        assertEquals(1, dismissed)

        val meal = diary(date).first.meals.value!!.single { it.description == "Soup and bread" }
        assertEquals("Lunch", meal.name)
        val served = URL(meal.photo_url).openConnection()
        assertEquals("image/jpeg", served.contentType)
        assertTrue(served.getInputStream().readBytes().isNotEmpty())

        val edit = FoodDiaryAddMealViewModel(meal, date) { dismissed++ }
        assertTrue(await<Boolean> { edit.saveFoodDiaryEntry(context, serverDate(date), "Brunch", "Soup, bread and fruit", it) }.isSuccess)
        val edited = diary(date).first.meals.value!!.single { it.id == meal.id }
        assertEquals("Brunch", edited.name)
        assertEquals("Soup, bread and fruit", edited.description)
        assertEquals(meal.photo_url, edited.photo_url)

        assertTrue(await<Boolean> { edit.deleteFoodDiaryEntry(it) }.isSuccess)
        assertEquals(3, dismissed)
        assertTrue(diary(date).first.meals.value!!.none { it.id == meal.id })
    }

    @Test
    fun aTrainerAddsThenEditsTheDayFeedback() {
        signIn(1, viewingAs = 2)
        val date = day(-7)
        val add = FoodDiaryAddFeedbackViewModel(null, date) {}
        assertTrue(await<Boolean> { add.saveFeedbackEntry("Good start to the week.", it) }.isSuccess)

        val feedback = diary(date).first.feedback.value
        assertNotNull(feedback)
        assertEquals("Good start to the week.", feedback!!.description)

        val edit = FoodDiaryAddFeedbackViewModel(feedback, null) {}
        assertTrue(await<Boolean> { edit.saveFeedbackEntry("Good start, more water please.", it) }.isSuccess)
        assertEquals("Good start, more water please.", diary(date).first.feedback.value?.description)
    }

    @Test
    fun refusedRequestsGoToTheirErrorPaths() {
        // Sam is not a client of trainer 2.
        signIn(2, trainer = 2)
        val (viewModel, failed) = diary(day(0))
        assertTrue(failed)
        assertEquals(View.VISIBLE, viewModel.loading.value)

        // Feedback is the trainer's: the client's own is refused and the screen stays open.
        signIn(2)
        var dismissed = false
        val feedback = FoodDiaryAddFeedbackViewModel(null, day(0)) { dismissed = true }
        assertTrue(await<Boolean> { feedback.saveFeedbackEntry("All good", it) }.isFailure)

        // A meal deleted elsewhere is gone: deleting it again fails.
        val meal = diary(day(-2)).first.meals.value!!.first()
        val delete = FoodDiaryAddMealViewModel(meal, null) { dismissed = true }
        assertTrue(await<Boolean> { delete.deleteFoodDiaryEntry(it) }.isSuccess)
        dismissed = false
        assertTrue(await<Boolean> { delete.deleteFoodDiaryEntry(it) }.isFailure)
        assertFalse(dismissed)
    }
}
