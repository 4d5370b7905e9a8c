/*
 * Drives the food diary and calorie counter journeys in the activity as one signed-in client,
 * checking each outcome on screen and on the server. Screens are found by fragment type with find
 * and worked with tap, tapRow and menu. until waits on an asynchronous condition and settle runs
 * pending work. held calls the API with the trainer and client ids, and server.areas shows what
 * the server stored. openScanner answers the camera prompt and scan hands a code to the scanner.
 * Photos come through pickPhoto with jpeg images, one of them carrying label text.
 */
package taldarel.jobs

import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import taldarel.application.tracking.calorieCounter.barcode.BarcodeNotFoundFragment
import taldarel.application.tracking.calorieCounter.barcode.BarcodeNutritionFormFragment
import taldarel.application.tracking.calorieCounter.barcode.BarcodeNutritionInstructionsFragment
import taldarel.application.tracking.calorieCounter.barcode.BarcodeProductConfirmFragment
import taldarel.application.tracking.calorieCounter.barcode.BarcodeProductDetailFormFragment
import taldarel.application.tracking.calorieCounter.barcode.BarcodeProductInstructionsFragment
import taldarel.application.tracking.calorieCounter.barcode.CalorieCounterBarcodeScanFragment
import taldarel.application.tracking.calorieCounter.custom.edit.CustomFoodItemEditFragment
import taldarel.application.tracking.calorieCounter.custom.manage.CustomFoodItemsFragment
import taldarel.application.tracking.calorieCounter.custom.selection.CustomFoodItemSelectFragment
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishServingDialogView
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesFragment
import taldarel.application.tracking.calorieCounter.dishes.DishesManagementFragment
import taldarel.application.tracking.calorieCounter.dishes.add.DishesAddDishFragment
import taldarel.application.tracking.calorieCounter.dishes.add.DishesAddFoodItemsFragment
import taldarel.application.tracking.calorieCounter.list.CalorieCounterFragment
import taldarel.application.tracking.calorieCounter.list.summary.CalorieCounterDailySummaryFragment
import taldarel.application.tracking.calorieCounter.meal.item.CalorieCounterEntryTabsFragment
import taldarel.application.tracking.calorieCounter.meal.quantity.CalorieCounterServingBreakdownFragment
import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogFragment
import taldarel.application.tracking.calorieCounter.meal.summary.CalorieCounterMealSummaryFragment
import taldarel.application.tracking.calorieCounter.meal.title.CalorieCounterEntryTitleFragment
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealFragment
import taldarel.application.tracking.foodDiary.list.drinks.FoodDiaryDrinksFragment
import taldarel.model.CalorieCounterEntry
import taldarel.stubserver.FoodDiaryArea

/**
 * J15 to J19 from the program's start, as the client sam@client.test taps through them: the
 * Tracking tab, then the food diary or the calorie counter and the screens they open.
 */
@RunWith(RobolectricTestRunner::class)
class FoodTrackersJobsTest : JobScreens() {

    /**
     * ISO date of the test day, matching date_string values and the drinks key below.
     */
    private val today = LocalDate.now().toString()

    /**
     * Looked up on every call, so it is the calorie counter fragment open at that moment.
     */
    private fun calorieCounter(): View = find<CalorieCounterFragment>().requireView()

    /** The calorie counter's day, as the server holds it. */
    private fun heldMeals(): List<CalorieCounterEntry> =
        held { trainer, client -> getCalorieCounter(trainer, client, today, "cc") }.diary.orEmpty()
            .map { CalorieCounterEntry(it) }.filter { it.date_string == today }

    /** Adds a meal to the selected day, titled from the recent titles, and returns the add-food tabs. */
    private fun addMeal(title: String): View {
        tap(calorieCounter().findViewById(R.id.meal_add_btn))
        // The title is picked from the suggestions by tapping the row whose label equals it.
        tapRow(find<CalorieCounterEntryTitleFragment>().requireView().findViewById(R.id.suggestions)) {
            it.text(R.id.title_label) == title
        }
        return find<CalorieCounterEntryTabsFragment>().requireView()
    }

    /**
     * Opens the scanner from the add-food tabs; with no camera it asks for one first and, refused
     * for good (the system's answer, as Activity.dispatchRequestPermissionsResult gives it), offers
     * the app's settings.
     */
    private fun openScanner(tabs: View) {
        // Kept so the wait below can tell a new request from one made by an earlier call.
        val before = shadowOf(activity).lastRequestedPermission
        tap(tabs.findViewById(R.id.barcode))
        // Compares by identity, so a second call in the same test waits for a request object of
        // its own.
        until { shadowOf(activity).lastRequestedPermission !== before }
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Calling onRequestPermissionsResult directly skips the reset that
        // dispatchRequestPermissionsResult performs, so the flag is cleared here. Left set, the
        // activity turns down its next permission request, and a second openScanner would never
        // see a new one.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // The camera is refused; the settings dialog checked next is the app's answer to this
        // refusal.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Camera Permissions", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // Dismissed so the add-food tabs are in front for the next step.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
    }

    /** What the scanner does with a code it read (the camera's part cannot run here). */
    private fun scan(code: String) {
        val scanner = find<CalorieCounterBarcodeScanFragment>()
        // onBarcodeFound is private, so it is reached by reflection and given the code as read.
        CalorieCounterBarcodeScanFragment::class.java.getDeclaredMethod("onBarcodeFound", String::class.java)
            .apply { isAccessible = true }.invoke(scanner, code)
        // settle lets the lookup started by the scan finish before the next screen is read.
        settle()
    }

    @Test
    fun j15FoodDiaryMealIsAddedWithAPhotoEditedInItsFormAndDrinksCounted() {
        openTracker("sam@client.test", "client-pass", "Food Diary")
        val meals = activity.findViewById<RecyclerView>(R.id.mealsList)
        // Only the first two titles are checked; the list can hold more.
        until { texts(meals, R.id.food_diary_meal_title).take(2) == listOf("Breakfast", "Lunch") }
        // The second meal shows its comment from the server.
        assertEquals("Great protein choice. Add some more veg next time.", rows(meals)[1].text(R.id.mealComment))

        tap(activity.findViewById(R.id.food_diary_add_btn))
        tap(activity.findViewById(R.id.food_diary_meal_btn))
        val add = find<FoodDiaryAddMealFragment>().requireView()
        val save = add.findViewById<Button>(R.id.food_diary_add_meal_save)
        // Without a meal type there is nothing to save.
        assertFalse(save.isEnabled)
        tap(add.findViewById<TextInputLayout>(R.id.meal_type).editText!!)
        // The meal type field opens a list dialog, the latest one shown.
        val types = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Index 3 is the fourth type; the server checks below show it is saved as Snack.
        types.performItemClick(types.adapter.getView(3, null, types), 3, 3)
        settle()
        add.findViewById<TextInputLayout>(R.id.meal_description).editText!!.setText("Apple and almonds")
        tap(add.findViewById(R.id.food_diary_meal_add_photo))
        pickPhoto(jpeg())
        // After a photo is picked, the button offers to remove it.
        assertEquals("Remove photo", add.findViewById<Button>(R.id.food_diary_meal_add_photo).text)
        tap(save)
        // The form closes once the save has gone through.
        until { !isOpen<FoodDiaryAddMealFragment>() }

        val diary = server.areas.filterIsInstance<FoodDiaryArea>().single()
        // The stored entry is found by client 2 and its description.
        val snack = diary.entries.single { it.client == 2 && it.description == "Apple and almonds" }
        assertEquals("Snack", snack.name)
        assertEquals(today, snack.date_string)
        // A photo URL was stored with the meal.
        assertTrue(snack.photo_url.isNotEmpty())

        // The meal opens in the same form, filled in, to be edited.
        tapRow(meals) { it.text(R.id.food_diary_meal_title) == "Snack" }
        val edit = find<FoodDiaryAddMealFragment>().requireView()
        // The same form is reused under the Edit Food title.
        assertEquals("Edit Food", edit.findViewById<Toolbar>(R.id.toolbar).title)
        val description = edit.findViewById<TextInputLayout>(R.id.meal_description).editText!!
        assertEquals("Apple and almonds", description.text.toString())
        description.setText("Apple, almonds and yogurt")
        tap(edit.findViewById(R.id.food_diary_add_meal_save))
        // The list shows the new description once the update returns.
        until { texts(meals, R.id.food_diary_meal_summary).contains("Apple, almonds and yogurt") }
        // Editing the description leaves the meal type as Snack.
        assertEquals("Snack", snack.name)

        // Drinks: a count does not go below zero.
        tap(activity.findViewById(R.id.food_diary_add_btn))
        tap(activity.findViewById(R.id.food_diary_drinks_btn))
        val drinks = find<FoodDiaryDrinksFragment>().requireView()
        val counts = drinks.findViewById<RecyclerView>(R.id.food_diary_drinks_list_view)
        tap(rows(counts)[0].findViewById(R.id.food_diary_drink_quantity_increase))
        // Worked: water rises by one to 4, coffee stays at 1, and tea, already 0, stays 0 when
        // decreased.
        tap(rows(counts)[2].findViewById(R.id.food_diary_drink_quantity_decrease))
        assertEquals(listOf("Water", "Coffee", "Tea"), texts(counts, R.id.food_diary_drink_title).take(3))
        assertEquals(listOf("4", "1", "0"), texts(counts, R.id.food_diary_drink_total).take(3))
        tap(drinks.findViewById(R.id.food_diary_drinks_button))
        // Saving closes the drinks screen.
        until { !isOpen<FoodDiaryDrinksFragment>() }
        // Drinks are stored per client id and day.
        val held = diary.drinks.getValue(2 to today)
        assertEquals(listOf(4, 1, 0), listOf(held.water, held.coffee, held.tea))
    }

    @Test
    fun j16CalorieCounterMealIsTitledFilledFromTheSearchAndSavedToTheDay() {
        openTracker("sam@client.test", "client-pass", "Calorie Counter")
        val meals = calorieCounter().findViewById<RecyclerView>(R.id.mealsList)
        until { texts(meals, R.id.meal_title) == listOf("Breakfast", "Lunch") }
        // Today's two meals add up to 689.
        assertEquals("689 Cal", calorieCounter().text(R.id.summary))

        tap(calorieCounter().findViewById(R.id.meal_add_btn))
        val titles = find<CalorieCounterEntryTitleFragment>().requireView()
        val title = titles.findViewById<TextInputLayout>(R.id.title_search).editText!!
        // A blank title is not taken.
        title.setText(" ")
        // IME_ACTION_DONE submits the title as the keyboard's done key does.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        // The blank title is refused and the title screen stays shown.
        assertTrue(titles.isShown)
        title.setText("Late lunch")
        title.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()

        val tabs = find<CalorieCounterEntryTabsFragment>().requireView()
        // The add-food tabs are titled from the typed meal name.
        assertEquals("Add to Late lunch", tabs.findViewById<Toolbar>(R.id.toolbar).title)
        tabs.findViewById<EditText>(R.id.search_input).setText("banana")
        // The search filters on the typed text; the row titled Banana is picked.
        tapRow(tabs.findViewById(R.id.food_items)) { it.text(R.id.food_item_title) == "Banana" }
        val quantity = find<FoodItemQuantityDialogFragment>().requireView()
        // Submit is enabled once the item's nutrition has loaded.
        until { quantity.findViewById<View>(R.id.item_submit).isEnabled }
        assertEquals("105.0 Cals", quantity.text(R.id.item_cals))
        // The default quantity is one medium banana at 105 calories.
        assertEquals("Add 1.0 medium", quantity.text(R.id.item_submit))

        tap(quantity.findViewById(R.id.item_info))
        val breakdown = find<CalorieCounterServingBreakdownFragment>().requireView()
        assertEquals("1 medium", breakdown.text(R.id.serving_size))
        // The breakdown shows the serving's weight and its sugars.
        assertEquals("118 g", breakdown.text(R.id.serving_grams))
        assertEquals("14.4 g", breakdown.text(R.id.sugars))
        tap(breakdown.findViewById(R.id.close))

        tap(quantity.findViewById(R.id.item_submit))
        val summary = find<CalorieCounterMealSummaryFragment>().requireView()
        // textView39 holds the meal's title on the summary.
        assertEquals("Late lunch", summary.text(R.id.textView39))
        assertEquals(listOf("Banana"), texts(summary.findViewById(R.id.item_list), R.id.food_item_title))
        tap(summary.findViewById(R.id.save))
        until { texts(meals, R.id.meal_title).contains("Late lunch") }
        // Worked: 689 already held plus 105 for the banana gives 794.
        assertEquals("794 Cal", calorieCounter().text(R.id.summary))
        val saved = heldMeals().single { it.name == "Late lunch" }
        // The server keeps the food's name in lower case, while the list shows it capitalised.
        assertEquals(listOf("banana"), saved.food_items.map { it.name })
        // Calories are compared within 0.5.
        assertEquals(105.0, saved.meal_calories, 0.5)

        tap(calorieCounter().findViewById(R.id.summary))
        // The daily summary shows the same day total.
        assertEquals("794 Cal", find<CalorieCounterDailySummaryFragment>().requireView().text(R.id.total_cals))
    }

    @Test
    fun j17ScannedProductIsFoundOrAddedWithItsLabelRead() {
        openTracker("sam@client.test", "client-pass", "Calorie Counter")
        openScanner(addMeal("Snack"))
        // A known code leads straight to the quantity dialog.
        scan("5012345000015")
        val quantity = find<FoodItemQuantityDialogFragment>().requireView()
        assertEquals("Oat & Honey Granola Bar", quantity.text(R.id.food_item_name))
        assertEquals("190.0 Cals", quantity.text(R.id.item_cals))
        tap(quantity.findViewById(R.id.item_submit))
        val summary = find<CalorieCounterMealSummaryFragment>().requireView()
        assertEquals(listOf("Oat & Honey Granola Bar"), texts(summary.findViewById(R.id.item_list), R.id.food_item_title))

        // A code no food has: the product is added, its nutrition read from a photo of its label.
        tap(summary.findViewById(R.id.add_more_items))
        openScanner(find<CalorieCounterEntryTabsFragment>().requireView())
        scan("4006381333931")
        // An unknown code shows the not-found screen, whose confirm starts adding the product.
        tap(find<BarcodeNotFoundFragment>().requireView().findViewById(R.id.confirm))
        // Its front photo carries no text to read, so the product is entered by hand.
        tap(find<BarcodeProductInstructionsFragment>().requireView().findViewById(R.id.takePhoto))
        pickPhoto(jpeg())
        // The neutral button of the dialog shown after the unreadable front photo leads to the
        // product form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        settle()
        val product = find<BarcodeProductDetailFormFragment>().requireView()
        // The product form is prefilled with the scanned code.
        assertEquals("4006381333931", product.findViewById<TextInputLayout>(R.id.product_barcode).editText!!.text.toString())
        // A product needs a name before it goes on.
        assertFalse(product.findViewById<View>(R.id.productDetailNext).isEnabled)
        product.findViewById<TextInputLayout>(R.id.product_name).editText!!.setText("Crunchy Peanut Butter")
        tap(product.findViewById(R.id.productDetailNext))
        tap(find<BarcodeNutritionInstructionsFragment>().requireView().findViewById(R.id.takePhoto))
        // This label photo carries text to be read, unlike the front photo.
        pickPhoto(jpeg("Nutrition Facts\nServing size 2 tbsp (32g)\nCalories 190\nTotal Fat 16g\nProtein 7g"))

        val nutrition = find<BarcodeNutritionFormFragment>().requireView()
        assertEquals("2", nutrition.findViewById<TextInputLayout>(R.id.serving_amount).editText!!.text.toString())
        // Serving amount 2 and 190 calories are read from the label's lines.
        assertEquals("190", nutrition.findViewById<TextInputLayout>(R.id.calories).editText!!.text.toString())
        tap(nutrition.findViewById(R.id.productNutritionSave))

        val confirm = find<BarcodeProductConfirmFragment>().requireView()
        assertEquals("Crunchy Peanut Butter", confirm.text(R.id.item_name))
        // The serving is read as 2 tbsp, and the grams in brackets are not shown.
        assertEquals("Serving size: 2 tbsp", confirm.text(R.id.serving_size))
        assertEquals("Protein: 7 g", confirm.text(R.id.protein))
        tap(confirm.findViewById(R.id.productAddItem))
        // Adding the product closes the confirm screen once it is saved.
        until { !isOpen<BarcodeProductConfirmFragment>() }
        val food = held { trainer, client -> getCustomFoodItems(trainer, client) }.single { it.food_name == "Crunchy Peanut Butter" }
        // The barcode is stored as a number.
        assertEquals(4006381333931L, food.barcode_number)
        assertEquals(190.0, food.nf_calories, 0.0)
        assertEquals(7.0, food.nf_protein!!, 0.0)
        // The front photo was stored with a thumbnail.
        assertTrue(food.photo.thumb?.isNotEmpty() == true)
    }

    @Test
    fun j18CustomFoodIsEditedDeletedAndSelectedIntoAMeal() {
        openTracker("sam@client.test", "client-pass", "Calorie Counter")
        // The custom foods screen opens from the toolbar menu.
        calorieCounter().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_custom_foods, 0)
        val foods = find<CustomFoodItemsFragment>().requireView().findViewById<RecyclerView>(R.id.itemsList)
        until { texts(foods, R.id.food_title) == listOf("Banana bread", "Protein pancakes") }

        // The row's overflow menu is opened and its edit item chosen.
        menu(rows(foods)[0].findViewById(R.id.edit_menu), R.id.menu_edit)
        val edit = find<CustomFoodItemEditFragment>().requireView()
        val name = edit.findViewById<EditText>(R.id.nameInput)
        assertEquals("Banana bread", name.text.toString())
        // Without a name the food cannot be saved.
        name.setText("")
        settle()
        // An empty name disables save.
        assertFalse(edit.findViewById<View>(R.id.editFoodSave).isEnabled)
        name.setText("Banana loaf")
        edit.findViewById<EditText>(R.id.caloriesInput).setText("180")
        tap(edit.findViewById(R.id.editFoodSave))
        // The renamed food replaces the old name in the list.
        until { texts(foods, R.id.food_title) == listOf("Banana loaf", "Protein pancakes") }

        menu(rows(foods)[1].findViewById(R.id.edit_menu), R.id.menu_delete)
        // Delete asks for confirmation, and the positive button gives it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until { texts(foods, R.id.food_title) == listOf("Banana loaf") }
        // Only the edited food remains on the server, with its new calories.
        val kept = held { trainer, client -> getCustomFoodItems(trainer, client) }.single()
        assertEquals("Banana loaf", kept.food_name)
        assertEquals(180.0, kept.nf_calories, 0.0)
        // The screen is closed before a meal is added.
        find<CustomFoodItemsFragment>().dismiss()

        // Selected from the meal's own-foods tab.
        val tabs = addMeal("Snack")
        // Page 2 of the add-food pager holds the client's own foods.
        tabs.findViewById<ViewPager>(R.id.mealViewPager).currentItem = 2
        tapRow(find<CustomFoodItemSelectFragment>().requireView().findViewById(R.id.itemsList)) { it.text(R.id.food_title) == "Banana loaf" }
        val quantity = find<FoodItemQuantityDialogFragment>().requireView()
        // The quantity dialog shows the edited calorie value.
        assertEquals("180.0 Cals", quantity.text(R.id.item_cals))
        tap(quantity.findViewById(R.id.item_submit))
        val summary = find<CalorieCounterMealSummaryFragment>().requireView()
        assertEquals(listOf("Banana loaf"), texts(summary.findViewById(R.id.item_list), R.id.food_item_title))
        tap(summary.findViewById(R.id.save))
        // The save is asynchronous, so the test waits until the server holds the meal.
        until { heldMeals().any { it.name == "Snack" } }
        assertEquals(180.0, heldMeals().single { it.name == "Snack" }.meal_calories, 0.5)
    }

    @Test
    fun j19DishIsMadeWithAPhotoAndFoodsAddedToAMealByServingsAndDeleted() {
        openTracker("sam@client.test", "client-pass", "Calorie Counter")
        // The dishes screen opens from the toolbar menu.
        calorieCounter().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_dishes, 0)
        val dishes = find<DishesManagementFragment>().requireView().findViewById<RecyclerView>(R.id.dishes_list)
        until { texts(dishes, R.id.dish_title) == listOf("Berry yogurt bowl", "Chicken rice bowl") }

        tap(find<DishesManagementFragment>().requireView().findViewById(R.id.add_new_dish))
        val add = find<DishesAddDishFragment>().requireView()
        add.findViewById<TextInputLayout>(R.id.dish_name).editText!!.setText("Apple oats")
        // The dish is made for 2 servings.
        add.findViewById<TextInputLayout>(R.id.dish_serving).editText!!.setText("2")
        tap(add.findViewById(R.id.dish_add_photo))
        pickPhoto(jpeg())
        // A dish without food items cannot be saved.
        assertFalse(add.findViewById<View>(R.id.add_dish_save).isEnabled)
        tap(add.findViewById(R.id.add_dish_food_items))
        val search = find<DishesAddFoodItemsFragment>().requireView()
        search.findViewById<EditText>(R.id.search_input).setText("apple")
        tapRow(search.findViewById(R.id.food_items)) { it.text(R.id.food_item_title) == "Apple" }
        val quantity = find<FoodItemQuantityDialogFragment>().requireView()
        // As with a meal, submit waits for the item's data.
        until { quantity.findViewById<View>(R.id.item_submit).isEnabled }
        tap(quantity.findViewById(R.id.item_submit))
        // Submitting closes the search and returns to the dish form.
        until { !isOpen<DishesAddFoodItemsFragment>() }
        assertEquals(listOf("Apple"), texts(add.findViewById(R.id.dish_food_items), R.id.food_item_title))
        tap(add.findViewById(R.id.add_dish_save))
        // The new dish appears first in the list.
        until { texts(dishes, R.id.dish_title) == listOf("Apple oats", "Berry yogurt bowl", "Chicken rice bowl") }
        val dish = held { trainer, client -> getDishes(trainer, client) }.single { it.getDishName() == "Apple oats" }
        // The servings are stored as entered, and the food name in lower case.
        assertEquals(2, dish.servings)
        assertEquals(listOf("apple"), dish.dish_items.map { it.food_name })
        assertTrue(dish.photo_url?.isNotEmpty() == true)

        // Row 1 is the berry bowl.
        menu(rows(dishes)[1].findViewById(R.id.edit_menu), R.id.menu_delete)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until { texts(dishes, R.id.dish_title) == listOf("Apple oats", "Chicken rice bowl") }
        // Sorted, so the server's order does not matter.
        assertEquals(listOf("Apple oats", "Chicken rice bowl"), held { trainer, client -> getDishes(trainer, client) }.map { it.getDishName() }.sorted())
        find<DishesManagementFragment>().dismiss()

        // Half the dish (one of its two servings) goes into a meal.
        addMeal("Dinner").findViewById<ViewPager>(R.id.mealViewPager).currentItem = 1
        tapRow(find<CalorieCounterDishesFragment>().requireView().findViewById(R.id.dishes_list)) { it.text(R.id.dish_title) == "Apple oats" }
        val servings = find<CalorieCounterDishServingDialogView>().requireView()
        val count = servings.findViewById<EditText>(R.id.serving_quantity)
        count.setText("0")
        // Zero servings cannot be submitted.
        assertFalse(servings.findViewById<View>(R.id.item_submit).isEnabled)
        count.setText("1")
        // Worked: one of the dish's two servings is half of it, so half of the dish's 95 calories
        // gives 47.5.
        assertEquals("47.5 Cal", servings.text(R.id.item_cals))
        tap(servings.findViewById(R.id.item_submit))
        val summary = find<CalorieCounterMealSummaryFragment>().requireView()
        assertEquals("47.5 Cal", summary.text(R.id.meal_cals))
        // The food item's serving is halved too: one medium apple becomes 0.5 medium.
        assertEquals(listOf("0.5 medium"), texts(summary.findViewById(R.id.item_list), R.id.food_item_serving))

        // A new dish made of the meal starts without the first dish's photo, and is stored without one.
        tap(summary.findViewById(R.id.create_dish))
        val fromMeal = find<DishesAddDishFragment>().requireView()
        // "Add photo" shows that no photo was carried over from the first dish.
        assertEquals("Add photo", fromMeal.text(R.id.dish_add_photo))
        // Without a name it cannot be saved.
        assertFalse(fromMeal.findViewById<View>(R.id.add_dish_save).isEnabled)
        fromMeal.findViewById<TextInputLayout>(R.id.dish_name).editText!!.setText("Apple snack")
        tap(fromMeal.findViewById(R.id.add_dish_save))
        until { !isOpen<DishesAddDishFragment>() }
        // Stored without a photo: the URL is null or empty.
        assertTrue(held { trainer, client -> getDishes(trainer, client) }.single { it.getDishName() == "Apple snack" }.photo_url.isNullOrEmpty())
    }

    @Test
    fun j16DailySummaryAveragesTheWeeksDailyTotals() {
        openTracker("sam@client.test", "client-pass", "Calorie Counter")
        // Yesterday's week holds another day with meals too, whatever day today is.
        selectDay(-1)
        // Yesterday's list holds four meals.
        until { rows(calorieCounter().findViewById(R.id.mealsList)).size == 4 }
        // The week containing yesterday, as the server returns it, with the day totals the summary
        // averages.
        val week = held { trainer, client -> getCalorieCounter(trainer, client, LocalDate.now().minusDays(1).toString(), "cc") }.calories.orEmpty()
        // At least two days, so the division is really tested.
        assertTrue(week.size > 1)
        tap(calorieCounter().findViewById(R.id.summary))
        // Integer division of the summed whole-calorie totals by the number of days: totals of
        // 1800 and 1500 give 3300 / 2 = 1650.
        assertEquals("${week.sumOf { it.all_calories.toInt() } / week.size}", find<CalorieCounterDailySummaryFragment>().requireView().text(R.id.average_cals))
    }

    @Test
    fun aDishPhotoFromTheLibraryFirstAsksForTheLibrary() {
        openTracker("sam@client.test", "client-pass", "Calorie Counter")
        // Both storage permissions are refused, so choosing the library has to ask first.
        shadowOf(activity.application).denyPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        calorieCounter().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_dishes, 0)
        tap(find<DishesManagementFragment>().requireView().findViewById(R.id.add_new_dish))
        tap(find<DishesAddDishFragment>().requireView().findViewById(R.id.dish_add_photo))
        // Item 1 of the source dialog is the library.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        settle()
        // Only READ_MEDIA_IMAGES is asked for, on the SDK level the test runs at.
        assertEquals(listOf(android.Manifest.permission.READ_MEDIA_IMAGES), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun aFoodDiaryMealPhotoFirstAsksForTheCamera() {
        openTracker("sam@client.test", "client-pass", "Food Diary")
        tap(activity.findViewById(R.id.food_diary_add_btn))
        tap(activity.findViewById(R.id.food_diary_meal_btn))
        tap(find<FoodDiaryAddMealFragment>().requireView().findViewById(R.id.food_diary_meal_add_photo))
        // Item 0 of the source dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        settle()
        // The camera permission is asked for before any photo is taken.
        assertEquals(listOf(android.Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        // The form is closed and pending work is run before the test ends.
        find<FoodDiaryAddMealFragment>().dismiss()
        settle()
    }
}
