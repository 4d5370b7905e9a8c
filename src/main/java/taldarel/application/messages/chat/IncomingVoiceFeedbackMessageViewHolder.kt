/*
 * Extends the incoming voice message holder so that, after the parent binds the voice content, a
 * feedback card is filled with a title, a description, an icon and an arrow. The icon uses one of
 * two arrangements, chosen by the feedback's clientIconBackground flag: a tinted small icon over a
 * background, or a single large icon. A disabled message then overrides the description and dims
 * the card. super.onBind runs first, so every card setting here is applied after the parent's
 * binding.
 */
package taldarel.application.messages.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taldarel.ptd.R
import taldarel.model.Message

class IncomingVoiceFeedbackMessageViewHolder(itemView: View, payload: Any?) : IncomingVoiceMessageViewHolder(itemView,payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)

        val layout = itemView.findViewById<LinearLayout>(com.bhappdevelopment.danekoengeter.R.id.feedback_container)

        val heading = itemView.findViewById<TextView>(R.id.heading)
        val subheading = itemView.findViewById<TextView>(R.id.subheading)
        val feedbackIcon = itemView.findViewById<ImageView>(R.id.feedback_icon)
        val feedbackIconSml = itemView.findViewById<ImageView>(R.id.feedback_icon_sml)
        val feedbackIconBg = itemView.findViewById<ImageView>(R.id.feedback_icon_bg)
        val arrow = itemView.findViewById<ImageView>(R.id.arrow)


        // The title falls back to "Entry" when the message, its feedback or the title is null.
        heading.text = String.format("%s",message?.feedback?.title ?: "Entry")
        subheading.text = message?.notification?.description ?: ""
        // Comparing with true treats a null message or feedback as false and picks the large-icon
        // branch; inside this branch the message is known to be non-null.
        if (message?.feedback?.clientIconBackground == true){

            // The large icon is set to INVISIBLE rather than GONE, so it still takes its layout
            // space under the small icon and its background.
            feedbackIconSml.setImageDrawable(ContextCompat.getDrawable(
                itemView.context,
                message.feedback?.clientIcon ?: R.drawable.icon_event
            ))
            feedbackIconSml.setColorFilter(itemView.context.getColor(R.color.colorAccent))
            feedbackIconBg.visibility = View.VISIBLE
            feedbackIconSml.visibility = View.VISIBLE
            feedbackIcon.visibility = View.INVISIBLE
        } else {
            // When clientIcon is null, this branch falls back to feedback_schedule, while the
            // other branch falls back to icon_event.
            feedbackIcon.setImageDrawable(ContextCompat.getDrawable(
                itemView.context,
                message?.feedback?.clientIcon ?: R.drawable.feedback_schedule
            ))
            feedbackIconBg.visibility = View.INVISIBLE
            feedbackIconSml.visibility = View.INVISIBLE
            feedbackIcon.visibility = View.VISIBLE
        }

        // Both branches set the arrow and the alpha, so a recycled row is reset. The disabled text
        // replaces the description, so this check must come after the subheading is first set.
        if (message?.isDisabled == true){
            subheading.text = "Item no longer available"
            arrow.visibility = View.INVISIBLE
            layout.alpha = 0.6f
        } else {
            arrow.visibility = View.VISIBLE
            layout.alpha = 1.0f
        }
    }
}
