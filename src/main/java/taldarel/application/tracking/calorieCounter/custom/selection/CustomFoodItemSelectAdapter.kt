/*
 * Shows a list of FoodItem rows in a RecyclerView, each with its name's first character
 * title-cased and either a remote thumbnail loaded with Glide or a placeholder drawable. The list
 * is replaced as a whole, either by update or by the data-binding attribute android:custom_items,
 * which forwards to update on the adapter already attached to the RecyclerView. A tap on a row
 * hands that row's item to the didSelect callback.
 */
package taldarel.application.tracking.calorieCounter.custom.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ListCalorieCounterCustomFoodSelectBinding
import taldarel.model.FoodItem

class CustomFoodItemSelectAdapter(val context: Context) : RecyclerView.Adapter<CustomFoodItemSelectAdapter.ViewHolder>() {

    /**
     * Read again by the click listener at tap time, so a tap resolves against whatever list update
     * last set.
     */
    var items: List<FoodItem> = emptyList()

    /**
     * Nullable, so taps do nothing until a listener is assigned.
     */
    var didSelect: ((FoodItem) -> Unit)? = null

    inner class ViewHolder(val binding: ListCalorieCounterCustomFoodSelectBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // Uses the holder's current adapter position, so the item passed is the one the
                // row shows now, not the one it was first bound to.
                items.getOrNull(adapterPosition)?.let { didSelect?.invoke(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListCalorieCounterCustomFoodSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull leaves the row unchanged, rather than throwing, if the position is past the
        // end of the list.
        items.getOrNull(position)?.let { food ->
            holder.binding.foodTitle.text = food.name.replaceFirstChar { it.titlecase() }
            if (food.photo_thumb_url != null) {
                Glide.with(holder.binding.foodImage).load(food.photo_thumb_url).into(holder.binding.foodImage)
            } else {
                Glide.with(holder.binding.foodImage).clear(holder.binding.foodImage)
                holder.binding.foodImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_food_placeholder))
            }
        }
    }

    fun update(items: List<FoodItem>) {
        this.items = items
        // Every update redraws all rows, with no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("android:custom_items")
        fun RecyclerView.bindItems(foodItems: List<FoodItem>?) {
            // The RecyclerView must already have this adapter attached when the binding runs. A
            // null list is shown as empty.
            val adapter = adapter as CustomFoodItemSelectAdapter
            adapter.update(foodItems ?: emptyList())
        }
    }
}
