/*
 * Shows one card for each drink type whose count in the given FoodDiaryDrink is above zero. Each
 * card has the type's icon, its label as content description, and its count. update stores the
 * drinks, rebuilds the visible types in enum order and redraws the whole list. The static
 * bindItems forwards to update when the attached adapter is this class, and otherwise does
 * nothing.
 */
package taldarel.application.tracking.foodDiary.list.drinks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellFoodDiaryDrinkTotalBinding
import taldarel.model.FoodDiaryDrink
import taldarel.model.FoodDiaryDrinkType

/**
 * One small card per kind of drink counted on the day: its icon and how many.
 */
class FoodDiaryDrinksCardAdapter(val context: Context) : RecyclerView.Adapter<FoodDiaryDrinksCardAdapter.ViewHolder>() {

    private var drinks: FoodDiaryDrink? = null
    private var types: List<FoodDiaryDrinkType> = emptyList()

    fun update(drinks: FoodDiaryDrink?) {
        this.drinks = drinks
        // Types with a zero count are left out, and null drinks give no cards; for example, two
        // waters and nothing else give one card.
        types = FoodDiaryDrinkType.values().filter { (drinks?.count(it) ?: 0) > 0 }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = types.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListCellFoodDiaryDrinkTotalBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = types[position]
        holder.binding.foodDiaryDrinkIcon.setImageResource(type.icon)
        holder.binding.foodDiaryDrinkIcon.contentDescription = type.label
        // The count is read again from drinks instead of being kept, so it matches the check that
        // put this type in the list.
        holder.binding.foodDiaryDrinkTotal.text = (drinks?.count(type) ?: 0).toString()
    }

    class ViewHolder(val binding: ListCellFoodDiaryDrinkTotalBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The RecyclerView must already have a FoodDiaryDrinksCardAdapter attached.
         */
        @JvmStatic
        fun bindItems(view: RecyclerView, drinks: FoodDiaryDrink?) {
            (view.adapter as? FoodDiaryDrinksCardAdapter)?.update(drinks)
        }
    }
}
