/*
 * Binds an incoming chat message that points to feedback or notification content into a card with
 * a heading, subheading, icon, optional third line and navigation arrow. The heading falls back to
 * "Entry". The subheading uses the notification description first, then the calendar entry title.
 * Disabled messages are dimmed, lose the arrow and show replacement text. View holders are
 * recycled, so every branch sets the visibility of each view it touches either way, and no state
 * from an earlier message carries over.
 */
package taldarel.application.messages.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldarel.ptd.R
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

import taldarel.model.FeedbackType
import taldarel.model.Message

class IncomingFeedbackMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.IncomingTextMessageViewHolder<Message?>(itemView, payload) {

    override fun onBind(message: Message?) {
        super.onBind(message)

        // The layout may have no time view, so this is checked before use.
        if (time != null)
            time.setText(DateFormatter.format(message?.createdAt, DateFormatter.Template.TIME))

        // The bubble background is replaced on every bind, whatever the superclass set.
        bubble.background = ContextCompat.getDrawable(itemView.context, R.drawable.message_bubble_incoming_feedback_thread)

        val layout = itemView.findViewById(R.id.feedback_container) as LinearLayout
        val heading = itemView.findViewById(R.id.heading) as TextView
        val subheading = itemView.findViewById(R.id.subheading) as TextView
        val tertiaryHeader = itemView.findViewById(R.id.tertiaryHeader) as TextView
        val feedbackIcon = itemView.findViewById(R.id.feedback_icon) as ImageView
        val feedbackIconSml = itemView.findViewById(R.id.feedback_icon_sml) as ImageView
        val feedbackIconBg = itemView.findViewById(R.id.feedback_icon_bg) as ImageView
        val arrow = itemView.findViewById(R.id.arrow) as ImageView
        heading.text = String.format("%s", message?.feedback?.title ?: "Entry")
        subheading.text = message?.notification?.description ?: message?.feedback?.calendar_entry?.title ?: ""
        // With clientIconBackground, a small icon tinted with the accent colour sits over a
        // background image and the large icon is hidden. Otherwise only the large, untinted icon
        // shows. Each branch falls back to a different default drawable.
        if (message?.feedback?.clientIconBackground == true) {
            feedbackIconSml.setImageDrawable(ContextCompat.getDrawable(itemView.context, message?.feedback?.clientIcon ?: R.drawable.icon_event))
            feedbackIconSml.setColorFilter(itemView.context.getColor(R.color.colorAccent))
            feedbackIconBg.visibility = View.VISIBLE
            feedbackIconSml.visibility = View.VISIBLE
            feedbackIcon.visibility = View.INVISIBLE
        } else {
            feedbackIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, message?.feedback?.clientIcon ?: R.drawable.feedback_schedule))
            feedbackIconBg.visibility = View.INVISIBLE
            feedbackIconSml.visibility = View.INVISIBLE
            feedbackIcon.visibility = View.VISIBLE
        }

        // This check runs after the subheading was set above, so a disabled item overwrites that
        // text. It also hides the third line whatever the feedback type.
        if (message?.isDisabled == true) {
            subheading.text = "Item no longer available"
            arrow.visibility = View.INVISIBLE
            tertiaryHeader.visibility = View.GONE
            layout.alpha = 0.6f
        } else {
            arrow.visibility = View.VISIBLE
            layout.alpha = 1.0f

            // The third line appears only for RESULTS feedback that has at least one grouped
            // exercise, and it names only the first one.
            if (message?.feedback?.feedbackType == FeedbackType.RESULTS) {
                val exercise = message?.notification?.grouped_exercises?.firstOrNull()
                if (exercise != null) {
                    tertiaryHeader.visibility = View.VISIBLE
                    tertiaryHeader.text = String.format("Feedback for %s", exercise.exercise_name)
                } else {
                    tertiaryHeader.visibility = View.GONE
                }
            } else {
                tertiaryHeader.visibility = View.GONE
            }
        }

        // The avatar is shown only for group messages that carry a sender_avatar, and it is
        // cropped to a circle.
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
