/*
 * Binds each AdherenceChartItem to a row holding its name, a status icon chosen by its rating, and
 * three rating buttons. Rows change only through the static bindItems, which the data binding
 * calls with the view model's chart. A tapped button does not change the row itself: it forwards
 * (item, rating) to onRate. The rows change when a new chart comes back and is bound again.
 */
package taldarel.application.tracking.adherenceChart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import taldarel.model.AdherenceChart
import taldarel.model.AdherenceChartItem
import taldarel.model.AdherenceRating

/**
 * The items of the selected day, each with its rating's colour (grey while unrated) and a button
 * per rating; a tapped button goes to onRate.
 */
class AdherenceChartAdapter(
    private val onRate: (AdherenceChartItem, AdherenceRating) -> Unit
) : RecyclerView.Adapter<AdherenceChartAdapter.ViewHolder>() {

    /**
     * Empty until the first chart is bound, so the list starts with no rows.
     */
    private var items: List<AdherenceChartItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_cell_adherence_chart_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // The when covers every rating plus null. An item not yet rated gets the grey circle.
        holder.status.setImageResource(when (item.rating) {
            AdherenceRating.yes -> R.drawable.adherence_yes
            AdherenceRating.partly -> R.drawable.adherence_partly
            AdherenceRating.no -> R.drawable.adherence_no
            null -> R.drawable.circle_light_grey
        })
        // Listeners are reset on each bind because holders are reused, and each one captures this
        // position's item.
        holder.buttons.forEach { (rating, button) ->
            button.setOnClickListener { onRate(item, rating) }
        }
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val name: TextView = item.findViewById(R.id.adherence_item_name)
        val status: ImageView = item.findViewById(R.id.adherence_item_status)
        /**
         * Pairs each rating with its button so that onBindViewHolder can wire them all in one
         * loop. A new rating needs an entry here and a branch in the when above.
         */
        val buttons: Map<AdherenceRating, Button> = mapOf(
            AdherenceRating.yes to item.findViewById(R.id.adherence_rate_yes),
            AdherenceRating.partly to item.findViewById(R.id.adherence_rate_partly),
            AdherenceRating.no to item.findViewById(R.id.adherence_rate_no)
        )
    }

    companion object {
        /**
         * Called by the binding with the view model's chart (null before it loads).
         */
        @JvmStatic
        fun bindItems(list: RecyclerView, chart: AdherenceChart?) {
            // Returns without effect if the list has no adapter of this type yet. This is why the
            // fragment sets the adapter before the view model.
            val adapter = list.adapter as? AdherenceChartAdapter ?: return
            adapter.items = chart?.items ?: emptyList()
            // The whole list is redrawn because a chart always arrives complete.
            adapter.notifyDataSetChanged()
        }
    }
}
