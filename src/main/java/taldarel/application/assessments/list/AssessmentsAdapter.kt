/*
 * RecyclerView adapter over a replaceable list of assessments. update swaps the whole list and
 * calls notifyDataSetChanged, so every visible row binds again. Each bind reads the current list
 * at that position to fill the card and set its click listener.
 */
package taldarel.application.assessments.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ListCellFormAssessmentItemBinding

import taldarel.model.Assessment

/**
 * The client's assessments, one card each with the date of the latest record sheet; a tap hands
 * the assessment to onSelect.
 */
class AssessmentsAdapter(private val onSelect: (Assessment) -> Unit) : RecyclerView.Adapter<AssessmentsAdapter.AssessmentHolder>() {

    private var assessments: List<Assessment> = emptyList()

    class AssessmentHolder(val cell: ListCellFormAssessmentItemBinding) : RecyclerView.ViewHolder(cell.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AssessmentHolder(ListCellFormAssessmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AssessmentHolder, position: Int) {
        val assessment = assessments[position]
        // Takes the first sheet in the list; with no sheets latestSheet is null.
        val latestSheet = assessment.record_sheets.firstOrNull()
        holder.cell.title.text = assessment.name
        // This falls back from dated_string to the sheet's name, then to an empty string, so a
        // recycled card never keeps an old date.
        holder.cell.date.text = latestSheet?.dated_string ?: latestSheet?.name ?: ""
        holder.cell.icon.setImageResource(R.drawable.schedule_assessment)
        // The listener captures this position's assessment and each rebind replaces it, so a
        // recycled card never opens the previous item.
        holder.cell.root.setOnClickListener { onSelect(assessment) }
    }

    override fun getItemCount() = assessments.size

    fun update(items: List<Assessment>) {
        assessments = items
        notifyDataSetChanged()
    }
}
