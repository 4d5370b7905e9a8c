/*
 * Shows a list of meal title strings, each with an icon picked by keyword, in a RecyclerView. Data
 * binding pushes new lists through bindItems into update, which replaces the whole list. A tap on
 * a row reports its title through didSelectTitle. deleteItem removes a row and then reports the
 * removed title through didDeleteTitle.
 */
package taldarel.application.tracking.calorieCounter.meal.title

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R

import taldarel.model.MealTitle
import taldarel.shared.ui.setSingleTapOnClickListener

class CalorieCounterEntryTitleAdapter(
    val context: Context
) : RecyclerView.Adapter<CalorieCounterEntryTitleAdapter.ViewHolder>() {

    var didSelectTitle: ((String) -> Unit)? = null
    var didDeleteTitle: ((String) -> Unit)? = null

    /**
     * update replaces this list as a whole, while deleteItem removes entries from it in place.
     */
    private var titles: MutableList<String> = mutableListOf()

    override fun getItemCount() = titles.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater
            .from(parent.context).inflate(
                R.layout.list_cell_calorie_counter_meal_title, parent, false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end of the list leaves the holder's previous content in place.
        val title = titles.getOrNull(position) ?: return
        titleCell(holder, title)
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var title: TextView = item.findViewById(R.id.title_label)
        var icon: ImageView = item.findViewById(R.id.icon)
    }

    private fun titleCell(holder: ViewHolder, ttl: String) {
        holder.title.text = ttl
        holder.icon.setImageDrawable(AppCompatResources.getDrawable(context, titleIcon(ttl)))
        // The listener is set again on every bind, so a recycled row reports the title it shows
        // now, not an older one.
        holder.itemView.setSingleTapOnClickListener {
            didSelectTitle?.invoke(ttl)
        }
    }

    // Icon of the first meal title whose keyword occurs in the title, else the generic food icon.
    private fun titleIcon(title: String): Int {
        // Only the title is lowercased, so a keyword matches only if it is lowercase itself; when
        // several keywords occur, the first case in allCases order wins.
        val matches = title.lowercase()
        for (cse in MealTitle.allCases) {
            if (matches.contains(cse.keyword)) {
                return cse.icon
            }
        }
        return R.drawable.icon_food
    }

    private fun update(titles: List<String>) {
        this.titles = titles.toMutableList()
        // Every row is rebound because no per-item change is worked out.
        notifyDataSetChanged()
    }

    fun deleteItem(position: Int) {
        // An out-of-range position such as -1 does nothing and fires no callback.
        if (position < 0 || position >= titles.size) return
        val item = titles[position]
        titles.removeAt(position)
        notifyItemRemoved(position)
        didDeleteTitle?.invoke(item)
    }

    companion object {
        /**
         * A null list clears all rows, and the RecyclerView must already hold this adapter type.
         */
        @BindingAdapter(value = ["android:titles"], requireAll = false)
        @JvmStatic
        fun RecyclerView.bindItems(titles: List<String>?) {
            (adapter as CalorieCounterEntryTitleAdapter).update(titles ?: listOf())
        }
    }
}
