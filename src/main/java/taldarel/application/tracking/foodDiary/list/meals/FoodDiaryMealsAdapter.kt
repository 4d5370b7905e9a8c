/*
 * Shows one day's food diary entries in a RecyclerView, followed by up to two extra rows: a
 * MyFitnessPal row when mfp has meals, and a daily totals row when total is non-null. State
 * arrives through update, called by the bindItems binding adapter, which replaces all four fields
 * and rebinds every row. getItemCount and onBindViewHolder both work out the row order from that
 * same state. Every row uses one layout, and the extra rows hide its thumbnail and comment views.
 * Taps go to optional callbacks set by the owner.
 */
package taldarel.application.tracking.foodDiary.list.meals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldarel.ptd.R

import taldarel.model.FoodDiaryEntry
import taldarel.model.FoodDiaryMacros
import taldarel.model.FoodDiaryNotification
import taldarel.model.MyFitnessPalMeals
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.store.UserPreferences

class FoodDiaryMealsAdapter(val context: Context) : RecyclerView.Adapter<FoodDiaryMealsAdapter.ViewHolder>() {

    /**
     * Called from meal rows with the tapped entry; when null, tapping a meal does nothing.
     */
    private var didSelectMeal: ((FoodDiaryEntry) -> Unit)? = null
    fun getDidSelectMeal(): ((FoodDiaryEntry) -> Unit)? = didSelectMeal
    fun setDidSelectMeal(didSelect: ((FoodDiaryEntry) -> Unit)?) {
        didSelectMeal = didSelect
    }

    private var didSelectAddComment: ((FoodDiaryEntry) -> Unit)? = null
    fun getDidSelectAddComment(): ((FoodDiaryEntry) -> Unit)? = didSelectAddComment
    fun setDidSelectAddComment(didSelect: ((FoodDiaryEntry) -> Unit)?) {
        didSelectAddComment = didSelect
    }

    /**
     * Called from the MyFitnessPal row with the current mfp value.
     */
    private var didSelectMfp: ((MyFitnessPalMeals) -> Unit)? = null
    fun getDidSelectMfp(): ((MyFitnessPalMeals) -> Unit)? = didSelectMfp
    fun setDidSelectMfp(didSelect: ((MyFitnessPalMeals) -> Unit)?) {
        didSelectMfp = didSelect
    }

    /**
     * Called from the totals row, and only while total is non-null at tap time.
     */
    private var didSelectMfpTotals: (() -> Unit)? = null
    fun getDidSelectMfpTotals(): (() -> Unit)? = didSelectMfpTotals
    fun setDidSelectMfpTotals(didSelect: (() -> Unit)?) {
        didSelectMfpTotals = didSelect
    }

    var mfp: MyFitnessPalMeals? = null
    var total: FoodDiaryMacros? = null
    var items: List<FoodDiaryEntry> = emptyList()
    var feedback: List<FoodDiaryNotification> = emptyList()

    val prefs = UserPreferences()

    /**
     * Returns 0 when either mfp or its meals list is null.
     */
    fun getMfpMealCount(): Int {
        mfp?.meals?.let {
            return it.size
        }
        return 0
    }

    /**
     * Example: 3 entries plus mfp meals and totals give 5 rows (entries 0–2, MyFitnessPal 3,
     * totals 4); totals alone give 4. With no entries and no mfp meals this returns 0 even if
     * total is set, so no totals row is shown.
     */
    override fun getItemCount(): Int {
        if (getMfpMealCount() == 0 && items.isEmpty()) {
            return 0
        } else
            if (getMfpMealCount() > 0 && total != null) {
                return items.size + 2
            } else
                if (getMfpMealCount() > 0 || total != null) {
                    return items.size + 1
                }

        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_cell_food_diary_meal, parent, false)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The first row after the entries is the MyFitnessPal row when it has meals, otherwise the
        // totals row.
        if (position == items.size) {
            if (getMfpMealCount() > 0) {
                holder.title.text = "MyFitnessPal"
                holder.summary.text = ""
                holder.thumb.visibility = View.GONE
                holder.comment.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    mfp?.let {
                        didSelectMfp?.invoke(it)
                    }
                }
            } else
                if (total != null) {
                    totalCell(holder)
                } else {
                    items.getOrNull(position)?.let { item ->
                        mealCell(holder, item)
                    }
                }
        } else
            if (position == items.size + 1) {
                if (total != null) {
                    totalCell(holder)
                }
            } else {
                // getOrNull leaves the row unbound instead of throwing if the position is past the
                // list.
                items.getOrNull(position)?.let { item ->
                    mealCell(holder, item)
                }
            }
    }

    /**
     * Linear scan that returns the first notification whose content_id matches the entry id, or
     * null.
     */
    fun feedback(entry: FoodDiaryEntry): FoodDiaryNotification? {
        feedback.forEach {
            if (it.content_id == entry.id) return it
        }
        return null
    }

    private fun totalCell(holder: ViewHolder) {
        holder.title.text = "Daily Macros Totals"
        holder.summary.text = ""
        holder.thumb.visibility = View.GONE
        holder.comment.visibility = View.GONE
        // Each bind sets its own listener because a recycled holder may last have been a meal row.
        holder.itemView.setOnClickListener {
            total?.let {
                didSelectMfpTotals?.invoke()
            }
        }
    }

    private fun mealCell(holder: ViewHolder, item: FoodDiaryEntry) {
        holder.title.text = item.name
        holder.summary.text = item.description

        // Feedback entries keep their description but get a fixed title.
        if (item.is_feedback) {
            holder.title.text = "Feedback for the day"
        }


        // Clips the image to the view's outline, so it takes the shape of the view's background.
        holder.thumb.clipToOutline = true
        // An empty photo_url hides the thumbnail rather than loading nothing into it.
        if (item.photo_url.isNotEmpty()) {
            holder.thumb.visibility = View.VISIBLE
            Glide.with(holder.thumb).load(item.photo_url).into(holder.thumb)
        } else {
            holder.thumb.visibility = View.GONE
        }
        holder.itemView.setSingleTapOnClickListener {
            didSelectMeal?.invoke(item)
        }

        // Reset on every bind because holders are reused; without it a row could keep another
        // entry's comment.
        holder.comment.visibility = View.GONE

        // show the trainer's comment when there is feedback for this entry
        feedback(item)?.let {
            holder.comment.visibility = View.VISIBLE
            // The name and picture come from the trainer currently selected in preferences, not
            // from the notification itself.
            holder.mealCommentHeader.text = prefs.getSelectedTrainer()?.fullName
            holder.mealComment.text = it.text

            Glide.with(holder.trainerThumb)
                .load(prefs.getSelectedTrainer()?.trainer_image)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.trainerThumb)

        }
    }

    /**
     * Looks up the child views once per inflated row so binds avoid repeated findViewById calls.
     */
    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var title: TextView = item.findViewById(R.id.food_diary_meal_title)
        var summary: TextView = item.findViewById(R.id.food_diary_meal_summary)
        var thumb: ImageView = item.findViewById(R.id.food_diary_meal_thumbnail)
        var trainerThumb: ImageView = item.findViewById(R.id.trainer_thumb)
        var mealCommentHeader: TextView = item.findViewById(R.id.mealCommentHeader)
        var mealComment: TextView = item.findViewById(R.id.mealComment)
        var comment: LinearLayout = item.findViewById(R.id.comment)
    }


    /**
     * Replaces all four fields together and refreshes the whole list, so the row count and row
     * bindings always follow the same state.
     */
    fun update(
        items: List<FoodDiaryEntry>,
        mfp: MyFitnessPalMeals?,
        total: FoodDiaryMacros?,
        feedback: List<FoodDiaryNotification>
    ) {
        this.items = items
        this.mfp = mfp
        this.total = total
        this.feedback = feedback
        notifyDataSetChanged()
    }


    companion object {
        /**
         * With requireAll false, a layout may set any subset of these attributes. Unset ones
         * arrive as null: the lists fall back to empty, and mfp or total becomes null, which
         * removes that row.
         */
        @BindingAdapter(
            value = ["android:items", "android:mfp", "android:total", "android:feedback"],
            requireAll = false
        )
        @JvmStatic
        fun RecyclerView.bindItems(
            items: List<FoodDiaryEntry>?,
            mfp: MyFitnessPalMeals?,
            total: FoodDiaryMacros?,
            feedback: List<FoodDiaryNotification>?
        ) {
            // Throws if the RecyclerView has no adapter or one of another type, so this adapter
            // must be attached before the binding runs.
            val adapter: FoodDiaryMealsAdapter = (this.adapter as FoodDiaryMealsAdapter)
            adapter.update(items ?: emptyList(), mfp, total, feedback ?: emptyList())
        }
    }

}
