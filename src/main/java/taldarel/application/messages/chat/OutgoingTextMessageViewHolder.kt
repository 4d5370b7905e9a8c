/*
 * Binds an outgoing text chat row with the library's text binding, then replaces the time label
 * with seen status.
 */
package taldarel.application.messages.chat

import android.view.View

import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

import taldarel.model.Message

class OutgoingTextMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.OutcomingTextMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)

        time?.apply {
            // The checkmark form needs at least two seenBy entries. With one entry, none or a null
            // list, the label reads the time followed by Not seen yet.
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
