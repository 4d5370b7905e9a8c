/*
 * These Robolectric tests drive the food diary and calorie counter through their screens as a
 * signed-in trainer or client, then check both what the views show and what the server holds. Each
 * test starts with openTracker, which signs in, sets the client a trainer views as, launches the
 * app and opens one tracker. The steps then go through tap, tapRow and find. Server state is read
 * back either from the server's FoodDiaryArea or through held, which runs an API call as trainer 1
 * for client 2. The client id 2 passed as viewingAs is the same client those server reads filter
 * on.
 */
package taldarel.jobs

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.taldarel.ptd.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import taldarel.application.tracking.calorieCounter.barcode.CalorieCounterBarcodeScanFragment
import taldarel.application.tracking.calorieCounter.custom.manage.CustomFoodItemsFragment
import taldarel.application.tracking.calorieCounter.custom.selection.CustomFoodItemSelectFragment
import taldarel.application.tracking.calorieCounter.list.CalorieCounterFragment
import taldarel.application.tracking.calorieCounter.list.comment.CalorieCounterAddFeedbackFragment
import taldarel.application.tracking.calorieCounter.list.summary.CalorieCounterMfpSummaryFragment
import taldarel.application.tracking.calorieCounter.meal.item.CalorieCounterEntryTabsFragment
import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogFragment
import taldarel.application.tracking.calorieCounter.meal.summary.CalorieCounterMealSummaryFragment
import taldarel.application.tracking.calorieCounter.meal.title.CalorieCounterEntryTitleFragment
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddCommentFragment
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddFeedbackFragment
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealFragment
import taldarel.application.tracking.foodDiary.list.FoodDiaryOnboardingFragment
import taldarel.application.tracking.foodDiary.mfp.MyFitnessPalFragment
import taldarel.application.tracking.foodDiary.mfp.MyFitnessPalTotalsFragment
import taldarel.model.CalorieCounterEntry
import taldarel.stubserver.FoodDiaryArea

/**
 * The rules and branches J15 to J19 rest on beyond the client's own paths: what a trainer viewing
 * a client gets in place of adding meals, the days synced from MyFitnessPal, a calorie counter
 * meal emptied item by item, and a known barcode scanned while adding a new food.
 */
@RunWith(RobolectricTestRunner::class)
class FoodTrackersRulesTest : JobScreens() {

    /**
     * Holds the date in LocalDate.toString form, such as 2024-03-05, which is the form the
     * entries' date_string values are compared against below.
     */
    private val today = LocalDate.now().toString()

    /**
     * Resolves the feedback field's id by name in the activity's package and returns the EditText
     * inside that TextInputLayout. Both feedback screens use it, and the !! fails the test if the
     * layout holds no edit text.
     */
    private fun feedbackText(view: View) = view.findViewById<TextInputLayout>(view.resources.getIdentifier("feedback_description", "id", activity.packageName)).editText!!

    @Test
    fun foodDiaryTrainerGivesTheDayOneFeedbackAndCommentsOnDrinks() {
        // viewingAs = 2 makes the trainer view client 2, the same client the server entries are
        // filtered by further down.
        openTracker("jordan@trainer.test", "trainer-pass", "Food Diary", viewingAs = 2)
        until { activity.findViewById<RecyclerView>(R.id.mealsList).childCount > 0 }
        // For a trainer the feedback menu is visible. The client test below expects GONE for the
        // same view.
        assertTrue(activity.findViewById<View>(R.id.food_diary_feedback_menu).visibility == View.VISIBLE)
        // A meal opened and closed first: the feedback added next is still a new one.
        tapRow(activity.findViewById(R.id.mealsList)) { it.text(R.id.food_diary_meal_title) == "Breakfast" }
        // Opening an existing meal first shows that the next feedback screen still opens in add
        // mode and not in edit mode.
        find<FoodDiaryAddMealFragment>().dismiss()

        tap(activity.findViewById(R.id.food_diary_add_btn))
        // The feedback button is reached through the add button, so the two taps must come in this
        // order.
        tap(activity.findViewById(R.id.food_diary_feedback_btn))
        val add = find<FoodDiaryAddFeedbackFragment>().requireView()
        assertEquals("Feedback for the day", add.findViewById<Toolbar>(R.id.toolbar).title)
        // Send stays disabled until the description has text.
        assertFalse(add.findViewById<View>(R.id.send).isEnabled)
        feedbackText(add).setText("Nice start")
        tap(add.findViewById(R.id.send))
        until { activity.findViewById<TextView>(R.id.feedbackComment).text == "Nice start" }

        // The day has its feedback now: the same button edits it.
        tap(activity.findViewById(R.id.food_diary_add_btn))
        tap(activity.findViewById(R.id.food_diary_feedback_btn))
        val edit = find<FoodDiaryAddFeedbackFragment>().requireView()
        // Once the day has feedback, the same path opens the screen in edit mode, prefilled with
        // the stored text.
        assertEquals("Edit feedback for the day", edit.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("Nice start", feedbackText(edit).text.toString())
        feedbackText(edit).setText("Nice start, more water")
        tap(edit.findViewById(R.id.send))
        until { activity.findViewById<TextView>(R.id.feedbackComment).text == "Nice start, more water" }
        // single() fails unless there is exactly one FoodDiaryArea. Expecting one description for
        // client 2 today proves the edit replaced the feedback and did not add a second entry.
        val feedback = server.areas.filterIsInstance<FoodDiaryArea>().single().entries.filter { it.client == 2 && it.is_feedback && it.date_string == today }
        assertEquals(listOf("Nice start, more water"), feedback.map { it.description })

        // The drinks take a comment (a new one, or one to edit), written only with some text.
        listOf(R.id.drinksCommentInput, R.id.drinksCommentEdit).map { activity.findViewById<View>(it) }.first { it.isShown }.let { tap(it) }
        // Whichever of the two drink comment views is shown was tapped. first throws if neither is
        // shown.
        val comment = find<FoodDiaryAddCommentFragment>().requireView()
        assertEquals("Comment on drinks", comment.findViewById<Toolbar>(R.id.toolbar).title)
        // The drink totals are read in row order and must match the server's data for today.
        assertEquals(listOf("3", "1"), texts(comment.findViewById(R.id.food_diary_drinks_totals), R.id.food_diary_drink_total))
        comment.findViewById<TextInputLayout>(R.id.comment_description).editText!!.setText("Good, keep it up")
        tap(comment.findViewById(R.id.send))
        // Sending the comment closes its screen.
        until { !isOpen<FoodDiaryAddCommentFragment>() }
    }

    @Test
    fun foodDiaryDaySyncedFromMyFitnessPalShowsItsMealsAndTotals() {
        openTracker("sam@client.test", "client-pass", "Food Diary")
        // Row titles are read from this list after each day change.
        val meals = activity.findViewById<RecyclerView>(R.id.mealsList)
        // Today has no MyFitnessPal diary: only the totals follow the meals.
        until { texts(meals, R.id.food_diary_meal_title) == listOf("Breakfast", "Lunch", "Daily Macros Totals") }
        // A client has no feedback to give.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.food_diary_feedback_menu).visibility)

        // Picks yesterday. selectDay first pages the calendar back a week when yesterday falls in
        // the previous week.
        selectDay(-1)
        // A day that has a MyFitnessPal diary gets that row between its meals and the totals row.
        until { texts(meals, R.id.food_diary_meal_title) == listOf("Breakfast", "Dinner", "Snack", "MyFitnessPal", "Daily Macros Totals") }
        assertEquals("A well balanced day. Keep the late snacks light.", activity.findViewById<TextView>(R.id.feedbackComment).text)
        tapRow(meals) { it.text(R.id.food_diary_meal_title) == "MyFitnessPal" }
        // The MyFitnessPal screen shows the first synced section and its first meal.
        val mfp = find<MyFitnessPalFragment>().requireView()
        assertEquals("Breakfast", mfp.text(R.id.mfp_section_title))
        assertEquals("Scrambled eggs", mfp.text(R.id.mfp_meal_title))
        find<MyFitnessPalFragment>().dismiss()

        tapRow(meals) { it.text(R.id.food_diary_meal_title) == "Daily Macros Totals" }
        val totals = find<MyFitnessPalTotalsFragment>().requireView().findViewById<RecyclerView>(R.id.mfp_totals_list)
        // The totals list fills in after the screen opens, so the check waits for the Protein row
        // before reading values.
        until { texts(totals, R.id.mfp_item_label).contains("Protein") }
        // The value is shown with one decimal and its unit, for example 98.0 g.
        assertEquals("98.0 g", rows(totals).single { it.text(R.id.mfp_item_label) == "Protein" }.text(R.id.mfp_item_value))
        find<MyFitnessPalTotalsFragment>().dismiss()

        // Fires the about item straight from the toolbar menu, with no flags.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.food_diary_about, 0)
        tap(find<FoodDiaryOnboardingFragment>().requireView().findViewById(R.id.food_diary_onboarding_ok))
        // Tapping OK closes the onboarding screen.
        assertFalse(isOpen<FoodDiaryOnboardingFragment>())
    }

    @Test
    fun calorieCounterTrainerAddsTheDayFeedbackInPlaceOfAMeal() {
        openTracker("jordan@trainer.test", "trainer-pass", "Calorie Counter", viewingAs = 2)
        val day = find<CalorieCounterFragment>().requireView()
        // For a trainer the meal add button opens the feedback screen. The title screen a client
        // would get never opens.
        tap(day.findViewById(R.id.meal_add_btn))
        assertFalse(isOpen<CalorieCounterEntryTitleFragment>())
        val add = find<CalorieCounterAddFeedbackFragment>().requireView()
        assertEquals("Add feedback", add.findViewById<Toolbar>(R.id.toolbar).title)
        assertFalse(add.findViewById<View>(R.id.send).isEnabled)
        feedbackText(add).setText("Good portions")
        tap(add.findViewById(R.id.send))
        until { day.text(R.id.feedbackComment) == "Good portions" }

        // Tapping the feedback card reopens the same fragment in edit mode.
        tap(day.findViewById(R.id.feedbackCard))
        val edit = find<CalorieCounterAddFeedbackFragment>().requireView()
        assertEquals("Edit feedback", edit.findViewById<Toolbar>(R.id.toolbar).title)
        feedbackText(edit).setText("Good portions, less sugar")
        tap(edit.findViewById(R.id.send))
        until { day.text(R.id.feedbackComment) == "Good portions, less sugar" }
        // Reads today's calorie counter back from the server. orEmpty turns a null diary into an
        // empty list, and each raw entry is wrapped as a CalorieCounterEntry before filtering.
        val feedback = held { trainer, client -> getCalorieCounter(trainer, client, today, "cc") }.diary.orEmpty()
            .map { CalorieCounterEntry(it) }.filter { it.is_feedback && it.date_string == today }
        assertEquals(listOf("Good portions, less sugar"), feedback.map { it.description })
    }

    @Test
    fun calorieCounterMealEmptiedItemByItemIsDeletedWithItsLast() {
        openTracker("sam@client.test", "client-pass", "Calorie Counter")
        // Yesterday has four meals, with Breakfast first.
        selectDay(-1)
        val day = find<CalorieCounterFragment>().requireView()
        val meals = day.findViewById<RecyclerView>(R.id.mealsList)
        // Waits for both the first title and the full row count, so the deletes below act on a
        // loaded list.
        until { texts(meals, R.id.meal_title).firstOrNull() == "Breakfast" && rows(meals).size == 4 }
        tap(day.findViewById(R.id.mfpCard))
        // The MyFitnessPal summary shows the synced day's carbohydrate total.
        assertEquals("27 g", find<CalorieCounterMfpSummaryFragment>().requireView().text(R.id.total_carbs))
        find<CalorieCounterMfpSummaryFragment>().dismiss()

        tapRow(meals) { it.text(R.id.meal_title) == "Breakfast" }
        val items = find<CalorieCounterMealSummaryFragment>().requireView().findViewById<RecyclerView>(R.id.item_list)
        // Breakfast holds three items.
        until { rows(items).size == 3 }
        // All but the last go at once; the last one asks whether the meal goes.
        tap(rows(items)[0].findViewById(R.id.delete))
        tap(rows(items)[0].findViewById(R.id.delete))
        assertEquals(listOf("Orange juice"), texts(items, R.id.food_item_title))
        // Deleting the meal's last item asks first whether the whole meal should go.
        tap(rows(items)[0].findViewById(R.id.delete))
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Are you sure?", shadowOf(confirm).title)
        // Confirming deletes the meal, which closes its summary and removes it from the day.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { !isOpen<CalorieCounterMealSummaryFragment>() }
        until { texts(meals, R.id.meal_title) == listOf("Lunch", "Afternoon snack", "Dinner") }
        // Recomputed here, not taken from today, to get yesterday's date.
        val yesterday = LocalDate.now().minusDays(1).toString()
        val held = held { trainer, client -> getCalorieCounter(trainer, client, yesterday, "cc") }.diary.orEmpty()
            .map { CalorieCounterEntry(it) }.filter { it.date_string == yesterday && !it.is_feedback }
        // Feedback entries are excluded, so only the three remaining meals, in order, are expected
        // on the server.
        assertEquals(listOf("Lunch", "Afternoon snack", "Dinner"), held.map { it.name })
    }

    @Test
    fun knownBarcodeScannedForANewFoodOnlyTellsItExists() {
        openTracker("sam@client.test", "client-pass", "Calorie Counter")
        // Opens the custom foods list from the calorie counter's toolbar menu.
        find<CalorieCounterFragment>().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_custom_foods, 0)
        // Adding a new food opens the barcode scanner, which requests the camera permission.
        tap(find<CustomFoodItemsFragment>().requireView().findViewById(R.id.add_new_food))
        until { shadowOf(activity).lastRequestedPermission != null }
        // The permission result is delivered straight to the scanner as denied, because
        // openTracker denies the camera.
        find<CalorieCounterBarcodeScanFragment>().onRequestPermissionsResult(203, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The dialog shown on denial is dismissed so the barcode result can be fed in.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        val scanner = find<CalorieCounterBarcodeScanFragment>()
        // With no camera, the scan result is handed to onBarcodeFound directly through reflection.
        CalorieCounterBarcodeScanFragment::class.java.getDeclaredMethod("onBarcodeFound", String::class.java)
            .apply { isAccessible = true }.invoke(scanner, "5012345000015")
        // A barcode that is already known only brings up the Item Found dialog.
        until { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title == "Item Found" }
        // The scanner closes without opening the quantity dialog.
        assertFalse(isOpen<CalorieCounterBarcodeScanFragment>())
        assertFalse(isOpen<FoodItemQuantityDialogFragment>())
        // Two custom foods are held after the scan, so the known barcode added no new item.
        assertEquals(2, held { trainer, client -> getCustomFoodItems(trainer, client) }.size)
    }

    @Test
    fun calorieCounterQuantityLeftEmptyAddsOneServing() {
        openTracker("sam@client.test", "client-pass", "Calorie Counter")
        tap(find<CalorieCounterFragment>().requireView().findViewById(R.id.meal_add_btn))
        // Picks the Snack title suggestion, which leads on to the meal's tabs.
        tapRow(find<CalorieCounterEntryTitleFragment>().requireView().findViewById(R.id.suggestions)) { it.text(R.id.title_label) == "Snack" }
        // Page index 2 is where CustomFoodItemSelectFragment is looked up next.
        find<CalorieCounterEntryTabsFragment>().requireView().findViewById<ViewPager>(R.id.mealViewPager).currentItem = 2
        tapRow(find<CustomFoodItemSelectFragment>().requireView().findViewById(R.id.itemsList)) { it.text(R.id.food_title) == "Banana bread" }
        val quantity = find<FoodItemQuantityDialogFragment>().requireView()
        // An empty quantity is submitted as it stands.
        quantity.findViewById<EditText>(R.id.quantity).setText("")
        tap(quantity.findViewById(R.id.item_submit))
        val summary = find<CalorieCounterMealSummaryFragment>().requireView()
        // The item is added as one serving of the food's unit.
        assertEquals(listOf("1 slice"), texts(summary.findViewById(R.id.item_list), R.id.food_item_serving))
    }
}
