/*
 * Checks the shared helpers that pull video IDs out of YouTube and Vimeo links, that parse and
 * format server date strings, and that format the timer text. Each test calls these functions with
 * fixed inputs and compares the results, so no state is shared and the tests can run in any order.
 */
package taldarel.shared.helpers

import java.util.Calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SharedHelpersTest {

    @Test
    fun videoIdsComeFromEveryLinkFormAndNothingElse() {
        // Watch links must yield the ID whether v is the first query parameter or a later one.
        // Parameters before or after it, such as t or si, are left out of the result.
        assertEquals("dQw4w9WgXcQ", getYoutubeID("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=42"))
        assertEquals("dQw4w9WgXcQ", getYoutubeID("https://www.youtube.com/watch?feature=share&v=dQw4w9WgXcQ"))
        assertEquals("dQw4w9WgXcQ", getYoutubeID("https://youtu.be/dQw4w9WgXcQ?si=abc"))
        assertEquals("dQw4w9WgXcQ", getYoutubeID("https://www.youtube.com/embed/dQw4w9WgXcQ"))
        assertEquals("dQw4w9WgXcQ", getYoutubeID("https://youtube.com/shorts/dQw4w9WgXcQ"))
        // A channel path has no video ID, and a link on another host gives null rather than a
        // partial match.
        assertNull(getYoutubeID("https://www.youtube.com/channel/UC123"))
        assertNull(getYoutubeID("https://vimeo.com/76979871"))

        // The Vimeo ID is the numeric segment. It can sit at the root, after the player's video
        // path, after a channel name, or before a further segment. A channel page without a
        // number, and a null link, both give null.
        assertEquals("76979871", getVimeoID("https://vimeo.com/76979871"))
        assertEquals("76979871", getVimeoID("https://player.vimeo.com/video/76979871?h=8272103f6e"))
        assertEquals("76979871", getVimeoID("https://vimeo.com/channels/staffpicks/76979871"))
        assertEquals("76979871", getVimeoID("https://vimeo.com/76979871/8272103f6e"))
        assertNull(getVimeoID("https://vimeo.com/channels/staffpicks"))
        assertNull(getVimeoID(null))
    }

    @Test
    fun serverDatesParseDateTimesAsDatesAndRejectOtherText() {
        // The date parser accepts a full date-time string and keeps its calendar day. Formatting
        // that day back gives only year-month-day.
        val day = Calendar.getInstance().apply { time = strServerDate("2024-02-05 18:30:00")!! }
        assertEquals(2024, day.get(Calendar.YEAR))
        assertEquals(Calendar.FEBRUARY, day.get(Calendar.MONTH))
        assertEquals(5, day.get(Calendar.DAY_OF_MONTH))
        assertEquals("2024-02-05", serverDate(day.time))

        // A date-time string round-trips unchanged. The date-time parser returns null when the
        // time part is missing, and the date parser returns null for day/month/year text.
        assertEquals("2024-02-05 18:30:00", serverDateTime(strServerDateTime("2024-02-05 18:30:00")!!))
        assertNull(strServerDateTime("2024-02-05"))
        assertNull("05/02/2024".strServerDate())
    }

    @Test
    fun timerShowsHoursOnlyFromAnHourUp() {
        // 3599 seconds is under an hour, so it shows as minutes:seconds. 3723 is 1 h 2 min 3 s,
        // with the hour unpadded. Negative input shows as 00:00.
        assertEquals("59:59", timerFormat(3599))
        assertEquals("1:02:03", timerFormat(3723))
        assertEquals("00:00", timerFormat(-5))
    }
}
