/*
 * Lists a meal's food items in a RecyclerView. Each row has a thumbnail, a capitalised name,
 * calories, the amount with its unit, a label for custom foods and a delete button. Data binding
 * supplies the list through "android:items" to bindItems, which passes it to update. Each
 * ViewHolder keeps the generated view binding for its row. Row and delete taps are reported
 * through two nullable callbacks set by the host.
 */
package taldarel.application.tracking.calorieCounter.meal.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taldarel.ptd.databinding.ListCellFoodDiaryItemBinding
import java.text.DecimalFormat
import taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel
import taldarel.shared.ui.setSingleTapOnClickListener

class CalorieCounterMealSummaryFoodItemAdapter : RecyclerView.Adapter<CalorieCounterMealSummaryFoodItemAdapter.ViewHolder>() {

    ///////////////////////////////////////////////////////
    /////////////// Companion ///////////////
    ///////////////////////////////////////////////////////
    companion object {

        /**
         * This adapter must already be attached to the RecyclerView, since the cast fails
         * otherwise; a null list becomes an empty one.
         */
        @BindingAdapter("android:items")
        @JvmStatic
        fun RecyclerView.bindItems(items: List<FoodDiaryFoodItemViewModel>?) {
            (this.adapter as CalorieCounterMealSummaryFoodItemAdapter).update(items = items ?: listOf())
        }

    }

    ///////////////////////////////////////////////////////
    /////////////// Instance Properties ///////////////
    ///////////////////////////////////////////////////////
    var items = listOf<FoodDiaryFoodItemViewModel>()
    /**
     * Receives the food item of a tapped row; while unset, row taps do nothing.
     */
    var didSelectFoodItem: ((FoodDiaryFoodItemViewModel) -> Unit)? = null
    var didSelectDelete: ((FoodDiaryFoodItemViewModel) -> Unit)? = null
    /**
     * Uses the same "0.##" pattern as the dish list, so 100.0 shows "100" and 0.333 shows "0.33".
     */
    private val decimalFormatter: DecimalFormat by lazy { DecimalFormat("0.##") }

    ///////////////////////////////////////////////////////
    /////////////// Lifecycle ///////////////
    ///////////////////////////////////////////////////////
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // binding
        val binding = ListCellFoodDiaryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Glide ties the request to the image view, replacing any load still pending from the
        // row's earlier use.
        Glide.with(holder.binding.foodItemImage)
            .load(items[position].foodItem.photo_thumb_url).into(holder.binding.foodItemImage)


        holder.binding.foodItemTitle.text = items[position].foodItem.name.replaceFirstChar { it.titlecase() }

        holder.binding.foodItemAmount.text = "${decimalFormatter.format(items[position].calories)} Cal"

        // The amount is printed with its unit as given, e.g. 1.5 and "cup" give "1.5 cup"; no
        // pluralising is applied here.
        holder.binding.foodItemServing.text = "${decimalFormatter.format(items[position].amount)} ${items[position].unit}"

        // Both branches are set because rows are reused, so a non-custom item hides a label left
        // visible by a custom one.
        holder.binding.myFoodLabel.visibility =
            if (items[position].foodItem.isCustomFood)
                View.VISIBLE
            else
                View.GONE

        // Replaced on each bind; reports the item at the position passed to this bind.
        holder.binding.delete.setSingleTapOnClickListener {
            didSelectDelete?.invoke(items[position])
        }
    }

    ///////////////////////////////////////////////////////
    /////////////// Update ///////////////
    ///////////////////////////////////////////////////////
    private fun update(items: List<FoodDiaryFoodItemViewModel>) {
        this.items = items
        // Redraws every row, since the whole list is swapped.
        notifyDataSetChanged()
    }

    ///////////////////////////////////////////////////////
    /////////////// ViewHolder ///////////////
    ///////////////////////////////////////////////////////
    inner class ViewHolder(val binding: ListCellFoodDiaryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // tapping the whole cell selects the food item
            itemView.setSingleTapOnClickListener {
                // Reads adapterPosition when tapped and ignores the tap if it is -1 or outside
                // items.
                items.getOrNull(adapterPosition)?.let { didSelectFoodItem?.invoke(it) }
            }
        }

    }

}
