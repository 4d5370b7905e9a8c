package taldarel.model

import java.io.Serializable

/**
 * A progress photo. date is a server date; text is the caption, empty when none was given.
 * photo_url is the list thumbnail, original_url the full-size image.
 */
data class ProgressPhoto(
    val id: Int,
    val date: String,
    val text: String,
    val photo_url: String,
    val original_url: String
) : Serializable
