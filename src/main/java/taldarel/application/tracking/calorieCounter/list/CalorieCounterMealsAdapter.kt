/*
 * Shows calorie counter entries as RecyclerView rows with name, description, rounded calories and
 * an icon chosen from keywords in the name, plus a trainer comment when a notification is linked
 * to the entry. Data comes in through update, called directly or through the bindItems
 * data-binding adapter. update replaces items, total and feedback together and redraws every row.
 * Tapping a row passes its entry to didSelectMeal. bindItems casts the RecyclerView's adapter, so
 * this class must already be set as that adapter.
 */
package taldarel.application.tracking.calorieCounter.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldarel.ptd.R

import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

import taldarel.model.CalorieCounterEntry
import taldarel.model.FoodDiaryEntry
import taldarel.model.FoodDiaryMacros
import taldarel.model.FoodDiaryNotification
import taldarel.model.MealTitle
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.store.UserPreferences

class CalorieCounterMealsAdapter(val context: Context) : RecyclerView.Adapter<CalorieCounterMealsAdapter.ViewHolder>() {
    var total: FoodDiaryMacros? = null
    var didSelectMeal: ((CalorieCounterEntry) -> Unit)? = null
    var didSelectAddComment: ((FoodDiaryEntry) -> Unit)? = null
    var items: List<CalorieCounterEntry> = listOf()
    /**
     * Notifications are matched to entries when their content_id equals the entry id, and the
     * first match wins.
     */
    var feedback = listOf<FoodDiaryNotification>()
    val prefs = UserPreferences()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_cell_calorie_counter_meal, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull means an out-of-range position binds nothing and leaves the row's old contents
        // in place.
        val item = items.getOrNull(position)

        item?.let{ mealCell(holder, item) }
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var title: TextView = item.findViewById(R.id.meal_title)
        var summary: TextView = item.findViewById(R.id.meal_summary)
        var icon: ImageView = item.findViewById(R.id.meal_icon)
        var cals: TextView = item.findViewById(R.id.meal_cals)
        var trainerThumb: ImageView = item.findViewById(R.id.trainer_thumb)
        var mealCommentHeader: TextView = item.findViewById(R.id.mealCommentHeader)
        var mealComment: TextView = item.findViewById(R.id.mealComment)
        var comment: LinearLayout = item.findViewById(R.id.comment)
    }

    fun feedback(entry: CalorieCounterEntry): FoodDiaryNotification? {
        return feedback.firstOrNull { it.content_id == entry.id }
    }

    private fun mealCell(holder: ViewHolder, item: CalorieCounterEntry) {
        holder.title.text = item.name
        holder.summary.text = item.desc
        // The calories are rounded to the nearest whole number, so 249.6 is shown as "250 Cal".
        holder.cals.text = "%s Cal".format(item.meal_calories.roundToInt())

        // Feedback entries get a fixed title, but their icon is still chosen from item.name below.
        if (item.is_feedback){
            holder.title.text = "Feedback for the day"
        }

        holder.icon.apply {
            clipToOutline = true
            visibility = View.VISIBLE
            setImageDrawable(
                AppCompatResources.getDrawable(context, titleIcon(item.name))
            )
        }

        holder.itemView.setSingleTapOnClickListener {
            didSelectMeal?.invoke(item)
        }

        // Rows are recycled, so the comment is hidden before every bind. Without this, a row
        // reused for an entry with no feedback would still show an earlier comment.
        holder.comment.visibility = View.GONE

        feedback(item)?.let {
            holder.comment.visibility = View.VISIBLE
            // The header and thumbnail come from the trainer selected in preferences, so every
            // comment shows the same trainer.
            holder.mealCommentHeader.text = prefs.selectedTrainer?.fullName
            holder.mealComment.text = it.text

            Glide.with(holder.trainerThumb)
                .load(prefs.selectedTrainer?.trainer_image)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.trainerThumb)
        }
    }

    /**
     * All three values are replaced before notifyDataSetChanged, so rows are never drawn from a
     * mix of old and new data.
     */
    fun update(items: List<CalorieCounterEntry>, total: FoodDiaryMacros?, feedback: List<FoodDiaryNotification>) {
        this.items = items
        this.total = total
        this.feedback = feedback
        this.notifyDataSetChanged()
    }

    // Picks the icon of the first meal title whose keyword appears in the name
    private fun titleIcon(title: String): Int {
        // The name is lowercased before matching, so keywords must be lowercase to match. If
        // several keywords match, the order of allCases decides, and no match gives icon_food.
        val lowercased = title.lowercase()

        return MealTitle.allCases
            .firstOrNull { lowercased.contains(it.keyword) }
            ?.icon ?: R.drawable.icon_food
    }

    companion object {
        /**
         * With requireAll = false, any of the three attributes may be missing, and null lists are
         * passed to update as empty lists.
         */
        @BindingAdapter(value = ["android:meals", "android:total", "android:feedback"], requireAll = false)
        @JvmStatic
        fun RecyclerView.bindItems(meals: List<CalorieCounterEntry>?, total: FoodDiaryMacros?, feedback: List<FoodDiaryNotification>?) {
            (adapter as CalorieCounterMealsAdapter)
                .update(meals ?: listOf(), total, feedback ?: listOf())
        }
    }
}
