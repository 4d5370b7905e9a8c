/*
 * Draws one row per FoodDiaryDrinkType value, in the enum's declared order. The day's counts come
 * from the FoodDiaryDrink passed to update, directly or through bindItems. The buttons report only
 * the row's type, and changing the count is left to the two callbacks.
 */
package taldarel.application.tracking.foodDiary.list.drinks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellFoodDiaryDrinkBinding
import taldarel.model.FoodDiaryDrink
import taldarel.model.FoodDiaryDrinkType

/**
 * Every kind of drink with its count for the day and buttons to count one more or one less.
 */
class FoodDiaryDrinksAdapter(
    val didIncrease: (FoodDiaryDrinkType) -> Unit,
    val didDecrease: (FoodDiaryDrinkType) -> Unit
) : RecyclerView.Adapter<FoodDiaryDrinksAdapter.ViewHolder>() {

    private var drinks: FoodDiaryDrink? = null
    /**
     * Fixed when the adapter is built, so the row count never depends on the day's data.
     */
    private val types = FoodDiaryDrinkType.values()

    fun update(drinks: FoodDiaryDrink?) {
        this.drinks = drinks
        // Every row is redrawn, since any count may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = types.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListCellFoodDiaryDrinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = types[position]
        holder.binding.foodDiaryDrinkIcon.setImageResource(type.icon)
        holder.binding.foodDiaryDrinkTitle.text = type.label
        // With no drinks set, every row still shows, with a count of 0.
        holder.binding.foodDiaryDrinkTotal.text = (drinks?.count(type) ?: 0).toString()
        // The listeners are set again on each bind and capture this row's type, so a recycled row
        // never reports the type it showed before.
        holder.binding.foodDiaryDrinkQuantityIncrease.setOnClickListener { didIncrease(type) }
        holder.binding.foodDiaryDrinkQuantityDecrease.setOnClickListener { didDecrease(type) }
    }

    class ViewHolder(val binding: ListCellFoodDiaryDrinkBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Because of the as? cast, bindItems quietly does nothing when the list has no adapter or has
     * an adapter of another type.
     */
    companion object {
        /**
         * The RecyclerView must already have a FoodDiaryDrinksAdapter attached.
         */
        @JvmStatic
        fun bindItems(view: RecyclerView, drinks: FoodDiaryDrink?) {
            (view.adapter as? FoodDiaryDrinksAdapter)?.update(drinks)
        }
    }
}
