/*
 * Represents one exercise in a workout and derives display values from its raw fields. The
 * parameter summaries walk ExerciseParam.allCases and read each property by name through getField,
 * skipping null or empty values. The circuit role and the video source are decoded from stored
 * strings, falling back to Circuit.None or null when nothing matches.
 */
package taldarel.model

import android.text.TextUtils
import com.google.gson.Gson
import java.io.Serializable
import java.net.URL
import kotlin.reflect.full.memberProperties
import taldarel.shared.helpers.getVimeoID
import taldarel.shared.helpers.getYoutubeID

data class Exercise(
    var name: String,
    var thumb_url: String,
    var poster_url: String?,
    var video_url: String,
    var has_video: Boolean,
    var position: Int,
    var section: String,
    var section_position: Int,
    var workout: Int,
    var sets: String,
    var reps: String,
    var time: String,
    var tempo: String,
    var intensity: String,
    var rest: String,
    var exercise_id: Int,
    var detail_id: Int,
    var description: Int,
    var exDescription: String?,
    var form_video_url: String?,
    var set_index: Int?,
    var exResults: ExerciseResult?,
    var circuit_connection_state: String?
): Serializable {

    val parameters: String
        get() {
            val strings = mutableListOf<String>()
            // Output follows the order of allCases. A path must exactly match a property name, or
            // getField returns null and that parameter is dropped.
            ExerciseParam.allCases.forEach {
                val string = getField<String>(it.path)
                if (string != null && string.isNotEmpty()) {
                    // A label L with value "3" becomes "L: 3", and an empty string adds nothing.
                    strings.add(String.format("%s: %s", it.label, string))
                }
            }
            // Returns an empty string when every value is null or empty.
            return TextUtils.join(", ", strings)
        }

    val parametersWithoutSets: String
        get() {
            val strings = mutableListOf<String>()
            (ExerciseParam.allCases.filter { it !is ExerciseParam.Sets }).forEach {
                val string = getField<String>(it.path)
                if (string != null && string.isNotEmpty()) {
                    strings.add(String.format("%s: %s", it.label, string))
                }
            }
            return TextUtils.join(", ", strings)
        }

    /**
     * A null set_index counts as the first set.
     */
    val setNumber: Int
        get() = set_index ?: 1

    /**
     * Non-numeric text such as "3-4" falls back to 1.
     */
    val totalSets: Int
        get() = sets.toIntOrNull() ?: 1

    val circuit: Circuit
        get() {
            // A null or unrecognized state maps to Circuit.None.
            return if (circuit_connection_state == Circuit.Start.type) {
                Circuit.Start
            } else if (circuit_connection_state == Circuit.Connected.type) {
                Circuit.Connected
            } else if (circuit_connection_state == Circuit.End.type) {
                Circuit.End
            } else if (circuit_connection_state == Circuit.None.type) {
                Circuit.None
            } else { Circuit.None }
        }

    val videoType: VideoType?
        get() {
            var url: URL? = null

            // The URL constructor throws on strings with no known protocol, such as JSON text, so
            // those fall through to the JSON branch.
            try {
                url = URL(video_url)
            } catch (e: Exception) {}

            if (url != null) {
                // Any string that parses as a URL is treated as ptd, whatever its host.
                return VideoType.ptd(video_url)
            } else {
                try {
                    // Malformed JSON throws and ends in the catch, which returns null.
                    val videoInfo: VideoInfo = Gson().fromJson(video_url, VideoInfo::class.java)
                    return when (videoInfo.type) {
                        "youtube" -> {
                            val id = getYoutubeID(videoInfo.url)
                            if (id != null) {
                                // If no id can be extracted, the result is no video.
                                VideoType.youtube("https://www.youtube.com/embed/$id?playsinline=1")
                            } else { null }

                        }
                        "vimeo" -> {
                            val id = getVimeoID(videoInfo.url)
                            if (id != null) {
                                VideoType.vimeo("https://player.vimeo.com/video/$id")
                            } else { null }
                        }
                        "ptd" -> {
                            videoInfo.url?.let { VideoType.ptd(it) }
                        }
                        else -> { null }
                    }

                } catch (e: Exception) {
                    return null
                }

            }
        }

    /// Utility

    // Reads a property value by its name through Kotlin reflection
    @Throws(IllegalAccessException::class, ClassCastException::class)
    inline fun <reified T> Any.getField(fieldName: String): T? {
        // Matches the first member property with this name. The reified cast throws
        // ClassCastException if the value is not a T.
        this::class.memberProperties.find { fieldName == it.name }?.let {
            return it.getter.call(this@getField) as T?
        }
        return null
    }
}
