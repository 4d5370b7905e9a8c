package taldarel.application.forms.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ListCellFormAssessmentItemBinding

import taldarel.model.AdminForm
import taldarel.shared.helpers.shortDate

/**
 * The client's forms, one card each with the form's date and whether it is signed; a tap hands
 * the form to onSelect.
 */
class FormsAdapter(private val onSelect: (AdminForm) -> Unit) : RecyclerView.Adapter<FormsAdapter.FormHolder>() {

    private var forms: List<AdminForm> = emptyList()

    class FormHolder(val cell: ListCellFormAssessmentItemBinding) : RecyclerView.ViewHolder(cell.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FormHolder(ListCellFormAssessmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FormHolder, position: Int) {
        val form = forms[position]
        val date = form.date.shortDate()
        holder.cell.title.text = form.name
        holder.cell.date.text = if (form.signed) holder.cell.root.context.getString(R.string.form_signed_date, date) else date
        holder.cell.icon.setImageResource(R.drawable.schedule_form)
        holder.cell.root.setOnClickListener { onSelect(form) }
    }

    override fun getItemCount() = forms.size

    fun update(items: List<AdminForm>) {
        forms = items
        notifyDataSetChanged()
    }
}
