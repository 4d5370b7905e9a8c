package taldarel.model

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.stfalcon.chatkit.commons.ImageLoader

/**
 * Loads the chat's photos and video thumbnails with Glide.
 */
class ChatImageLoader : ImageLoader {
    override fun loadImage(imageView: ImageView, url: String?, payload: Any?) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
