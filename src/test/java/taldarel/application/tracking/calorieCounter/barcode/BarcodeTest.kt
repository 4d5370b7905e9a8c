/*
 * Drives CustomFoodViewModel through photos of product labels. processImage reads a photo and then
 * shows the product form or the nutrition form, or reports not found or unread, through callbacks.
 * A Shown object counts those callbacks, so each test waits for exactly one more outcome per
 * photo. The photos are hand-built JPEG bytes whose only content is a comment segment holding the
 * label text. Order matters: clearFoodItem comes before the barcode and photos, and the saved food
 * is then looked up by the same barcode through BarcodeSearchService.
 */
package taldarel.application.tracking.calorieCounter.barcode

import android.app.Application
import android.net.Uri
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taldarel.AppStart
import taldarel.ServerTest
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.model.FoodItem

/**
 * A product added from the photos of its labels and then found by its scanned barcode among the
 * client's custom foods, signed in as the client sam@client.test.
 * The scanner itself needs a camera: these tests start from the scanned value.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeTest : ServerTest() {

    /**
     * Read from Robolectric on each access, so it is the current test's application.
     */
    private val application: Application get() = RuntimeEnvironment.getApplication()

    private fun signIn() = AppStart.signIn("sam@client.test", "client-pass")

    private fun search(barcode: String): Result<FoodItem> {
        var result: Result<FoodItem>? = null
        val service = BarcodeSearchService()
        // The suspend search runs in a MainScope coroutine. runCatching turns a thrown error into
        // a failed Result, so the wait always ends.
        MainScope().launch { result = runCatching { service.searchFoodByBarcode(barcode) } }
        waitFor { result != null }
        return result!!
    }

    /** A photo file whose bytes are given; a JPEG carries its label's text as a comment. */
    private fun photo(bytes: ByteArray): Uri =
        Uri.fromFile(File.createTempFile("label", ".jpg", application.cacheDir).apply { writeBytes(bytes) })

    private fun jpeg(text: String?): ByteArray {
        // Null text gives no comment bytes, and no segment either.
        val comment = text?.toByteArray() ?: ByteArray(0)
        val segment = if (text == null) ByteArray(0)
            else byteArrayOf(0xFF.toByte(), 0xFE.toByte(), ((comment.size + 2) shr 8).toByte(), (comment.size + 2).toByte()) + comment
        // Start-of-image FF D8 and end-of-image FF D9 wrap the segment. There is no pixel data, so
        // only the comment can be read.
        return byteArrayOf(0xFF.toByte(), 0xD8.toByte()) + segment + byteArrayOf(0xFF.toByte(), 0xD9.toByte())
    }

    /**
     * One counter per outcome callback. count is their sum, so every photo processed raises it by
     * one.
     */
    private class Shown {
        var productForm = 0
        var nutritionForm = 0
        var notFound = 0
        var unread = 0
        val count get() = productForm + nutritionForm + notFound + unread
    }

    /**
     * The two positional callbacks that count tally the product form and the nutrition form being
     * shown.
     */
    private fun productViewModel(shown: Shown) = CustomFoodViewModel(application, {}, {},
        { shown.productForm++ }, { shown.nutritionForm++ }, {}).apply {
        displayLoadingError = {}
        foodNotFound = { shown.notFound++ }
        unsuccessfulImageRead = { shown.unread++ }
        // A timeout alert fails the test at once.
        showProcessingTimeoutAlert = { throw AssertionError("timed out") }
    }

    @Test
    fun productAddedFromItsLabelPhotosIsFoundByItsBarcode() {
        signIn()
        val shown = Shown()
        var created = 0
        // Counts successful saves of the custom food.
        val viewModel = productViewModel(shown).apply { setOnFoodItemCreated { created++ } }
        // The nutrition form's save button observes the rule.
        viewModel.isNutritionFormValid.observeForever {}
        viewModel.clearFoodItem()
        // The barcode is set before saving, so the saved food can be found by it.
        viewModel.barcode.value = "4006381333931"

        // true marks a product label: the first line of text becomes the name.
        viewModel.processImage(photo(jpeg("Crunchy Peanut Butter\nNet wt 340 g")), true)
        // Processing is already flagged before the outcome arrives.
        assertEquals(true, viewModel.isProcessingImage.value)
        waitFor { shown.count == 1 }
        assertEquals(1, shown.productForm)
        assertEquals(false, viewModel.isProcessingImage.value)
        assertEquals("Crunchy Peanut Butter", viewModel.name.value)
        // Only the name is known so far, so the nutrition form is not yet valid.
        assertFalse(viewModel.isNutritionFormValid.value!!)

        // false marks a nutrition label.
        viewModel.processImage(photo(jpeg("Nutrition Facts\nServing size 2 tbsp (32g)\nCalories 190\n" +
            "Total Fat 16g\nCholesterol 0mg\nSodium 140mg\nTotal Carbohydrate 8g\nDietary Fiber 2g\n" +
            "Total Sugars 3g\nProtein 7g\nPotassium 180mg")), false)
        waitFor { shown.count == 2 }
        assertEquals(1, shown.nutritionForm)
        // The serving comes from "2 tbsp (32g)"; the grams and milligrams are dropped and only the
        // numbers are kept. The mg nutrients come last in this list.
        assertEquals(listOf("2", "tbsp", "190", "16", "8", "2", "3", "7", "0", "140", "180"),
            listOf(viewModel.serving_amount, viewModel.serving_unit, viewModel.calories, viewModel.total_fat,
                viewModel.total_carbohydrate, viewModel.dietary_fiber, viewModel.sugars, viewModel.protein,
                viewModel.cholesterol, viewModel.sodium, viewModel.potassium).map { it.value })
        assertTrue(viewModel.isNutritionFormValid.value!!)
        // A serving amount of zero makes the form invalid. It is set back to 2 before saving.
        viewModel.serving_amount.value = "0"
        assertFalse(viewModel.isNutritionFormValid.value!!)
        viewModel.serving_amount.value = "2"

        viewModel.saveFoodItem(false)
        waitFor { created == 1 }
        // Searching by the same barcode returns the saved food as a custom food.
        val found = search("4006381333931").getOrThrow()
        assertTrue(found.isCustomFood)
        assertEquals("Crunchy Peanut Butter", found.name)
        assertEquals(190.0, found.calories, 0.0)
    }

    @Test
    fun unreadLabelPhotosTellWhetherTheLabelOrThePhotoFailed() {
        signIn()
        val shown = Shown()
        val viewModel = productViewModel(shown)
        viewModel.clearFoodItem()

        // A photo with no text on it, and a nutrition label without calories: nothing found.
        viewModel.processImage(photo(jpeg(null)), true)
        waitFor { shown.count == 1 }
        // A nutrition label without calories counts as not found, and the protein is not filled
        // in.
        viewModel.processImage(photo(jpeg("Nutrition Facts\nProtein 7g")), false)
        waitFor { shown.count == 2 }
        assertEquals(2, shown.notFound)
        // The cleared form's empty protein field is left as it was.
        assertEquals("", viewModel.protein.value)

        // Bytes that are no image, and a photo that is not there: the photo could not be read.
        viewModel.processImage(photo("not an image".toByteArray()), true)
        waitFor { shown.count == 3 }
        // No wait follows, so the missing file's unread report is already counted by the time
        // processImage returns.
        viewModel.processImage(Uri.fromFile(File(application.cacheDir, "missing.jpg")), true)
        assertEquals(2, shown.unread)
        assertEquals(false, viewModel.isProcessingImage.value)
        // No form was shown for any of the four photos.
        assertEquals(0, shown.productForm + shown.nutritionForm)
    }
}
