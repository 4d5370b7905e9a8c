/*
 * Checks that AppRatingViewModel sends a shown prompt and a rating to the server, read back from
 * ScheduleSettingsArea. For user 4 the prompt is recorded once and a single rating of 5 is stored
 * with the store review flag true.
 */
package taldarel.application.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taldarel.ServerTest
import taldarel.application.settings.appReview.AppRatingViewModel
import taldarel.stubserver.ScheduleSettingsArea

@RunWith(RobolectricTestRunner::class)
class SettingsTest : ServerTest() {

    /**
     * A getter, so each use searches the server's current areas.
     */
    private val area get() = server.areas.filterIsInstance<ScheduleSettingsArea>().first()

    @Test
    fun ratingAndItsPromptAreRecorded() {
        signIn(4)
        val viewModel = AppRatingViewModel({}, {})

        viewModel.recordPromptShown()
        viewModel.rating.value = 5
        viewModel.sendRating(true)
        // The test waits until both lists are filled, without assuming which request finishes
        // first.
        waitFor { area.ratings.isNotEmpty() && area.ratingPrompts.isNotEmpty() }
        assertEquals(listOf(4), area.ratingPrompts.toList())
        val rating = area.ratings.single()
        assertEquals(5, rating.rating)
        assertTrue(rating.storeReview)
    }
}
