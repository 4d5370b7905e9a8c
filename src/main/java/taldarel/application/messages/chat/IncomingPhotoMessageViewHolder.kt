/*
 * Binds an incoming photo message. It reloads the image through the chat library's imageLoader,
 * shows the sender label in group chats, formats the time, and shows a circular avatar only when a
 * group sender has one. Each branch resets the visibility of the views it touches, for recycling.
 */
package taldarel.application.messages.chat

import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldarel.ptd.R
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

import taldarel.model.Message

class IncomingPhotoMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.IncomingImageMessageViewHolder<Message?>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)

        // A photoURL equal to "NOTSET", or a null one, skips the reload and keeps whatever the
        // superclass bound.
        if (message?.photoURL != "NOTSET" && message != null) {
            message.photoURL?.let { imageLoader.loadImage(image, it, null) }
        }

        // The cast is nullable because the layout may have no sender view. A null message fails
        // the isGroup == false test, so the label stays visible with empty text.
        val sender = itemView.findViewById(R.id.sender) as TextView?
        if (message?.isGroup == false) {
            sender?.visibility = View.GONE
        } else {
            sender?.visibility = View.VISIBLE
            sender?.text = message?.senderName ?: ""
        }

        if (time != null)
            time.setText(DateFormatter.format(message?.createdAt, DateFormatter.Template.TIME))

        if (message != null && message.isGroup && message.sender_avatar != null) {
            userAvatar.visibility = View.VISIBLE
            Glide.with(this.userAvatar)
                .load(message.sender_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(this.userAvatar)
        } else {
            userAvatar.visibility = View.GONE
        }
    }
}
