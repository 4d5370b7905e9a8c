/*
 * Renders one of three option lists for a results chart: a program filter, a left-axis column or a
 * right-axis column, each row showing a title and a tick for the current choice. Row counts and
 * titles come from the sorted columns of the view model's current result. Ticks compare each row's
 * position with an index stored on the view model. A tap writes that position back to the view
 * model and rebinds the whole list, so the tick moves to the tapped row.
 */
package taldarel.application.workout.results.detail.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R

import taldarel.application.workout.results.detail.WorkoutResultsViewModel

/**
 * The section fixes which list this instance serves; the view model is shared with the other
 * sections' adapters and is written on each tap.
 */
class WorkoutResultsChartOptionsAdapter(private val section: Section, private val viewModel: WorkoutResultsViewModel) : RecyclerView.Adapter<WorkoutResultsChartOptionsAdapter.ViewHolder>() {

    enum class Section {
        Filter,
        LeftAxis,
        RightAxis
    }

    /**
     * With no result or no columns, both axis lists have zero data rows and the right axis shows
     * only "None"; with 4 columns the left list has 4 rows and the right list has 5.
     */
    override fun getItemCount() = when (section) {
        Section.Filter -> 2
        Section.LeftAxis -> viewModel.result.value?.columnsSorted?.size ?: 0
        // The right axis has an extra trailing "None" row
        Section.RightAxis -> (viewModel.result.value?.columnsSorted?.size ?: 0) + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_cell_result_tracking_option_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If the result is null the holder is not rebound and keeps whatever it showed before.
        viewModel.result.value?.let { result ->
            when(section) {
                Section.Filter -> {
                    // Position 0 is the all-programs filter and position 1 is this program only;
                    // the tick shows where filterIndex equals the position.
                    holder.title.text = if(position == 0) "All Programs" else "This Program Only"
                    holder.tick.visibility = if (position == viewModel.filterIndex) View.VISIBLE else View.INVISIBLE
                }
                Section.LeftAxis -> {
                    // Throws if the result has no column list, because of the non-null assertion.
                    holder.title.text = result.columnsSorted!![position].name
                    holder.tick.visibility = if (position == viewModel.recordIndexLeft) View.VISIBLE else View.INVISIBLE
                }
                Section.RightAxis -> {
                    // The row whose position equals the column count is the trailing "None" row;
                    // with 3 columns that is position 3.
                    if(position == result.columnsSorted!!.size) {
                        holder.title.text = "None"
                        holder.tick.visibility = if (viewModel.recordIndexRight == null) View.VISIBLE else View.INVISIBLE
                    } else {
                        holder.title.text = result.columnsSorted!![position].name
                        holder.tick.visibility = if (position == viewModel.recordIndexRight) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Inner, so the click handler can read section and call the adapter's notifyDataSetChanged.
     */
    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val title: TextView = item.findViewById(R.id.optionTitle)
        var tick: ImageView = item.findViewById(R.id.itemSelected)

        init {
            itemView.setOnClickListener {
                when (section) {
                    Section.Filter -> {
                        viewModel.filterIndex = adapterPosition
                    }
                    Section.LeftAxis -> {
                        viewModel.recordIndexLeft = adapterPosition
                    }
                    Section.RightAxis -> {
                        // Any position at or past the column count is treated as the "None" row.
                        if (adapterPosition >= (viewModel.result.value?.columnsSorted?.size ?: 0)) {
                            viewModel.recordIndexRight = -1
                        } else {
                            viewModel.recordIndexRight = adapterPosition
                        }
                    }
                }
                // Rebinding every row hides the old tick and shows the new one; only this adapter
                // refreshes, not the other sections' lists.
                notifyDataSetChanged()
            }
        }
    }
}
