/*
 * Lists food items in a RecyclerView, where each row shows the name title-cased, a thumbnail
 * loaded with Glide, and a label for custom foods. New data arrives through the `android:items`
 * binding attribute, which replaces the whole list and redraws every row. Row taps go back to the
 * owner through the optional `didSelect` callback.
 */
package taldarel.application.tracking.calorieCounter.meal.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.taldarel.ptd.databinding.ListCellCalorieCounterSearchItemBinding

import taldarel.model.FoodItem

class CalorieCounterEntryFoodItemAdapter(val context: Context): RecyclerView.Adapter<CalorieCounterEntryFoodItemAdapter.ViewHolder>() {

    /**
     * When this is null, row taps are ignored.
     */
    var didSelect: ((FoodItem) -> Unit)? = null
    var items: List<FoodItem> = listOf()

    companion object {

        // The RecyclerView must already have this adapter set, or the cast fails; a null list
        // becomes an empty one.
        @BindingAdapter("android:items")
        @JvmStatic fun RecyclerView.bindItems(items: List<FoodItem>?) {
            val adapter = adapter as CalorieCounterEntryFoodItemAdapter
            adapter.update(items ?: listOf())
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalorieCounterEntryFoodItemAdapter.ViewHolder {
        val binding = ListCellCalorieCounterSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Only the first character is changed, so "apple pie" becomes "Apple pie".
        holder.binding.foodItemTitle.text = items[position].name.replaceFirstChar(Char::titlecase)

        Glide.with(holder.binding.foodItemImage)
                .load(items[position].photo_thumb_url)
                .into(holder.binding.foodItemImage)

        // Both branches are set because holders are recycled, and a reused row would otherwise
        // keep the previous item's label state.
        holder.binding.myFoodLabel.visibility = if (items[position].isCustomFood) View.VISIBLE else View.GONE
    }

    private fun update(items: List<FoodItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ListCellCalorieCounterSearchItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The position is looked up at click time and can be NO_POSITION during layout
                // changes, so the guard stops a lookup at -1.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) didSelect?.invoke(items[position])
            }
        }

    }
}
