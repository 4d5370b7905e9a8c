package taldarel.model

import android.os.Parcelable

/**
 * Anything that can be played by the video screens, which receive it in an intent.
 */
interface Video : Parcelable {
    val url: String?
}
