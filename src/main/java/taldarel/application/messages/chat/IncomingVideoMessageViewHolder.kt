/*
 * Binds a chat message as an incoming video bubble in a ChatKit message list. While the thumbnail
 * URL is the "NOTSET" placeholder it shows a progress spinner; otherwise it loads the thumbnail
 * through the inherited image loader and shows a play icon. It also sets the sender label, the
 * formatted creation time and, for group messages, a circular avatar.
 */
package taldarel.application.messages.chat

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldarel.ptd.R
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter
import taldarel.model.Message

class IncomingVideoMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.IncomingImageMessageViewHolder<Message>(itemView, payload) {

    lateinit var loading: ProgressBar
    lateinit var play: ImageView

    override fun onBind(message: Message?) {
        // Views are looked up again on every bind, and both indicators start hidden so a recycled
        // row never keeps the previous message's state.
        loading = itemView.findViewById(R.id.videoProgressBar)
        loading.visibility = View.INVISIBLE

        play = itemView.findViewById(R.id.playIcon)
        play.visibility = View.INVISIBLE

        // A null message or null URL makes this false, so it falls into the else branch, where
        // nothing loads but the play icon still shows.
        if (message?.videoThumbURL.equals("NOTSET")) {
            loading.visibility = View.VISIBLE
            play.visibility = View.INVISIBLE

        } else {
            loading.visibility = View.INVISIBLE
            message?.videoThumbURL?.let { imageLoader.loadImage(image, it, null) }
            play.visibility = View.VISIBLE
        }

        val sender = itemView.findViewById<TextView>(R.id.sender)
        // The sender label is hidden only for a non-null one-to-one message; a null message shows
        // the label with empty text.
        if (message!=null && !message.isGroup) {
            if (sender != null) {
                sender.visibility = View.GONE
            }
        } else {
            if (sender != null) {
                sender.visibility = View.VISIBLE
                sender.text = message?.senderName ?: ""
            }
        }

        time?.text = DateFormatter.format(message?.createdAt, DateFormatter.Template.TIME)


        // The avatar needs both a group message and a non-null avatar; every other case sets it to
        // GONE so a recycled row shows no stale avatar.
        if (message!=null && message.isGroup && message.sender_avatar != null) {
            userAvatar.visibility = View.VISIBLE
            Glide.with(userAvatar)
                .load(message.sender_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(userAvatar)

        } else {
            userAvatar.visibility = View.GONE
        }

    }
}
