package taldarel.application.settings

import android.view.View
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taldarel.App
import taldarel.ServerTest
import taldarel.application.settings.appReview.AppFeedbackViewModel
import taldarel.application.settings.appReview.AppRatingViewModel
import taldarel.application.settings.menu.SettingsMenuViewModel
import taldarel.store.JWTToken
import taldarel.stubserver.ScheduleSettingsArea

@RunWith(RobolectricTestRunner::class)
class SettingsTest : ServerTest() {

    private val area get() = server.areas.filterIsInstance<ScheduleSettingsArea>().first()

    private fun signIn(id: Int) {
        JWTToken(App.appContext).token = server.auth.issue(server.auth.account(id)!!)
    }

    private fun upload(viewModel: SettingsMenuViewModel, bytes: ByteArray, complete: (String) -> Unit) {
        val image = MultipartBody.Part.createFormData("user_image", "user_image.jpg", bytes.toRequestBody("image/jpeg".toMediaType()))
        viewModel.uploadProfileImage(image, "image".toRequestBody("text/plain".toMediaType()), complete)
    }

    @Test
    fun profileImageUploadGivesTheImagesNewAddress() {
        signIn(2)
        val viewModel = SettingsMenuViewModel({}, {}, {})
        val bytes = byteArrayOf(1, 2, 3, 4, 5)

        var url: String? = null
        upload(viewModel, bytes) { url = it }
        waitFor { url != null }

        assertEquals(url, server.auth.account(2)!!.profile_image)
        val served = OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().body!!.bytes()
        assertArrayEquals(bytes, served)
    }

    @Test
    fun feedbackIsSentWithTheRatingUnlessBlank() {
        signIn(2)
        var done = 0
        val viewModel = AppFeedbackViewModel(3) { done++ }

        var blank: Result<Boolean>? = null
        viewModel.sendFeedback("   ") { blank = it }
        assertTrue(blank!!.isFailure)
        assertTrue(area.feedback.isEmpty())

        var sent: Result<Boolean>? = null
        viewModel.sendFeedback(" The timer is hard to read. ") { sent = it }
        waitFor { sent != null }
        assertTrue(sent!!.isSuccess)
        assertEquals(1, done)
        assertEquals(View.GONE, viewModel.saving.value)
        val stored = area.feedback.single()
        assertEquals(3, stored.rating)
        assertEquals("The timer is hard to read.", stored.feedback)
    }

    @Test
    fun ratingAndItsPromptAreRecorded() {
        signIn(4)
        val viewModel = AppRatingViewModel({}, {})

        viewModel.recordPromptShown()
        viewModel.rating.value = 5
        viewModel.sendRating(true)
        waitFor { area.ratings.isNotEmpty() && area.ratingPrompts.isNotEmpty() }
        assertEquals(listOf(4), area.ratingPrompts.toList())
        val rating = area.ratings.single()
        assertEquals(5, rating.rating)
        assertTrue(rating.storeReview)
    }
}
