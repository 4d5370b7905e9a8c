/*
 * Lists label and value pairs, with the first of each pair in the label view and the second in the
 * value view. It is open so a subclass can fill items. Setting items does not notify, so items
 * must be set before the adapter is attached or followed by a refresh.
 */
package taldarel.application.tracking.foodDiary.mfp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellMfpItemBinding

/**
 * Label and value rows, such as a nutrient and its amount.
 */
open class MyFitnessPalItemAdapter : RecyclerView.Adapter<MyFitnessPalItemAdapter.ViewHolder>() {

    /**
     * Assigning this does not call notifyDataSetChanged.
     */
    var items: List<Pair<String, String>> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListCellMfpItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.mfpItemLabel.text = items[position].first
        holder.binding.mfpItemValue.text = items[position].second
    }

    class ViewHolder(val binding: ListCellMfpItemBinding) : RecyclerView.ViewHolder(binding.root)
}
