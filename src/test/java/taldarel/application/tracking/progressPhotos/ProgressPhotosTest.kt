package taldarel.application.tracking.progressPhotos

import android.net.Uri
import android.view.View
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
import taldarel.application.workout.signIn
import taldarel.model.ProgressPhoto
import taldarel.shared.helpers.serverDate

@RunWith(RobolectricTestRunner::class)
class ProgressPhotosTest : ServerTest() {

    private var compared: List<ProgressPhoto>? = null

    /** The list's view model once the photos arrived. */
    private fun photos(): ProgressPhotosListViewModel {
        val viewModel = ProgressPhotosListViewModel({}, {}, { compared = it })
        var failure: Result<Boolean>? = null
        viewModel.fetchPhotos { failure = it }
        waitFor { failure != null || viewModel.listItems.value != null }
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
    fun anAddedPhotoIsUploadedAndListedFirstAndOneWithoutAnImageIsNotSent() {
        signIn(client = 2, trainer = 1)
        val before = photos().listItems.value!!
        assertEquals(3, before.size)
        assertEquals(before.map { it.date }.sortedDescending(), before.map { it.date })

        var dismissed = false
        val add = ProgressPhotoAddViewModel { dismissed = true }
        assertFalse(add.saveEnabled.value!!)
        assertTrue(save(add, "Week nine").isFailure)
        assertFalse(dismissed)
        assertEquals(3, photos().listItems.value!!.size)

        val image = File.createTempFile("progress", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        add.setPhoto(Uri.fromFile(image))
        assertTrue(add.saveEnabled.value!!)
        assertTrue(save(add, "Week nine").isSuccess)
        assertTrue(dismissed)

        val after = photos().listItems.value!!
        assertEquals(4, after.size)
        assertEquals("Week nine", after[0].text)
        assertEquals(serverDate(Date()), after[0].date)
        val served = OkHttpClient().newCall(Request.Builder().url(after[0].original_url).build()).execute()
        assertEquals(200, served.code)
        assertTrue(served.body!!.bytes().isNotEmpty())
    }

    @Test
    fun comparingNeedsTwoChosenPhotosAndShowsThemOldestFirst() {
        signIn(client = 2, trainer = 1)
        val viewModel = photos()
        viewModel.toggleSelection(0)
        assertFalse(viewModel.canCompare)
        assertEquals("Choose 2 to 4 photos to compare", viewModel.compareLabel.value)
        viewModel.compare()
        assertNull(compared)

        viewModel.toggleSelection(2)
        assertEquals(setOf(0, 2), viewModel.selections)
        assertEquals("Compare 2 photos", viewModel.compareLabel.value)
        viewModel.compare()
        val items = viewModel.listItems.value!!
        assertEquals(listOf(items[2], items[0]), compared)

        viewModel.toggleSelection(0)
        assertEquals(setOf(2), viewModel.selections)
        assertFalse(viewModel.canCompare)
    }

    @Test
    fun aDeletedPhotoLeavesTheListAndDeletingAMissingOneFails() {
        signIn(client = 2, trainer = 1)
        val viewModel = photos()
        val photo = viewModel.listItems.value!![1]
        viewModel.toggleSelection(1)

        var result: Result<Boolean>? = null
        viewModel.deleteProgressPhoto(photo.id) { result = it }
        waitFor { result != null }
        assertTrue(result!!.isSuccess)
        assertFalse(viewModel.listItems.value!!.contains(photo))
        assertTrue(viewModel.selections.isEmpty())
        assertFalse(photos().listItems.value!!.any { it.id == photo.id })
        assertEquals(View.GONE, viewModel.displayEmpty.value)

        result = null
        viewModel.deleteProgressPhoto(photo.id) { result = it }
        waitFor { result != null }
        assertTrue(result!!.isFailure)
        assertEquals(2, viewModel.listItems.value!!.size)
    }
}
