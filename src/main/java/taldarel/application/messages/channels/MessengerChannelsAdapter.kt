package taldarel.application.messages.channels

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import taldarel.model.MessengerChannel

/**
 * The channel list. Its rows are the same cells as the search results', so it hands the cells'
 * making and binding to a MessengerChannelsSearchAdapter that holds the channels.
 */
class MessengerChannelsAdapter constructor(
    context: Context
): RecyclerView.Adapter<MessengerChannelsSearchAdapter.ViewHolder>() {

    private val cells = MessengerChannelsSearchAdapter(context)

    var didSelect: ((MessengerChannel) -> Unit)?
        get() = cells.didSelect
        set(value) {
            cells.didSelect = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = cells.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: MessengerChannelsSearchAdapter.ViewHolder, position: Int) =
        cells.onBindViewHolder(holder, position)

    override fun getItemCount(): Int = cells.itemCount

    fun update(items: List<MessengerChannel>) {
        cells.results = items
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("android:channels")
        fun RecyclerView.bindItems(items: List<MessengerChannel>?) {
            with(adapter as MessengerChannelsAdapter) {
                update(items ?: listOf())
            }
        }
    }
}
