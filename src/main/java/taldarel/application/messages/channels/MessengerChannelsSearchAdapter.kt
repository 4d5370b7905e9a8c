package taldarel.application.messages.channels

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.taldarel.ptd.R
import taldarel.model.MessengerChannel
import taldarel.shared.helpers.timeAgo

class MessengerChannelsSearchAdapter constructor(
    val context: Context
): RecyclerView.Adapter<MessengerChannelsSearchAdapter.ViewHolder>() {

    var didSelect: ((MessengerChannel) -> Unit)? = null

    var results = listOf<MessengerChannel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_cell_messenger_channel, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = results[position].name
        holder.lastMessage.text = results[position].last_message_text
        holder.profileImage.clipToOutline = true
        // Holders are recycled, so clear the previous row's image first; otherwise a stale photo
        // stays visible while Glide loads or when this channel has no URL.
        holder.profileImage.setImageDrawable(null)
        holder.timeAgo.text = results[position].lastMessageTime.timeAgo()
        // An empty image_url means no photo, so the group or user placeholder icon is shown
        // instead.
        if (results[position].image_url != "") {
            holder.group.visibility = View.INVISIBLE
            holder.user.visibility = View.INVISIBLE
            Glide.with(holder.profileImage)
                .load(results[position].image_url)
                .transform(CenterCrop())
                .into(holder.profileImage)
        } else if (results[position].isGroup) {
            holder.group.visibility = View.VISIBLE
            holder.user.visibility = View.INVISIBLE
        } else {
            holder.group.visibility = View.INVISIBLE
            holder.user.visibility = View.VISIBLE
        }

        // Every view touched here is set in both branches, so a recycled holder never keeps the
        // unread styling of an earlier row.
        if(results[position].unread_message_keys.isNotEmpty()) {
            holder.name.alpha = 1.0F
            holder.timeAgo.setTextColor(context.getColor(R.color.colorAccent))
            holder.unreadBadge.visibility = View.VISIBLE
            // One unread message shows only the dot; the number appears from two up. For example,
            // 3 keys shows "3".
            if(results[position].unread_message_keys.size > 1) {
                holder.unreadCountBadge.text = results[position].unread_message_keys.size.toString()
                holder.unreadCountBadge.visibility = View.VISIBLE
            } else {
                holder.unreadCountBadge.visibility = View.INVISIBLE
            }
        } else {
            holder.name.alpha = 0.8F
            holder.timeAgo.setTextColor(context.getColor(R.color.colorSlate))
            holder.unreadCountBadge.visibility = View.INVISIBLE
            holder.unreadBadge.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return results.size
    }

    fun update(items: List<MessengerChannel>) {
        this.results = items
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("android:results")
        fun RecyclerView.bindItems(items: List<MessengerChannel>?) {
            // The RecyclerView's adapter must already be a MessengerChannelsSearchAdapter, or this
            // cast throws. Null items are bound as an empty list.
            with(adapter as MessengerChannelsSearchAdapter) {
                update(items ?: listOf())
            }
        }
    }


    /**
     * This is an inner class so the click listener can read the adapter's current results and
     * didSelect.
     */
    inner class ViewHolder(item: View): RecyclerView.ViewHolder(item) {
        var name: TextView = item.findViewById(R.id.messenger_channel_name)
        var lastMessage: TextView = item.findViewById(R.id.messenger_channel_last_message)
        var profileImage: ImageView = item.findViewById(R.id.messenger_thumbnail)
        var group: ImageView = item.findViewById(R.id.messenger_group)
        var user: ImageView = item.findViewById(R.id.messenger_user)
        var timeAgo: TextView = item.findViewById(R.id.messenger_channel_timeago)
        var unreadBadge: ImageView = item.findViewById(R.id.unread_badge)
        var unreadCountBadge: TextView = item.findViewById(R.id.unread_count_badge)

        init {
            item.setOnClickListener {
                // The position is read at click time because this holder may since have been
                // rebound to another row. Clicks do nothing while didSelect is null.
                results.getOrNull(adapterPosition)?.let { didSelect?.invoke(it) }
            }
        }
    }
}
