/*
 * Lists the result's sorted columns as chart axis choices for one section and marks the current
 * choice. The left list has one row per column, and the right list adds a trailing None row.
 * Tapping a row writes its index through the view model into UserPreferences and redraws the list.
 * onBindViewHolder reads the choice back through the view model's checking getters, so the mark
 * shows the checked value, which can differ from the raw tap.
 */
package taldarel.application.tracking.resultsTracking.detail.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellResultTrackingOptionItemBinding
import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel

/**
 * section fixes which axis this instance edits; the view model is shared with the other section's
 * adapter.
 */
class ResultTrackingChartOptionsAdapter(private var section: Section, private var viewModel: ResultTrackingDetailViewModel) :
    RecyclerView.Adapter<ResultTrackingChartOptionsAdapter.ViewHolder>() {

    enum class Section {
        LeftAxis,
        RightAxis
    }

    inner class ViewHolder(val binding: ListCellResultTrackingOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // bindingAdapterPosition is NO_POSITION while the item is being removed or the
                    // adapter is mid-update, so taps at that time are ignored.
                    val position = bindingAdapterPosition
                    if(position == RecyclerView.NO_POSITION){
                        return@setOnClickListener
                    }

                    when(section){
                        Section.LeftAxis -> {
                            viewModel.setRecordIndexLeft(position)
                        }
                        Section.RightAxis -> {
                            // Any position at or past the column count is the extra None row; e.g.
                            // with 3 columns, position 3 stores -1.
                            if(position >= (viewModel.result.value?.columnsSorted?.count() ?: 0)){
                                // The "None" option
                                viewModel.setRecordIndexRight(-1)
                            } else {
                                viewModel.setRecordIndexRight(position)
                            }
                        }
                    }

                    // Redraws every row so the old check mark is cleared.
                    notifyDataSetChanged()
                }
            }
        }

    override fun getItemCount(): Int =
        when(section){
            Section.LeftAxis -> {
                viewModel.result.value?.columnsSorted?.size ?: 0
            }
            Section.RightAxis -> {
                (viewModel.result.value?.columnsSorted?.size ?: 0) + 1
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ListCellResultTrackingOptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        viewModel.result.value?.let { value ->
            when (section) {
                Section.LeftAxis -> {
                    holder.binding.optionTitle.text = value.columnsSorted!![position].name
                    holder.binding.itemSelected.visibility =
                        if (position == viewModel.getRecordIndexLeft()) View.VISIBLE else View.INVISIBLE
                }
                Section.RightAxis -> {
                    // The row whose index equals the column count is None. It is marked whenever
                    // getRecordIndexRight returns null, including when the stored right choice
                    // equals the left one.
                    if (position == value.columnsSorted!!.count()) {
                        holder.binding.optionTitle.text = "None"
                        holder.binding.itemSelected.visibility = viewModel.getRecordIndexRight().let { if(it == null) View.VISIBLE else View.INVISIBLE }
                    }else {
                        holder.binding.optionTitle.text = value.columnsSorted!![position].name
                        holder.binding.itemSelected.visibility = viewModel.getRecordIndexRight().let { if(it == null || position != it) View.INVISIBLE else View.VISIBLE }                    }
                }
            }

            // Every row but the last shows a divider.
            holder.binding.resultTrackingDivider.visibility =
                if (position != itemCount - 1) View.VISIBLE else View.INVISIBLE
        }
    }
}
