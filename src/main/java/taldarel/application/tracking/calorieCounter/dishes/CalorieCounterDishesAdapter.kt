/*
 * Shows a list of Dish records as rows with a capitalised name, a serving count and either a photo
 * or a placeholder image, and reports row taps through the didSelect callback. The whole list is
 * replaced at once through update, which is called directly or by the "android:dishes" data
 * binding attribute and then redraws every row. Each ViewHolder reads the adapter's current items
 * when tapped, so items and didSelect are state shared between binding and click handling.
 */
package taldarel.application.tracking.calorieCounter.dishes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.taldarel.ptd.R

import taldarel.model.Dish

class CalorieCounterDishesAdapter(val context: Context) : RecyclerView.Adapter<CalorieCounterDishesAdapter.ViewHolder>() {

    var items = emptyList<Dish>()
    var didSelect: ((Dish) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_cell_calorie_counter_dish, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull leaves the holder untouched if the position is past the end of items.
        items.getOrNull(position)?.let { item ->
            holder.title.text = item.getDishName().replaceFirstChar { it.titlecase() }
            // The servings value is inserted as-is, so 2 gives "2 Serving".
            holder.serving.text = String.format("%s Serving", item.servings)

            if (item.photo_url != null) {
                Glide.with(holder.image).load(item.photo_url).into(holder.image)
            }
            else {
                Glide.with(holder.image).clear(holder.image)
                holder.image.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_food_placeholder))
            }
        }
    }

    fun update(items: List<Dish>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var image: ImageView = item.findViewById(R.id.dish_image)
        var title: TextView = item.findViewById(R.id.dish_title)
        var serving: TextView = item.findViewById(R.id.dish_serving)

        init {
            item.setOnClickListener {
                items.getOrNull(adapterPosition)?.let { didSelect?.invoke(it) }
            }
        }
    }

    companion object {

        @JvmStatic
        @BindingAdapter("android:dishes")
        fun RecyclerView.bindItems(dishes: List<Dish>?) {
            (adapter as CalorieCounterDishesAdapter).update(dishes ?: emptyList())
        }
    }
}
