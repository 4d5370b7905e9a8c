/*
 * Binds an outgoing feedback chat row on top of the library's text-message binding. It overrides
 * the time label with seen status, swaps the bubble background, and sets the text colour to white.
 * It then fills a feedback card with a title, subtitle, icon and an optional exercise line. A
 * disabled message dims the card and replaces the subtitle.
 */
package taldarel.application.messages.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.taldarel.ptd.R
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

import taldarel.model.FeedbackType
import taldarel.model.Message

class OutgoingFeedbackMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.IncomingTextMessageViewHolder<Message>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)
        time?.apply {
            // The seenBy count must exceed one for the checkmark form. A null list counts as zero,
            // so the label shows the time followed by Not seen yet.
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
        bubble.background = ContextCompat.getDrawable(itemView.context, R.drawable.message_bubble_outgoing_feedback)

        itemView.findViewById<TextView>(R.id.messageText).setTextColor(itemView.context.getColor(R.color.white))

        val feedbackContainer = itemView.findViewById<LinearLayout>(com.bhappdevelopment.danekoengeter.R.id.feedback_container)
        val heading = itemView.findViewById<TextView>(R.id.heading)
        val subheading = itemView.findViewById<TextView>(R.id.subheading)
        val tertiaryHeader = itemView.findViewById<TextView>(R.id.tertiaryHeader)
        val feedbackIcon = itemView.findViewById<ImageView>(R.id.feedback_icon)
        val arrowIcon = itemView.findViewById<ImageView>(R.id.arrow)

        // The title defaults to Entry. The subtitle prefers the notification description, then the
        // calendar entry title, then an empty string. The icon falls back to feedback_schedule
        // when trainerIcon is null.
        val headerText = message?.feedback?.title ?: "Entry"
        heading.text = String.format("%s", headerText)
        subheading.text = message?.notification?.description ?: (message?.feedback?.calendar_entry?.title ?: "")
        feedbackIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                message?.feedback?.trainerIcon ?: R.drawable.feedback_schedule
            )
        )

        // A null message or a null isDisabled counts as enabled. Both branches set arrow
        // visibility, the tertiary header and alpha, so a reused row never keeps the other
        // branch's look.
        if (message?.isDisabled != true) {
            arrowIcon.visibility = View.VISIBLE
            feedbackContainer.alpha = 1f
            // The exercise line appears only for RESULTS feedback with a non-null first grouped
            // exercise. For example, an exercise named Squat gives Feedback for Squat.
            if (message?.feedback?.feedbackType == FeedbackType.RESULTS && message?.notification?.grouped_exercises?.firstOrNull() != null) {
                tertiaryHeader.visibility = View.VISIBLE
                tertiaryHeader.text = String.format(
                    "Feedback for %s",
                    message?.notification?.grouped_exercises?.first()?.exercise_name
                )
            } else {
                tertiaryHeader.visibility = View.GONE
            }
        } else {
            // Overwrites the subtitle chosen above.
            subheading.text = "Item no longer available"
            arrowIcon.visibility = View.INVISIBLE
            tertiaryHeader.visibility = View.GONE
            feedbackContainer.alpha = .6f
        }
    }

}
