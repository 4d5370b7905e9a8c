/*
 * Shows user-made food items in a RecyclerView, each row with its name, a thumbnail and a popup
 * menu for editing or deleting. A data-binding attribute hands a new list to update, which swaps
 * the list and redraws every row. Menu choices find the row's current item by adapter position and
 * pass it to the edit or delete callback the owner sets, if any.
 */
package taldarel.application.tracking.calorieCounter.custom.manage

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.taldarel.ptd.R

import taldarel.model.FoodItem

class CustomFoodItemsAdapter(val context: Context) : RecyclerView.Adapter<CustomFoodItemsAdapter.ViewHolder>() {

    companion object {
        /**
         * The cast assumes this adapter is already attached to the RecyclerView before binding
         * runs; a null list becomes empty and clears the rows.
         */
        @JvmStatic
        @BindingAdapter("android:custom_food_items")
        fun bindItems(recyclerView: RecyclerView, foodItems: List<FoodItem>?) {
            (recyclerView.adapter as CustomFoodItemsAdapter).update(foodItems ?: emptyList())
        }
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var image: ImageView = item.findViewById(R.id.food_image)
        var title: TextView = item.findViewById(R.id.food_title)
        var menu: ImageButton = item.findViewById(R.id.edit_menu)

        init {
            // The listener is attached once, when the holder is created, so the item is looked up
            // when the menu is clicked, and a recycled holder acts on the row it shows now.
            menu.setOnClickListener {
                showMenu(this@CustomFoodItemsAdapter, this, it)
            }
        }

        // Shows the edit/delete popup and forwards the choice to the adapter's handlers
        private fun showMenu(adapter: CustomFoodItemsAdapter, holder: ViewHolder, view: View) {
            val menu = PopupMenu(adapter.context, view)
            menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    return when (item?.itemId) {
                        R.id.menu_edit -> {
                            // getOrNull returns null for a position of -1 or past the end of the
                            // list, so no callback fires, yet the click still counts as handled.
                            adapter.items.getOrNull(holder.adapterPosition)?.let { adapter.didSelectEdit?.invoke(it) }
                            true
                        }
                        R.id.menu_delete -> {
                            adapter.items.getOrNull(holder.adapterPosition)?.let { adapter.didSelectDelete?.invoke(it) }
                            true
                        }
                        else -> false
                    }
                }
            })

            val menuInflater: MenuInflater = menu.menuInflater
            menuInflater.inflate(R.menu.calorie_counter_dish_menu, menu.menu)
            menu.show()
        }
    }

    /**
     * update replaces this list as a whole with the one it is given.
     */
    var items: List<FoodItem> = emptyList()
    var didSelectEdit: ((FoodItem) -> Unit)? = null
    var didSelectDelete: ((FoodItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_calorie_counter_custom_food, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items.getOrNull(position)?.let { item ->
            holder.title.text = item.name.replaceFirstChar { 
                it.titlecase()
            }

            if (item.photo_thumb_url != null) {
                Glide.with(holder.image)
                    .load(item.photo_thumb_url)
                    .into(holder.image)
            } else {
                // Clearing first cancels any load still pending from an earlier binding of this
                // recycled view, which could otherwise cover the placeholder.
                Glide.with(holder.image).clear(holder.image)
                holder.image.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_food_placeholder))
            }
        }
    }

    fun update(items: List<FoodItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
