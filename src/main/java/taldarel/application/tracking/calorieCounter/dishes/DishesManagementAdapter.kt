/*
 * Shows an editable list of dishes, each row with the capitalised dish name, a photo loaded
 * through Glide (or a placeholder when there is none) and an overflow button. The button opens a
 * popup menu whose Edit and Delete choices are passed to the didSelectEdit and didSelectDelete
 * callbacks that the owner sets. The list arrives through update, either called directly or
 * through the android:items binding attribute. update replaces the whole list and redraws every
 * row.
 */
package taldarel.application.tracking.calorieCounter.dishes

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuInflater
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
import taldarel.model.Dish

class DishesManagementAdapter(val context:Context) : RecyclerView.Adapter<DishesManagementAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by update; getItemCount, binding and the popup menu all read this same
     * list.
     */
    var items: List<Dish> = listOf()

    /**
     * While a callback is null, choosing that menu entry does nothing, but the click is still
     * reported as handled.
     */
    var didSelectEdit: ((Dish)->(Unit))? = null
    var didSelectDelete: ((Dish)->(Unit))? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_cell_calorie_counter_dish_editable, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull means a position past the end of the list leaves the holder as it was instead
        // of throwing.
        items.getOrNull(position)?.let { item ->
            holder.title.text = item.getDishName().replaceFirstChar {
                it.titlecase()
            }
            if (item.photo_url != null) {
                Glide.with(holder.image)
                    .load(item.photo_url)
                    .into(holder.image)
            } else {
                // The placeholder must be set explicitly, or a recycled holder would keep showing
                // an earlier dish's photo.
                Glide.with(holder.image).clear(holder.image)
                holder.image.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_food_placeholder))
            }
        }
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var image: ImageView = item.findViewById(R.id.dish_image)
        var title: TextView = item.findViewById(R.id.dish_title)
        var menu: ImageButton = item.findViewById(R.id.edit_menu)

        init {
            // Set up once per holder, so adapterPosition is read at click time and gives whichever
            // dish the holder is bound to then.
            menu.setOnClickListener {
                val popup = PopupMenu(context, it)
                popup.setOnMenuItemClickListener {
                    when (it?.itemId) {
                        R.id.menu_edit -> {
                            items.getOrNull(adapterPosition)?.let { dish -> didSelectEdit?.invoke(dish) }
                        }
                        R.id.menu_delete -> {
                            items.getOrNull(adapterPosition)?.let { dish -> didSelectDelete?.invoke(dish) }
                        }
                        else -> {
                            // Returning false for unknown ids leaves the menu click unhandled.
                            return@setOnMenuItemClickListener false
                        }
                    }
                    return@setOnMenuItemClickListener true
                }

                val inflater: MenuInflater = popup.getMenuInflater()
                inflater.inflate(R.menu.calorie_counter_dish_menu, popup.getMenu())
                popup.show()
            }
        }
    }

    fun update(items: List<Dish>) {
        this.items = items
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["android:items"])
        fun RecyclerView.bindItems(dishes: List<Dish>?) {
            with(adapter as DishesManagementAdapter) {
                update(dishes ?: listOf())
            }
        }
    }

}
