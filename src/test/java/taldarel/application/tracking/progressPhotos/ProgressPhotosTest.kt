/*
 * Checks the progress photo list and add screens against the server. photos() fetches the list and
 * fails the test on any error. save() uploads with today's date and waits for the Result. The
 * compared field captures what the list's compare callback receives, so the selection tests can
 * see whether a comparison was started.
 */
package taldarel.application.tracking.progressPhotos

import android.net.Uri
import java.io.File
import java.util.Date
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taldarel.App
import taldarel.ServerTest
import taldarel.application.tracking.progressPhotos.add.ProgressPhotoAddViewModel
import taldarel.application.tracking.progressPhotos.list.ProgressPhotosListViewModel
import taldarel.model.ProgressPhoto
import taldarel.shared.helpers.serverDate

@RunWith(RobolectricTestRunner::class)
class ProgressPhotosTest : ServerTest() {

    /**
     * Stays null unless compare() passes the chosen photos on.
     */
    private var compared: List<ProgressPhoto>? = null

    /** The list's view model once the photos arrived. */
    private fun photos(): ProgressPhotosListViewModel {
        // The third callback receives the photos chosen for comparison.
        val viewModel = ProgressPhotosListViewModel({}, {}, { compared = it })
        var failure: Result<Boolean>? = null
        viewModel.fetchPhotos { failure = it }
        waitFor { failure != null || viewModel.listItems.value != null }
        // A fetch failure fails the test here.
        assertNull(failure)
        return viewModel
    }

    private fun save(viewModel: ProgressPhotoAddViewModel, caption: String): Result<Boolean> {
        var result: Result<Boolean>? = null
        viewModel.saveProgressPhoto(App.appContext, caption, serverDate(Date())) { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun aPhotoWithoutAnImageIsNotSentAndAnUploadedImageIsServed() {
        signIn(client = 2, trainer = 1)
        var dismissed = false
        val add = ProgressPhotoAddViewModel { dismissed = true }
        // Saving without an image fails before anything is sent, and the screen is not dismissed.
        assertTrue(save(add, "Week nine").isFailure)
        assertFalse(dismissed)
        // The list still holds its three seeded photos.
        assertEquals(3, photos().listItems.value!!.size)

        // The file is 64 bytes, 0 through 63. It is not a decodable image, yet the upload is
        // expected to succeed.
        val image = File.createTempFile("progress", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        add.setPhoto(Uri.fromFile(image))
        assertTrue(save(add, "Week nine").isSuccess)

        val after = photos().listItems.value!!
        // The new photo is first in the list. Its original_url is fetched with a plain OkHttp
        // client to show that the file is served.
        val served = OkHttpClient().newCall(Request.Builder().url(after[0].original_url).build()).execute()
        assertEquals(200, served.code)
        assertTrue(served.body!!.bytes().isNotEmpty())
    }

    @Test
    fun oneChosenPhotoIsNotComparedAndASecondTapUndoesAChoice() {
        signIn(client = 2, trainer = 1)
        val viewModel = photos()
        viewModel.toggleSelection(0)
        // One selection is not enough, so the label asks for 2 to 4 photos.
        assertEquals("Choose 2 to 4 photos to compare", viewModel.compareLabel.value)
        viewModel.compare()
        // With a single selection, compare() never calls the callback.
        assertNull(compared)

        viewModel.toggleSelection(2)
        viewModel.toggleSelection(0)
        // Selections hold list indices. Tapping 0 again removed it and left only 2.
        assertEquals(setOf(2), viewModel.selections)
        assertFalse(viewModel.canCompare)
    }

    @Test
    fun aDeletedPhotoClearsTheChoiceAndDeletingAMissingOneFails() {
        signIn(client = 2, trainer = 1)
        val viewModel = photos()
        val photo = viewModel.listItems.value!![1]
        // The photo about to be deleted is selected first.
        viewModel.toggleSelection(1)

        var result: Result<Boolean>? = null
        viewModel.deleteProgressPhoto(photo.id) { result = it }
        waitFor { result != null }
        assertTrue(result!!.isSuccess)
        // A successful delete also clears the selection.
        assertTrue(viewModel.selections.isEmpty())

        result = null
        viewModel.deleteProgressPhoto(photo.id) { result = it }
        waitFor { result != null }
        assertTrue(result!!.isFailure)
        // The failed second delete leaves the list at two photos.
        assertEquals(2, viewModel.listItems.value!!.size)
    }
}
