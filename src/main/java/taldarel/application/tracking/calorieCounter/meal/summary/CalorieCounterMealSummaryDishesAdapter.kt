/*
 * Shows a meal's dishes in a RecyclerView. Each row has a photo, a capitalised name, calories, a
 * pluralised serving count and a delete button. Data binding passes the list through the
 * "android:dishes" attribute into bindItems, which hands it to update. update replaces items and
 * redraws every row, and onBindViewHolder reads from that list by position. Row taps and delete
 * taps go out through two nullable callbacks that the hosting screen sets, and a tap does nothing
 * while its callback is unset.
 */
package taldarel.application.tracking.calorieCounter.meal.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taldarel.ptd.R
import java.text.DecimalFormat
import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishModel
import taldarel.shared.helpers.pluralise
import taldarel.shared.ui.setSingleTapOnClickListener

class CalorieCounterMealSummaryDishesAdapter : RecyclerView.Adapter<CalorieCounterMealSummaryDishesAdapter.ViewHolder>() {

    ///////////////////////////////////////////////////////
    /////////////// Companion ///////////////
    ///////////////////////////////////////////////////////
    companion object {

        /**
         * This adapter must already be attached to the RecyclerView before binding runs, because
         * the cast fails on any other adapter or on none. A null list is shown as an empty one
         * instead of leaving the old rows.
         */
        @BindingAdapter("android:dishes")
        @JvmStatic
        fun RecyclerView.bindItems(items: List<CalorieCounterDishModel>?) {
            (this.adapter as CalorieCounterMealSummaryDishesAdapter).update(items = items ?: listOf())
        }

    }

    ///////////////////////////////////////////////////////
    /////////////// Instance Properties ///////////////
    ///////////////////////////////////////////////////////
    var items = listOf<CalorieCounterDishModel>()
    /**
     * Called with the dish of a tapped row; while null, row taps are ignored.
     */
    var didSelectDish: ((CalorieCounterDishModel) -> Unit)? = null
    /**
     * Called with the dish whose delete button was tapped; the adapter does not remove that row
     * itself.
     */
    var didSelectDelete: ((CalorieCounterDishModel) -> Unit)? = null
    /**
     * "0.##" keeps at most two decimals and drops trailing zeros, so 250.0 shows "250" and 1.456
     * shows "1.46".
     */
    private val decimalFormatter: DecimalFormat by lazy { DecimalFormat("0.##") }

    ///////////////////////////////////////////////////////
    /////////////// Lifecycle ///////////////
    ///////////////////////////////////////////////////////
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_cell_calorie_counter_dish_item, parent, false)

        return ViewHolder(item = view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Null and empty URLs both fall through to the else branch.
        if (items[position].dish.photo_url?.isNotEmpty() == true) {
            Glide.with(holder.image).load(items[position].dish.photo_url)
                .into(holder.image)
        } else {
            // Row views are reused, so without this clear a recycled row could keep the previous
            // dish's photo.
            Glide.with(holder.image).clear(holder.image)
        }

        // Only the first character changes, e.g. "grilled chicken" becomes "Grilled chicken".
        holder.title.text = items[position].dish.getDishName().replaceFirstChar { it.titlecase() }
        holder.amount.text = "${decimalFormatter.format(items[position].calories)} Cal"
        // pluralise receives the amount truncated to a whole number, except that amounts between
        // one and two pass 2, so 1.5 servings passes 2 and 0.5 passes 0.
        holder.serving.text = "${decimalFormatter.format(items[position].amount)} serving".pluralise(if (items[position].amount > 1 && items[position].amount < 2) 2 else items[position].amount.toInt())

        // Set again on each bind, replacing the listener from the row's earlier use, and reports
        // the item at the position this bind received.
        holder.delete.setSingleTapOnClickListener {
            didSelectDelete?.invoke(items[position])
        }
    }

    ///////////////////////////////////////////////////////
    /////////////// Update ///////////////
    ///////////////////////////////////////////////////////
    private fun update(items: List<CalorieCounterDishModel>) {
        this.items = items
        // Redraws every row with no per-item diff, since the whole list has been replaced.
        notifyDataSetChanged()
    }

    ///////////////////////////////////////////////////////
    /////////////// ViewHolder ///////////////
    ///////////////////////////////////////////////////////
    inner class ViewHolder(item: View): RecyclerView.ViewHolder(item) {

        /**
         * The views are looked up once per holder and reused on every later bind of that row.
         */
        var delete: ImageButton = item.findViewById(R.id.delete)
        var image : ImageView = item.findViewById(R.id.dish_image)
        var title: TextView = item.findViewById(R.id.food_item_title)
        var amount: TextView = item.findViewById(R.id.food_item_amount)
        var serving: TextView = item.findViewById(R.id.food_item_serving)

        init {
            // tapping the whole cell selects the dish
            item.setSingleTapOnClickListener {
                // adapterPosition is read at tap time, so the row's current item is chosen;
                // getOrNull drops the tap when the position is -1 or past the end of items.
                items.getOrNull(adapterPosition)?.let { didSelectDish?.invoke(it) }
            }
        }

    }

}
