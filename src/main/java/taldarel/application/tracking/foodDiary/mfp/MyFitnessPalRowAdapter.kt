/*
 * Lists the foods of one meal, each as its name above a nested list of its nutrients. Each bound
 * row gets a new MyFitnessPalItemAdapter that is filled before it is attached, so the nested list
 * needs no refresh call.
 */
package taldarel.application.tracking.foodDiary.mfp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellMfpRowBinding
import taldarel.model.MyFitnessPalMeal

/**
 * One row per food of a MyFitnessPal meal: its name over its nutrients.
 */
class MyFitnessPalRowAdapter(private val foods: List<MyFitnessPalMeal.Food>) :
    RecyclerView.Adapter<MyFitnessPalRowAdapter.ViewHolder>() {

    override fun getItemCount(): Int = foods.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListCellMfpRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The layout manager is set once for each created holder; only the adapter changes on each
        // bind.
        binding.mfpMealItems.layoutManager = LinearLayoutManager(parent.context)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val food = foods[position]
        holder.binding.mfpMealTitle.text = food.name
        holder.binding.mfpMealItems.adapter = MyFitnessPalItemAdapter().apply {
            // Null nutrients give an empty list. Each name gets its first letter in upper case,
            // and each amount one decimal in the default locale; for example, protein and 12.345
            // become "Protein" and "12.3".
            items = food.nutrients.orEmpty().map { (name, amount) ->
                name.replaceFirstChar { it.uppercase() } to "%.1f".format(amount)
            }
        }
    }

    class ViewHolder(val binding: ListCellMfpRowBinding) : RecyclerView.ViewHolder(binding.root)
}
