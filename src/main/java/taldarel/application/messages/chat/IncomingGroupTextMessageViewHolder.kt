/*
 * Binds an incoming text message in a group chat. It shows the sender's name and either a circular
 * avatar or an initials badge in the same spot. Each branch sets both views' visibility because
 * view holders are recycled. A null message gives empty initials and an empty name.
 */
package taldarel.application.messages.chat

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldarel.ptd.R
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

import taldarel.model.Message

class IncomingGroupTextMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.IncomingTextMessageViewHolder<Message?>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)

        if (time != null) {
            time.setText(DateFormatter.format(message?.createdAt, DateFormatter.Template.TIME))
        }

        val initials = itemView.findViewById(R.id.initials) as ConstraintLayout
        // The avatar wins only when the message is a group message with a sender_avatar. Every
        // other case, including a null message, shows the initials badge.
        if (message != null && message.isGroup && message.sender_avatar != null) {
            initials.visibility = View.INVISIBLE
            userAvatar.visibility = View.VISIBLE
            Glide.with(this.userAvatar)
                .load(message.sender_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(this.userAvatar)
        } else {
            initials.visibility = View.VISIBLE
            userAvatar.visibility = View.INVISIBLE
            val initialsText = itemView.findViewById(R.id.messageUserInitials) as TextView
            initialsText.text = message?.initials ?: ""
        }

        val sender = itemView.findViewById(R.id.sender) as TextView
        sender.text = message?.senderName ?: ""
    }
}
