/*
 * Lists meals, each as its name above a nested list of its foods built by MyFitnessPalRowAdapter.
 * Meals arrive only through the static bindItems, which replaces the whole list and redraws it. A
 * new row adapter is created on every bind.
 */
package taldarel.application.tracking.foodDiary.mfp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellMfpSectionBinding
import taldarel.model.MyFitnessPalMeal

/**
 * One section per MyFitnessPal meal: its name over the list of its foods.
 */
class MyFitnessPalSectionAdapter : RecyclerView.Adapter<MyFitnessPalSectionAdapter.ViewHolder>() {

    private var meals: List<MyFitnessPalMeal> = emptyList()

    override fun getItemCount(): Int = meals.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListCellMfpSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The nested layout manager is set once for each holder, and the nested adapter is swapped
        // on each bind.
        binding.mfpSectionList.layoutManager = LinearLayoutManager(parent.context)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val meal = meals[position]
        holder.binding.mfpSectionTitle.text = meal.name
        // Null foods show the meal's name over an empty list.
        holder.binding.mfpSectionList.adapter = MyFitnessPalRowAdapter(meal.foods ?: emptyList())
    }

    class ViewHolder(val binding: ListCellMfpSectionBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * A null list empties the sections. The RecyclerView must already have a
         * MyFitnessPalSectionAdapter attached.
         */
        @JvmStatic
        fun bindItems(view: RecyclerView, meals: List<MyFitnessPalMeal>?) {
            // An unchecked cast: a missing adapter or one of another class throws here.
            val adapter = view.adapter as MyFitnessPalSectionAdapter
            adapter.meals = meals ?: emptyList()
            // The whole list is redrawn because the whole list was replaced.
            adapter.notifyDataSetChanged()
        }
    }
}
