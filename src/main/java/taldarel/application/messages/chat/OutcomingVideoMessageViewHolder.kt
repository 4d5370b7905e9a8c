/*
 * Binds an outgoing video chat row without calling super.onBind. It shows a spinner while the
 * thumbnail URL equals the string NOTSET; otherwise it loads the thumbnail and shows the play
 * icon. It also writes a time label with seen status.
 */
package taldarel.application.messages.chat

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.taldarel.ptd.R
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

import taldarel.model.Message

class OutcomingVideoMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.OutcomingImageMessageViewHolder<Message>(itemView, payload) {

    lateinit var loading: ProgressBar
    lateinit var play: ImageView

    override fun onBind(message: Message?) {
        loading = itemView.findViewById(R.id.videoProgressBar)
        loading.visibility = View.INVISIBLE
        play = itemView.findViewById(R.id.playIcon)
        play.visibility = View.INVISIBLE

        // A null message or a null thumbnail URL is not equal to NOTSET, so it takes the else
        // branch: no image is loaded, but the play icon still shows.
        if (message?.videoThumbURL == "NOTSET") {
            loading.visibility = View.VISIBLE
            play.visibility = View.INVISIBLE
        } else {
            loading.visibility = View.INVISIBLE
            message?.videoThumbURL?.let { url -> imageLoader.loadImage(image, url, null) }
            play.visibility = View.VISIBLE
        }

        time?.apply {
            // More than one seenBy entry puts a checkmark before the time. For example, size 2
            // gives the checkmark and the time, while size 1, size 0 or a null list gives the time
            // followed by Not seen yet.
            text = if ((message?.seenBy?.size ?: 0) > 1) {
                String.format(
                    "%s %s",
                    "\u2713",
                    DateFormatter.format(message?.createdAt, DateFormatter.Template.TIME)
                )
            } else {
                String.format(
                    "%s Not seen yet.",
                    DateFormatter.format(message?.createdAt, DateFormatter.Template.TIME)
                )
            }
        }
    }
}
