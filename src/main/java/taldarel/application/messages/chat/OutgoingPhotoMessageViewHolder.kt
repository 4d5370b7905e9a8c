/*
 * Binds an outgoing photo chat row after the library's image binding. While photoURL equals the
 * string NOTSET it shows a spinner instead of loading the photo. It also replaces the time label
 * with seen status.
 */
package taldarel.application.messages.chat

import android.view.View
import android.widget.ProgressBar

import com.taldarel.ptd.R
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

import taldarel.model.Message

class OutgoingPhotoMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.OutcomingImageMessageViewHolder<Message>(itemView, payload) {

    lateinit var loading: ProgressBar

    override fun onBind(message: Message?) {
        super.onBind(message)

        loading = itemView.findViewById(R.id.photosProgressBar)
        loading.visibility = View.INVISIBLE

        // A null photoURL takes the else branch: the spinner stays hidden and nothing is loaded.
        if (message?.photoURL == "NOTSET") {
            loading.visibility = View.VISIBLE
        } else {
            loading.visibility = View.INVISIBLE
            message?.photoURL?.let { imageLoader.loadImage(image, it, null) }
        }

        time?.apply {
            // The label is a checkmark and the time when seenBy has more than one entry; otherwise
            // it is the time followed by Not seen yet.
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
