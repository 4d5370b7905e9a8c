/*
 * An adapter for the dish's food item rows. Its list is replaced as a whole by the android:items
 * binding adapter, which casts the RecyclerView's adapter to this class, so this adapter must be
 * set on the list before the binding runs. Each row shows a photo or placeholder, the title-cased
 * name, calories, amount with unit, and a label for custom foods. Click listeners are attached
 * once per holder and look up the item by its position at tap time.
 */
package taldarel.application.tracking.calorieCounter.dishes.add

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ListCellFoodDiaryItemBinding
import java.text.DecimalFormat
import taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel
import taldarel.shared.ui.setSingleTapOnClickListener

/**
 * The food items of the dish being added or edited: name, calories and amount, with a delete
 * button. A tap on a row passes its item to the select callback, the delete button to the delete
 * callback.
 */
class DishesAddDishFoodItemsAdapter : RecyclerView.Adapter<DishesAddDishFoodItemsAdapter.ViewHolder>() {

    companion object {
        @BindingAdapter("android:items")
        @JvmStatic
        fun RecyclerView.bindItems(items: List<FoodDiaryFoodItemViewModel>?) {
            (adapter as DishesAddDishFoodItemsAdapter).update(items ?: listOf())
        }
    }

    var items = listOf<FoodDiaryFoodItemViewModel>()
    /**
     * Both callbacks stay null until they are set, and taps do nothing before then.
     */
    private var didSelectFoodItem: ((FoodDiaryFoodItemViewModel) -> Unit)? = null
    private var didSelectDelete: ((FoodDiaryFoodItemViewModel) -> Unit)? = null
    private val decimalFormatter = DecimalFormat("0.##")

    fun setDidSelectFoodItem(callback: (FoodDiaryFoodItemViewModel) -> Unit) {
        didSelectFoodItem = callback
    }

    fun setDidSelectDelete(callback: (FoodDiaryFoodItemViewModel) -> Unit) {
        didSelectDelete = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListCellFoodDiaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (item.foodItem.photo_thumb_url.isNullOrEmpty()) {
            // Clearing cancels any load still pending for a recycled view, so an earlier row's
            // photo can't replace the placeholder.
            Glide.with(holder.binding.foodItemImage).clear(holder.binding.foodItemImage)
            holder.binding.foodItemImage.setImageResource(R.drawable.icon_food_placeholder)
        } else {
            Glide.with(holder.binding.foodItemImage).load(item.foodItem.photo_thumb_url).into(holder.binding.foodItemImage)
        }
        holder.binding.foodItemTitle.text = item.foodItem.name.replaceFirstChar { it.titlecase() }
        holder.binding.foodItemAmount.text = "${decimalFormatter.format(item.calories)} Cal"
        holder.binding.foodItemServing.text = "${decimalFormatter.format(item.amount)} ${item.unit}"
        // The label shows only when the item is a custom food.
        holder.binding.myFoodLabel.visibility = if (item.foodItem.isCustomFood) View.VISIBLE else View.GONE
    }

    private fun update(items: List<FoodDiaryFoodItemViewModel>) {
        this.items = items
        // Every row is rebound; there is no diffing between the old list and the new one.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ListCellFoodDiaryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // getOrNull turns a tap made while the holder has no position (-1) into a no-op.
            itemView.setSingleTapOnClickListener { items.getOrNull(adapterPosition)?.let { didSelectFoodItem?.invoke(it) } }
            binding.delete.setSingleTapOnClickListener { items.getOrNull(adapterPosition)?.let { didSelectDelete?.invoke(it) } }
        }
    }
}
