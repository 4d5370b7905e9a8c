/*
 * Binds a plain incoming text message. When the layout has a time view it shows the creation time
 * as a time of day, and it always hides the sender avatar.
 */
package taldarel.application.messages.chat

import android.view.View

import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

import taldarel.model.Message

class IncomingTextMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.IncomingTextMessageViewHolder<Message?>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)

        if (time != null)
            time.setText(DateFormatter.format(message?.createdAt, DateFormatter.Template.TIME))

        userAvatar.visibility = View.GONE
    }
}
