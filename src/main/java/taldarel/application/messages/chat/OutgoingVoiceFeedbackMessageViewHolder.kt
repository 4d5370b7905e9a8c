/*
 * Adds a feedback card below the outgoing voice bubble, after the parent class has bound the audio
 * controls. The heading comes from the feedback title, or "Entry" when there is none. The
 * subheading comes from the notification description, and the icon from the feedback trainerIcon,
 * or a default schedule drawable. A disabled message dims the card, hides its arrow and replaces
 * the subheading.
 */
package taldarel.application.messages.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.taldarel.ptd.R

import taldarel.model.Message

class OutgoingVoiceFeedbackMessageViewHolder(itemView: View, payload: Any?) :
    OutgoingVoiceMessageViewHolder(itemView, payload) {
    override fun onBind(message: Message?) {
        super.onBind(message)

        val layout = itemView.findViewById(R.id.feedback_container) as LinearLayout

        val heading = itemView.findViewById(R.id.heading) as TextView
        val subheading = itemView.findViewById(R.id.subheading) as TextView
        val feedbackIcon = itemView.findViewById(R.id.feedback_icon) as ImageView
        val arrow = itemView.findViewById(R.id.arrow) as ImageView

        heading.text = String.format("%s", message?.feedback?.title ?: "Entry")
        subheading.text = message?.notification?.description ?: ""
        feedbackIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                message?.feedback?.trainerIcon ?: R.drawable.feedback_schedule
            )
        )

        // Both branches set alpha and arrow visibility because row views are reused. Without the
        // else branch, a dimmed card from a disabled message would carry over to the next message
        // bound here.
        if (message?.isDisabled == true) {
            subheading.text = "Item no longer available"
            arrow.visibility = View.INVISIBLE
            layout.alpha = 0.6f
        } else {
            arrow.visibility = View.VISIBLE
            layout.alpha = 1.0f
        }
    }
}
